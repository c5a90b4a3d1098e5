/*
 * Shows a driver's RAG score breakdown as a list of label and value rows. onCreate sets up the
 * toolbar, then init reads a RagScoreItem from the intent, turns each metric into text and adds
 * one FilterOption row per metric to the adapter. The toolbar title is set afterwards from the
 * driver name that init read. Without the intent item the adapter is never attached, so the list
 * stays empty and the title is blank.
 */
package welratec.trakzee.reports.ragscore;

import android.os.Bundle;

import com.bpntrack.bpntrackv2.R;

import java.io.Serializable;

import app.ui.BaseActivity;

import adapter.RagScoreAdapter;

import welratec.trakzee.models.RagScoreItem;

import welratec.trakzee.databinding.ActivityRagscoreDetailBinding;

import app.model.FilterOption;

public final class RagScoreDetailActivity extends BaseActivity<ActivityRagscoreDetailBinding> {

    /**
     * Starts as an empty item from the constructor, so the field is not null before init replaces
     * it.
     */
    private RagScoreItem ragItem;
    /**
     * The empty defaults are what appear when the intent carries no item, including the blank
     * toolbar title.
     */
    private String driverName = "";
    private String totalScore = "";
    private String harshAccelOccurrences = "";
    private String harshAccelViolationScore = "";
    private String harshBreakOccurrences = "";
    private String decelerationViolationScore = "";
    private String harshCorneringOccurrences = "";
    private String harshCorneringViolationScore = "";
    private String highestSpeed = "";
    private String overSpeedingTime = "";
    private String overspeed = "";
    private String overSpeedingViolationScore = "";
    private long fromTime;
    private long toTime;

    /**
     * Created with the activity but attached to rvDetail only inside init, when an item is
     * present.
     */
    private RagScoreAdapter adapter = new RagScoreAdapter();

    public RagScoreDetailActivity() {
        super(RagScoreBindingInflater.INSTANCE);
        ragItem = new RagScoreItem();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar();
        showBackButton();

        init();
        // Must follow init, because driverName is only filled there.
        setToolbarTitle(driverName);
    }


    private void init() {

        Serializable item = getIntent().getSerializableExtra("ragSummaryData");
        if (item != null) {
            ragItem = (RagScoreItem) item;
            driverName = ragItem.getDriverName();
            // Each metric is stored as text via String.valueOf, which is the form passed to each
            // row.
            totalScore = String.valueOf(ragItem.getTotalScore());
            harshAccelOccurrences = String.valueOf(ragItem.getHarshAccelOccurrences());
            harshAccelViolationScore = String.valueOf(ragItem.getHarshAccelViolationScore());
            harshBreakOccurrences = String.valueOf(ragItem.getHarshBreakOccurrences());
            decelerationViolationScore = String.valueOf(ragItem.getDecelerationViolationScore());
            harshCorneringOccurrences = String.valueOf(ragItem.getHarshCorneringOccurrences());
            harshCorneringViolationScore = String.valueOf(ragItem.getHarshCorneringViolationScore());
            highestSpeed = String.valueOf(ragItem.getHighestSpeed());
            // Assigned directly instead of through String.valueOf, so a null from the getter stays
            // null rather than becoming "null".
            overSpeedingTime = ragItem.getOverSpeedingTime();
            overspeed = String.valueOf(ragItem.getOverspeed());
            overSpeedingViolationScore = String.valueOf(ragItem.getOverSpeedingViolationScore());

            // Missing extras fall back to the current times of the base class's calendars.
            fromTime = getIntent().getLongExtra("from", getFromCalendar().getTimeInMillis());
            toTime = getIntent().getLongExtra("to", getToCalendar().getTimeInMillis());

            // The adapter is attached before any rows are added, and the rows are added in the
            // order they should be listed.
            getBinding().rvDetail.setAdapter(adapter);
            // 46 leaves every argument except the title and the value at its default
            adapter.addItem(new FilterOption(getString(R.string.RAG_SCORE), 0, 0, 0, totalScore, false, 46, null));
            adapter.addItem(new FilterOption(getString(R.string.harsh_accel_occur), 0, 0, 0, harshAccelOccurrences, false, 46, null));
            adapter.addItem(new FilterOption(getString(R.string.harsh_violation_score), 0, 0, 0, harshAccelViolationScore, false, 46, null));
            adapter.addItem(new FilterOption(getString(R.string.harsh_brake_occurences), 0, 0, 0, harshBreakOccurrences, false, 46, null));
            adapter.addItem(new FilterOption(getString(R.string.decel_violation_score), 0, 0, 0, decelerationViolationScore, false, 46, null));
            adapter.addItem(new FilterOption(getString(R.string.harsh_cornering_occurence), 0, 0, 0, harshCorneringOccurrences, false, 46, null));
            adapter.addItem(new FilterOption(getString(R.string.harsh_cornering_vialotion), 0, 0, 0, harshCorneringViolationScore, false, 46, null));
            adapter.addItem(new FilterOption(getString(R.string.highest_speed), 0, 0, 0, highestSpeed, false, 46, null));
            adapter.addItem(new FilterOption(getString(R.string.over_speed_time), 0, 0, 0, overSpeedingTime, false, 46, null));
            adapter.addItem(new FilterOption(getString(R.string.overspeed), 0, 0, 0, overspeed, false, 46, null));
            adapter.addItem(new FilterOption(getString(R.string.over_speed_violation), 0, 0, 0, overSpeedingViolationScore, false, 46, null));
        }
    }
}
