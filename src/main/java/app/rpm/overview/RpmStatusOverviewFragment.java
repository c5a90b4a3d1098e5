/*
 * Fills in the hooks of BaseReportFragment for the RPM status report, which fetches by vehicle ids
 * alone through fetchRpmStatus and passes no date range. It supplies no list adapter. Its table
 * adapter gets an inner Function4 colorizer that paints each cell's text in the theme font colour.
 * initReport installs that colorizer first, then either loads at once or opens the filter dialog.
 * onFilterApplied stores the chosen vehicle ids and reloads. Row taps do nothing.
 */
package app.rpm.overview;

import kotlin.jvm.functions.Function4;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.models.Header;
import welratec.trakzee.models.RPMStatusItem;

import table.ReportTableAdapter;

import app.filter.FilterDialog;

import dialog.BaseDialog;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import za.TitleItem;

import app.ui.FilterableAdapter;

import base.BaseReportFragment;

public final class RpmStatusOverviewFragment
   extends BaseReportFragment<RPMStatusItem>
   implements FilterDialog.FilterDialogListener {

	/**
	 * Starts at "0", so a load before any filter has been applied sends "0" instead of null.
	 */
	private String selectedVehicleIds = "0";

	@Override
	public String getReportId() {
		return "1864";
	}

	@Override
	public String getFeatureId() {
		return "1864";
	}

	@Override
	public FilterableAdapter<RPMStatusItem, ?> createAdapter() {
		return null;
	}

	@Override
	public String getCategory() {
		return "Overview";
	}

	@Override
	public String getTitle() {
		String string = requireActivity().getString(R.string.rpm_status);
		Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getString(R.string.rpm_status)");
		return string;
	}

	@Override
	public String getToolbarTitle() {
		String string = requireActivity().getString(R.string.rpm_status);
		Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getString(R.string.rpm_status)");
		return string;
	}

	@Override
	public String getReportKey() {
		return "rpm_status";
	}

	@Override
	public String getCornerText() {
		String string = requireActivity().getString(R.string.status);
		Intrinsics.checkNotNullExpressionValue(string, "requireActivity().getString(R.string.status)");
		return string;
	}

	@Override
	public ArrayList<TitleItem> buildTitleItems(List<Header> headers) {
		Intrinsics.checkNotNullParameter(headers, "headers");
		RPMStatusItem.Companion companion = RPMStatusItem.Companion;
		FragmentActivity activity = requireActivity();
		Intrinsics.checkNotNullExpressionValue(activity, "requireActivity()");
		return companion.getTitleItems(activity, headers);
	}

	@Override
	public void loadData() {
		super.loadData();
		getViewModel().fetchRpmStatus(selectedVehicleIds);
	}

	@Override
	public void initReport() {
		// The colorizer is installed before any load starts here. If getTableAdapter returns null
		// at this point, no colorizer is set.
		ReportTableAdapter<RPMStatusItem> tableAdapter = getTableAdapter();
		if (tableAdapter != null) {
			tableAdapter.setTextColorizer(new RpmStatusTextColorizer());
		}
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
		// reload uses them.
		selectedVehicleIds = vehicleIds;
		requireActivity().invalidateOptionsMenu();
		setLastAction("Filter");
		loadData();
		logEvent("report_filter", getReportKey());
	}

	/**
	 * Taps on rows are deliberately ignored; this report opens no detail screen.
	 */
	@Override
	public void onItemClick(RPMStatusItem item) {
	}

	@Override
	public ReportTableAdapter<RPMStatusItem> createTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
		Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
		Intrinsics.checkNotNullParameter(titleItems, "titleItems");
		Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
		Intrinsics.checkNotNullParameter(cornerText, "cornerText");
		return new ReportTableAdapter<>(fixTableLayout, titleItems, bottomTextItems, cornerText);
	}

	// Paints every table cell text in the theme's font colour
	private final class RpmStatusTextColorizer
	   extends Lambda
	   implements Function4 {
		/**
		 * Declares an arity of 4 to the Lambda base, matching the four arguments of invoke.
		 */
		RpmStatusTextColorizer() {
			super(4);
		}

		/**
		 * Ignores the column index, image view and cell view and colours every cell the same way.
		 * The colour is resolved through requireActivity on each call, which throws
		 * IllegalStateException if the fragment is detached.
		 */
		public final void applyTextColor(int col, TextView textView, ImageView imageView, View view) {
			Intrinsics.checkNotNullParameter(textView, "textView");
			Intrinsics.checkNotNullParameter(imageView, "<anonymous parameter 2>");
			Intrinsics.checkNotNullParameter(view, "<anonymous parameter 3>");
			textView.setTextColor(ContextCompat.getColor(requireActivity(), R.color.colorThemeFont));
		}

		@Override
		public Object invoke(Object col, Object textView, Object imageView, Object view) {
			// Unboxes the column index and casts each argument; arguments of the wrong type throw
			// ClassCastException. Returns Unit to satisfy Function4.
			applyTextColor(((Number) col).intValue(), (TextView) textView, (ImageView) imageView, (View) view);
			return Unit.INSTANCE;
		}
	}
}
