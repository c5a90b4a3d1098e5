package footer;

import app.ui.ReportCardAdapter;

import welratec.trakzee.models.LoadingUnloadingSummaryItem;

/** The loading/unloading summary's rows as cards. */
public final class LoadingUnloadingFooterAdapter extends ReportCardAdapter<LoadingUnloadingSummaryItem> {
}
