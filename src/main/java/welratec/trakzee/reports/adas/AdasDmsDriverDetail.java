/*
 * Shows the ADAS/DMS object records for one vehicle entry, both as a table and as cards, on
 * BaseReportActivity. readIntentExtras copies the vehicle and entity keys and the date range from
 * the summary item, colours the table's vertical header text and registers observeDetails on the
 * presenter's objects LiveData. loadData asks the presenter for records in the range for the
 * entity and vehicle ids, and clears both adapters until a result comes. Each result hides
 * loading, then either gives the same list to the table and card adapters or passes the error to
 * ErrorDialogHelper. From the table, a record can open ADASDMSDetailActivity, play its video or
 * download it.
 */
package welratec.trakzee.reports.adas;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function4;

import android.content.Intent;
import android.view.View;
import android.webkit.URLUtil;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LiveData;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;

import app.ui.FilterableAdapter;

import sf.AdasDmsDetailExporter;

import data.Resource;

import welratec.trakzee.extra.AppConfig;
import welratec.trakzee.main.livecamera.VideoPlayerActivity;
import welratec.trakzee.models.AdasDmsObjectDetailItem;
import welratec.trakzee.models.AdasDmsObjectSummaryItem;
import welratec.trakzee.models.Header;

import adapter.AdasDmsDetailTableAdapter;

import table.ReportTableAdapter;

import za.TitleItem;

import base.BaseReportActivity;

import util.ErrorDialogHelper;

public final class AdasDmsDriverDetail extends BaseReportActivity<AdasDmsObjectDetailItem> implements AdasDmsDetailTableAdapter.AdasDmsDetailListener {
    /**
     * The single instance of the empty Companion class defined at the end of this class.
     */
    public static final Companion COMPANION = new Companion((DefaultConstructorMarker) null);
    private String vehicleNo = "";
    /**
     * All four fields come from the summary item and keep their initial values when it is missing.
     * entityId and vehicleIds are the keys sent to the presenter.
     */
    private String entityId = "";
    private int vehicleId;
    private String vehicleIds = "";

