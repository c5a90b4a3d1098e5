package app.launcher;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.viewbinding.ReportBinding;

import com.bpntrack.bpntrackv2.R;

import dialog.FragmentNavigator;

/**
 * Hosts one report fragment on activity_report: the toolbar shows the screen's title and the
 * fragment, named by {@link #EXTRA_FRAGMENT}, is placed in the container with the intent's extras
 * as its arguments.
 */
public final class ReportHostActivity extends AppCompatActivity {
    public static final String EXTRA_FRAGMENT = "report_fragment";
    public static final String EXTRA_TITLE = "report_title";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ReportBinding binding = ReportBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        if (savedInstanceState == null) {
            String name = getIntent().getStringExtra(EXTRA_FRAGMENT);
            Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), name);
            fragment.setArguments(getIntent().getExtras());
            FragmentNavigator.Companion.replaceFragment(getSupportFragmentManager(), fragment,
                    R.id.container, name, false);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
