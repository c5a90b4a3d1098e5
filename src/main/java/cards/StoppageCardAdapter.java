/*
 * Binds each stoppage summary row into a LayStoppageSummaryCardBinding card of four text lines,
 * filtered through FilterableAdapter.
 */
package cards;

import app.ui.FilterableAdapter;
import app.viewbinding.LayStoppageSummaryCardBinding;

import com.bpntrack.bpntrackv2.R;

import welratec.trakzee.models.StopSummaryItem;

/**
 * One card per vehicle of the stoppage summary; the search matches the vehicle number.
 */
public final class StoppageCardAdapter extends FilterableAdapter<StopSummaryItem, LayStoppageSummaryCardBinding> {

    public StoppageCardAdapter() {
        super(LayStoppageSummaryCardBinding::inflate);
        setItemTitleMapper(StopSummaryItem::getVehicleNumber);
    }

    @Override
    public void onBind(LayStoppageSummaryCardBinding binding, StopSummaryItem item, int position) {
        binding.tvVehicleNumber.setText(item.getVehicleNumber());
        // The stop count is formatted by a string resource; the duration and the top speed are
        // shown as the item gives them, with no formatting here.
        binding.tvStops.setText(binding.getRoot().getContext().getString(R.string.stop_count, item.getStops()));
        binding.tvStopDuration.setText(item.getStopDuration());
        binding.tvMaxSpeed.setText(item.getMaxspeed());
    }
}
