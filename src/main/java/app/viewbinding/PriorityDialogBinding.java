/*
 * Binds the priority dialog layout to typed fields and fails fast when a required view is absent.
 * Both inflate overloads end in bind, which finds each child by id in a fixed order, wraps the
 * toolbar and empty-state views in their own bindings, and only then calls the private
 * constructor.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bpntrack.bpntrackv2.R;

/**
 * Typed handle to the priority_dialog layout: the priority list under its one tab, with a search box
 * and two headers that the dialog hides.
 */
public final class PriorityDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Built in bind by ToolbarBinding.bind over the view found for R.id.toolbarLayout.
   */
  @NonNull
  public final ToolbarBinding toolbarLayout;

  @NonNull
  public final TextView firstHeader;

  @NonNull
  public final TextView secondHeader;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton defaultRadio;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Built by LayNoDataBinding.bind, after every other lookup has succeeded.
   */
  @NonNull
  public final LayNoDataBinding emptyLayout;

  /**
   * Only assigns; all lookups and checks happen in bind before this runs, so every argument is
   * already non-null.
   */
  private PriorityDialogBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbarLayout, @NonNull TextView firstHeader, @NonNull TextView secondHeader, @NonNull RadioGroup radioGroup, @NonNull RadioButton defaultRadio, @NonNull SearchView searchView, @NonNull RecyclerView recyclerView, @NonNull LayNoDataBinding emptyLayout) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.firstHeader = firstHeader;
    this.secondHeader = secondHeader;
    this.radioGroup = radioGroup;
    this.defaultRadio = defaultRadio;
    this.searchView = searchView;
    this.recyclerView = recyclerView;
    this.emptyLayout = emptyLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut that inflates without a parent, so nothing is attached and the root's layout_
   * attributes are not applied.
   */
  @NonNull
  public static PriorityDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriorityDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates detached, then adds to the parent by hand; attachToParent true with a null
    // parent makes parent.addView throw NullPointerException.
    View root = inflater.inflate(R.layout.priority_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriorityDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Because id is assigned before each lookup, at a break it names the absent view; if several
    // are absent, only the earliest in this order, toolbarLayout first and emptyLayout last, is
    // reported.
    missingId: {
      id = R.id.toolbarLayout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Wrapped immediately, so ToolbarBinding.bind runs even if a later lookup then fails.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      id = R.id.firstHeader;
      TextView firstHeader = ViewBindings.findChildViewById(rootView, id);
      if (firstHeader == null) {
        break missingId;
      }

      id = R.id.secondHeader;
      TextView secondHeader = ViewBindings.findChildViewById(rootView, id);
      if (secondHeader == null) {
        break missingId;
      }

      id = R.id.radioGroup;
      RadioGroup radioGroup = ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.defaultRadio;
      RadioButton defaultRadio = ViewBindings.findChildViewById(rootView, id);
      if (defaultRadio == null) {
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

      id = R.id.emptyLayout;
      View emptyLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyLayout == null) {
        break missingId;
      }
      LayNoDataBinding binding_emptyLayout = LayNoDataBinding.bind(emptyLayout);

      // The cast to LinearLayout throws ClassCastException if bind is given a root of another
      // type.
      return new PriorityDialogBinding((LinearLayout) rootView, binding_toolbarLayout, firstHeader, secondHeader, radioGroup, defaultRadio, searchView, recyclerView, binding_emptyLayout);
    }
    // Example: if searchView is absent, id still holds R.id.searchView, and the message ends with
    // its name in package:id/searchView form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
