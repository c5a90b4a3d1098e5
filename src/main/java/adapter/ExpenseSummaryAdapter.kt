/*
 * A report table of expense summaries. Once setOnValueClickListener is called, a tapped cell
 * stores its column's title key in ProjectDefaults.selectedExpenseCategory, then passes the cell
 * text and row item to the listener.
 */
package adapter

import com.welratec.report.overview.FixTableLayout
import table.ReportTableAdapter
import welratec.trakzee.extra.ProjectDefaults
import welratec.trakzee.models.ExpenseSummaryItem
import za.TitleItem

/**
 * The expense summary table: a tapped value cell keeps its column's key as the report type of the
 * detail (ProjectDefaults.selectedExpenseCategory) and hands the value and the row to the listener.
 */
class ExpenseSummaryAdapter(
    fixTableLayout: FixTableLayout,
    private val titleItems: ArrayList<TitleItem>,
    bottomTextItems: ArrayList<TitleItem>,
    cornerText: String
) : ReportTableAdapter<ExpenseSummaryItem>(fixTableLayout, titleItems, bottomTextItems, cornerText) {

    fun setOnValueClickListener(listener: (String, ExpenseSummaryItem) -> Unit) {
        setOnBindRow { position, texts, _ ->
            val item = getItem(position)
            texts.forEachIndexed { column, text ->
                (text.parent as android.view.View).setOnClickListener {
                    // The cell index doubles as the titleItems index. The key is stored before the
                    // listener runs, so the listener can already read it.
                    ProjectDefaults.selectedExpenseCategory = titleItems[column].key
                    listener(text.text.toString(), item)
                }
            }
        }
    }
}
