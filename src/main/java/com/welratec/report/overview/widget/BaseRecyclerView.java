/*
 * A plain RecyclerView for report screens; both constructors pass straight through, the one with
 * attributes being the one XML inflation calls.
 */
package com.welratec.report.overview.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * The list of a report screen: a RecyclerView.
 */
public class BaseRecyclerView extends RecyclerView {
    public BaseRecyclerView(Context context) {
        super(context);
    }

    public BaseRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
