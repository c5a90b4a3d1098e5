/*
 * Builds the panels variant of the report detail binding. It inflates activity_report_panels,
 * passes the toolbar and the report body to ReportDetailBinding, and wraps the address and
 * geofence cards in small holder classes. Views are found with plain findViewById on the inflated
 * root, and instances come only from inflate.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bpntrack.bpntrackv2.R;

/**
 * Typed handle to the activity_report_panels layout: a detail report with a header card above the
 * report body, the POI's (address) or the geofence's (geofence); both start hidden, each screen
 * shows its own.
 */
public final class ReportPanelsBinding extends ReportDetailBinding {
  @NonNull
  public final AddressPanel address;

  @NonNull
  public final GeofencePanel geofence;

  private ReportPanelsBinding(@NonNull LinearLayout rootView) {
    // super must run first, so the toolbar and body bindings are built inline: the toolbar is the
    // view with id toolbar, and the body is bound as a FuelSummaryBinding from the view with id
    // content.
    super(rootView, ToolbarBinding.bind(rootView.findViewById(R.id.toolbar)),
        FuelSummaryBinding.bind(rootView.findViewById(R.id.content)));
    this.address = new AddressPanel(rootView.findViewById(R.id.address));
    this.geofence = new GeofencePanel(rootView.findViewById(R.id.geofence));
  }

  @NonNull
  public static ReportPanelsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent and not attached; the cast requires the layout's root to be a
    // LinearLayout.
    return new ReportPanelsBinding((LinearLayout) inflater.inflate(R.layout.activity_report_panels, null, false));
  }

  /** The POI card: its type and visit count. */
  public static final class AddressPanel {
    private final ConstraintLayout root;
    public final TextView tvPoiType;
    public final TextView tvVisited;

    /**
     * Package-private, so only ReportPanelsBinding creates panels, passing the card found under
     * address; the text views are searched inside that card, not in the whole screen.
     */
    AddressPanel(View root) {
      this.root = (ConstraintLayout) root;
      this.tvPoiType = root.findViewById(R.id.tvPoiType);
      this.tvVisited = root.findViewById(R.id.tvVisited);
    }

    @NonNull
    public ConstraintLayout getRoot() {
      return root;
    }
  }

  /** The geofence card: its name, visit count and shape icon. */
  public static final class GeofencePanel {
    private final ConstraintLayout root;
    public final TextView tvGeofenceName;
    public final TextView tvTotalVisit;
    public final ImageView ivGeofenceType;

    /**
     * Built from the view under geofence; its name, visit and icon views are searched only inside
     * that card.
     */
    GeofencePanel(View root) {
      this.root = (ConstraintLayout) root;
      this.tvGeofenceName = root.findViewById(R.id.tvGeofenceName);
      this.tvTotalVisit = root.findViewById(R.id.tvTotalVisit);
      this.ivGeofenceType = root.findViewById(R.id.ivGeofenceType);
    }

    @NonNull
    public ConstraintLayout getRoot() {
      return root;
    }
  }
}
