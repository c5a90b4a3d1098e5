package welratec.trakzee.models

/** Which commands a GPS device model supports; no screen in the build reads its fields. */
class StatusOfGPSModel
