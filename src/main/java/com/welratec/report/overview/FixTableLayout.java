/*
 * A sideways-scrolling container holding one vertical LinearLayout that the table adapter fills
 * with rows, plus an optional text colour for each row's first cell.
 */
package com.welratec.report.overview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * A report table: a header row under a corner cell, then one row per item, each led by its
 * vertical header cell; wide tables scroll sideways. The rows are filled by a ReportTableAdapter.
 */
public class FixTableLayout extends HorizontalScrollView {
    private final LinearLayout rows;
    /**
     * Boxed so that null means no colour has been set; the setter takes an int, so once set it
     * cannot return to null.
     */
    private Integer verticalHeaderTextColor;

    public FixTableLayout(Context context) {
        this(context, null);
    }

    public FixTableLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        rows = new LinearLayout(context);
        rows.setOrientation(LinearLayout.VERTICAL);
        // The rows layout is the scroll view's only child; HorizontalScrollView accepts just one
        // direct child, so rows go inside it.
        addView(rows);
    }

    /** The text colour of each row's first (vertical header) cell; null keeps the default. */
    public void setVerticalHeaderTextColor(int color) {
        verticalHeaderTextColor = color;
    }

    public Integer getVerticalHeaderTextColor() {
        return verticalHeaderTextColor;
    }

    /** The rows, header first, that the adapter fills. */
    public LinearLayout getRows() {
        return rows;
    }
}
