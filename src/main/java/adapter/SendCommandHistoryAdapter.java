/*
 * Shows command history entries in a RecyclerView, each row inflated from a layout with three
 * TextViews for the command, send time and status. setItems replaces the list reference and
 * redraws all rows. Holder looks up its views once, so binding only sets text.
 */
package adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bpntrack.bpntrackv2.R;

import java.util.ArrayList;

import welratec.trakzee.models.CommandHistory;

/**
 * The commands sent to a vehicle, one row each: the command, its send time and its status.
 */
public final class SendCommandHistoryAdapter extends RecyclerView.Adapter<SendCommandHistoryAdapter.Holder> {
    private ArrayList<CommandHistory> items = new ArrayList<>();

    public final void setItems(ArrayList<CommandHistory> items) {
        // A null list becomes an empty one, so getItemCount never sees null. A non-null list is
        // kept as the same object, so the caller's later edits to it reach the adapter.
        this.items = items == null ? new ArrayList<>() : items;
        notifyDataSetChanged();
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_command_history, parent, false));
    }

    @Override
    public void onBindViewHolder(Holder holder, int position) {
        CommandHistory item = items.get(position);
        holder.command.setText(item.getCommand());
        holder.sendTime.setText(item.getSendTime());
        holder.status.setText(item.getStatus());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    static final class Holder extends RecyclerView.ViewHolder {
        final TextView command;
        final TextView sendTime;
        final TextView status;

        Holder(View view) {
            super(view);
            command = view.findViewById(R.id.tvCommand);
            sendTime = view.findViewById(R.id.tvSendTime);
            status = view.findViewById(R.id.tvStatus);
        }
    }
}
