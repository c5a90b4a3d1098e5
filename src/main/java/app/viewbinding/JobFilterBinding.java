/*
 * Inflates or binds the job filter screen: a toolbar, a radio group of company, branch, job and
 * temperature port tabs, a search box, a result list and a no-data block. bind checks each of
 * these under the root in a fixed order. At the first absent view it throws with that view's
 * resource name. The two included layouts, toolbar and no-data, are wrapped in their own bindings
 * as they are found. The one-argument inflate builds a detached instance for callers that attach
 * the root themselves.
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
 * Typed handle to the job_filter layout: the company, branch, job and temperature port tabs, the
 * search box and the list that the chosen tab shows.
 */
public final class JobFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The toolbar is an included layout, reached through its own binding.
   */
  @NonNull
  public final ToolbarBinding layoutToolbar;

  /**
   * The group and its four buttons are held separately. Callers can read the checked id from the
   * group and still reach each tab directly.
   */
  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbCompany;

  @NonNull
  public final RadioButton rbBranch;

  @NonNull
  public final RadioButton rbJob;

  @NonNull
  public final RadioButton rbTemperaturePort;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * The no-data block is an included layout, reached through its own binding.
   */
  @NonNull
  public final LayNoDataBinding layoutNoData;

  /**
   * Takes only views that bind has already verified; nothing is looked up in the constructor.
   */
  private JobFilterBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding layoutToolbar, @NonNull RadioGroup radioGroup, @NonNull RadioButton rbCompany, @NonNull RadioButton rbBranch, @NonNull RadioButton rbJob, @NonNull RadioButton rbTemperaturePort, @NonNull SearchView searchView, @NonNull RecyclerView recyclerView, @NonNull LayNoDataBinding layoutNoData) {
    this.rootView = rootView;
    this.layoutToolbar = layoutToolbar;
    this.radioGroup = radioGroup;
    this.rbCompany = rbCompany;
    this.rbBranch = rbBranch;
    this.rbJob = rbJob;
    this.rbTemperaturePort = rbTemperaturePort;
    this.searchView = searchView;
    this.recyclerView = recyclerView;
    this.layoutNoData = layoutNoData;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JobFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). With no parent, the root gets no parent layout
    // parameters and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JobFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached and added below only on request; with attachToParent true, the parent must
    // be non-null.
    View root = inflater.inflate(R.layout.job_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JobFilterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layoutToolbar;
      View layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }
      // The toolbar binding is built as soon as its root is found, before the radio group and the
      // rest are checked.
      ToolbarBinding binding_layoutToolbar = ToolbarBinding.bind(layoutToolbar);

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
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

      id = R.id.rbJob;
      RadioButton rbJob = ViewBindings.findChildViewById(rootView, id);
      if (rbJob == null) {
        break missingId;
      }

      id = R.id.rbTemperaturePort;
      RadioButton rbTemperaturePort = ViewBindings.findChildViewById(rootView, id);
      if (rbTemperaturePort == null) {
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

      // This is the last lookup. If only this view is absent, the earlier bindings have been built
      // but are dropped when bind throws.
      id = R.id.layoutNoData;
      View layoutNoData = ViewBindings.findChildViewById(rootView, id);
      if (layoutNoData == null) {
        break missingId;
      }
      LayNoDataBinding binding_layoutNoData = LayNoDataBinding.bind(layoutNoData);

      // The cast assumes the layout's root element is a LinearLayout.
      return new JobFilterBinding((LinearLayout) rootView, binding_layoutToolbar, radioGroup, rbCompany, rbBranch, rbJob, rbTemperaturePort, searchView, recyclerView, binding_layoutNoData);
    }
    // id holds the id of the lookup that failed. For example, when rbJob is absent, id is
    // R.id.rbJob and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
