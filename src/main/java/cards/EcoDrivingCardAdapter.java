package cards;

import app.report.ecodriving.EcoDrivingSummaryListener;
import app.ui.FilterableAdapter;
import app.viewbinding.LayReportCardBinding;

import com.bpntrack.bpntrackv2.R;

import welratec.trakzee.models.EcoDrivingSummaryItem;

/**
 * One card per driver of the eco-driving summary: the driver and the rating, and the count of
 * violations, whose tap lists them; the search matches the driver.
 */
public final class EcoDrivingCardAdapter extends FilterableAdapter<EcoDrivingSummaryItem.EcoDrivingSummary, LayReportCardBinding> {
    private final EcoDrivingSummaryListener listener;

    public EcoDrivingCardAdapter(EcoDrivingSummaryListener listener) {
        super(LayReportCardBinding::inflate);
        this.listener = listener;
        setItemTitleMapper(EcoDrivingSummaryItem.EcoDrivingSummary::getDriverName);
    }

    @Override
    public void onBind(LayReportCardBinding binding, EcoDrivingSummaryItem.EcoDrivingSummary item, int position) {
        binding.tvTitle.setText(item.getDriverName() + "  " + item.getRating());
        binding.tvText.setText(binding.getRoot().getContext().getString(R.string.violations) + ": " + item.getViolationCount());
        binding.tvText.setOnClickListener(view -> listener.openViolations(item));
    }
}
