/*
 * Shows the today's job status report as a table whose rows can close a job or open playback,
 * built on BaseReportFragment. Data for the base class's date range loads as soon as initReport
 * runs, with the filter menu and options hidden. Closing a job is split across two places.
 * onCloseJobClick asks for confirmation and sends the close request with a progress indicator. The
 * observer registered in initReport hides the progress, then reloads on success or shows a retry
 * message on error.
 */
package raldevia;

import android.content.Context;
import android.content.Intent;
import android.view.MenuItem;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import dialog.DialogHelper;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import app.filter.FilterDialog;

import dialog.BaseDialog;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import data.Resource;

import welratec.trakzee.main.PlaybackActivity;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.RaldeViaSummaryItem;
import welratec.trakzee.reports.todaysjobstatus.TodayJobStatusDetailActivity;

import jobstatus.JobStatusAdapter;

import za.TitleItem;

import base.BaseReportFragment;
import base.ReportPresenter;

public final class RaldeViaStatusFragment extends BaseReportFragment<RaldeViaSummaryItem> implements JobStatusAdapter.JobStatusListener {

    /**
     * Returns no card adapter; rows are shown through the table adapter created below.
     */
    @Override
    public Void createAdapter() {
        return null;
    }

    @Override
    public JobStatusAdapter createTableAdapter(@NotNull FixTableLayout fixTableLayout, @NotNull ArrayList<TitleItem> titleItems, @NotNull ArrayList<TitleItem> bottomTextItems, @NotNull String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        // This fragment is the adapter's JobStatusListener, the route by which table row actions
        // reach it.
        return new JobStatusAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this);
    }

    @NotNull
    @Override
    public String getTitle() {
        String string = requireActivity().getString(R.string.todays_job_status);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr…string.todays_job_status)");
        return string;
    }

    @Override
    public void loadData() {
        super.loadData();
        getViewModel().loadRaldeViaStatus(getFromCalendar(), getToCalendar());
    }

    @Override
    public void onItemClick(@NotNull RaldeViaSummaryItem item) {
        // Opens the detail screen with the row, the report's window as epoch milliseconds and the
        // date position.
        startActivity(new Intent(getActivity(), TodayJobStatusDetailActivity.class)
                .putExtra("overviewScreenIntentData", item)
                .putExtra("from", getFromCalendar().getTime().getTime())
                .putExtra("to", getToCalendar().getTime().getTime())
                .putExtra("datePosition", getDatePosition())
        );
    }

    @NotNull
    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        return new Pair<>(R.layout.lay_acmisuse_summary_card_shimmer_item, 6);
    }

    @Override
    public BaseDialog createFilterDialog() {
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        return new FilterDialog(activity, null, 0, false, 0, 28, null);
    }

    @NotNull
    @Override
    public String getToolbarTitle() {
        String string = requireActivity().getString(R.string.todays_job_status);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr…string.todays_job_status)");
        return string;
    }

    @NotNull
    @Override
    public ArrayList<TitleItem> buildTitleItems(@NotNull List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        RaldeViaSummaryItem.Companion companion = RaldeViaSummaryItem.Companion;
        FragmentActivity activity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
        return companion.getTitleItems(activity, headers);
    }

    @NotNull
    @Override
    public String getFeatureId() {
        return "2971";
    }

    @NotNull
    @Override
    public String getCategory() {
        return "Overview";
    }

    @Override
    public void onCloseJobClick(@NotNull RaldeViaSummaryItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        DialogHelper dialogHelper = DialogHelper.INSTANCE;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        String string = getString(R.string.close_job);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.close_job)");
        // The prompt is the "are you sure" string, a space, the job name and " ?". A status of
        // "closed~~~Pump 4" gives a prompt ending in "Pump 4 ?", and a status without the
        // separator leaves the name empty.
        StringBuilder builder = new StringBuilder()
                .append(getString(R.string.are_you_sure_want_to_close)).append(' ');
        // The close status holds the job name after the "~~~" separator
        String jobName = (String) kotlin.collections.CollectionsKt.getOrNull(kotlin.text.StringsKt.split(item.getJobCloseStatus(), new String[]{"~~~"}, false, 0), 1);
        String message = builder.append(jobName == null ? "" : jobName).append(" ?").toString();
        String string3 = getString(R.string.ok);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.ok)");
        // Nothing is sent until the user confirms; the close result arrives later through
        // getCloseJobResult, which initReport observes.
        dialogHelper.showSingleButtonDialog(requireContext, string, message, string3, true, new DialogHelper.ConfirmCallback() {
            @Override
            public void onConfirm() {
                ReportPresenter presenter = getViewModel();
                // The job id is the part of the pId before the first "_"
                String jobId = (String) kotlin.collections.CollectionsKt.firstOrNull(kotlin.text.StringsKt.split(item.getPId(), new String[]{"_"}, false, 0));
                // A pId of "812_3" sends "812"; a pId without "_" is sent whole.
                presenter.closeJob(jobId == null ? "" : jobId);
                // Progress stays on until the observer in initReport receives the close result and
                // calls hideProgress.
                showProgress();
            }
        });
    }

    @NotNull
    @Override
    public String getReportKey() {
        return "today's_job_status";
    }

    @NotNull
    @Override
    public String getCornerText() {
        String string = requireActivity().getString(R.string.job);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getString(R.string.job)");
        return string;
    }

    @Override
    public void openPlayback(@NotNull RaldeViaSummaryItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Playback covers just this job's own span; the report keeps its time window.
        startActivity(new Intent(requireActivity(), PlaybackActivity.class)
                .putExtra("vehicleId", item.getObjectId())
                .putExtra("speedUnit", item.getSpeedUnit())
                .putExtra("vehicleType", item.getObjectType())
                .putExtra("fromTripDetail", true)
                .putExtra("from", item.getStartMillis())
                .putExtra("to", item.getEndMillis())
        );
    }

    @Override
    public void initReport() {
        // The first load starts at once with no filter step; the filter menu item, if present, and
        // the options are hidden before the toolbar is set up.
        loadData();
        MenuItem menuItem = getFilterMenuItem();
        if (menuItem != null) {
            menuItem.setVisible(false);
        }
        setOptionsVisible(false);
        setupToolbar();
        // The observer is tied to the view lifecycle, so LiveData drops it when the view is
        // destroyed; a new observer is added each time initReport runs.
        LiveData<Resource<Boolean>> data = getViewModel().getCloseJobResult();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Reload the report once a job has been closed
        data.observe(viewLifecycleOwner, result -> {
            hideProgress();
            // Success reloads the table so the closed job's new state shows, an error shows the
            // try-again message, and any other Resource state only hides the progress.
            if (result instanceof Resource.Success) {
                loadData();
            } else if (result instanceof Resource.Error) {
                showMessage(getString(R.string.try_again));
            }
        });
    }

    @Override
    public String getReportId() {
        return "2956";
    }
}
