/*
 * Inflates the activity_reminder_status_acknowledge layout and keeps its LinearLayout root. The
 * constructor looks up the four ReportDetailTextViews once, by id, and holds them as public
 * fields. inflate is the only way to get a binding, because the constructor is private.
 */
package viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bpntrack.bpntrackv2.R;
import com.welratec.report.detail.componentes.ReportDetailTextView;

/**
 * Typed handle to the activity_reminder_status_acknowledge layout: the acknowledge date and the
 * odometer, engine hours and days at that date.
 */
public final class ActivityReminderStatusAcknowledgeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ReportDetailTextView tvAcknowledgeDate;
  @NonNull
  public final ReportDetailTextView tvOdometer;
  @NonNull
  public final ReportDetailTextView tvEngineHour;
  @NonNull
  public final ReportDetailTextView tvDays;

  /**
   * Private, so every binding comes from inflate and its root always comes from this layout.
   */
  private ActivityReminderStatusAcknowledgeBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    // Each view is looked up once here, so the field keeps pointing at the same view for as long
    // as the binding lives.
    this.tvAcknowledgeDate = rootView.findViewById(R.id.tvAcknowledgeDate);
    this.tvOdometer = rootView.findViewById(R.id.tvOdometer);
    this.tvEngineHour = rootView.findViewById(R.id.tvEngineHour);
    this.tvDays = rootView.findViewById(R.id.tvDays);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReminderStatusAcknowledgeBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.activity_reminder_status_acknowledge, null, false);
    // Inflated with no parent and cast to LinearLayout, so the layout's root must be a
    // LinearLayout or the cast throws.
    return new ActivityReminderStatusAcknowledgeBinding((LinearLayout) root);
  }
}
