package welratec.trakzee.models

/** A vehicle's entry in the live map's filter: its id, whether it is ticked, and its last status. */
class FilterLiveTrackingCheck(val vehicleId: String, var isChecked: Boolean, var vehicleStatus: String)
