/*
 * Fills the report hooks of BaseReportActivity for one job's checkpoint table. readIntentExtras
 * takes the job from the intent, loadData asks the presenter for that job's checkpoints, and a
 * tapped row opens CalmeBexDetailDialog. The job name serves as both subtitle and header title,
 * and the columns come from CalmeBexDetailItem whatever headers arrive.
 */
package welratec.trakzee.reports.jobtemperaturesummary;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import app.calmebex.CalmeBexDetailDialog;
import base.BaseReportActivity;
import table.ReportTableAdapter;
import welratec.trakzee.models.CalmeBexDetailItem;
import welratec.trakzee.models.CalmeBexSummaryItem;
import welratec.trakzee.models.Header;
import za.TitleItem;

/** A job's temperature checkpoints; a tapped checkpoint shows its sheet. */
public final class CalmeBexDetailActivity extends BaseReportActivity<CalmeBexDetailItem> {
    /**
     * Starts as an empty item, so the title hooks and loadData have a job even when no extra was
     * passed.
     */
    private CalmeBexSummaryItem job = new CalmeBexSummaryItem();

    @Override
    public String getReportId() {
        return "3699";
    }

    @Override
    public String getPermissionId() {
        return "3698";
    }

    @Override
    public String getReportType() {
        return "Detail";
    }

    @Override
    public String getReportTitle() {
        return getString(R.string.job_temperature_detail);
    }

    @Override
    public String getSubtitle() {
        return job.getJobName();
    }

    @Override
    public String getHeaderTitle() {
        return job.getJobName();
    }

    @Override
    public String getReportKey() {
        return "job_temperature_detail";
    }

    @Override
    public String getCornerText() {
        return getString(R.string.check_point);
    }

    @Override
    public ArrayList<TitleItem> getTitleItems(List<Header> headers) {
        return CalmeBexDetailItem.Companion.getTitleItems(this);
    }

    @Override
    public ReportTableAdapter<CalmeBexDetailItem> createTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems,
            ArrayList<TitleItem> bottomTextItems, String cornerText) {
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public Object createCardAdapter() {
        return null;
    }

    @Override
    public void readIntentExtras() {
        // Only a present extra replaces the job; otherwise the empty default stays.
        CalmeBexSummaryItem item = (CalmeBexSummaryItem) getIntent().getSerializableExtra("calmeBexSummaryData");
        if (item != null) {
            job = item;
        }
    }

    @Override
    public void loadData() {
        // The base load runs first, then the request for this job's id.
        super.loadData();
        getPresenter().loadCalmeBexDetail(job.getJobId());
    }

    @Override
    public void onItemClick(CalmeBexDetailItem item) {
        // Constructing the dialog with the tapped checkpoint is all that happens; no reference to
        // it is kept.
        new CalmeBexDetailDialog(this, item);
    }
}
