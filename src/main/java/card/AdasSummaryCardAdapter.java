/*
 * Binds each ADAS/DMS summary item into a LayAdasSummaryCardBinding card, inflated through the
 * binding's inflate reference given to FilterableAdapter.
 */
package card;

import android.content.Context;

import app.ui.FilterableAdapter;
import app.viewbinding.LayAdasSummaryCardBinding;

import com.bpntrack.bpntrackv2.R;

import welratec.trakzee.models.AdasDmsObjectSummaryItem;

/**
 * One card per vehicle or driver of the ADAS/DMS summaries; the search matches its name.
 */
public final class AdasSummaryCardAdapter extends FilterableAdapter<AdasDmsObjectSummaryItem, LayAdasSummaryCardBinding> {

    public AdasSummaryCardAdapter() {
        super(LayAdasSummaryCardBinding::inflate);
        // The search and the card's name line both use getVehicleNo, so what a user types is
        // matched against the text shown.
        setItemTitleMapper(AdasDmsObjectSummaryItem::getVehicleNo);
    }

    @Override
    public void onBind(LayAdasSummaryCardBinding binding, AdasDmsObjectSummaryItem item, int position) {
        Context context = binding.getRoot().getContext();
        binding.tvName.setText(item.getVehicleNo());
        // Both counts go through format string resources, so the wording around each number comes
        // from R.string.
        binding.tvAdasEvents.setText(context.getString(R.string.adas_event_count, item.getAdasEvents()));
        binding.tvDmsEvents.setText(context.getString(R.string.dms_event_count, item.getDmsEvents()));
    }
}
