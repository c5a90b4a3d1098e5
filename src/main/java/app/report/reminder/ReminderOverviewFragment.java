/*
 * Reminder rule overview. It lists reminder rules from the view model in a table, with filtering
 * switched off. Tapping a row opens the reminder editor on that item in edit mode. The add menu
 * item opens the editor on a new empty item with edit mode off. The list loads in initReport and
 * again on each later resume.
 */
package app.report.reminder;

import android.content.Intent;
import android.view.MenuItem;

import androidx.fragment.app.FragmentActivity;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import app.ui.FilterableAdapter;

import welratec.trakzee.models.Header;
import welratec.trakzee.models.ReminderOverviewItem;
import welratec.trakzee.reports.reminder.ReminderActivity;

import table.ReportTableAdapter;

import za.TitleItem;

import dialog.BaseDialog;

import kotlin.jvm.internal.Intrinsics;

import base.BaseReportFragment;

public final class ReminderOverviewFragment extends BaseReportFragment<ReminderOverviewItem> {

    @Override
    public String getReportId() {
        return "";
    }

    @Override
    public FilterableAdapter<ReminderOverviewItem, ?> createAdapter() {
        return null;
    }

    @Override
    public BaseDialog createFilterDialog() {
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        // isFilterEnabled returns false; the dialog built here is a plain BaseDialog with no
        // filter callback.
        return new BaseDialog(requireActivity, false, 0, 6, null);
    }

    @Override
    public boolean isFilterEnabled() {
        return false;
    }

    @Override
    public String getCategory() {
        return "Overview";
    }

    @Override
    public String getToolbarTitle() {
        return requireActivity().getString(R.string.drawer_3021);
    }

    @Override
    public String getTitle() {
        String string = requireActivity().getString(R.string.drawer_3021);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getString(R.string.drawer_3021)");
        return string;
    }

    @Override
    public void onItemClick(ReminderOverviewItem item) {
        // "isEditMode" true opens the editor on an existing rule.
        Intent putExtra = new Intent(requireActivity(), ReminderActivity.class).putExtra("reminderData", item).putExtra("isEditMode", true);
        startActivity(putExtra);
    }

    @Override
    public void initReport() {
        loadData();
    }

    @Override
    public ArrayList<TitleItem> buildTitleItems(List<Header> list) {
        Intrinsics.checkNotNullParameter(list, "headers");
        return ReminderOverviewItem.Companion.getTitleItems(list);
    }

    @Override
    public ReportTableAdapter<ReminderOverviewItem> createTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public String getReportKey() {
        return "reminder_rule";
    }

    @Override
    public String getCornerText() {
        String string = requireActivity().getString(R.string.reminder_type);
        Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr\u2026g(R.string.reminder_type)");
        return string;
    }

    @Override
    public void loadData() {
        super.loadData();
        getViewModel().getReminderOverview();
    }

    @Override
    public String getFeatureId() {
        return "3021";
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Intrinsics.checkNotNullParameter(menuItem, "item");
        // Other item ids go straight to the base handler. The add item also reaches it after
        // starting the editor, and the base result is what gets returned.
        if (menuItem.getItemId() == R.id.menu_add) {
            Intent putExtra = new Intent(requireActivity(), ReminderActivity.class).putExtra("reminderData", new ReminderOverviewItem()).putExtra("isEditMode", false);
            startActivity(putExtra);
        }
        return super.onOptionsItemSelected(menuItem);
    }

    /** Shows the add item, which opens the editor on a new rule. */
    @Override
    public void onCreateOptionsMenu(android.view.Menu menu, android.view.MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_add, menu);
    }

    /** Back on the screen (from the editor), the list loads again, so a saved rule shows. */
    @Override
    public void onResume() {
        super.onResume();
        // The first resume only sets the flag and does not load here. From the second resume on,
        // every resume reloads.
        if (shownBefore) {
            loadData();
        }
        shownBefore = true;
    }

    /**
     * False until the first onResume.
     */
    private boolean shownBefore;
}
