/*
 * Shows a map settings dialog whose choices are saved in AppPreferences and reported to an
 * optional MapSettingsListener. The constructor inflates the layout, presets the switches from
 * stored preferences and prepares a FilterDialog2 for picking geofences, whose picks go out
 * through the same listener. The map type radio group maps its buttons to stored positions 1 to 4.
 * The owner calls checkMapTypeRadio to restore the saved button and collectSelectedItems to load
 * the geofence list. Every callback is null-checked, so the dialog also works with no listener
 * set.
 */
package app.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RadioGroup;

import androidx.appcompat.app.AppCompatDialog;

import com.bpntrack.bpntrackv2.R;
import com.kaopiz.kprogresshud.KProgressHUD;

import java.util.ArrayList;

import app.listener.DropDownSelectListener;
import app.viewbinding.MapSettingsBinding;

import kotlin.text.StringsKt;

import welratec.trakzee.extra.AppPreferences;
import welratec.trakzee.models.SpinnerItem;

public final class MapSettingsDialog extends AppCompatDialog
        implements RadioGroup.OnCheckedChangeListener,
        CompoundButton.OnCheckedChangeListener {

    private AppPreferences prefs;
    private FilterDialog2 geofenceDialog;
    /**
     * This field is read at event time, so it may be set after construction, and each callback
     * checks it for null.
     */
    private MapSettingsListener listener;
    private final MapSettingsBinding binding;
    private KProgressHUD progressHud;

    public interface MapSettingsListener {
        void onMapTypeChanged();

        void onShowLabelChanged(boolean checked);

        void onShowTodayPathChanged(boolean checked);

        void onCheckItemSelected(String id);

        void onGeofenceToggled(boolean checked);
    }

    public MapSettingsDialog(Context mContext,
                             int theme,
                             boolean showGeofenceOption) {
        super(mContext, theme);

        prefs = new AppPreferences(mContext);

        // initialize view binding
        binding = MapSettingsBinding.inflate(LayoutInflater.from(getContext()));
        setContentView(binding.getRoot());

        // geofence visibility
        binding.groupGeofence.setVisibility(showGeofenceOption ? View.VISIBLE : View.GONE);

        // listeners
        binding.rgMapType.setOnCheckedChangeListener(this);

        binding.layToolbar.toolbar.setTitle(mContext.getString(R.string.map_settings));
        binding.layToolbar.toolbar.setNavigationOnClickListener(v -> dismissDialog());

        // cluster, label and today path switches
        binding.swCluster.setChecked(prefs.isCluster());
        binding.swShowLabel.setChecked(prefs.isShowMarkerLabel());
        binding.swShowTodayPath.setChecked(prefs.isShowTodayPath());
        // Listeners are attached only after the switches are preset above, so those initial
        // setChecked calls trigger no callbacks and no preference writes.
        binding.swCluster.setOnCheckedChangeListener(this);
        binding.swShowLabel.setOnCheckedChangeListener(this);
        binding.swShowTodayPath.setOnCheckedChangeListener(this);

        // geofence dialog
        geofenceDialog = new FilterDialog2(
                mContext,
                R.style.FullScreenDialogFilter, false
        );
        String label = mContext.getString(R.string.GEOFENCE_REPORT);
        geofenceDialog.setDialogTitle(label);
        // A pick in the geofence dialog is forwarded as its id only. The name is dropped, and
        // listener is looked up when the pick happens.
        geofenceDialog.setIntegration(new DropDownSelectListener() {
            @Override
            public void onItemSelected(String id, String name) {
                if (listener != null) {
                    listener.onCheckItemSelected(id);
                }
            }
        });

        // Tapping the selector opens the geofence dialog with whatever items collectSelectedItems
        // last gave it.
        binding.geofenceSelector.setOnClickListener(v -> geofenceDialog.show());

        // progress HUD
        progressHud = KProgressHUD.create(mContext)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setAnimationSpeed(2)
                .setDimAmount(0f);
    }

    /**
     * Hands the items to the geofence dialog together with the checked ids joined by commas; for
     * example, checked ids 3 and 7 give "3,7". A checked item whose id equals "0", compared
     * ignoring case, is appended and ends the scan.
     */
    public void collectSelectedItems(ArrayList<SpinnerItem> alSpinner) {
        StringBuilder strTemp = new StringBuilder();
        for (SpinnerItem item : alSpinner) {
            if (StringsKt.equals(item.getSpinnerId(), "0", true) && item.isChecked()) {
                strTemp.append(item.getSpinnerId());
                break;
            }
            if (item.isChecked()) {
                strTemp.append(strTemp.length() > 0
                        ? "," + item.getSpinnerId()
                        : item.getSpinnerId()
                );
            }
        }

        geofenceDialog.setItems(alSpinner, strTemp.toString());
    }

    /**
     * Checks the radio button for the stored position 1 to 4; any other value leaves the group as
     * it is. The group listener is already attached, so when the button was not already checked
     * this fires onCheckedChanged. That stores the same position again and calls onMapTypeChanged
     * if a listener is set.
     */
    public void checkMapTypeRadio() {
        try {
            int position = prefs.getMapTypePosition();
            switch (position) {
                case 1:
                    binding.rbNormal.setChecked(true);
                    break;
                case 2:
                    binding.rbSatellite.setChecked(true);
                    break;
                case 3:
                    binding.rbTerrain.setChecked(true);
                    break;
                case 4:
                    binding.rbHybrid.setChecked(true);
                    break;
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    public void setListener(MapSettingsListener clickIntegrations) {
        this.listener = clickIntegrations;
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        dismissDialog();
    }

    private void dismissDialog() {
        dismiss();
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        try {
            // The label and today-path switches store their new state first, then notify the
            // listener.
            if (compoundButton.getId() == R.id.swShowLabel) {
                prefs.setShowMarkerLabel(b);
                if (listener != null) listener.onShowLabelChanged(b);
            } else if (compoundButton.getId() == R.id.swShowTodayPath) {
                prefs.setShowTodayPath(b);
                if (listener != null) listener.onShowTodayPathChanged(b);
            } else if (listener != null) {
                prefs.setCluster(b);
                if (listener != null) listener.onGeofenceToggled(b);
            }
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup rg, int i) {
        // Maps the checked button back to positions 1 to 4, the same numbering that
        // checkMapTypeRadio reads. The listener is called after the switch even when no case
        // matched.
        if (rg.getId() == R.id.rgMapType) {
            switch (rg.getCheckedRadioButtonId()) {
                case R.id.rbNormal:
                    prefs.setMapTypePosition(1);
                    break;
                case R.id.rbSatellite:
                    prefs.setMapTypePosition(2);
                    break;
                case R.id.rbTerrain:
                    prefs.setMapTypePosition(3);
                    break;
                case R.id.rbHybrid:
                    prefs.setMapTypePosition(4);
                    break;
            }
            if (listener == null) return;
            listener.onMapTypeChanged();
        }
    }
}
