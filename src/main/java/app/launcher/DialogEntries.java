/*
 * Opens filter, search and menu dialogs directly over the given activity and routes every result
 * callback to AppConfig's showMessage, which echoes the received values. The rent status filter
 * first writes company and branch lists into the application singleton, then builds the dialog.
 * The payment filter needs a BaseActivity, so from any other host it starts ReportHostActivity
 * with extras naming that dialog instead. dashboardWidgets only builds the extras for
 * DashboardWidgetsActivity.
 */
package app.launcher;

import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import app.filter.DeviceFilterDialog;
import app.filter.FilterDialog3;
import app.filter.FilterDialog4;
import app.filter.ObjectFilterDialog;
import app.model.FilterOption;
import app.ui.BaseActivity;
import app.ui.FilterDialog;

import com.bpntrack.bpntrackv2.R;

import java.util.ArrayList;

import kotlin.Unit;

import optionmenu.OptionMenuFragment;

import searchdialog.AddableSearchDialog;
import searchdialog.SearchDialog;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.extra.VTSApplication;
import welratec.trakzee.models.DefaultItem;
import welratec.trakzee.models.FilterItems;
import welratec.trakzee.models.WidgetBean;
import welratec.trakzee.models.WidgetData;
import welratec.trakzee.models.Widgets;

/**
 * The dialogs that nothing in the tree opens, built as their own code is built to be used
 * and shown over the launcher, or over the host that their constructor needs. The screens that would
 * act on what they hand on are missing: a toast shows it.
 */
final class DialogEntries {
    /**
     * The same string goes in both as the report host's title and as its dialog name.
     */
    static final String PAYMENT_FILTER = "Payment filter";

    private DialogEntries() {
    }

    static void deviceFilter(FragmentActivity host) {
        new DeviceFilterDialog(host, (vehicle, deviceType) -> AppConfig.Companion.showMessage(host,
                "Device filter: vehicle " + vehicle + ", device type " + deviceType)).show();
    }

    static void jobFilter(FragmentActivity host) {
        new FilterDialog4(host, (companyId, branchId, jobId) -> AppConfig.Companion.showMessage(host,
                "Company/branch/job filter: company " + companyId + ", branch " + branchId + ", job " + jobId), 0).show();
    }

    static void objectStatusFilter(FragmentActivity host) {
        new ObjectFilterDialog(host, status ->
                AppConfig.Companion.showMessage(host, "Object status filter: status " + status)).show();
    }

    /** The rent status filter lists the session's companies and branches, which the launcher keeps as the sign-in would. */
    static void rentStatusFilter(FragmentActivity host) {
        VTSApplication app = VTSApplication.Companion.getInstance();
        ArrayList<FilterItems> companies = new ArrayList<>();
        // Companies 1 and 2 each start with an empty child list and not selected.
        companies.add(new FilterItems("Acme Logistics", 1, false, new ArrayList<>()));
        companies.add(new FilterItems("Globex", 2, false, new ArrayList<>()));
        app.setFilterData(companies);
        ArrayList<FilterOption> branches = new ArrayList<>();
        // The third argument is 1 for two branches and 2 for one, matching the company ids above;
        // each branch has its own id in the fourth argument (5, 6, 7).
        branches.add(new FilterOption("North depot", 0, 1, 5, null, false));
        branches.add(new FilterOption("South depot", 0, 1, 6, null, false));
        branches.add(new FilterOption("East depot", 0, 2, 7, null, false));
        // Stored under key 2 of the application's master data, replacing any list already there,
        // so repeated calls don't accumulate branches.
        app.getMasterData().put(2, branches);
        FilterDialog dialog = new FilterDialog(host, R.style.FullScreenDialog);
        dialog.setSelectionListener((companyIds, branchIds, filterMode) -> AppConfig.Companion.showMessage(host,
                "Rent status filter: company " + companyIds + ", branch " + branchIds + ", rent status " + filterMode));
        dialog.show();
    }

