/*
 * Card list of job temperature summary items. Cards are laid out by ReportCardAdapter, and the
 * text view of each card opens that job's summary sheet.
 */
package sf;

import androidx.fragment.app.FragmentActivity;

import app.calmebex.CalmeBexSummaryDialog;
import app.ui.ReportCardAdapter;
import app.viewbinding.LayReportCardBinding;

import welratec.trakzee.models.CalmeBexSummaryItem;

/** One card per job of the job temperature summary; a tap on its values shows the job's summary sheet. */
public final class CalmeBexCardAdapter extends ReportCardAdapter<CalmeBexSummaryItem> {
    private final FragmentActivity activity;

    public CalmeBexCardAdapter(FragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBind(LayReportCardBinding binding, CalmeBexSummaryItem item, int position) {
        // The standard card is filled first, and the click is added on top of it.
        super.onBind(binding, item, position);
        // The click is set again on every bind, so a reused card always opens the dialog for the
        // item it now shows. Each tap builds a new dialog.
        binding.tvText.setOnClickListener(view -> new CalmeBexSummaryDialog(activity, item));
    }
}
