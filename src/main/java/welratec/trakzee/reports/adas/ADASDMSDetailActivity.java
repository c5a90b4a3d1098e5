/*
 * Fills a detail card with the name, time and type of one ADAS/DMS event taken from the intent's
 * adasDetailData extra.
 */
package welratec.trakzee.reports.adas;

import android.os.Bundle;

import app.ui.BaseActivity;
import app.viewbinding.LayAdasDmsDetailCardBinding;

import com.bpntrack.bpntrackv2.R;

import welratec.trakzee.models.AdasDmsObjectDetailItem;

/**
 * One ADAS/DMS event, opened from a detail row: who, when and which event.
 */
public final class ADASDMSDetailActivity extends BaseActivity<LayAdasDmsDetailCardBinding> {

    public ADASDMSDetailActivity() {
        // The binding is inflated without a parent and not attached; the constructor hands this
        // inflater to the base class.
        super(inflater -> LayAdasDmsDetailCardBinding.inflate(inflater, null, false));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.adas_detail);
        AdasDmsObjectDetailItem item = (AdasDmsObjectDetailItem) getIntent().getSerializableExtra("adasDetailData");
        // Without the extra, the three fields keep whatever the layout gives them.
        if (item != null) {
            getBinding().tvName.setText(item.getName());
            getBinding().tvEventTime.setText(item.getEventTime());
            getBinding().tvEventType.setText(item.getEventType());
        }
    }
}
