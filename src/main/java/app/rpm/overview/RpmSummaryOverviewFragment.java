/*
 * Fills in the hooks of BaseReportFragment for the RPM summary report: fixed ids, titles from
 * R.string.rpm_summary, corner text, column titles built from the given headers, and a plain table
 * adapter. loadData passes the selected date range and the vehicle ids from the filter dialog to
 * fetchRpmSummary. initReport either loads at once or opens the filter dialog first.
 * onFilterApplied stores the ids and reloads. A row tap opens RPMSummaryDetailActivity with the
 * date range and the row's vehicle number and id, then clears the session's detail filter.
 */
package app.rpm.overview;

import android.content.Intent;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.RPMSummaryItem;
import welratec.trakzee.reports.rpm.RPMSummaryDetailActivity;

import table.ReportTableAdapter;

import app.filter.FilterDialog;

import dialog.BaseDialog;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import za.TitleItem;

import app.ui.FilterableAdapter;

import base.BaseReportFragment;

public final class RpmSummaryOverviewFragment
   extends BaseReportFragment<RPMSummaryItem>
   implements FilterDialog.FilterDialogListener {

	/**
	 * Starts at "0", so a load before any filter has been applied sends "0" to fetchRpmSummary.
	 */
	private String selectedVehicleIds = "0";

	@Override
	public String getReportId() {
		return "1867";
	}

	@Override
	public String getFeatureId() {
		return "1865";
	}

	@Override
	public FilterableAdapter<RPMSummaryItem, ?> createAdapter() {
		return null;
	}

	@Override
	public String getCategory() {
		return "Overview";
	}

	@Override
	public String getTitle() {
		String string = requireActivity().getString(R.string.rpm_summary);
		Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getString(R.string.rpm_summary)");
		return string;
	}

	@Override
	public String getToolbarTitle() {
		String string = requireActivity().getString(R.string.rpm_summary);
		Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getString(R.string.rpm_summary)");
		return string;
	}

	@Override
	public String getReportKey() {
		return "rpm_summary";
	}

	@Override
	public String getCornerText() {
		String string = requireActivity().getString(R.string.master_object);
		Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr…g(R.string.master_object)");
		return string;
	}

	@Override
	public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
		Intrinsics.checkNotNullParameter(headers, "headers");
		RPMSummaryItem.Companion companion = RPMSummaryItem.Companion;
		FragmentActivity activity = requireActivity();
		Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
		return companion.getTitleItems(activity, headers);
	}

	@Override
	public void loadData() {
		super.loadData();
		getViewModel().fetchRpmSummary(getFromCalendar(), getToCalendar(), selectedVehicleIds);
	}

	@Override
	public void initReport() {
		// Load right away when configured so, otherwise ask for a filter first
		boolean directApply = AppConfig.Companion.isAutoLoadEnabled();

		if (directApply) {
			loadData();
		} else {
			// If the base has no dialog to return, nothing is loaded until loadData is called from
			// elsewhere.
			BaseDialog filterDialog = getFilterDialog();
			if (filterDialog != null) filterDialog.show();
		}
	}

	@Override
	public BaseDialog createFilterDialog() {
		FragmentActivity activity = requireActivity();
		Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
		return new FilterDialog(
		   activity,
		   this,
		   0,
		   false,
		   0,
		   28,
		   null
		);
	}

	@Override
	public void onFilterApplied(String companyIds, String branchIds, String vehicleIds) {
		Intrinsics.checkNotNullParameter(companyIds, "companyIds");
		Intrinsics.checkNotNullParameter(branchIds, "branchIds");
		Intrinsics.checkNotNullParameter(vehicleIds, "vehicleIds");
		// Company and branch ids are dropped; the vehicle ids are stored before loadData so the
		// reload uses the new selection.
		selectedVehicleIds = vehicleIds;
		requireActivity().invalidateOptionsMenu();
		setLastAction("Filter");
		loadData();
		logEvent("report_filter", getReportKey());
	}

	@Override
	public void onItemClick(RPMSummaryItem item) {
		// The dates are sent as epoch milliseconds. If item is null, both vehicle extras are null
		// while from and to are still set. The id is boxed so that the null branch type-checks.
		startActivity(
		   new Intent(getActivity(), RPMSummaryDetailActivity.class)
			  .putExtra("from", getFromCalendar().getTime().getTime())
			  .putExtra("to", getToCalendar().getTime().getTime())
			  .putExtra("vehicle_number", item != null ? item.getVehicle() : null)
			  .putExtra("vehicle_id", item != null ? Integer.valueOf(item.getVehicleId()) : null)
		);
		// Clears the session's detail filter once the detail screen has been started.
		getSessionHelper().setDetailFilter("");
	}

	@Override
	public ReportTableAdapter<RPMSummaryItem> createTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
		Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
		Intrinsics.checkNotNullParameter(titleItems, "titleItems");
		Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
		Intrinsics.checkNotNullParameter(cornerText, "cornerText");
		return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
	}
}
