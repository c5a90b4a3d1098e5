package welratec.trakzee.models

/** An admin account, offered in the add-object admin spinner. */
class AdminItem(val adminId: String = "", val adminName: String = "")
