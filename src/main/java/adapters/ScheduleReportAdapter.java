/*
 * Shows report schedule entries, binding each row's report name and frequency text into an
 * inflated ItemScheduleReportBinding. updateList only hands the given list to the base class's
 * setItems, which replaces the schedules shown before.
 */
package adapters;

import app.ui.FilterableAdapter;
import app.viewbinding.ItemScheduleReportBinding;

import java.util.ArrayList;

import welratec.trakzee.models.ScheduleReportDetailItem;

/**
 * The report schedules of a screen, one row each: the report's name and how often it is sent.
 */
public final class ScheduleReportAdapter extends FilterableAdapter<ScheduleReportDetailItem, ItemScheduleReportBinding> {

    public ScheduleReportAdapter() {
        super(ItemScheduleReportBinding::inflate);
    }

    /** Shows these schedules in place of the ones before. */
    public final void updateList(ArrayList<ScheduleReportDetailItem> schedules) {
        setItems(schedules);
    }

    @Override
    public void onBind(ItemScheduleReportBinding binding, ScheduleReportDetailItem item, int position) {
        binding.tvReportName.setText(item.getReportName());
        binding.tvFrequency.setText(item.getFrequency());
    }
}
