/*
 * A card view built on StatusWidgetWithRetry that shows one widget's header, value, unit and
 * progress bar, and tints its icon with a status color. bind fills the views from a WidgetBean and
 * hides the content layout. A tap on that content layout runs the retry callback, and a tap on the
 * data area opens the table of the bound data entry. hideContent and showContent switch the
 * content layout, which also serves as the retry target.
 */
package app.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;

import app.widget.StatusWidgetWithRetry;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.models.Table;
import welratec.trakzee.models.TableData;
import welratec.trakzee.models.WidgetBean;
import welratec.trakzee.models.WidgetData;

import app.viewbinding.WidgetCardBinding;

public final class WidgetCardView extends StatusWidgetWithRetry {
    private final WidgetCardBinding binding;
    private WidgetBean widgetBean;

    public WidgetCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, "context");

        // The layout is inflated without a parent and then added as a child, so this view is the
        // root of the card.
        WidgetCardBinding inflate = WidgetCardBinding.inflate(LayoutInflater.from(context));
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.from(context))");
        this.binding = inflate;

        this.addView((View) this.binding.getRoot());

        this.binding.contentLayout.getRoot().setOnClickListener((view) -> {
            WidgetCardView.handleRetry(this, view);
        });
    }

    /**
     * Default-argument form. Bit 2 of mask replaces attrs with null: mask 2 drops the attributes
     * and mask 0 keeps them. The marker is ignored.
     */
    public WidgetCardView(Context context, AttributeSet attrs, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs);
    }

    /**
     * Runs the retry callback from the base widget if one is set. With none set, the tap does
     * nothing.
     */
    private static final void handleRetry(WidgetCardView cardView, View view) {
        Intrinsics.checkNotNullParameter(cardView, "this$0");
        Function0<Unit> onRetryClick = cardView.getOnRetryClick();
        if (onRetryClick != null) {
            onRetryClick.invoke();
        }

    }

    /**
     * Default-argument form of bind. Bit 2 of mask replaces statusColor with the fixed value 114.
     * The marker is ignored.
     */
    public static void bind$default(WidgetCardView widgetCardView, WidgetBean widgetBean, int statusColor, int mask, Object marker) {
        widgetCardView.bind(widgetBean, (mask & 2) != 0 ? 114 : statusColor);
    }

    public final WidgetCardBinding getBinding() {
        return this.binding;
    }

    public void hideContent() {
        this.binding.contentLayout.getRoot().setVisibility(View.GONE);
    }

    public final WidgetBean getWidgetData() {
        return this.widgetBean;
    }

    public final void setWidgetData(WidgetBean widgetBean) {
        this.widgetBean = widgetBean;
    }

    /**
     * Hides the content layout before filling the data views.
     */
    public final void bind(WidgetBean widgetBean, int statusColor) {
        Intrinsics.checkNotNullParameter(widgetBean, "widgetBean");
        hideContent();
        this.widgetBean = widgetBean;

        // Each entry writes into the same views, so after the loop the last entry's value, unit,
        // progress and click target remain. With an empty list only the icon tint changes.
        for (WidgetData data : widgetBean.getWidgetData()) {
            binding.header.setText((CharSequence) widgetBean.getWidgetHeader());
            binding.valueText.setText((CharSequence) data.getValue());
            binding.unitText.setText((CharSequence) data.getUnit());
            // Progress is the unit text with every "%" removed, parsed as an int, so "75%" gives
            // 75. Text that is not an integer after that throws NumberFormatException.
            binding.progressBar.setProgress(Integer.parseInt(StringsKt.replace(data.getUnit(), "%", "", false)));
            binding.dataView.setOnClickListener((view) -> {
                WidgetCardView.handleDataClick(this, data, view);
            });
        }

        ImageView icon = binding.icon;
        AppConfig.Companion companion = AppConfig.Companion;
        Context context = this.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        // Whatever getStatusColor returns for the status code is applied as the icon's tint.
        icon.setColorFilter(companion.getStatusColor(context, statusColor));
    }

    /**
     * Opens the entry's table, passing its row count as text: a table with 3 rows gives "3". When
     * the table or its rows are null, the count passed is the string "null".
     */
    private static final void handleDataClick(WidgetCardView cardView, WidgetData widgetData, View view) {
        Intrinsics.checkNotNullParameter(cardView, "this$0");
        Intrinsics.checkNotNullParameter(widgetData, "$widgetData");
        AppConfig.Companion companion = AppConfig.Companion;
        Context context = cardView.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "context");
        Table table = widgetData.getTable();
        Table countTable = widgetData.getTable();
        ArrayList<ArrayList<TableData>> tableData;
        Integer rowCount;
        if (countTable != null && (tableData = countTable.getTableData()) != null) {
            rowCount = tableData.size();
        } else {
            rowCount = null;
        }
        companion.openTable(context, table, String.valueOf(rowCount));
    }

    public void showContent() {
        this.binding.contentLayout.getRoot().setVisibility(View.VISIBLE);
    }
}
