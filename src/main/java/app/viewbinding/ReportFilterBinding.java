/*
 * Wraps an inflated report_filter view tree in a binding whose fields point straight at its
 * toolbar, filter-type radio group and buttons, search box, item list and no-data panel. The
 * inflate methods inflate without attaching, add the root to the parent only when asked, and hand
 * the root to bind; a view that is already inflated can go to bind directly. bind looks each child
 * up by id in a fixed order and throws on the first one it cannot find, so a returned binding
 * holds every view.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bpntrack.bpntrackv2.R;

/**
 * Typed handle to the report_filter layout: the company, branch, object, parameter and data interval
 * tabs, the search box and the list that the chosen tab shows.
 */
public final class ReportFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Binding of the included toolbar layout, built by ToolbarBinding.bind from the view found under
   * layToolbar.
   */
  @NonNull
  public final ToolbarBinding layToolbar;

  @NonNull
  public final RadioGroup rgFilterType;

  @NonNull
  public final RadioButton rbCompany;

  @NonNull
  public final RadioButton rbBranch;

  @NonNull
  public final RadioButton rbVehicle;

  @NonNull
  public final RadioButton rbParameter;

  @NonNull
  public final RadioButton rbDataInterval;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final RecyclerView rvFilterItems;

  /**
   * Binding of the included no-data panel, built by LayNoDataBinding.bind from the view found
   * under layNoData.
   */
  @NonNull
  public final LayNoDataBinding layNoData;

  /**
   * Private, so instances come only from bind, after every argument has been found.
   */
  private ReportFilterBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding layToolbar, @NonNull RadioGroup rgFilterType, @NonNull RadioButton rbCompany, @NonNull RadioButton rbBranch, @NonNull RadioButton rbVehicle, @NonNull RadioButton rbParameter, @NonNull RadioButton rbDataInterval, @NonNull SearchView searchView, @NonNull RecyclerView rvFilterItems, @NonNull LayNoDataBinding layNoData) {
    this.rootView = rootView;
    this.layToolbar = layToolbar;
    this.rgFilterType = rgFilterType;
    this.rbCompany = rbCompany;
    this.rbBranch = rbBranch;
    this.rbVehicle = rbVehicle;
    this.rbParameter = rbParameter;
    this.rbDataInterval = rbDataInterval;
    this.searchView = searchView;
    this.rvFilterItems = rvFilterItems;
    this.layNoData = layNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReportFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root gets no parent, so it has no layout params
    // from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReportFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that the parent only supplies layout params; attaching, when
    // asked, is done by hand with addView, so bind still receives the layout's own root and not
    // the parent.
    View root = inflater.inflate(R.layout.report_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportFilterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layToolbar;
      View layToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layToolbar == null) {
        break missingId;
      }
      // The toolbar is bound as soon as its view is found, so ToolbarBinding.bind has already run
      // even if a later lookup fails.
      ToolbarBinding binding_layToolbar = ToolbarBinding.bind(layToolbar);

      id = R.id.rgFilterType;
      RadioGroup rgFilterType = ViewBindings.findChildViewById(rootView, id);
      if (rgFilterType == null) {
        break missingId;
      }

      id = R.id.rbCompany;
      RadioButton rbCompany = ViewBindings.findChildViewById(rootView, id);
      if (rbCompany == null) {
        break missingId;
      }

      id = R.id.rbBranch;
      RadioButton rbBranch = ViewBindings.findChildViewById(rootView, id);
      if (rbBranch == null) {
        break missingId;
      }

      id = R.id.rbVehicle;
      RadioButton rbVehicle = ViewBindings.findChildViewById(rootView, id);
      if (rbVehicle == null) {
        break missingId;
      }

      id = R.id.rbParameter;
      RadioButton rbParameter = ViewBindings.findChildViewById(rootView, id);
      if (rbParameter == null) {
        break missingId;
      }

      id = R.id.rbDataInterval;
      RadioButton rbDataInterval = ViewBindings.findChildViewById(rootView, id);
      if (rbDataInterval == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.rvFilterItems;
      RecyclerView rvFilterItems = ViewBindings.findChildViewById(rootView, id);
      if (rvFilterItems == null) {
        break missingId;
      }

      id = R.id.layNoData;
      View layNoData = ViewBindings.findChildViewById(rootView, id);
      if (layNoData == null) {
        break missingId;
      }
      LayNoDataBinding binding_layNoData = LayNoDataBinding.bind(layNoData);

      // Reached only when all ten lookups have succeeded; the cast requires rootView to be a
      // LinearLayout and throws ClassCastException otherwise.
      return new ReportFilterBinding((LinearLayout) rootView, binding_layToolbar, rgFilterType, rbCompany, rbBranch, rbVehicle, rbParameter, rbDataInterval, searchView, rvFilterItems, binding_layNoData);
    }
    // Reached only by a break; getResourceName turns the int id into its full resource name, so a
    // missing list is reported by the name of R.id.rvFilterItems rather than by a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a partial binding, so no field of a returned binding is null.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
