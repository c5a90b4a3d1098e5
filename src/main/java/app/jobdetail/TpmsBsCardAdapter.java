/*
 * Flattens the axles into a single list of wheels in axle order. Each wheel is shown as a plain
 * text card with its position name, tire id and pressure on three lines; the cards take no clicks.
 */
package app.jobdetail;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import welratec.trakzee.models.TPMSItem;

/** The TPMS sheet's cards: one per wheel of every axle, spare wheels included. */
public final class TpmsBsCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final Context context;
    private final List<TPMSItem.Wheels> wheels = new ArrayList<>();

    public TpmsBsCardAdapter(Context context) {
        this.context = context;
    }

    /**
     * Rebuilds the flat list from scratch on every call. With axles of 2 and 4 wheels the cards
     * are positions 0 to 5, the same running index TpmsAdapter gives its listener.
     */
    public void updateItems(List<TPMSItem.TPMSWheel> axles) {
        wheels.clear();
        for (TPMSItem.TPMSWheel axle : axles) {
            wheels.addAll(axle.getWheels());
        }
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView card = new TextView(context);
        card.setPadding(16, 16, 16, 16);
        return new RecyclerView.ViewHolder(card) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TPMSItem.Wheels wheel = wheels.get(position);
        ((TextView) holder.itemView).setText(wheel.getWheelPositionName() + "\n" + wheel.getWheelTireId() + "\n" + wheel.getPressure());
    }

    @Override
    public int getItemCount() {
        return wheels.size();
    }
}
