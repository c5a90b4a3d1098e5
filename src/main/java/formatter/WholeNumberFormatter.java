/*
 * The int cast truncates toward zero, so negative values move up: -2.7 shows as -2.
 */
package formatter;

import com.github.mikephil.charting.formatter.ValueFormatter;

/** Axis labels as whole numbers: 12.7 shows as 12. */
public final class WholeNumberFormatter extends ValueFormatter {
    @Override
    public String getFormattedValue(float value) {
        return String.valueOf((int) value);
    }
}
