/*
 * Adds a device type spinner to the common filter and reports company ids, branch ids and one
 * device model id, leaving out the vehicle ids. The spinner and the list of loaded types are made
 * once and shared by the apply callback and setDeviceTypes, so Apply reads whatever types were set
 * last.
 */
package app.filter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;

import welratec.trakzee.models.DeviceTypeItem;

/**
 * The object list's filter: the common filter's companies and branches, with a device type chosen
 * in a list above Apply (the first entry, or none loaded, sends "0": every type).
 */
public final class AddObjectFilterDialog extends FilterDialog {

    public interface OnFilterApplyListener {
        void onFiltersApplied(String companyIds, String branchIds, String typeIds);
    }

    private final Spinner deviceTypes;
    private final ArrayList<DeviceTypeItem> items;

    public AddObjectFilterDialog(FragmentActivity activity, OnFilterApplyListener listener) {
        // They are made here and passed down because the callback given to super cannot reach this
        // object's fields.
        this(activity, listener, new Spinner(activity), new ArrayList<>());
    }

    private AddObjectFilterDialog(FragmentActivity activity, OnFilterApplyListener listener, Spinner deviceTypes,
                                  ArrayList<DeviceTypeItem> items) {
        super(activity, (companyIds, branchIds, vehicleIds) -> {
            int position = deviceTypes.getSelectedItemPosition();
            // Entry 0 is All, so position n maps to items[n - 1]: position 2 sends the first
            // loaded type's model id, and position 0 or no selection (-1) sends "0".
            listener.onFiltersApplied(companyIds, branchIds,
                    position > 0 ? String.valueOf(items.get(position - 1).getDeviceModelId()) : "0");
        });
        this.deviceTypes = deviceTypes;
        this.items = items;
        View apply = findViewById(com.bpntrack.bpntrackv2.R.id.btnApply);
        ViewGroup parent = (ViewGroup) apply.getParent();
        parent.addView(deviceTypes, parent.indexOfChild(apply));
        setDeviceTypes(new ArrayList<>());
    }

    /** Fills the list with "All" and the types given. */
    public void setDeviceTypes(ArrayList<DeviceTypeItem> types) {
        // The list is refilled in place because the apply callback holds this same list.
        items.clear();
        items.addAll(types);
        ArrayList<String> names = new ArrayList<>();
        names.add(getContext().getString(com.bpntrack.bpntrackv2.R.string.all));
        for (DeviceTypeItem item : types) {
            names.add(item.getDeviceModel());
        }
        deviceTypes.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_spinner_item, names));
    }
}
