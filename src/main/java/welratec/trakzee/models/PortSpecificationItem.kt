package welratec.trakzee.models

/** One port of a device model; the analog ones are offered in a spinner. */
class PortSpecificationItem(
    val modelPortSpecificationId: String = "",
    val propertyName: String = "",
    val propertyCategory: String = ""
)
