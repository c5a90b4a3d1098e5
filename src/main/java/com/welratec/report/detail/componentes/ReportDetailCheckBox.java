/*
 * A plain AppCompatCheckBox for detail forms, with only the two-argument constructor that layout
 * inflation calls.
 */
package com.welratec.report.detail.componentes;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

/** A check box of a detail form, with its label as text. */
public class ReportDetailCheckBox extends AppCompatCheckBox {
    public ReportDetailCheckBox(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
