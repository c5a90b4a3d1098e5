/*
 * Fills in the hooks of BaseReportFragment for the geofence summary report: fixed report and
 * feature ids, titles and corner text from string resources, column titles built from the given
 * headers, a shimmer layout paired with the count 6, and a table adapter. loadData passes the date
 * range, the vehicle ids last chosen in the filter dialog and the current filter type to the view
 * model's fetchGeofenceSummary. initReport either loads at once or opens the filter dialog first.
 * onFilterApplied stores the ids and reloads. A row tap opens BrivoNorDetailActivity with the row,
 * the date range and the date position.
 */
package app.geofence.overview;

import android.content.Intent;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import reportconfig.ReportConfig;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.models.GeofenceSummaryReportItem;
import welratec.trakzee.models.Header;
import welratec.trakzee.reports.geofence.BrivoNorDetailActivity;

import table.ReportTableAdapter;

import app.filter.FilterDialog;

import androidx.fragment.app.FragmentActivity;

import dialog.BaseDialog;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Pair;

import za.TitleItem;

import base.BaseReportFragment;

public final class GeofenceSummaryOverviewFragment
   extends BaseReportFragment<GeofenceSummaryReportItem>
   implements FilterDialog.FilterDialogListener {

	/**
	 * Starts as null, unlike the RPM fragments, which start at "0". A load before any filter has
	 * been applied therefore passes null to fetchGeofenceSummary.
	 */
	private String selectedVehicleIds;

	@Override
	public String getReportId() {
		return "2318";
	}

	@Override
	public String getFeatureId() {
		return "2317";
	}

	@Override
	public ReportConfig createAdapter() {
		return new ReportConfig();
	}

	@Override
	public String getCategory() {
		return "Overview";
	}

	@Override
	public String getToolbarTitle() {
		String string = requireActivity().getString(R.string.GEOFENCE_REPORT);
		Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr…R.string.GEOFENCE_REPORT)");
		return string;
	}

	@Override
	public String getTitle() {
		String string = requireActivity().getString(R.string.geofence_history);
		Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getStr….string.geofence_history)");
		return string;
	}

	@Override
	public String getReportKey() {
		return "geofence_history_summary";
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
		GeofenceSummaryReportItem.Companion companion = GeofenceSummaryReportItem.Companion;
		FragmentActivity activity = requireActivity();
		Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
		return companion.getTitleItems(activity, headers);
	}

	@Override
	public Pair<Integer, Integer> getShimmerLayout() {
		return new Pair<>(R.layout.lay_address_summary_card_shimmer_item, 6);
	}

	@Override
	public void loadData() {
		// Runs the base class's load step before requesting this report's data.
		super.loadData();
		getViewModel().fetchGeofenceSummary(getFromCalendar(), getToCalendar(), selectedVehicleIds, getFilterType().getValue());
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
		// Passing this fragment as the listener makes applying the dialog call onFilterApplied
		// below.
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
		// Only the vehicle ids are kept; company and branch ids are checked for null and then
		// dropped. They are stored before loadData so the new fetch uses them.
		selectedVehicleIds = vehicleIds;
		requireActivity().invalidateOptionsMenu();
		setLastAction("Filter");
		loadData();
		logEvent("report_filter", getReportKey());
	}

	@Override
	public void onItemClick(GeofenceSummaryReportItem item) {
		// The dates travel as epoch milliseconds taken from each Calendar's Date.
		startActivity(
		   new Intent(requireActivity(), BrivoNorDetailActivity.class)
			  .putExtra("brivoNorData", item)
			  .putExtra("from", getFromCalendar().getTime().getTime())
			  .putExtra("to", getToCalendar().getTime().getTime())
			  .putExtra("datePosition", getDatePosition())
		);
		// Clears the session's detail filter once the detail screen has been started.
		getSessionHelper().setDetailFilter("");
	}

	@Override
	public ReportTableAdapter<GeofenceSummaryReportItem> createTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
		Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
		Intrinsics.checkNotNullParameter(titleItems, "titleItems");
		Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
		Intrinsics.checkNotNullParameter(cornerText, "cornerText");
		return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
	}
}
