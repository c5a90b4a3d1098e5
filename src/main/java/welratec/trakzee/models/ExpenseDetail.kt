/*
 * Turns one expense from JSON into a five-cell table row whose first cell, the category, has no
 * title item; getTitleItems supplies titles for type, date, amount and remark in that order. Text
 * columns align to the start and the amount to the end. The amount is a Double shown through
 * toString, so 1500 appears as "1500.0" and 12000000 as "1.2E7".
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

/** One expense of a vehicle: its category, type, date, amount and remark. */
class ExpenseDetail(
    @SerializedName("expense_category") val expenseCategory: String = "",
    @SerializedName("expense_type") val expenseType: String = "",
    @SerializedName("expense_date") val expenseDate: String = "",
    @SerializedName("amount") val amount: Double = 0.0,
    @SerializedName("remark") val remark: String = ""
) : Serializable, ReportItem {

    /** The category heads the row; the other cells follow the title items. */
    override fun getTableRowData() = arrayListOf(
        TableCell(expenseCategory), TableCell(expenseType), TableCell(expenseDate), TableCell(amount.toString()),
        TableCell(remark)
    )

    companion object {
        // Returns a new list on each call; the order must match cells two to five of the row.
        fun getTitleItems(context: Context, headers: List<Header>) = arrayListOf(
            TitleItem(context.getString(R.string.expense_type), 0, true, Gravity.START, "expense_type"),
            TitleItem(context.getString(R.string.expense_date), 0, true, Gravity.START, "expense_date"),
            TitleItem(context.getString(R.string.amount), 0, true, Gravity.END, "amount"),
            TitleItem(context.getString(R.string.remark), 0, true, Gravity.START, "remark")
        )
    }
}
