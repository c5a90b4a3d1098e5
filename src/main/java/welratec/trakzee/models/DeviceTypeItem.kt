package welratec.trakzee.models

/** A GPS device model (device type): its numeric id and its name. */
class DeviceTypeItem(val deviceModelId: Int = 0, val deviceModel: String = "")
