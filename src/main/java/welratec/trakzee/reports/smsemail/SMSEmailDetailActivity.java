/*
 * Fills in the hooks of BaseReportActivity for a per-vehicle detail table of SMSEmailDetailModel
 * rows. readIntentExtras copies the vehicle id, vehicle number and from/to range out of the
 * Intent. loadData hands those, plus the request option, to the presenter's requestSmsEmailDetail.
 * Rows are drawn by an SMSEmailTableAdapter whose column titles come from SMSEmailDetailModel.
 * Header and subtitle both show the vehicle number, and tapping a row does nothing.
 */
package welratec.trakzee.reports.smsemail;

import androidx.core.content.ContextCompat;

import kotlin.jvm.internal.Intrinsics;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.FixTableLayout;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

import app.jobdetail.SMSEmailTableAdapter;

import sf.SMSEmailDetailPresenter;

import welratec.trakzee.models.Header;
import welratec.trakzee.models.SMSEmailDetailModel;
import welratec.trakzee.models.SMSEmailSummayModel;

import table.ReportTableAdapter;

import app.viewbinding.ReportDetailBinding;

import za.TitleItem;

import base.BaseReportActivity;

public final class SMSEmailDetailActivity extends BaseReportActivity<SMSEmailDetailModel> {
    @Override
    public String getReportTitle() {
        String string = getString(R.string.sms_email_detail);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.sms_email_detail)");
        return string;
    }

    @Override
    public String getHeaderTitle() {
        return getVehicleNumber();
    }

    @Override
    public String getSubtitle() {
        return getVehicleNumber();
    }

    @Override
    public String getReportType() {
        return "Detail";
    }

    @Override
    public void readIntentExtras() {
        SMSEmailSummayModel summaryModel;
        // If a Serializable of another type is stored under this key, the cast below throws
        // ClassCastException.
        Serializable serializableExtra = getIntent().getSerializableExtra("prireNorData");
        // The summary row from the previous screen is read under the key "prireNorData";
        // without it, vehicle and date range keep whatever the base class holds.
        if (!(serializableExtra == null || (summaryModel = (SMSEmailSummayModel) serializableExtra) == null)) {
            setVehicleId(summaryModel.getVehicleId());
            setVehicleNumber(summaryModel.getObjectNumber());
            // A missing "from" or "to" extra defaults to 0, so that calendar is set to the epoch
            // rather than left as it was; a missing datePosition becomes 1.
            getFromCalendar().setTimeInMillis(getIntent().getLongExtra("from", 0));
            getToCalendar().setTimeInMillis(getIntent().getLongExtra("to", 0));
            setDatePosition(getIntent().getIntExtra("datePosition", 1));
        }
        ((ReportDetailBinding) getBinding()).content.layTable.fixTableLayout.setVerticalHeaderTextColor(ContextCompat.getColor(this, R.color.colorThemeFont));
    }

    @Override
    public ReportTableAdapter<SMSEmailDetailModel> createTableAdapter(FixTableLayout fixTableLayout, ArrayList<TitleItem> titleItems, ArrayList<TitleItem> bottomTextItems, String cornerText) {
        // Each Kotlin check throws at once if its argument is null, before the adapter is built.
        Intrinsics.checkNotNullParameter(fixTableLayout, "fixTableLayout");
        Intrinsics.checkNotNullParameter(titleItems, "titleItems");
        Intrinsics.checkNotNullParameter(bottomTextItems, "bottomTextItems");
        Intrinsics.checkNotNullParameter(cornerText, "cornerText");
        return new SMSEmailTableAdapter(fixTableLayout, titleItems, bottomTextItems, cornerText);
    }

    @Override
    public void loadData() {
        // Arguments go in the order vehicle, from, to, option; the stoppage screen's presenter
        // call passes the calendars first instead.
        getPresenter().requestSmsEmailDetail(getVehicleId(), getFromCalendar(), getToCalendar(), getRequestOption());
    }

    @Override
    public ArrayList<TitleItem> getTitleItems(List<Header> headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        return SMSEmailDetailModel.Companion.getTitleItems(this, headers);
    }

    @Override
    public Pair<Integer, Integer> getShimmerLayout() {
        // The pair is the SMS/email card shimmer layout resource and the integer 6; the other
        // detail screens return a stoppage layout with 4.
        return new Pair<>(Integer.valueOf(R.layout.lay_smsemail_detail_card_shimmer_item), Integer.valueOf(6));
    }

    @Override
    public void onItemClick(SMSEmailDetailModel model) {
    }

    @Override
    public String getReportKey() {
        return "sms_email_detail";
    }

    @Override
    public SMSEmailDetailPresenter createCardAdapter() {
        return new SMSEmailDetailPresenter(this);
    }

    @Override
    public String getPermissionId() {
        return "1244";
    }

    @Override
    public String getCornerText() {
        String string = getString(R.string.master_alert_type);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.master_alert_type)");
        return string;
    }

    @Override
    public String getReportId() {
        return "1245";
    }
}
