/*
 * Gives typed access to an inflated filter tree: a toolbar, a radio group of seven
 * CustomRadioButton tabs, a search view, a list and an included no-data view. inflate builds the
 * tree, and bind resolves the twelve required ids in a fixed order, binding the two includes
 * through ToolbarBinding and LayNoDataBinding. A returned instance therefore has every field set.
 * Every tab is required by bind, so each must exist in the layout even on a screen that never
 * shows it.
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
 * Typed handle to the filter layout: the company, branch, object and geofence tabs (FilterDialog2),
 * the invoice-for, admin and reseller tabs (FilterDialog3, hidden until it shows them), the search
 * box and the list that the chosen tab shows.
 */
public final class FilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding layoutToolbar;

  @NonNull
  public final RadioGroup rgGrpFilter;

  /**
   * All seven tab fields are CustomRadioButton, and the generic lookup casts to that type. A plain
   * RadioButton under one of these ids fails with ClassCastException.
   */
  @NonNull
  public final CustomRadioButton rbInvoiceFor;

  @NonNull
  public final CustomRadioButton rbAdmin;

  @NonNull
  public final CustomRadioButton rbReseller;

  @NonNull
  public final CustomRadioButton rbCompany;

  /**
   * Named tvBranch but read from R.id.rbBranch. tvVehicle and tvGeoFence likewise come from
   * R.id.rbVehicle and R.id.rbGeoFence, so these field names do not match their ids.
   */
  @NonNull
  public final CustomRadioButton tvBranch;

  @NonNull
  public final CustomRadioButton tvVehicle;

  @NonNull
  public final CustomRadioButton tvGeoFence;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final RecyclerView rvSearchList;

  /**
   * A LayNoDataBinding, despite the text-like name, built from the include R.id.layoutEmptyText.
   */
  @NonNull
  public final LayNoDataBinding layoutEmptyText;

  private FilterBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding layoutToolbar, @NonNull RadioGroup rgGrpFilter, @NonNull CustomRadioButton rbInvoiceFor, @NonNull CustomRadioButton rbAdmin, @NonNull CustomRadioButton rbReseller, @NonNull CustomRadioButton rbCompany, @NonNull CustomRadioButton tvBranch, @NonNull CustomRadioButton tvVehicle, @NonNull CustomRadioButton tvGeoFence, @NonNull SearchView searchView, @NonNull RecyclerView rvSearchList, @NonNull LayNoDataBinding layoutEmptyText) {
    this.rootView = rootView;
    this.layoutToolbar = layoutToolbar;
    this.rgGrpFilter = rgGrpFilter;
    this.rbInvoiceFor = rbInvoiceFor;
    this.rbAdmin = rbAdmin;
    this.rbReseller = rbReseller;
    this.rbCompany = rbCompany;
    this.tvBranch = tvBranch;
    this.tvVehicle = tvVehicle;
    this.tvGeoFence = tvGeoFence;
    this.searchView = searchView;
    this.rvSearchList = rvSearchList;
    this.layoutEmptyText = layoutEmptyText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and returns a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent is passed with attachToRoot false so the inflater can build layout params for it.
    // addView then attaches only on request and needs a non-null parent.
    View root = inflater.inflate(R.layout.filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this order: toolbar, group, the seven tabs, search view, list, empty view.
      // The first null stops the walk, so later views are not checked.
      id = R.id.layoutToolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_layoutToolbar = ToolbarBinding.bind(layoutToolbar);

      id = R.id.rgGrpFilter;
      RadioGroup rgGrpFilter = ViewBindings.findChildViewById(rootView, id);
      if (rgGrpFilter == null) {
        break missingId;
      }

      id = R.id.rbInvoiceFor;
      CustomRadioButton rbInvoiceFor = ViewBindings.findChildViewById(rootView, id);
      if (rbInvoiceFor == null) {
        break missingId;
      }

      id = R.id.rbAdmin;
      CustomRadioButton rbAdmin = ViewBindings.findChildViewById(rootView, id);
      if (rbAdmin == null) {
        break missingId;
      }

      id = R.id.rbReseller;
      CustomRadioButton rbReseller = ViewBindings.findChildViewById(rootView, id);
      if (rbReseller == null) {
        break missingId;
      }

      id = R.id.rbCompany;
      CustomRadioButton rbCompany = ViewBindings.findChildViewById(rootView, id);
      if (rbCompany == null) {
        break missingId;
      }

      // From here the lookup id and the local name differ: a missing branch tab reports
      // R.id.rbBranch, not tvBranch.
      id = R.id.rbBranch;
      CustomRadioButton tvBranch = ViewBindings.findChildViewById(rootView, id);
      if (tvBranch == null) {
        break missingId;
      }

      id = R.id.rbVehicle;
      CustomRadioButton tvVehicle = ViewBindings.findChildViewById(rootView, id);
      if (tvVehicle == null) {
        break missingId;
      }

      id = R.id.rbGeoFence;
      CustomRadioButton tvGeoFence = ViewBindings.findChildViewById(rootView, id);
      if (tvGeoFence == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.rvSearchList;
      RecyclerView rvSearchList = ViewBindings.findChildViewById(rootView, id);
      if (rvSearchList == null) {
        break missingId;
      }

      id = R.id.layoutEmptyText;
      View layoutEmptyText = ViewBindings.findChildViewById(rootView, id);
      if (layoutEmptyText == null) {
        break missingId;
      }
      LayNoDataBinding binding_layoutEmptyText = LayNoDataBinding.bind(layoutEmptyText);

      // Reached only when all twelve lookups succeed. The cast requires a LinearLayout root.
      return new FilterBinding((LinearLayout) rootView, binding_layoutToolbar, rgGrpFilter, rbInvoiceFor, rbAdmin, rbReseller, rbCompany, tvBranch, tvVehicle, tvGeoFence, searchView, rvSearchList, binding_layoutEmptyText);
    }
    // For example, if only rbGeoFence were absent, the eight lookups before it pass. id is left at
    // R.id.rbGeoFence, and the message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
