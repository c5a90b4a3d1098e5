/*
 * Shows ADAS events for one driver as a table on BaseReportActivity, and supplies no card adapter.
 * readIntentExtras takes the driver's id and name plus the date range from the summary item, then
 * registers observeDetails on the presenter's events LiveData. loadData requests the events for
 * that id and empties the table. Each result that arrives hides the loading state, then either
 * fills the table with the response's event list or hands an error to ErrorDialogHelper. The table
 * listener's openEventMap opens ADASDetailMapActivity with the event and the driver name.
 */
package welratec.trakzee.reports.adas;

import kotlin.jvm.functions.Function1;

import android.content.Intent;

import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import data.Resource;

import welratec.trakzee.models.ADASDetailModel;
import welratec.trakzee.models.ADASSummaryModel;

import util.ErrorDialogHelper;

import ug.AdasEventDetailTableAdapter;

import table.ReportTableAdapter;

import reportmodel.ReportItem;

import za.TitleItem;

import base.BaseReportActivity;

import app.ui.FilterableAdapter;

public final class ADASDetailActivity extends BaseReportActivity implements AdasEventDetailTableAdapter.AdasEventDetailListener {

    /**
     * Both are filled from the summary item in readIntentExtras and otherwise stay empty. pId is
     * the only key sent with the event request; driverName serves as subtitle, header and map
     * extra.
     */
    private String pId = "";
    private String driverName = "";

    @Override
    public String getReportType() {
        return "Detail";
    }

    @Override
    public FilterableAdapter createCardAdapter() {
        // Returns null, so this report has no card adapter and observeDetails updates only the
        // table.
        return null;
    }

    @Override
    public String getPermissionId() {
        return "2831";
    }

    @Override
    public String getSubtitle() {
        return driverName;
    }

    @Override
    public String getReportId() {
        return "2833";
    }

    @Override
    public String getReportTitle() {
        String string = getString( R.string.adas_detail);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.adas_detail)");
        return string;
    }

    @Override
    public String getReportKey() {
        return "adas_event_wise_detail";
    }

    @Override
    public String getHeaderTitle() {
        return driverName;
    }

    @Override
    public void onItemClick(Object item) {
        // The item must be an AdasEventDetail, or the cast throws ClassCastException.
        onItemSelected((ADASDetailModel.AdasEventDetail) item);
    }

    public void onItemSelected(ADASDetailModel.AdasEventDetail item) {
    }

    @Override
    public void observeDetails() {
        LiveData data = getPresenter().getEventsLiveData();
        // A function object whose invoke unpacks each result and returns Unit. The LiveData
        // observer lambda below only forwards each value to it.
        final class ResultObserver extends Lambda implements Function1 {
            ResultObserver() {
                super(1);
            }

            public final void onResult(Resource<ADASDetailModel> resource) {
                // Loading is hidden on every result, whatever its type. A result that is neither
                // Success nor Error changes nothing else.
                hideLoading();
                if (resource instanceof Resource.Success) {
                    ReportTableAdapter<ADASDetailModel.AdasEventDetail> tableAdapter = getTableAdapter();
                    // Skipped when the base has no table adapter yet, in which case this result's
                    // rows are not shown.
                    if (tableAdapter != null) tableAdapter.setItems(((ADASDetailModel) ((Resource.Success) resource).getData()).getAdasEventDetail());
                } else if (resource instanceof Resource.Error) {
                    Intrinsics.checkNotNullExpressionValue(resource, "it");
                    ErrorDialogHelper.handleError((Resource.Error) resource, ADASDetailActivity.this);
                }
            }

            @Override
            public Object invoke(Object obj) {
                onResult((Resource) obj);
                return Unit.INSTANCE;
            }
        }
        Function1 handler = new ResultObserver();
        data.observe(this, obj -> handler.invoke(obj));
    }

    @Override
    public void readIntentExtras() {
        ADASSummaryModel.AdasEventSummary item = (ADASSummaryModel.AdasEventSummary) getIntent().getSerializableExtra("adasSummaryData");
        if (item != null) {
            pId = item.getPId();
            driverName = item.getDriver();
            getFromCalendar().setTimeInMillis(getIntent().getLongExtra("from", 0L));
            getToCalendar().setTimeInMillis(getIntent().getLongExtra("to", 0L));
            setDatePosition(getIntent().getIntExtra("datePosition", 1));
        }
        // Registered after the id and name are set, so observation begins as soon as the extras
        // have been read.
        observeDetails();
    }

    @Override
    public ArrayList getTitleItems(List headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        return ADASDetailModel.AdasEventDetail.Companion.getTitleItems(this, headers);
    }

    @Override
    public String getCornerText() {
        String string = getString( R.string.object);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.`object`)");
        return string;
    }

    public AdasEventDetailTableAdapter createTableAdapter(FixTableLayout fixTableLayout, ArrayList titleItems, ArrayList bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        return new AdasEventDetailTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this);
    }

    /** The rows are the response's event list, which the table and the base show alike. */
    @Override
    public ArrayList prepareData(Object data) {
        // Any other data type is handed to the base's prepareData.
        return data instanceof ADASDetailModel ? ((ADASDetailModel) data).getAdasEventDetail() : super.prepareData(data);
    }

    @Override
    public void openEventMap(ADASDetailModel.AdasEventDetail item) {
        Intrinsics.checkNotNullParameter(item, "item");
        startActivity(new Intent(this, ADASDetailMapActivity.class).putExtra("adasDetailData", item).putExtra("driverName", driverName));
    }

    @Override
    public void loadData() {
        // Only the driver id and request option go to the presenter. The table is then emptied so
        // the previous rows are not shown while the new events load.
        getPresenter().loadAdasEventDetail(pId, getRequestOption());
        ReportTableAdapter<ADASDetailModel.AdasEventDetail> tableAdapter = getTableAdapter();
        if (tableAdapter != null) tableAdapter.setItems(null);
    }

}
