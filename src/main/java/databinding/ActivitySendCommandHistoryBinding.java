/*
 * Binds the sent-command history layout: a date button above a BaseRecyclerView. inflate only
 * inflates and hands the tree to bind, which checks each required view in turn and fails with the
 * name of the first one it cannot find.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.overview.widget.BaseRecyclerView;

/**
 * Typed handle to the activity_send_command_history layout: the day button over the list of sent
 * commands.
 */
public final class ActivitySendCommandHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button selectDateButton;

  @NonNull
  public final BaseRecyclerView recyclerView;

  private ActivitySendCommandHistoryBinding(@NonNull LinearLayout rootView, @NonNull Button selectDateButton,
      @NonNull BaseRecyclerView recyclerView) {
    this.rootView = rootView;
    this.selectDateButton = selectDateButton;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendCommandHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return bind(inflater.inflate(R.layout.activity_send_command_history, null, false));
  }

  @NonNull
  public static ActivitySendCommandHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so on a break it holds the id of the view that was not
    // found. For example, if selectDateButton is found but recyclerView is not, id is left as
    // R.id.recyclerView.
    missingId: {
      id = R.id.selectDateButton;
      Button selectDateButton = ViewBindings.findChildViewById(rootView, id);
      if (selectDateButton == null) {
        break missingId;
      }
      id = R.id.recyclerView;
      BaseRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // Reached only when both lookups succeed; any break skips straight past the block.
      return new ActivitySendCommandHistoryBinding((LinearLayout) rootView, selectDateButton, recyclerView);
    }
    // getResourceName turns the int id into its package:type/name form for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
