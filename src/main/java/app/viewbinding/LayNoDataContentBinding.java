/*
 * Binds the no-data content panel: bind requires the messageText view under root and fails fast
 * when it is absent, so the stored field is never null.
 */
package app.viewbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bpntrack.bpntrackv2.R;

/** Typed handle to the lay_no_data_content layout: the text of a report's own no-data message. */
public final class LayNoDataContentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView messageText;

  private LayNoDataContentBinding(@NonNull LinearLayout rootView, @NonNull TextView messageText) {
    this.rootView = rootView;
    this.messageText = messageText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayNoDataContentBinding bind(@NonNull View rootView) {
    // On failure, the thrown message ends with the id's resource name from getResourceName, such
    // as id/messageText.
    TextView messageText = rootView.findViewById(R.id.messageText);
    if (messageText == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.messageText)));
    }
    // Root must be a LinearLayout, or this cast throws.
    return new LayNoDataContentBinding((LinearLayout) rootView, messageText);
  }
}
