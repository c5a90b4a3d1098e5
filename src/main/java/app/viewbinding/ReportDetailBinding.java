/*
 * Binds the report detail layout: bind looks up the toolbar and content views by id, wraps them in
 * ToolbarBinding and FuelSummaryBinding, and throws NullPointerException naming the first absent
 * id. The class is not final and its constructor is protected, so subclasses can be made, though
 * getRoot is final.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bpntrack.bpntrackv2.R;

/**
 * Typed handle to the report_detail layout: the toolbar over the report body.
 */
public class ReportDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final FuelSummaryBinding content;

  protected ReportDetailBinding(@NonNull LinearLayout rootView, @NonNull ToolbarBinding toolbar, @NonNull FuelSummaryBinding content) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.content = content;
  }

  @Override
  @NonNull
  public final LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Always inflates detached and adds the root by hand; there is no parent-less overload, and
   * attachToParent true needs a non-null parent.
   */
  @NonNull
  public static ReportDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.report_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReportDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // Toolbar is looked up and wrapped before content, so if both are missing the error names
      // toolbar.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.content;
      View content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }
      FuelSummaryBinding binding_content = FuelSummaryBinding.bind(content);

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ReportDetailBinding((LinearLayout) rootView, binding_toolbar, binding_content);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
