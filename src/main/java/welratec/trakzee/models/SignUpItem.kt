package welratec.trakzee.models

/** The answer to an inventory IMEI check, carrying the IMEI that was checked. */
class SignUpItem(var imeiNumber: Long = 0)
