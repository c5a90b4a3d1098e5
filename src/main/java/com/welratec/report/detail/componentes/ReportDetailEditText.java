package com.welratec.report.detail.componentes;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A labelled text field on a detail form: the label (the layout's android:hint) above the field
 * that the user types in.
 */
public class ReportDetailEditText extends LinearLayout {
    private final EditText value;

    public ReportDetailEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        TextView label = new TextView(context);
        value = new EditText(context);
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
}
