package welratec.trakzee.models

import com.google.gson.annotations.SerializedName

/** A company under a reseller: its id and name. */
class CompanyDataItem(
    @SerializedName("company_id") val companyId: String = "",
    @SerializedName("company_name") val companyName: String = ""
)
