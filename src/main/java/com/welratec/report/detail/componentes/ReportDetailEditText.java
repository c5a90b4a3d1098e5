/*
 * An AppCompatEditText for detail forms that reads and writes its content as a String.
 */
package com.welratec.report.detail.componentes;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** An entry field of a detail form; its label is the layout's android:hint. */
public class ReportDetailEditText extends AppCompatEditText {
    public ReportDetailEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The text entered, or null before any. */
    public final String getValueText() {
        // getText is null-checked before toString, so the null case returns null rather than
        // throwing.
        return getText() == null ? null : getText().toString();
    }

    /** Fills the field (the payment forms write back what was typed). */
    public final void setValueText(String text) {
        setText(text);
    }
}
