/*
 * Binds loading/unloading detail rows as report cards with ReportCardAdapter's own binding, since
 * nothing here overrides it.
 */
package cardadapters;

import android.content.Context;

import app.ui.ReportCardAdapter;

import welratec.trakzee.models.LoadingUnloadingDetailItem;

/** The loading/unloading detail's rows as cards. */
public final class LoadingUnloadingDetailCardAdapter extends ReportCardAdapter<LoadingUnloadingDetailItem> {
    public LoadingUnloadingDetailCardAdapter(Context context) {
    }
}
