/*
 * Opens either a report fragment or a launcher dialog inside a BaseActivity with a toolbar.
 * onCreate first sets up the toolbar and title, then checks EXTRA_DIALOG. If that holds a title,
 * it is looked up with LauncherActivity.screen and its opener runs with this activity as host.
 * Otherwise, on a first create only, the fragment named by EXTRA_FRAGMENT is built and placed.
 */
package app.launcher;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import app.ui.BaseActivity;
import app.viewbinding.ReportBinding;

import com.bpntrack.bpntrackv2.R;

import dialog.FragmentNavigator;

/**
 * Hosts one report fragment on activity_report: the toolbar shows the screen's title and the
 * fragment, named by {@link #EXTRA_FRAGMENT}, is placed in the container with the intent's extras
 * as its arguments. It is a BaseActivity, as the live map needs its host to be.
 */
public final class ReportHostActivity extends BaseActivity<ReportBinding> {
    public static final String EXTRA_FRAGMENT = "report_fragment";
    public static final String EXTRA_TITLE = "report_title";
    /** The title of a launcher dialog to show in place of a fragment, for a dialog that needs a BaseActivity. */
    public static final String EXTRA_DIALOG = "launcher_dialog";

    public ReportHostActivity() {
        // Passes the inflater that BaseActivity.onCreate calls, so getBinding() is ready once
        // super.onCreate returns.
        super(ReportBinding::inflate);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setSupportActionBar(getBinding().toolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        setTitle(getIntent().getStringExtra(EXTRA_TITLE));
        String dialog = getIntent().getStringExtra(EXTRA_DIALOG);
        if (dialog != null) {
            // Runs on every create, recreation included, so the dialog is opened again after a
            // configuration change.
            LauncherActivity.screen(dialog).opener.open(this);
        } else if (savedInstanceState == null) {
            // After a recreation the fragment manager restores the fragment itself; adding it
            // again would stack a second copy.
            String name = getIntent().getStringExtra(EXTRA_FRAGMENT);
            Fragment fragment = getSupportFragmentManager().getFragmentFactory()
                    .instantiate(getClassLoader(), name);
            // All of the intent's extras, the host's own keys included, become the fragment's
            // arguments.
            fragment.setArguments(getIntent().getExtras());
            FragmentNavigator.Companion.replaceFragment(getSupportFragmentManager(), fragment,
                    R.id.container, name, false);
        }
    }
}
