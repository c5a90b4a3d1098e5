/*
 * Shows a schedule screen whose title reads edit or add according to the isEditMode flag. Its only
 * content is one text view holding the handed schedule's report name, or the add-schedule string
 * when no schedule came with the intent.
 */
package welratec.trakzee.reports.schedule;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.bpntrack.bpntrackv2.R;

import welratec.trakzee.models.ScheduleReportDetailItem;

/**
 * Adding or editing a report schedule, in its plainest form: it shows the schedule it is handed
 * (its report name), or that a new one is being added, for the screen it is handed.
 */
public final class AddScheduleActivity extends AppCompatActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ScheduleReportDetailItem schedule = (ScheduleReportDetailItem) getIntent().getSerializableExtra("scheduleReportData");
        // A missing isEditMode extra reads as false, so the add title is shown.
        setTitle(getIntent().getBooleanExtra("isEditMode", false) ? R.string.edit_schedule : R.string.add_schedule);
        TextView text = new TextView(this);
        text.setText(schedule == null ? getString(R.string.add_schedule) : schedule.getReportName());
        setContentView(text);
    }
}
