/*
 * Wraps an inflated common_filter tree so callers reach its toolbar, three lists and apply button
 * through typed final fields. inflate builds the tree and hands its root to bind. bind finds each
 * required child in a fixed order and binds the toolbar include through ToolbarBinding. It
 * constructs the instance only when all five are found.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bpntrack.bpntrackv2.R;

/**
 * Typed handle to the common_filter layout: the company, branch and vehicle lists of the common
 * report filter.
 */
public final class CommonFilterBinding implements ViewBinding {
  /**
   * bind casts the given root to LinearLayout, so a root of another type throws ClassCastException
   * rather than the missing-view NullPointerException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final RecyclerView rvCompany;

  @NonNull
  public final RecyclerView rvBranch;

  @NonNull
  public final RecyclerView rvVehicle;

  @NonNull
  public final Button btnApply;

  private CommonFilterBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbarLayout, @NonNull RecyclerView rvCompany, @NonNull RecyclerView rvBranch, @NonNull RecyclerView rvVehicle, @NonNull Button btnApply) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.rvCompany = rvCompany;
    this.rvBranch = rvBranch;
    this.rvVehicle = rvVehicle;
    this.btnApply = btnApply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommonFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout params. Attaching is done
    // afterwards by addView, which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.common_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommonFilterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Any exception from ToolbarBinding.bind propagates as it is, before the three lists are
      // searched.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.rvCompany;
      RecyclerView rvCompany = ViewBindings.findChildViewById(rootView, id);
      if (rvCompany == null) {
        break missingId;
      }

      id = R.id.rvBranch;
      RecyclerView rvBranch = ViewBindings.findChildViewById(rootView, id);
      if (rvBranch == null) {
        break missingId;
      }

      id = R.id.rvVehicle;
      RecyclerView rvVehicle = ViewBindings.findChildViewById(rootView, id);
      if (rvVehicle == null) {
        break missingId;
      }

      id = R.id.btnApply;
      Button btnApply = ViewBindings.findChildViewById(rootView, id);
      if (btnApply == null) {
        break missingId;
      }

      return new CommonFilterBinding((LinearLayout) rootView, binding_toolbarLayout, rvCompany, rvBranch, rvVehicle, btnApply);
    }
    // Only a break reaches this line, so id holds the failing lookup. For example, with rvBranch
    // absent, the toolbar and rvCompany are found first and the message names R.id.rvBranch's
    // resource in package:id/rvBranch form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
