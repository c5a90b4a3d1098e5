/*
 * When a condition dialog reports completion, makes the activity's condition list redraw every row
 * through notifyDataSetChanged.
 */
package welratec.trakzee.reports.schedulecommand;

import androidx.recyclerview.widget.RecyclerView;

public final class RefreshCallback implements ConditionDialog.Callback {
    final ScheduleCommandDetailActivity activity;

    RefreshCallback(ScheduleCommandDetailActivity scheduleCommandDetailActivity) {
        this.activity = scheduleCommandDetailActivity;
    }

    @Override
    public void onComplete() {
        RecyclerView.Adapter recyclerAdapter = ScheduleCommandDetailActivity.getConditionAdapter(this.activity);
        // The adapter can be null, and then nothing is refreshed.
        if (recyclerAdapter != null) {
            recyclerAdapter.notifyDataSetChanged();
        }
    }
}
