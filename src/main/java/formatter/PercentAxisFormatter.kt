/*
 * toInt truncates toward zero, so 39.9 shows as "39%" and -0.5 as "0%".
 */
package formatter

import com.github.mikephil.charting.formatter.ValueFormatter

/** An axis value as a whole percentage, such as "40%". */
class PercentAxisFormatter : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = "${value.toInt()}%"
}
