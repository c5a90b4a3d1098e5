/*
 * Inflates or binds the shared report body and holds references to its date range, search box,
 * card list, table, shimmer placeholder and message text, plus the no-data block and the RAG score
 * header. Views are gathered in two ways. bind checks the six core views and throws with the
 * resource name of the first absent one. The constructor looks up the no-data block, score line
 * and score toolbar directly by id. inflate always goes through bind, so every instance passes
 * through both steps.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.bpntrack.bpntrackv2.R;

/**
 * Typed handle to the fuel_summary layout, the body of every report: date range, search box,
 * cards or table, shimmer placeholders and the message shown when there are no rows.
 */
public final class FuelSummaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDateRange;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final RecyclerView rvCards;

  /**
   * The table is an included layout, kept as its own binding so its inner views are reached
   * through layTable.
   */
  @NonNull
  public final LayTableBinding layTable;

  @NonNull
  public final LinearLayout shimmerLayout;

  @NonNull
  public final TextView tvMessage;

  /** A report's own no-data message, hidden: the body shows tvMessage instead. */
  @NonNull
  public final LayNoDataMessageBinding noDataLayout;

  /** The RAG score report's score line and its bar, shown with its cards. */
  @NonNull
  public final View ragScoreLine;

  @NonNull
  public final ConstraintLayout cvRagScoreToolbar;

  /**
   * Receives the six views bind has already verified; only the last three fields are looked up
   * inside the constructor.
   */
  private FuelSummaryBinding(@NonNull LinearLayout rootView, @NonNull TextView tvDateRange, @NonNull EditText etSearch, @NonNull RecyclerView rvCards, @NonNull LayTableBinding layTable, @NonNull LinearLayout shimmerLayout, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.tvDateRange = tvDateRange;
    this.etSearch = etSearch;
    this.rvCards = rvCards;
    this.layTable = layTable;
    this.shimmerLayout = shimmerLayout;
    this.tvMessage = tvMessage;
    // The no-data block is an include, so the root found here is wrapped in its own binding.
    this.noDataLayout = LayNoDataMessageBinding.bind(rootView.findViewById(R.id.noDataLayout));
    this.ragScoreLine = rootView.findViewById(R.id.ragScoreLine);
    this.cvRagScoreToolbar = rootView.findViewById(R.id.cvRagScoreToolbar);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FuelSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.fuel_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Delegating to bind means a freshly inflated layout goes through the same required-view
    // checks as an existing view passed to bind.
    return bind(root);
  }

  @NonNull
  public static FuelSummaryBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.tvDateRange;
      TextView tvDateRange = ViewBindings.findChildViewById(rootView, id);
      if (tvDateRange == null) {
        break missingId;
      }

      id = R.id.etSearch;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.rvCards;
      RecyclerView rvCards = ViewBindings.findChildViewById(rootView, id);
      if (rvCards == null) {
        break missingId;
      }

      id = R.id.layTable;
      View layTable = ViewBindings.findChildViewById(rootView, id);
      if (layTable == null) {
        break missingId;
      }
      // The included table's root is wrapped before the remaining lookups run. Its binding is
      // therefore built even if a later view is missing and bind throws.
      LayTableBinding binding_layTable = LayTableBinding.bind(layTable);

      id = R.id.shimmerLayout;
      LinearLayout shimmerLayout = ViewBindings.findChildViewById(rootView, id);
      if (shimmerLayout == null) {
        break missingId;
      }

      id = R.id.tvMessage;
      TextView tvMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMessage == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a LinearLayout.
      return new FuelSummaryBinding((LinearLayout) rootView, tvDateRange, etSearch, rvCards, binding_layTable, shimmerLayout, tvMessage);
    }
    // id still holds the last id tried, which is the one whose lookup came back null. For example,
    // if etSearch is absent, id was set to R.id.etSearch just before that lookup, so the thrown
    // message names etSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
