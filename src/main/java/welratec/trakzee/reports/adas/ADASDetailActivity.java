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

import uf.Resource;

import welratec.trakzee.models.ADASDetailModel;
import welratec.trakzee.models.ADASSummaryModel;

import bg.ErrorDialogHelper;

import ug.AdasEventDetailTableAdapter;

import wa.ReportTableAdapter;

import ya.ReportItem;

import za.TitleItem;

import zg.BaseReportActivity;

/**
 * Driver-wise ADAS event detail. It has no exporter, and only openEventMap leads to the map;
 * selecting a row does nothing.
 */
public final class ADASDetailActivity extends BaseReportActivity implements AdasEventDetailTableAdapter.AdasEventDetailListener {

    private String pId = "";
    private String driverName = "";

    @Override
    public String getReportTypeName() {
        return "Detail";
    }

    /**
     * Returning null means this report offers no export.
     */
    @Override
    public Void createExporter() {
        return null;
    }

    @Override
    public String getFeatureId() {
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
    public String getScreenTitle() {
        String string = getString( R.string.adas_detail);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.adas_detail)");
        return string;
    }

    @Override
    public String getReportKey() {
        return "adas_event_wise_detail";
    }

    @Override
    public String getHeaderText() {
        return driverName;
    }

    /**
     * This narrows the generic row type to an event detail and forwards it to an overload that is
     * empty, so row selection has no effect.
     */
    @Override
    public void onItemSelected(ReportItem item) {
        onItemSelected((ADASDetailModel.AdasEventDetail) item);
    }

    public void onItemSelected(ADASDetailModel.AdasEventDetail item) {
    }

    /**
     * On success the table gets the event list from the response. On error the shared error dialog
     * handles it. The loading indicator is hidden in both cases, and also for any other Resource
     * state.
     */
    @Override
    public void observeDetails() {
        LiveData data = getViewModel().getEventsLiveData();
        final class ResultObserver extends Lambda implements Function1 {
            ResultObserver() {
                super(1);
            }

            public final void onResult(Resource<ADASDetailModel> resource) {
                hideLoading();
                if (resource instanceof Resource.Success) {
                    ReportTableAdapter<ADASDetailModel.AdasEventDetail> tableAdapter = getTableAdapter();
                    if (tableAdapter != null) tableAdapter.setData(((ADASDetailModel) ((Resource.Success) resource).getData()).getAdasEventDetail());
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

    /**
     * observeDetails() is called here, after the extras are read, so results arrive at a screen
     * that already knows the driver.
     */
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
        // This runs even when the summary extra is missing, so pId and driverName stay empty and
        // later loads send an empty pId.
        observeDetails();
    }

    @Override
    public ArrayList createTitleItems(List headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        return ADASDetailModel.AdasEventDetail.Companion.getTitleItems(this, headers);
    }

    @Override
    public String getFirstColumnTitle() {
        String string = getString( R.string.object);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.`object`)");
        return string;
    }

    public AdasEventDetailTableAdapter createTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        return new AdasEventDetailTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this);
    }

    @Override
    public void openEventMap(ADASDetailModel.AdasEventDetail item) {
        Intrinsics.checkNotNullParameter(item, "item");
        startActivity(new Intent(this, ADASDetailMapActivity.class).putExtra("adasDetailData", item).putExtra("driverName", driverName));
    }

    /**
     * Old rows are cleared right after the request starts, so the table is empty until the
     * LiveData delivers the new list.
     */
    @Override
    public void loadData() {
        getViewModel().loadAdasEventDetail(pId, getRequestParams());
        ReportTableAdapter<ADASDetailModel.AdasEventDetail> tableAdapter = getTableAdapter();
        if (tableAdapter != null) tableAdapter.resetData();
    }

}
