/*
 * Supplies BaseActivity-style binding creation for the expense detail screen: the shared INSTANCE
 * takes a LayoutInflater and returns a freshly inflated ActivityExpenseDetailBinding. The
 * constructor passes arity 1 because invoke takes one argument.
 */
package welratec.trakzee.main.expense;

import kotlin.jvm.functions.Function1;

import android.view.LayoutInflater;

import kotlin.jvm.internal.FunctionReferenceImpl;

import app.viewbinding.ActivityExpenseDetailBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ExpenseDetailBindingInflater extends kotlin.jvm.internal.Lambda<ActivityExpenseDetailBinding> implements Function1<LayoutInflater, ActivityExpenseDetailBinding> {
    public static final ExpenseDetailBindingInflater INSTANCE = new ExpenseDetailBindingInflater();

    ExpenseDetailBindingInflater() {
        super(1);
    }

    @Override
    public final ActivityExpenseDetailBinding invoke(LayoutInflater layoutInflater) {
        // Rejects a null inflater before inflation.
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return ActivityExpenseDetailBinding.inflate(layoutInflater);
    }
}
