/*
 * Holds typed references into an inflated device_filter tree: a toolbar, a radio group of four
 * CustomRadioButton tabs, a search view, a list and an included no-data view. inflate creates the
 * tree and calls bind, which walks the nine required ids in a fixed order and binds the toolbar
 * and no-data includes through their own binding classes. It returns a fully populated instance or
 * throws naming the first id not found. Nothing is kept beyond these final fields.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.detail.widget.CustomRadioButton;

/**
 * Typed handle to the device filter layout: the company, branch, object and device type tabs, the
 * search box and the list that the chosen tab shows.
 */
public final class DeviceFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding over the included child R.id.layToolbar, produced by ToolbarBinding.bind right after
   * that child is found.
   */
  @NonNull
  public final ToolbarBinding layToolbar;

  @NonNull
  public final RadioGroup radioGroup;

  /**
   * The four tabs are typed as CustomRadioButton, and findChildViewById's generic result is cast
   * to that class on assignment. A plain RadioButton under one of these ids would therefore fail
   * with ClassCastException.
   */
  @NonNull
  public final CustomRadioButton rbCompany;

  @NonNull
  public final CustomRadioButton rbBranch;

  @NonNull
  public final CustomRadioButton rbObject;

  @NonNull
  public final CustomRadioButton rbDeviceType;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayNoDataBinding layNoData;

  private DeviceFilterBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding layToolbar, @NonNull RadioGroup radioGroup, @NonNull CustomRadioButton rbCompany, @NonNull CustomRadioButton rbBranch, @NonNull CustomRadioButton rbObject, @NonNull CustomRadioButton rbDeviceType, @NonNull SearchView searchView, @NonNull RecyclerView recyclerView, @NonNull LayNoDataBinding layNoData) {
    this.rootView = rootView;
    this.layToolbar = layToolbar;
    this.radioGroup = radioGroup;
    this.rbCompany = rbCompany;
    this.rbBranch = rbBranch;
    this.rbObject = rbObject;
    this.rbDeviceType = rbDeviceType;
    this.searchView = searchView;
    this.recyclerView = recyclerView;
    this.layNoData = layNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DeviceFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no container layout params and stays detached until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DeviceFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false here, so the inflater only borrows parent for layout params.
    // Attaching is done by addView, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.device_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DeviceFilterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layToolbar;
      View layToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_layToolbar = ToolbarBinding.bind(layToolbar);

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.rbCompany;
      CustomRadioButton rbCompany = ViewBindings.findChildViewById(rootView, id);
      if (rbCompany == null) {
        break missingId;
      }

      id = R.id.rbBranch;
      CustomRadioButton rbBranch = ViewBindings.findChildViewById(rootView, id);
      if (rbBranch == null) {
        break missingId;
      }

      id = R.id.rbObject;
      CustomRadioButton rbObject = ViewBindings.findChildViewById(rootView, id);
      if (rbObject == null) {
        break missingId;
      }

      id = R.id.rbDeviceType;
      CustomRadioButton rbDeviceType = ViewBindings.findChildViewById(rootView, id);
      if (rbDeviceType == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.layNoData;
      View layNoData = ViewBindings.findChildViewById(rootView, id);
      if (layNoData == null) {
        break missingId;
      }
      // The no-data include is bound last, after the list is found. Any exception from
      // LayNoDataBinding.bind propagates unchanged rather than through the missing-id message.
      LayNoDataBinding binding_layNoData = LayNoDataBinding.bind(layNoData);

      // Reached only when all nine lookups succeeded. The root must be a LinearLayout, or this
      // cast throws ClassCastException.
      return new DeviceFilterBinding((LinearLayout) rootView, binding_layToolbar, radioGroup, rbCompany, rbBranch, rbObject, rbDeviceType, searchView, recyclerView, binding_layNoData);
    }
    // For example, with rbObject absent, the lookups for layToolbar through rbBranch succeed. The
    // break leaves id at R.id.rbObject, and the message ends in that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
