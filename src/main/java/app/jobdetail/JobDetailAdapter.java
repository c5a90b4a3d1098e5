/*
 * Fills one job summary card per JobDetailSummaryItem for a FilterableAdapter list. The
 * constructor passes a shared inflater for the card binding and installs a mapper that makes each
 * item's vehicle its title. onBind copies the item's text and counts into the card's views, turns
 * the checkpoint percentage into a progress value, and picks the status colour and background from
 * the status text.
 */
package app.jobdetail;

import android.content.Context;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import com.bpntrack.bpntrackv2.R;

import kotlin.text.StringsKt;

import app.ui.FilterableAdapter;

import app.viewbinding.JobDetailCardBinding;

import welratec.trakzee.models.JobDetailSummaryItem;

public final class JobDetailAdapter extends FilterableAdapter<JobDetailSummaryItem, JobDetailCardBinding> {
    private final Context context;

    /**
     * The context is kept only so onBind can resolve colours and drawables. The mapper set here is
     * what the base adapter uses to get an item's title.
     */
    public JobDetailAdapter(Context mContext) {
        super(JobDetailCardInflater.INSTANCE);
        Intrinsics.checkNotNullParameter(mContext, "mContext");
        this.context = mContext;
        this.setItemTitleMapper(new VehicleNameMapper());
    }

    @Override
    public void onBind(JobDetailCardBinding binding, JobDetailSummaryItem item, int position) {
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(item, "item");

        binding.tvStatus.setText(item.getStatus());
        binding.tvJobDuration.setText(item.getJobDuration());
        binding.tvActualStartTime.setText(item.getActualStartTime());
        binding.tvActualEndTime.setText(item.getActualEndTime());
        binding.tvPlannedStartTime.setText(item.getPlannedStartTime());
        binding.tvPlannedEndTime.setText(item.getPlannedEndTime());



        // Counts go through String.valueOf so each view is given text, not the raw number.
        binding.tvAlerts.setText(String.valueOf(item.getAlerts()));
        binding.tvVisitedPoints.setText(String.valueOf(item.getVisitedPoints()));
        binding.tvMissedPoints.setText(String.valueOf(item.getMissedPoints()));

        // The checkpoint status comes as a percentage text such as "40%"
        int progressValue = Integer.parseInt(StringsKt.removeSuffix(item.getCheckpointsCompleteStatus(), "%"));
        binding.progressCheckpoints.setProgress(progressValue);
        binding.tvCheckpointsStatus.setText(item.getCheckpointsCompleteStatus());


        // The unit and a separator are appended, so a distance of 12 shows as "12km - ", with the
        // completed distance in the next view.
        binding.tvJobDistance.setText(item.getJobDistance() + "km - ");
        binding.tvDistanceCompleted.setText(item.getDistanceCompleted());


        binding.tvEarlyVisitedPoints.setText(String.valueOf(item.getEarlyVisitedPoints()));
        binding.tvDelayedVisitedPoints.setText(String.valueOf(item.getDelayedVisitedPoints()));
        binding.tvVisitedPointsSummary.setText(String.valueOf(item.getVisitedPoints())); // Same as visited points


        // Status colour and background
        if (StringsKt.equals(item.getStatus(), "Completed", true)) {
            binding.tvStatus.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.colorJobSummaryStatus));
            binding.tvStatus.setBackground(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.bg_job_summary_detail_report));
        } else if (StringsKt.equals(item.getStatus(), "Completed with error", true)) {
            binding.tvStatus.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.report_idle_time_color));
            binding.tvStatus.setBackground(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.bg_object_summary_status_report));
        }
        else {
            binding.tvStatus.setTextColor(androidx.core.content.ContextCompat.getColor(context, R.color.report_analog_min_text_color));
            binding.tvStatus.setBackground(androidx.core.content.ContextCompat.getDrawable(context, R.drawable.bg_stopagge_title_report));
        }
        binding.progressCheckpoints.setEnabled(false);
        // Padding is set after setBackground because a new background drawable can replace the
        // view's padding. Values are in pixels.
        binding.tvStatus.setPadding(15, 15, 15, 15);
    }
}
