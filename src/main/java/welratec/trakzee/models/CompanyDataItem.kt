package welratec.trakzee.models

/** A company, offered in the add-object company spinner. */
class CompanyDataItem(val companyId: String = "", val companyName: String = "")
