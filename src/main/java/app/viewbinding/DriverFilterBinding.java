/*
 * Maps an inflated driver_filter tree onto typed fields: a toolbar, a radio group with company,
 * branch and driver buttons, a search view, a list and an included no-data view. The two inflate
 * overloads both finish in bind, which checks the eight required ids one after another and wraps
 * the toolbar and no-data includes in their own bindings. bind either returns a complete instance
 * or throws for the first absent id. No other state is kept.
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
 * Typed handle to the driver_filter layout: the company, branch and driver tabs, the search box and
 * the list that the chosen tab shows.
 */
public final class DriverFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding layToolbar;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton rbCompany;

  @NonNull
  public final RadioButton rbBranch;

  @NonNull
  public final RadioButton rbDriver;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Binding over the included child R.id.layNoData, created only after the list lookup has
   * succeeded.
   */
  @NonNull
  public final LayNoDataBinding layNoData;

  private DriverFilterBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding layToolbar, @NonNull RadioGroup radioGroup, @NonNull RadioButton rbCompany, @NonNull RadioButton rbBranch, @NonNull RadioButton rbDriver, @NonNull SearchView searchView, @NonNull RecyclerView recyclerView, @NonNull LayNoDataBinding layNoData) {
    this.rootView = rootView;
    this.layToolbar = layToolbar;
    this.radioGroup = radioGroup;
    this.rbCompany = rbCompany;
    this.rbBranch = rbBranch;
    this.rbDriver = rbDriver;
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
  public static DriverFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates against no parent, so the root is returned unattached and without container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DriverFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false stops the inflater from attaching while it still uses parent for layout
    // params. A true attachToParent with a null parent would throw at addView.
    View root = inflater.inflate(R.layout.driver_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DriverFilterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layToolbar;
      View layToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layToolbar == null) {
        break missingId;
      }
      // The toolbar include is bound right after its lookup, before the radio views are searched.
      // A failure inside ToolbarBinding.bind therefore surfaces ahead of any later missing-id
      // message.
      ToolbarBinding binding_layToolbar = ToolbarBinding.bind(layToolbar);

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

      id = R.id.rbDriver;
      RadioButton rbDriver = ViewBindings.findChildViewById(rootView, id);
      if (rbDriver == null) {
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
      LayNoDataBinding binding_layNoData = LayNoDataBinding.bind(layNoData);

      // Every field is non-null at this point. The root cast throws ClassCastException if the
      // layout's root is not a LinearLayout.
      return new DriverFilterBinding((LinearLayout) rootView, binding_layToolbar, radioGroup, rbCompany, rbBranch, rbDriver, searchView, recyclerView, binding_layNoData);
    }
    // Only a break reaches here. For example, if rbDriver is missing, the earlier four lookups
    // have passed and id is R.id.rbDriver. getResourceName then supplies its package:id/rbDriver
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
