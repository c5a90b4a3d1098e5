/*
 * Searchable card list of stops built on FilterableAdapter. Each card is inflated from its
 * binding, and onBind copies the stop number, arrival, departure, duration and location into it.
 */
package sf;

import app.ui.FilterableAdapter;
import app.viewbinding.LayStoppageDetailCardBinding;

import welratec.trakzee.reports.stoppage.StoppageDetailActivity;

import welratec.trakzee.models.StoppageDetailItem;

/**
 * One card per stop of the stoppage detail; the search matches the stop's location.
 */
public final class StoppageDetailPresenter extends FilterableAdapter<StoppageDetailItem, LayStoppageDetailCardBinding> {

    public StoppageDetailPresenter(StoppageDetailActivity activity) {
        super(LayStoppageDetailCardBinding::inflate);
        // The location doubles as the search title, so a search for a stop number or time finds
        // nothing.
        setItemTitleMapper(StoppageDetailItem::getLocation);
    }

    @Override
    public void onBind(LayStoppageDetailCardBinding binding, StoppageDetailItem item, int position) {
        // Every view is set on each bind, so a reused card keeps no text from its previous item.
        binding.tvStopNo.setText(item.getStopNo());
        binding.tvArrival.setText(item.getArrivalTime());
        binding.tvDeparture.setText(item.getDepartureTime());
        binding.tvDuration.setText(item.getDuration());
        binding.tvLocation.setText(item.getLocation());
    }
}
