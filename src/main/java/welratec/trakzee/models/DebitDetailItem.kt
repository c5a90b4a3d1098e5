/*
 * Turns one application's debit, as Gson reads it, into a seven-cell report row and gives six
 * companion titles for the cells after the application name. Amounts are written with
 * Double.toString, so 12.5 shows as "12.5", 100 as "100.0", and values of ten million or more in
 * exponent form, such as "1.0E7".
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

/** One application's debit over a date range: its entities, their cost and the balance before and after. */
class DebitDetailItem(
    @SerializedName("application_name") val applicationName: String = "",
    @SerializedName("entity_type") val entityType: String = "",
    @SerializedName("active_entity_count") val activeEntityCount: Int = 0,
    @SerializedName("cost") val cost: Double = 0.0,
    @SerializedName("opening_balance") val openingBalance: Double = 0.0,
    @SerializedName("debit_amount") val debitAmount: Double = 0.0,
    @SerializedName("closing_balance") val closingBalance: Double = 0.0
) : Serializable, ReportItem {

    /** The application heads the row; the other cells follow the title items. */
    override fun getTableRowData() = arrayListOf(
        TableCell(applicationName), TableCell(entityType), TableCell(activeEntityCount.toString()),
        TableCell(cost.toString()), TableCell(openingBalance.toString()), TableCell(debitAmount.toString()),
        TableCell(closingBalance.toString())
    )

    companion object {
        // Unlike the other items' getTitleItems, this one takes only a context. The six titles
        // follow cells two to seven in order, and all but entity type are end-aligned because they
        // hold numbers.
        fun getTitleItems(context: Context) = arrayListOf(
            TitleItem(context.getString(R.string.entity_type), 110, true, Gravity.START, "entity_type"),
            TitleItem(context.getString(R.string.active_entity_count), 0, true, Gravity.END, "active_entity_count"),
            TitleItem(context.getString(R.string.cost), 0, true, Gravity.END, "cost"),
            TitleItem(context.getString(R.string.opening_balance), 0, true, Gravity.END, "opening_balance"),
            TitleItem(context.getString(R.string.debit_amount), 0, true, Gravity.END, "debit_amount"),
            TitleItem(context.getString(R.string.closing_balance), 0, true, Gravity.END, "closing_balance")
        )
    }
}
