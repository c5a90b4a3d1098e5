/*
 * A plain RadioButton for the filter dialogs' tabs; the one-argument constructor builds it in
 * code, the two-argument one from XML.
 */
package com.welratec.report.detail.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RadioButton;

/** The filter dialogs' tab button: a plain radio button. */
public class CustomRadioButton extends RadioButton {
    public CustomRadioButton(Context context) {
        super(context);
    }

    public CustomRadioButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
