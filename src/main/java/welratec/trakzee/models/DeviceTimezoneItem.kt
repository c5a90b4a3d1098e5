package welratec.trakzee.models

/** A device time zone, offered in the add-object time zone spinner. */
class DeviceTimezoneItem(val deviceTimezoneId: String = "", val deviceTimezoneName: String = "")
