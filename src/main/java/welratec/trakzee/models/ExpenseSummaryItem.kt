/*
 * Holds one vehicle's expense totals and its unavoidable and avoidable costs by category. The
 * table row uses only the vehicle info and the three totals; the category lists and currency unit
 * travel with the object but getTableRowData never shows them. Costs must be Serializable too,
 * since Java serialization of this object walks those lists and would fail on an element that is
 * not. Totals are Doubles shown through toString, so 250.5 appears as "250.5" and 0 as "0.0".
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

/** A vehicle's expenses over a date range: the total, and the unavoidable and avoidable costs by category. */
class ExpenseSummaryItem(
    @SerializedName("vehicle_id") val vehicleId: String = "",
    @SerializedName("vehicle_info") val vehicleInfo: String = "",
    @SerializedName("currency_unit") val currencyUnit: String = "",
    @SerializedName("total_expense") val totalExpense: Double = 0.0,
    @SerializedName("unavoidable_cost") val unavoidableCost: Double = 0.0,
    @SerializedName("avoidable_cost") val avoidableCost: Double = 0.0,
    @SerializedName("unavoidable_costs") val unavoidableCosts: ArrayList<Costs> = arrayListOf(),
    @SerializedName("avoidable_costs") val avoidableCosts: ArrayList<Costs> = arrayListOf()
) : Serializable, ReportItem {

    /** One expense category's cost. */
    class Costs(
        @SerializedName("expense_category") val expenseCategory: String = "",
        @SerializedName("value") val value: Double = 0.0
    ) : Serializable

    /** The vehicle heads the row; the three costs follow the title items. */
    override fun getTableRowData() = arrayListOf(
        TableCell(vehicleInfo), TableCell(totalExpense.toString()), TableCell(unavoidableCost.toString()),
        TableCell(avoidableCost.toString())
    )

    /**
     * Builds a new list on every call, with all three totals aligned to the end.
     */
    companion object {
        /** The keys are the report types that a value cell's detail asks for. */
        fun getTitleItems(context: Context, headers: List<Header>) = arrayListOf(
            TitleItem(context.getString(R.string.total_expense), 0, true, Gravity.END, "total"),
            TitleItem(context.getString(R.string.unavoidable_cost), 0, true, Gravity.END, "unavoidable"),
            TitleItem(context.getString(R.string.avoidable_cost), 0, true, Gravity.END, "avoidable")
        )
    }
}
