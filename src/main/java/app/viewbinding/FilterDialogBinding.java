/*
 * Wraps an inflated filter_dialog tree in typed fields so callers reach its toolbar, radio group,
 * three tab buttons, search view, list and no-data include without further lookups. Both inflate
 * overloads end in bind, which finds the eight required ids in declaration order and builds the
 * included bindings. It constructs the object only once all are present. A failed lookup ends bind
 * with an exception naming the missing id, so no partly filled binding ever exists.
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
 * Typed handle to the filter_dialog layout: a toolbar, the company / branch / rent status tabs, a
 * search box and the list it filters, over which a message shows when a search keeps no rows.
 */
public final class FilterDialogBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to LinearLayout. A root of another type throws
   * ClassCastException before construction.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the child R.id.toolbarLayout by ToolbarBinding.bind as soon as that child is found.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final RadioGroup rgGrpFilter;

  @NonNull
  public final RadioButton rbCompany;

  @NonNull
  public final RadioButton rbBranch;

  /**
   * Read from R.id.rbRentStatus. Like the other two tabs, it is found from the root, not through
   * rgGrpFilter.
   */
  @NonNull
  public final RadioButton rbRentStatus;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LayNoDataBinding noDataLayout;

  private FilterDialogBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbarLayout,
      @NonNull RadioGroup rgGrpFilter, @NonNull RadioButton rbCompany, @NonNull RadioButton rbBranch,
      @NonNull RadioButton rbRentStatus, @NonNull SearchView searchView, @NonNull RecyclerView recyclerView,
      @NonNull LayNoDataBinding noDataLayout) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.rgGrpFilter = rgGrpFilter;
    this.rbCompany = rbCompany;
    this.rbBranch = rbBranch;
    this.rbRentStatus = rbRentStatus;
    this.searchView = searchView;
    this.recyclerView = recyclerView;
    this.noDataLayout = noDataLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FilterDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is returned unattached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilterDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false, so parent is used only for layout params. addView attaches
    // afterwards when asked, and throws if parent is null.
    View root = inflater.inflate(R.layout.filter_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FilterDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.rgGrpFilter;
      RadioGroup rgGrpFilter = ViewBindings.findChildViewById(rootView, id);
      if (rgGrpFilter == null) {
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

      id = R.id.rbRentStatus;
      RadioButton rbRentStatus = ViewBindings.findChildViewById(rootView, id);
      if (rbRentStatus == null) {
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

      id = R.id.noDataLayout;
      View noDataLayout = ViewBindings.findChildViewById(rootView, id);
      if (noDataLayout == null) {
        break missingId;
      }
      // Any exception from LayNoDataBinding.bind propagates as it is, not through the missing-id
      // message below.
      LayNoDataBinding binding_noDataLayout = LayNoDataBinding.bind(noDataLayout);

      return new FilterDialogBinding((LinearLayout) rootView, binding_toolbarLayout, rgGrpFilter, rbCompany,
          rbBranch, rbRentStatus, searchView, recyclerView, binding_noDataLayout);
    }
    // id keeps the value set before the failing lookup. For example, with no searchView in the
    // tree, the five lookups before it pass and the message names the resource of R.id.searchView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
