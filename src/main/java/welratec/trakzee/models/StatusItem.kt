package welratec.trakzee.models

/** A status chip of the live map's bottom sheet: the status, how many have it, and whether it is chosen. */
class StatusItem(val status: String, var statusCount: Int, var isSelected: Boolean)
