/*
 * Adapts the view-binding inflate call to a three-argument Kotlin function, so code expecting a
 * Function3 of inflater, parent and attach flag can build a FragmentDashboardCustomizeBinding
 * through one shared INSTANCE.
 */
package welratec.trakzee.fragment.dashboard;

import kotlin.jvm.functions.Function3;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Intrinsics;

import databinding.FragmentDashboardCustomizeBinding;

// Function reference to the binding's static inflate method
final class BindingInflater extends kotlin.jvm.internal.Lambda<FragmentDashboardCustomizeBinding> implements Function3<LayoutInflater, ViewGroup, Boolean, FragmentDashboardCustomizeBinding> {
    public static final BindingInflater INSTANCE = new BindingInflater();

    BindingInflater() {
        // Arity 3 matches the three parameters that invoke takes.
        super(3);
    }

    @Override
    public FragmentDashboardCustomizeBinding invoke(LayoutInflater p1, ViewGroup p2, Boolean p3) {
        // Unboxes the attach flag, so a null Boolean throws NullPointerException before any
        // inflation happens.
        return inflate(p1, p2, p3.booleanValue());
    }

    public final FragmentDashboardCustomizeBinding inflate(LayoutInflater p1, ViewGroup p2, boolean p3) {
        // Only the inflater is checked; a null one fails fast with an exception that names p0.
        Intrinsics.checkNotNullParameter(p1, "p0");
        return FragmentDashboardCustomizeBinding.inflate(p1, p2, p3);
    }
}
