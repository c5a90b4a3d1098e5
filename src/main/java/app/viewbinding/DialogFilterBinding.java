/*
 * Exposes the views of an inflated dialog_filter tree as typed fields: a toolbar, a radio group
 * with company, branch and job buttons, a search view, a list and an included view bound as
 * LayNoDataBinding. inflate builds the tree and passes its root to bind. bind resolves the eight
 * required ids in order and constructs the binding only when every one is present. Several field
 * names differ from the ids they are read from, and that mapping lives in bind.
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
 * Typed handle to the dialog_filter layout: the company, branch and job tabs, the search box and the
 * list that the chosen tab shows.
 */
public final class DialogFilterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final RadioGroup filterGroup;

  /**
   * Filled from R.id.rbCompany. Likewise branchRadio comes from R.id.rbBranch and jobRadio from
   * R.id.rbJob, so renaming an id in the layout means changing bind, not these fields.
   */
  @NonNull
  public final RadioButton companyRadio;

  @NonNull
  public final RadioButton branchRadio;

  @NonNull
  public final RadioButton jobRadio;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Despite its name, this is a LayNoDataBinding over the child R.id.loadingLayout, bound through
   * LayNoDataBinding.bind.
   */
  @NonNull
  public final LayNoDataBinding loadingLayout;

  private DialogFilterBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbarLayout, @NonNull RadioGroup filterGroup, @NonNull RadioButton companyRadio, @NonNull RadioButton branchRadio, @NonNull RadioButton jobRadio, @NonNull SearchView searchView, @NonNull RecyclerView recyclerView, @NonNull LayNoDataBinding loadingLayout) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.filterGroup = filterGroup;
    this.companyRadio = companyRadio;
    this.branchRadio = branchRadio;
    this.jobRadio = jobRadio;
    this.searchView = searchView;
    this.recyclerView = recyclerView;
    this.loadingLayout = loadingLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent. The root is returned detached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is given parent only to build layout params. Attachment, when asked for, is
    // done by addView, which throws if parent is null.
    View root = inflater.inflate(R.layout.dialog_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFilterBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.filterGroup;
      RadioGroup filterGroup = ViewBindings.findChildViewById(rootView, id);
      if (filterGroup == null) {
        break missingId;
      }

      // The id and the local name differ here: a missing company button reports R.id.rbCompany,
      // not companyRadio.
      id = R.id.rbCompany;
      RadioButton companyRadio = ViewBindings.findChildViewById(rootView, id);
      if (companyRadio == null) {
        break missingId;
      }

      id = R.id.rbBranch;
      RadioButton branchRadio = ViewBindings.findChildViewById(rootView, id);
      if (branchRadio == null) {
        break missingId;
      }

      id = R.id.rbJob;
      RadioButton jobRadio = ViewBindings.findChildViewById(rootView, id);
      if (jobRadio == null) {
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

      id = R.id.loadingLayout;
      View loadingLayout = ViewBindings.findChildViewById(rootView, id);
      if (loadingLayout == null) {
        break missingId;
      }
      LayNoDataBinding binding_loadingLayout = LayNoDataBinding.bind(loadingLayout);

      // All lookups succeeded by this point. The cast throws ClassCastException unless the
      // layout's root is a LinearLayout.
      return new DialogFilterBinding((LinearLayout) rootView, binding_toolbarLayout, filterGroup, companyRadio, branchRadio, jobRadio, searchView, recyclerView, binding_loadingLayout);
    }
    // Only a break reaches here, so id still holds the failing lookup. For example, if the list is
    // absent, id is R.id.recyclerView and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