    /** Its constructor needs a BaseActivity: over the launcher, it opens the report host, which shows it. */
    static void paymentFilter(FragmentActivity host) {
        // Keeps the cast below from failing: a host that is not a BaseActivity hands off to the
        // report host and returns.
        if (!(host instanceof BaseActivity)) {
            host.startActivity(new Intent(host, ReportHostActivity.class)
                    .putExtra(ReportHostActivity.EXTRA_TITLE, PAYMENT_FILTER)
                    .putExtra(ReportHostActivity.EXTRA_DIALOG, PAYMENT_FILTER));
            return;
        }
        new FilterDialog3((BaseActivity<?>) host, (type, adminId, resellerId, companyId) -> AppConfig.Companion.showMessage(host,
                "Payment filter: " + type + ", admin " + adminId + ", reseller " + resellerId + ", company " + companyId), 0).show();
    }

    /** The rows that the search pickers offer. */
    private static ArrayList<DefaultItem> places() {
        ArrayList<DefaultItem> items = new ArrayList<>();
        // The three rows differ only in id and name.
        items.add(new DefaultItem(1, "Depot", false, null, false, null, 0, null, 252, null));
        items.add(new DefaultItem(2, "City market", false, null, false, null, 0, null, 252, null));
        items.add(new DefaultItem(3, "Harbour", false, null, false, null, 0, null, 252, null));
        return items;
    }

    static void searchPicker(FragmentActivity host) {
        SearchDialog dialog = new SearchDialog(host, R.style.FullScreenDialog);
        dialog.setDialogTitle("Places");
        dialog.setListener((id, name) -> {
            AppConfig.Companion.showMessage(host, "Search picker: " + id + " " + name);
            return Unit.INSTANCE;
        });
        // places builds a new list on every call, so each picker gets its own rows.
        dialog.setItems(places(), 0);
        dialog.show();
    }

    static void addableSearchPicker(FragmentActivity host) {
        AddableSearchDialog dialog = new AddableSearchDialog(host, R.style.FullScreenDialog, true, -1,
                "New place", "Name", "Enter a name");
        dialog.setListener((id, name) -> {
            AppConfig.Companion.showMessage(host, "Search picker with add: " + id + " " + name);
            return Unit.INSTANCE;
        });
        dialog.setItems(places(), 0);
        dialog.show();
    }

    static void optionMenu(FragmentActivity host) {
        new OptionMenuFragment(item -> {
            AppConfig.Companion.showMessage(host, "Option menu: option " + item.getOption());
            return Unit.INSTANCE;
        }).show(host.getSupportFragmentManager(), "options");
    }

    /** A dashboard's widget card (running vehicles) and its durations chart. */
    static Bundle dashboardWidgets() {
        // One running entry for the card. The chart gets four durations, in the order inactive,
        // idle, stop, running.
        ArrayList<WidgetData> running = new ArrayList<>();
        running.add(new WidgetData("18", "45%", null));
        ArrayList<Widgets> durations = new ArrayList<>();
        durations.add(new Widgets("inactive", "Inactive", "10:00", "", "", new ArrayList<>()));
        durations.add(new Widgets("idle", "Idle", "00:20", "", "", new ArrayList<>()));
        durations.add(new Widgets("stop", "Stop", "03:05", "", "", new ArrayList<>()));
        durations.add(new Widgets("running", "Running", "02:30", "", "", new ArrayList<>()));
        Bundle extras = new Bundle();
        // Stored under ReportHostActivity's title key, which DashboardWidgetsActivity reads to set
        // its title.
        extras.putString(ReportHostActivity.EXTRA_TITLE, "Dashboard widgets");
        extras.putSerializable(DashboardWidgetsActivity.EXTRA_WIDGET, new WidgetBean("Running", running));
        extras.putSerializable(DashboardWidgetsActivity.EXTRA_DURATIONS, durations);
        return extras;
    }
}
