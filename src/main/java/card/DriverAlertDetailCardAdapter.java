package card;

import app.ui.FilterableAdapter;
import app.viewbinding.LayReportCardBinding;

import welratec.trakzee.models.DriverAlertDetailModel;
import welratec.trakzee.reports.driveralert.DriverAlertDetailActivity;

/**
 * One card per alert of the driver alert detail: the alert and its time; the search matches the alert.
 */
public final class DriverAlertDetailCardAdapter extends FilterableAdapter<DriverAlertDetailModel, LayReportCardBinding> {

    public DriverAlertDetailCardAdapter(DriverAlertDetailActivity activity) {
        super(LayReportCardBinding::inflate);
        setItemTitleMapper(DriverAlertDetailModel::getAlert);
    }

    @Override
    public void onBind(LayReportCardBinding binding, DriverAlertDetailModel item, int position) {
        binding.tvTitle.setText(item.getAlert());
        binding.tvText.setText(item.getAlertTime());
    }
}