    @Override
    public String getReportTitle() {
        String string = getString( R.string.adas_dms_driver);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.adas_dms_driver)");
        return string;
    }

    @Override
    public String getSubtitle() {
        return vehicleNo;
    }

    @Override
    public void openDetailScreen(AdasDmsObjectDetailItem item) {
        Intrinsics.checkNotNullParameter(item, "item");
        // Only the record itself is passed; the detail screen receives no vehicle or date extras
        // from here.
        startActivity(new Intent(this, ADASDMSDetailActivity.class).putExtra("adasDetailData", item));
    }

    @Override
    public void onVideoAction(AdasDmsObjectDetailItem item, String type) {
        Intrinsics.checkNotNullParameter(item, "item");
        Intrinsics.checkNotNullParameter(type, "type");
        // areEqual compares without failing on null. Any type other than "download" is treated as
        // a request to play the video.
        if (Intrinsics.areEqual((Object) type, (Object) "download")) {
            AppConfig.Companion.downloadFile(this, item.getVideoUrl());
        } else if (URLUtil.isValidUrl(item.getVideoUrl())) {
            Intent intent = new Intent(this, VideoPlayerActivity.class);
            intent.putExtra("videoUrl", item.getVideoUrl());
            startActivity(intent);
        }
    }

    @Override
    public void onItemClick(AdasDmsObjectDetailItem item) {
    }

    @Override
    public void observeDetails() {
        LiveData data = getPresenter().getObjectsLiveData();
        final class ResultObserver extends Lambda implements Function1 {
            ResultObserver() {
                super(1);
            }

            public final void onResult(Resource<? extends ArrayList<AdasDmsObjectDetailItem>> resource) {
                // Every result hides loading. A Success fills both views from the same list; other
                // non-error states change nothing else.
                hideLoading();
                if (resource instanceof Resource.Success) {
                    ReportTableAdapter<AdasDmsObjectDetailItem> tableAdapter = getTableAdapter();
                    // Each adapter is updated only if the base has created it, so a missing one
                    // does not stop the other from getting its rows.
                    if (tableAdapter != null) tableAdapter.setItems(((ArrayList) ((Resource.Success) resource).getData()));
                    FilterableAdapter<AdasDmsObjectDetailItem, ?> filterAdapter = getCardAdapter();
                    if (filterAdapter != null) filterAdapter.setItems((ArrayList) ((Resource.Success) resource).getData());
                } else if (resource instanceof Resource.Error) {
                    Intrinsics.checkNotNullExpressionValue(resource, "it");
                    ErrorDialogHelper.handleError((Resource.Error) resource, AdasDmsDriverDetail.this);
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
        // Without this exact extra key, the fields and calendars keep their previous values, but
        // the header binder and observation below are still set up.
        AdasDmsObjectSummaryItem item = (AdasDmsObjectSummaryItem) getIntent().getSerializableExtra("adas_dms_object_summary_data");
        if (item != null) {
            vehicleNo = item.getVehicleNo();
            entityId = item.getEntityId();
            vehicleId = item.getVehicleID();
            vehicleIds = item.getVehicleIds();
            getFromCalendar().setTimeInMillis(getIntent().getLongExtra("from", 0L));
            getToCalendar().setTimeInMillis(getIntent().getLongExtra("to", 0L));
            setDatePosition(getIntent().getIntExtra("datePosition", 1));
        }
        // When the base has not yet created the table adapter, the header binder is simply not
        // installed.
        ReportTableAdapter<AdasDmsObjectDetailItem> tableAdapter = getTableAdapter();
        if (tableAdapter != null) {
            // Gives the first column's text the theme font colour
            final class HeaderColorSetter extends Lambda implements Function4 {
                HeaderColorSetter() {
                    super(4);
                }

                /**
                 * The position, image and extra view are not used, but the image and view must
                 * still be non-null or the parameter checks throw.
                 */
                public final void apply(int position, TextView textView, ImageView view, View view2) {
                    Intrinsics.checkNotNullParameter(textView, "textView");
                    Intrinsics.checkNotNullParameter(view, "<anonymous parameter 2>");
                    Intrinsics.checkNotNullParameter(view2, "<anonymous parameter 3>");
                    // The colour is resolved from the application context on every bind, so each
                    // header cell gets the current theme font colour.
                    textView.setTextColor(ContextCompat.getColor(AdasDmsDriverDetail.this.getApplicationContext(), R.color.colorThemeFont));
                }

                @Override
                public Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
                    apply(((Number) obj).intValue(), (TextView) obj2, (ImageView) obj3, (View) obj4);
                    return Unit.INSTANCE;
                }
            }
            tableAdapter.setVerticalHeaderBinder(new HeaderColorSetter());
        }
        // Observation starts only after the keys and the header binder are in place.
        observeDetails();
    }

    @Override
    public String getHeaderTitle() {
        return vehicleNo;
    }

    @Override
    public String getReportType() {
        return "Detail";
    }

    @Override
    public ArrayList<TitleItem> getTitleItems(List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        return AdasDmsObjectDetailItem.Companion.getTitleItems(this, headers);
    }

    @Override
    public String getReportKey() {
        return "adas_dms_driver_detail";
    }

    @Override
    public String getCornerText() {
        String string = getString( R.string.master_object);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.master_object)");
        return string;
    }

    @Override
    public ReportTableAdapter<AdasDmsObjectDetailItem> createTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        return new AdasDmsDetailTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText, this);
    }

    @Override
    public String getPermissionId() {
        return "3366";
    }

    @Override
    public String getReportId() {
        return "3365";
    }

    @Override
    public AdasDmsDetailExporter createCardAdapter() {
        return new AdasDmsDetailExporter(this);
    }

    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        return new Pair<>(R.layout.lay_adas_dms_detail_card_shimmer_item, 5);
    }

    @Override
    public void loadData() {
        // The base's loadData runs first. The request then passes both calendars, entity id,
        // request option and vehicle ids, in the order the presenter takes them.
        super.loadData();
        getPresenter().loadAdasDmsDriverDetail(getFromCalendar(), getToCalendar(), entityId, getRequestOption(), vehicleIds);
        ReportTableAdapter<AdasDmsObjectDetailItem> tableAdapter = getTableAdapter();
        // Both views are emptied right after the request so that records from the previous range
        // do not stay on screen until the new result arrives.
        if (tableAdapter != null) tableAdapter.setItems(null);
        FilterableAdapter<AdasDmsObjectDetailItem, ?> filterAdapter = getCardAdapter();
        if (filterAdapter != null) filterAdapter.clear();
    }

    @Override
    public void onBackPressed() {
        // Back closes this screen directly with finish() instead of the default back handling.
        finish();
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            // Delegates to the private constructor; the marker argument is ignored.
            this();
        }
    }
}
