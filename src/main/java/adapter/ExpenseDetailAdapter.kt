/*
 * A report table of expense details whose cells, once setOnValueClickListener is called, pass
 * their displayed text to the given function when tapped.
 */
package adapter

import com.welratec.report.overview.FixTableLayout
import table.ReportTableAdapter
import welratec.trakzee.models.ExpenseDetail
import za.TitleItem

/** The expense detail table: a tapped cell hands its text to the listener. */
class ExpenseDetailAdapter(
    fixTableLayout: FixTableLayout,
    titleItems: ArrayList<TitleItem>,
    bottomTextItems: ArrayList<TitleItem>,
    cornerText: String
) : ReportTableAdapter<ExpenseDetail>(fixTableLayout, titleItems, bottomTextItems, cornerText) {

    fun setOnValueClickListener(listener: (String) -> Unit) {
        // Each row's cells are wired as the row is bound. The text is read at tap time, not at
        // bind time.
        setOnBindRow { _, texts, _ ->
            texts.forEach { text ->
                (text.parent as android.view.View).setOnClickListener { listener(text.text.toString()) }
            }
        }
    }
}
