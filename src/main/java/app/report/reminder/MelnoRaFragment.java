/*
 * Reminder status report. It loads reminders for the chosen vehicle, maintenance and status
 * filters and sorts them overdue, then due, then upcoming. They show in a table whose rows offer
 * an acknowledge action. The launcher registered in the constructor opens the acknowledge screen
 * for a row and reloads the list when that screen returns OK. initReport loads at once when auto
 * load is on and otherwise shows the filter dialog. Applying a filter stores the three values and
 * loads again.
 */
package app.report.reminder;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.fragment.app.FragmentActivity;

import androidx.activity.result.contract.ActivityResultContracts;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import kotlin.TuplesKt;

import kotlin.collections.MapsKt;
import kotlin.collections.CollectionsKt;

import app.jobdetail.TireTableAdapter;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.models.MelnoRaItem;
import welratec.trakzee.reports.reminder.ReminderStatusAcknowledgeActivity;

import app.filter.ReminderStatusFilterDialog;

import base.BaseReportFragment;

import kotlin.jvm.internal.Intrinsics;

import dialog.BaseDialog;

import reportmodel.ReportItem;

import app.ui.FilterableAdapter;

public final class MelnoRaFragment extends BaseReportFragment implements ReminderStatusFilterDialog.Callback, TireTableAdapter.Callback {
    /**
     * Defaults until a filter is applied; they go unchanged to getMelnoRa.
     */
    private String vehicleId = "0", maintenanceId = "0", statusId = "All";
    private final ActivityResultLauncher<Intent> resultLauncher;

    public MelnoRaFragment() {
        // Registration sits in the constructor because Android requires registerForActivityResult
        // to be called before the fragment is created.
        ActivityResultLauncher<Intent> registerForActivityResult = this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> onResultRefresh(MelnoRaFragment.this, result));
        Intrinsics.checkNotNullExpressionValue(registerForActivityResult, "registerForActivityResul\u2026ApiDataFromServer()\n    }");
        resultLauncher = registerForActivityResult;
    }

    @Override
    public FilterableAdapter<MelnoRaItem, ?> createAdapter() {
        return null;
    }

    private static final void onResultRefresh(MelnoRaFragment fragment, ActivityResult result) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // -1 is Activity.RESULT_OK; a cancelled or other result leaves the list as it is.
        if (result.getResultCode() == -1) {
            fragment.loadData();
        }
    }

    @Override
    public String getCategory() {
        return "Overview";
    }

    @Override
    public String getToolbarTitle() {
        return requireActivity().getString(R.string.REMINDER_STATUS);
    }

    @Override
    public String getTitle() {
        return requireActivity().getString(R.string.REMINDER_STATUS);
    }

    @Override
    public String getCornerText() {
        return requireActivity().getString(R.string.master_object);
    }

    @Override
    public TireTableAdapter createTableAdapter(FixTableLayout fixTableLayout, ArrayList titleItems, ArrayList bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        // This fragment is passed as the table adapter's callback, so acknowledge taps in the
        // table come back to onAcknowledgeClick.
        return new TireTableAdapter(fixTableLayout, titleItems, cornerText, this);
    }

    @Override
    public void onItemClick(Object reportItem) {
        onReminderItemSelected((MelnoRaItem) reportItem);

    }

    public void onReminderItemSelected(MelnoRaItem melnoRaItem) {
    }

    @Override
    public void initReport() {
        if (AppConfig.Companion.isAutoLoadEnabled()) {
            loadData();
        } else {
            BaseDialog dialog = getFilterDialog();
            if (null != dialog) {
                dialog.show();
            }
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        getViewModel().getMelnoRa(vehicleId, maintenanceId, statusId);
    }

    @Override
    public ArrayList<MelnoRaItem> prepareData(Object data) {
        // Data that is not an ArrayList goes to the base prepareData. The elements are taken to be
        // MelnoRaItem, and the comparator casts each one.
        ArrayList<MelnoRaItem> response = (data instanceof ArrayList) ? ((ArrayList<MelnoRaItem>) data) : null;

        if (response != null) {
            // Overdue reminders first, then due, then upcoming
            Map<String, Integer> statusOrder = MapsKt.mapOf(
                    TuplesKt.to("overdue", 1),
                    TuplesKt.to("due", 2),
                    TuplesKt.to("upcoming", 3)
            );
            ArrayList<MelnoRaItem> arrayList = new ArrayList<>();
            // sortedWith returns a new, stable-sorted list, so items of equal rank keep their
            // server order. It is copied into an ArrayList to match the return type.
            arrayList.addAll(CollectionsKt.sortedWith(response, new StatusOrderComparator<>(statusOrder)));
            // Each list result also clears the session's detail filter.
            getSessionHelper().setDetailFilter("");
            return arrayList;
        }

        return super.prepareData(data);

    }

    @Override
    public ArrayList buildTitleItems(List headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        MelnoRaItem.Companion companion = MelnoRaItem.Companion;
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        return companion.getTitleItems(requireActivity, headers);
    }

    @Override
    public BaseDialog createFilterDialog() {
        FragmentActivity requireActivity = requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity()");
        return new ReminderStatusFilterDialog(requireActivity, this);

    }

    @Override
    public String getFeatureId() {
        return "3026";
    }

    @Override
    public String getReportId() {
        return "3026";
    }

    @Override
    public void onReminderFilterApplied(String companyIds, String branchIds, String vehicleIds, String maintenanceIds, String statusIds) {
        Intrinsics.checkNotNullParameter(companyIds, "companyIds");
        Intrinsics.checkNotNullParameter(branchIds, "branchIds");
        Intrinsics.checkNotNullParameter(vehicleIds, "vehicleIds");
        Intrinsics.checkNotNullParameter(maintenanceIds, "maintenanceIds");
        Intrinsics.checkNotNullParameter(statusIds, "statusIds");
        // The three values are stored before loadData reads them. The company and branch ids are
        // only null-checked.
        this.vehicleId = vehicleIds;
        this.maintenanceId = maintenanceIds;
        this.statusId = statusIds;
        requireActivity().invalidateOptionsMenu();
        setLastAction("Filter");
        loadData();
        logEvent("report_filter", getReportKey());
    }

    @Override
    public String getReportKey() {
        return "reminder_status";
    }

    @Override
    public void onAcknowledgeClick(MelnoRaItem melnoRaItem) {
        Intrinsics.checkNotNullParameter(melnoRaItem, "item");
        // The item travels as the "reminderData" extra. Launching through resultLauncher is what
        // makes an OK return reload the list.
        resultLauncher.launch(new Intent(requireActivity(), ReminderStatusAcknowledgeActivity.class)
                .putExtra("reminderData", melnoRaItem));

    }

}
