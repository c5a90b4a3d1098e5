package welratec.trakzee.models

/** A fuel sensor calibration as the add-object screen holds it; no screen in the build reads its fields. */
class FuelCalibration
