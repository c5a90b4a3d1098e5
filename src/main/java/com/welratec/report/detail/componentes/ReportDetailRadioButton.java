/*
 * A plain RadioGroup for detail forms, with only the constructor that layout inflation uses.
 */
package com.welratec.report.detail.componentes;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioGroup;

/** A choice of a detail form: a group of radio buttons. */
public class ReportDetailRadioButton extends RadioGroup {
    public ReportDetailRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
