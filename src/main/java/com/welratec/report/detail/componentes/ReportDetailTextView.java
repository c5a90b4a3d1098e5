/*
 * A vertical LinearLayout of two TextViews built in code: first a label read from the android:hint
 * attribute, then the value that callers set, read and make tappable.
 */
package com.welratec.report.detail.componentes;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A labelled value on a detail form: the label (the layout's android:hint) above the value, which
 * can be tapped, e.g. to pick a date.
 */
public class ReportDetailTextView extends LinearLayout {
    private final TextView label;
    private final TextView value;

    public ReportDetailTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        label = new TextView(context);
        value = new TextView(context);
        // The one-entry attribute array makes index 0 the hint; the TypedArray is recycled right
        // after reading, as the framework requires.
        TypedArray attributes = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.hint});
        label.setText(attributes.getText(0));
        attributes.recycle();
        addView(label);
        addView(value);
    }

    public final void setValueText(String text) {
        value.setText(text);
    }

    public final String getValueText() {
        return value.getText().toString();
    }

    public final void setOnValueTextViewClick(Function0<Unit> onClick) {
        // Only the value view takes the tap, and the Kotlin Function0 lets Kotlin callers pass a
        // plain lambda.
        value.setOnClickListener(view -> onClick.invoke());
    }
}
