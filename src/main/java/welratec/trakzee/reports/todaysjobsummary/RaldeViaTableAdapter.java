/*
 * Extends the generic report table so that one column shows a tappable pin icon in every row and
 * text is drawn in the highlight color. The constructor finds that column by the title key
 * "show_map". It then installs a row binder and a text colorizer as callbacks that the base
 * adapter invokes. The row binder looks up the row's item, sizes the icon and forwards taps to the
 * listener supplied by the owning activity.
 */
package welratec.trakzee.reports.todaysjobsummary;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import welratec.trakzee.models.RaldeViaDetailItem;

import table.ReportTableAdapter;

import za.TitleItem;

public final class RaldeViaTableAdapter extends ReportTableAdapter<RaldeViaDetailItem> {

    public interface OnIconClickListener {
        void onIconClick(RaldeViaDetailItem item);
    }

    private final OnIconClickListener listener;
    private final Context context;

    public RaldeViaTableAdapter(
            FixTableLayout fixTableLayout,
            ArrayList<TitleItem> titles,
            ArrayList<TitleItem> bottomText,
            String cornerText,
            OnIconClickListener listener
            ) {
        super(fixTableLayout, titles, bottomText, cornerText);

        this.listener = listener;
        this.context = fixTableLayout.getContext();

        // Column that shows the map pin icon
        Ref.IntRef indexRef = new Ref.IntRef();
        int i = 0;
        for (Object item : titles) {
            int index = i++;
            // Guards against the counter wrapping past Integer.MAX_VALUE into negative values.
            if (index < 0) CollectionsKt.throwIndexOverflow();

            TitleItem column = (TitleItem) item;
            if (Intrinsics.areEqual(column.getKey(), "show_map")) {
                indexRef.element = index;
            }
        }

        setOnBindRow(new Function3<Integer, ArrayList<TextView>, ArrayList<ImageView>, Unit>() {
            @Override
            public Unit invoke(Integer pos, ArrayList<TextView> texts, ArrayList<ImageView> icons) {
                bind(pos, texts, icons);
                return Unit.INSTANCE;
            }

            private void handleIconClick(RaldeViaTableAdapter adapter, RaldeViaDetailItem item, View view) {
                OnIconClickListener listener = adapter.listener;
                // A null listener turns the tap into a no-op.
                if (listener != null) {
                    listener.onIconClick(item);
                }
            }

            public void bind(int position,  ArrayList<TextView> viewsT, ArrayList<ImageView> viewsI) {
                RaldeViaDetailItem item = RaldeViaTableAdapter.this.getItem(position);
                ImageView iconView = (ImageView) viewsI.get(indexRef.element);
                TextView label = (TextView) viewsT.get(indexRef.element);

                RaldeViaTableAdapter.this.showIcon(R.drawable.ic_pin, iconView, label);

                // Converts 20 dp to pixels for the current display, for example 40 px at density
                // 2.0, and sets both height and width. requestLayout then makes the new size take
                // effect.
                iconView.getLayoutParams().height = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        20f,
                        context.getResources().getDisplayMetrics()
                );
                iconView.getLayoutParams().width = (int) TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP, 20f,
                        context.getResources().getDisplayMetrics()
                );
                iconView.requestLayout();

                // The lambda captures this row's item, so each rebind replaces the listener and a
                // tap reports the item bound last.
                iconView.setOnClickListener(view -> {
                    handleIconClick(RaldeViaTableAdapter.this, item, view);
                });
            }
        });

        setTextColorizer(new Function4<Integer, TextView, ImageView, View, Unit>() {
            @Override
            public Unit invoke(Integer pos, TextView text, ImageView icon, View view) {
                bind(pos, text, icon, view);
                return Unit.INSTANCE;
            }

            public void bind(int position, TextView textView, ImageView imageView, View view) {
                // Ignores the position and the other views, so every text view passed in gets
                // color_highlight.
                textView.setTextColor(ContextCompat.getColor(
                        context,
                        R.color.color_highlight
                ));
            }
        });
    }
}
