/*
 * Card list of fuel economy detail items. It overrides nothing, so ReportCardAdapter binds each
 * card.
 */
package reportadapters;

import android.content.Context;

import app.ui.ReportCardAdapter;

import welratec.trakzee.models.FuelEconomyDetailsItem;

/** The fuel economy detail's cards: one per trip of the vehicle. */
public final class FuelEconomyAdapter extends ReportCardAdapter<FuelEconomyDetailsItem> {

    public FuelEconomyAdapter(Context context) {
    }
}
