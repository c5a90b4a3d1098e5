/*
 * Binds the widget_card layout. The constructor finds the icon, header, content layout, data view,
 * value and unit texts and progress bar by id under a LinearLayout root. inflate is the only way
 * in: it inflates with no parent and passes the root straight to the private constructor. The
 * content layout is wrapped in the nested Content class so that it can be passed around as a view
 * binding of its own.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bpntrack.bpntrackv2.R;

/**
 * Typed handle to the widget_card layout: icon and header, then the content (value, unit and
 * progress) that a retry tap reloads.
 */
public final class WidgetCardBinding implements ViewBinding {
  /** The card's content part. */
  public static final class Content implements ViewBinding {
    private final LinearLayout rootView;

    /**
     * Package-private, so only WidgetCardBinding wraps the view found under contentLayout.
     */
    Content(LinearLayout rootView) {
      this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
      return rootView;
    }
  }

  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView icon;
  @NonNull
  public final TextView header;
  @NonNull
  public final Content contentLayout;
  @NonNull
  public final View dataView;
  @NonNull
  public final TextView valueText;
  @NonNull
  public final TextView unitText;
  @NonNull
  public final ProgressBar progressBar;

  private WidgetCardBinding(@NonNull View root) {
    this.rootView = (LinearLayout) root;
    this.icon = root.findViewById(R.id.icon);
    this.header = root.findViewById(R.id.header);
    // The content part is wrapped in Content, but the later views (data view, value, unit,
    // progress bar) are still looked up from the card's root, not from inside Content.
    this.contentLayout = new Content(root.findViewById(R.id.contentLayout));
    this.dataView = root.findViewById(R.id.dataView);
    this.valueText = root.findViewById(R.id.valueText);
    this.unitText = root.findViewById(R.id.unitText);
    this.progressBar = root.findViewById(R.id.progressBar);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root is not attached to anything when the binding is
    // returned.
    return new WidgetCardBinding(inflater.inflate(R.layout.widget_card, null, false));
  }
}
