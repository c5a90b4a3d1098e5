/*
 * Binds the checkpoint info panel to a view that already exists and exposes its image, name, code,
 * place, address, date and time views. There is no inflate: a caller passes in a root, bind casts
 * it to LinearLayout, and the constructor looks each child up once by id.
 */
package app.viewbinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bpntrack.bpntrackv2.R;

/**
 * Typed handles to the lay_checkpoint_info layout: the panel under a checkpoint's map with its
 * image, name, code, place, address, date and time.
 */
public final class LayCheckpointInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView codeText;

  @NonNull
  public final TextView locationText;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView dateView;

  @NonNull
  public final TextView timeView;

  /**
   * Lookups search the whole subtree under rootView, so the panel's views may sit at any depth
   * below it.
   */
  private LayCheckpointInfoBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.imageView = rootView.findViewById(R.id.imageView);
    this.nameText = rootView.findViewById(R.id.nameText);
    this.codeText = rootView.findViewById(R.id.codeText);
    this.locationText = rootView.findViewById(R.id.locationText);
    this.addressText = rootView.findViewById(R.id.addressText);
    this.dateView = rootView.findViewById(R.id.dateView);
    this.timeView = rootView.findViewById(R.id.timeView);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayCheckpointInfoBinding bind(@NonNull View rootView) {
    // A root that is not a LinearLayout fails here with a ClassCastException.
    return new LayCheckpointInfoBinding((LinearLayout) rootView);
  }
}
