/*
 * Holds one expense summary row as Gson reads it and lays it out for the report table.
 * getTableRowData gives five cells but getTitleItems gives four titles, so the company cell stands
 * untitled and cell i+1 sits under title i. A new column needs a cell and a title added at
 * matching places.
 */
package welratec.trakzee.models

import android.content.Context
import android.view.Gravity
import com.bpntrack.bpntrackv2.R
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import reportmodel.ReportItem
import tabledata.TableCell
import za.TitleItem

/** A company's expense of one category, type and sub type over a date range. */
class TalveDexSummaryItem(
    @SerializedName("company_name") val companyName: String = "",
    @SerializedName("expense_category") val category: String = "",
    @SerializedName("expense_type") val type: String = "",
    @SerializedName("expense_sub_type") val subType: String = "",
    @SerializedName("amount") val amount: Double = 0.0
) : Serializable, ReportItem {

    /** The company heads the row; the other cells follow the title items. */
    override fun getTableRowData() =
        arrayListOf(TableCell(companyName), TableCell(category), TableCell(type), TableCell(subType), TableCell(amount.toString()))

    companion object {
        // Each title's last argument repeats the JSON name of the field its column shows. Only
        // amount is end-aligned; its cell is the Double's toString, so 1500.0 reads "1500.0".
        fun getTitleItems(context: Context, headers: List<Header>) = arrayListOf(
            TitleItem(context.getString(R.string.expense_category), 0, true, Gravity.START, "expense_category"),
            TitleItem(context.getString(R.string.expense_type), 0, true, Gravity.START, "expense_type"),
            TitleItem(context.getString(R.string.expense_sub_type), 0, true, Gravity.START, "expense_sub_type"),
            TitleItem(context.getString(R.string.amount), 0, true, Gravity.END, "amount")
        )
    }
}
