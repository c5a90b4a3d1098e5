/*
 * Binds POI visit detail items as the shared report cards; all card behaviour comes from
 * ReportCardAdapter.
 */
package helper;

import android.content.Context;

import app.ui.ReportCardAdapter;

import welratec.trakzee.models.POIDetailItem;

/** The POI visit detail's rows as cards. */
public final class PoiDetailHelper extends ReportCardAdapter<POIDetailItem> {
    public PoiDetailHelper(Context context) {
    }
}
