package card;

import app.ui.FilterableAdapter;
import app.viewbinding.LayReportCardBinding;

import welratec.trakzee.models.EcoDrivingDetailItem;
import welratec.trakzee.reports.ecodriving.EcoDrivingDetailActivity;

/**
 * One card per event of the eco-driving detail: the event and its time, and its location, whose
 * tap shows the event on a map; the search matches the event.
 */
public final class EcoDrivingDetailCardAdapter extends FilterableAdapter<EcoDrivingDetailItem.EcoDrivingDetail, LayReportCardBinding> {
    private final EcoDrivingDetailActivity activity;

    public EcoDrivingDetailCardAdapter(EcoDrivingDetailActivity activity) {
        super(LayReportCardBinding::inflate);
        this.activity = activity;
        setItemTitleMapper(EcoDrivingDetailItem.EcoDrivingDetail::getEvent);
    }

    @Override
    public void onBind(LayReportCardBinding binding, EcoDrivingDetailItem.EcoDrivingDetail item, int position) {
        binding.tvTitle.setText(item.getEvent() + "  " + item.getDateTime());
        binding.tvText.setText(item.getLocation());
        binding.tvText.setOnClickListener(view -> activity.onDetailClick(item));
    }
}
