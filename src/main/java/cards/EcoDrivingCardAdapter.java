/*
 * Binds each eco-driving summary driver into a report card and hands a tap on its text to the
 * EcoDrivingSummaryListener.
 */
package cards;

import app.report.ecodriving.EcoDrivingSummaryListener;
import app.ui.ReportCardAdapter;
import app.viewbinding.LayReportCardBinding;

import welratec.trakzee.models.EcoDrivingSummaryItem;

/**
 * One card per driver of the eco-driving summary: the driver, then the rating and the count of
 * violations, whose tap lists them.
 */
public final class EcoDrivingCardAdapter extends ReportCardAdapter<EcoDrivingSummaryItem.EcoDrivingSummary> {
    private final EcoDrivingSummaryListener listener;

    public EcoDrivingCardAdapter(EcoDrivingSummaryListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBind(LayReportCardBinding binding, EcoDrivingSummaryItem.EcoDrivingSummary item, int position) {
        // Setting the listener on every bind, after the base fills the card, keeps a recycled
        // card's tap pointing at its current driver.
        super.onBind(binding, item, position);
        binding.tvText.setOnClickListener(view -> listener.openViolations(item));
    }
}
