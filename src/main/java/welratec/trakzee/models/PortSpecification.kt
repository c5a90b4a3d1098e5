package welratec.trakzee.models

/** The port specification of a device model; no screen in the build reads its fields. */
class PortSpecification
