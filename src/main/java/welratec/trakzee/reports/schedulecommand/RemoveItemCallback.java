/*
 * Two-button dialog callback that, on confirm, removes one condition item from the activity's
 * condition adapter list and redraws the list. Cancel leaves everything unchanged.
 */
package welratec.trakzee.reports.schedulecommand;

import androidx.recyclerview.widget.RecyclerView;

import dialog.DialogHelper;

import java.util.ArrayList;

import app.ui.FilterableAdapter;

import welratec.trakzee.models.AddConditionItem;

public final class RemoveItemCallback implements DialogHelper.DualButtonCallback {
    final ScheduleCommandDetailActivity activity;
    final AddConditionItem item;

    @Override
    public void onCancel() {
    }

    RemoveItemCallback(ScheduleCommandDetailActivity scheduleCommandDetailActivity, AddConditionItem addConditionItem) {
        this.activity = scheduleCommandDetailActivity;
        this.item = addConditionItem;
    }

    @Override
    public void onConfirm() {
        ArrayList arrayList;
        FilterableAdapter conditionAdapter = ScheduleCommandDetailActivity.getConditionAdapter(this.activity);
        // The removal edits the adapter's own list in place and is skipped if the adapter or its
        // list is null. ArrayList.remove drops only the first entry equal to the item, and an item
        // that is not in the list changes nothing.
        if (!(conditionAdapter == null || (arrayList = conditionAdapter.getItems()) == null)) {
            arrayList.remove(this.item);
        }
        RecyclerView.Adapter recyclerAdapter = ScheduleCommandDetailActivity.getConditionAdapter(this.activity);
        if (recyclerAdapter != null) {
            recyclerAdapter.notifyDataSetChanged();
        }
    }
}
