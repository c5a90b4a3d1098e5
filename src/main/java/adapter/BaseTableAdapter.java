/*
 * Renders one card per TPMSItem and rebuilds the card's wheel lines on every bind from the item's
 * axles, in order. A running index counts wheels across all axles. A tapped wheel therefore
 * reports its place in the whole vehicle's list, not within its axle, together with the wheel
 * object.
 */
package adapter;

import android.content.Context;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.FilterableAdapter;
import app.viewbinding.LayReportCardBinding;

import welratec.trakzee.models.TPMSItem;

/**
 * The tyre pressure report's wheel table: a card a vehicle, a line a wheel with its position and
 * pressure; a tapped wheel goes to the listener with its index across the vehicle's axles.
 */
public final class BaseTableAdapter extends FilterableAdapter<TPMSItem, LayReportCardBinding> {

    public interface OnWheelClickListener {
        void onWheelClick(int adapterPosition, TPMSItem.Wheels wheelData);
    }

    private final Context context;
    private final OnWheelClickListener listener;

    public BaseTableAdapter(Context context, OnWheelClickListener listener) {
        super(LayReportCardBinding::inflate);
        this.context = context;
        this.listener = listener;
        setItemTitleMapper(TPMSItem::getVehicleNumber);
    }

    @Override
    public void onBind(LayReportCardBinding binding, TPMSItem item, int position) {
        binding.tvTitle.setText(item.getVehicleNumber());
        LinearLayout card = binding.getRoot();
        // Keeps the card's first two children and drops every line added by an earlier bind, so a
        // rebound card does not collect another item's wheels.
        card.removeViews(2, card.getChildCount() - 2);
        int index = 0;
        for (TPMSItem.TPMSWheel axle : item.getTpmsWheels()) {
            for (TPMSItem.Wheels wheel : axle.getWheels()) {
                TextView line = new TextView(context);
                line.setText(wheel.getWheelPositionName() + " " + wheel.getPressure());
                line.setPadding(0, 12, 0, 12);
                // Copied into a local so each lambda keeps its own value. With two axles of two
                // wheels each, the wheels report 0, 1, 2 and 3.
                int wheelIndex = index++;
                line.setOnClickListener(view -> listener.onWheelClick(wheelIndex, wheel));
                card.addView(line);
            }
        }
    }
}
