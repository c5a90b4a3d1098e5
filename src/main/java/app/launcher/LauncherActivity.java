package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.report.ecodriving.EcoDrivingSummaryFragment;
import app.report.ragscore.RagScoreFragment;
import app.report.stoppage.StoppageSummaryFragment;

import com.bpntrack.bpntrackv2.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import summary.driverjob.DriverJobSummaryFragment;

import welratec.trakzee.models.DriverAlertSummaryModel;
import welratec.trakzee.reports.driveralert.DriverAlertDetailActivity;

/**
 * The app's start: lists the screens that are in the build and opens the one tapped. A report
 * fragment opens in {@link ReportHostActivity}; an activity opens directly, with the extras that
 * its code reads.
 */
public final class LauncherActivity extends AppCompatActivity {

    /** A screen the launcher offers: its title, the fragment or activity class, and its extras. */
    public static final class Screen {
        public final String title;
        public final Class<?> target;
        public final Bundle extras;

        public Screen(String title, Class<?> target, Bundle extras) {
            this.title = title;
            this.target = target;
            this.extras = extras;
        }
    }

    /** The screens in the build, in the order shown. */
    public static final List<Screen> SCREENS = new ArrayList<>(Arrays.asList(
            new Screen("Stoppage summary", StoppageSummaryFragment.class, null),
            // The driver reports (eco-driving, RAG score, driver jobs and alerts).
            new Screen("Eco driving summary", EcoDrivingSummaryFragment.class, null),
            new Screen("RAG score", RagScoreFragment.class, null),
            new Screen("Driver job summary", DriverJobSummaryFragment.class, null),
            new Screen("Driver alert detail", DriverAlertDetailActivity.class, driverAlert())));

    /** The driver alert detail opens on a driver's summary row, as the summary that lists them would hand it. */
    private static Bundle driverAlert() {
        Bundle extras = new Bundle();
        extras.putSerializable("DriverAlertSummaryData", new DriverAlertSummaryModel(21, "Ravi Kumar", 3, 1));
        extras.putLong("to", System.currentTimeMillis());
        extras.putLong("from", System.currentTimeMillis() - 24L * 60 * 60 * 1000);
        extras.putInt("datePosition", 1);
        return extras;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ListView list = new ListView(this);
        TextView empty = new TextView(this);
        empty.setText(R.string.no_screens);
        FrameLayout root = new FrameLayout(this);
        root.addView(list);
        root.addView(empty);
        list.setEmptyView(empty);
        List<String> titles = new ArrayList<>();
        for (Screen screen : SCREENS) {
            titles.add(screen.title);
        }
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener((parent, view, position, id) ->
                startActivity(intentFor(this, SCREENS.get(position))));
        setContentView(root);
    }

    /** The intent that opens a screen: a fragment goes into the report host, an activity opens itself. */
    public static Intent intentFor(Context context, Screen screen) {
        Intent intent;
        if (Fragment.class.isAssignableFrom(screen.target)) {
            intent = new Intent(context, ReportHostActivity.class)
                    .putExtra(ReportHostActivity.EXTRA_FRAGMENT, screen.target.getName())
                    .putExtra(ReportHostActivity.EXTRA_TITLE, screen.title);
        } else {
            intent = new Intent(context, screen.target);
        }
        if (screen.extras != null) {
            intent.putExtras(screen.extras);
        }
        return intent;
    }
}
