/*
 * Renders each axle as a horizontal row of text cells built in code, one cell per wheel, showing
 * its position name and pressure. update replaces the whole axle list and redraws it. The index
 * handed to the listener runs across all axles rather than restarting within each one, so it lines
 * up with a flat list of every wheel.
 */
package app.jobdetail;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import welratec.trakzee.models.TPMSItem;

/** The TPMS screen's axles, one row each with its wheels' pressures; a tapped wheel goes to the listener. */
public final class TpmsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnWheelClickListener {
        void onWheelSelected(int position, TPMSItem.Wheels wheelData);
    }

    private final Context context;
    private final OnWheelClickListener listener;
    private final List<TPMSItem.TPMSWheel> axles = new ArrayList<>();

    public TpmsAdapter(Context context, OnWheelClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * The entries are copied into the adapter's own list, so later changes to the caller's list
     * don't show until the next update.
     */
    public void update(ArrayList<TPMSItem.TPMSWheel> wheels) {
        axles.clear();
        axles.addAll(wheels);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(context);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new RecyclerView.ViewHolder(row) { };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LinearLayout row = (LinearLayout) holder.itemView;
        // Rows are recycled, so the previous axle's cells are cleared before this axle's wheels
        // are added.
        row.removeAllViews();
        // Wheels are numbered across the axles, as the sheet's cards list them.
        int index = 0;
        // Counts the wheels on all earlier axles to find the first index. With axles of 2 and 4
        // wheels, the third axle's first wheel gets index 6.
        for (int i = 0; i < position; i++) {
            index += axles.get(i).getWheels().size();
        }
        for (TPMSItem.Wheels wheel : axles.get(position).getWheels()) {
            TextView cell = new TextView(context);
            cell.setText(wheel.getWheelPositionName() + " " + wheel.getPressure());
            cell.setPadding(16, 16, 16, 16);
            // Copied into a final local so that each click listener keeps its own index while the
            // counter moves on.
            int wheelIndex = index++;
            cell.setOnClickListener(view -> listener.onWheelSelected(wheelIndex, wheel));
            row.addView(cell);
        }
    }

    @Override
    public int getItemCount() {
        return axles.size();
    }
}
