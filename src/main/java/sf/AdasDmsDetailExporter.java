/*
 * Searchable card list built on FilterableAdapter. Each card is inflated through the binding's
 * inflate reference, the title mapper gives FilterableAdapter each item's name, and onBind fills
 * the name, event time and event type.
 */
package sf;

import app.ui.FilterableAdapter;
import app.viewbinding.LayAdasDmsDetailCardBinding;

import welratec.trakzee.models.AdasDmsObjectDetailItem;

/**
 * The card list of the ADAS/DMS detail screens: one card per event; the search matches the name.
 * The screen that makes it is its host.
 */
public final class AdasDmsDetailExporter extends FilterableAdapter<AdasDmsObjectDetailItem, LayAdasDmsDetailCardBinding> {

    public AdasDmsDetailExporter(Object host) {
        super(LayAdasDmsDetailCardBinding::inflate);
        // The search sees only the name, so text in the event type or time never matches.
        setItemTitleMapper(AdasDmsObjectDetailItem::getName);
    }

    @Override
    public void onBind(LayAdasDmsDetailCardBinding binding, AdasDmsObjectDetailItem item, int position) {
        binding.tvName.setText(item.getName());
        binding.tvEventTime.setText(item.getEventTime());
        binding.tvEventType.setText(item.getEventType());
    }
}
