/*
 * Binds eco-driving detail events into report cards and routes a tap on a card's text to the
 * detail screen.
 */
package card;

import app.ui.ReportCardAdapter;
import app.viewbinding.LayReportCardBinding;

import welratec.trakzee.models.EcoDrivingDetailItem;
import welratec.trakzee.reports.ecodriving.EcoDrivingDetailActivity;

/**
 * One card per event of the eco-driving detail: its time, then the event and its location, whose
 * tap shows the event on a map.
 */
public final class EcoDrivingDetailCardAdapter extends ReportCardAdapter<EcoDrivingDetailItem.EcoDrivingDetail> {
    private final EcoDrivingDetailActivity activity;

    public EcoDrivingDetailCardAdapter(EcoDrivingDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBind(LayReportCardBinding binding, EcoDrivingDetailItem.EcoDrivingDetail item, int position) {
        // The base fills the card first; the listener is then set on every bind, replacing any
        // left from the item a recycled card last showed.
        super.onBind(binding, item, position);
        binding.tvText.setOnClickListener(view -> activity.onDetailClick(item));
    }
}
