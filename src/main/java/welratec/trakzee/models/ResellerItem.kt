package welratec.trakzee.models

/** A reseller account, offered in the add-object reseller spinner. */
class ResellerItem(val resellerId: String = "", val resellerName: String = "")
