/*
 * Binds a layout whose root is itself the error list, so the single RecyclerView field also serves
 * as the root that getRoot returns.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bpntrack.bpntrackv2.R;

/** Typed handle to the activity_error_code_list layout: a health issue's error codes. */
public final class ActivityErrorCodeListBinding implements ViewBinding {
  @NonNull
  public final RecyclerView rvErrors;

  private ActivityErrorCodeListBinding(@NonNull RecyclerView rvErrors) {
    this.rvErrors = rvErrors;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rvErrors;
  }

  @NonNull
  public static ActivityErrorCodeListBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_error_code_list, null, false);
    // The cast requires the layout's top element to be a RecyclerView; any other root throws
    // ClassCastException here.
    return new ActivityErrorCodeListBinding((RecyclerView) root);
  }
}
