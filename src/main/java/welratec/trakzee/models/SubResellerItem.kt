package welratec.trakzee.models

/** A sub-reseller account, offered in the add-object sub-reseller spinner. */
class SubResellerItem(val subResellerId: String = "", val subResellerName: String = "")
