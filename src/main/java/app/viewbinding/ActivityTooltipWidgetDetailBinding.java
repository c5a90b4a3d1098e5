/*
 * Resolves the back and category icons, the title, the tab strip and the widget list once in the
 * constructor from the inflated root, so callers reach them as final fields; inflate is the only
 * entry point.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bpntrack.bpntrackv2.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Typed handle to the activity_tooltip_widget_detail layout: back, category icon and title, a tab
 * per sub widget and the widget list.
 */
public final class ActivityTooltipWidgetDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView ivBack;
  @NonNull
  public final ImageView ivCategoryIcon;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final TabLayout tabLayout;
  @NonNull
  public final RecyclerView rvWidgets;

  private ActivityTooltipWidgetDetailBinding(@NonNull View root) {
    // The cast ties this binding to a LinearLayout root; any other root type throws
    // ClassCastException before the lookups run.
    this.rootView = (LinearLayout) root;
    this.ivBack = root.findViewById(R.id.ivBack);
    this.ivCategoryIcon = root.findViewById(R.id.ivCategoryIcon);
    this.tvTitle = root.findViewById(R.id.tvTitle);
    this.tabLayout = root.findViewById(R.id.tabLayout);
    this.rvWidgets = root.findViewById(R.id.rvWidgets);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTooltipWidgetDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent; the caller attaches the view that getRoot returns.
    return new ActivityTooltipWidgetDetailBinding(inflater.inflate(R.layout.activity_tooltip_widget_detail, null, false));
  }
}
