/*
 * Inflates the expense card layout without a parent and keeps typed references to the totals and
 * the two cost lists, each found by id once in the constructor. The binding only holds the views;
 * filling the amounts and lists is left to whoever inflates it.
 */
package welratec.trakzee.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.bpntrack.bpntrackv2.R;

/**
 * Typed handle to the activity_expense_wise_card layout: a toolbar, the total expense, and the
 * unavoidable and avoidable costs with their lists.
 */
public final class ActivityExpenseWiseCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView totalExpense;

  @NonNull
  public final TextView unavoidableAmount;

  @NonNull
  public final TextView avoidableAmount;

  @NonNull
  public final RecyclerView unavoidableRecycler;

  @NonNull
  public final RecyclerView avoidableRecycler;

  /**
   * The lookups run once, so the fields point at this inflated tree for the binding's life.
   */
  private ActivityExpenseWiseCardBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    this.totalExpense = rootView.findViewById(R.id.totalExpense);
    this.unavoidableAmount = rootView.findViewById(R.id.unavoidableAmount);
    this.avoidableAmount = rootView.findViewById(R.id.avoidableAmount);
    this.unavoidableRecycler = rootView.findViewById(R.id.unavoidableRecycler);
    this.avoidableRecycler = rootView.findViewById(R.id.avoidableRecycler);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExpenseWiseCardBinding inflate(@NonNull LayoutInflater inflater) {
    // The cast holds only while the layout's root is a LinearLayout; another root type throws
    // ClassCastException here.
    View root = inflater.inflate(R.layout.activity_expense_wise_card, null, false);
    return new ActivityExpenseWiseCardBinding((LinearLayout) root);
  }
}
