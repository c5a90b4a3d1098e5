/*
 * Adapts FragmentDashboardVorGraphBinding.inflate to a three-argument function object, so
 * PelnoNorGraphFragment can pass one shared INSTANCE to its base class constructor. invoke casts
 * the untyped arguments to a LayoutInflater, a nullable parent and a Boolean. The Boolean is
 * unboxed for the attach flag, so a null third argument throws.
 */
package pelnonor;

import kotlin.jvm.functions.Function3;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.viewbinding.FragmentDashboardVorGraphBinding;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

final class VorGraphInflater extends FunctionReferenceImpl implements Function3 {
    public static final VorGraphInflater INSTANCE = new VorGraphInflater();

    VorGraphInflater() {
        super(3, FragmentDashboardVorGraphBinding.class, "inflate",
                "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/FragmentDashboardVorGraphBinding;",
                0);
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        return inflate((LayoutInflater) obj, (ViewGroup) obj2, (Boolean) obj3);
    }

    public final FragmentDashboardVorGraphBinding inflate(@NotNull LayoutInflater p0, @Nullable ViewGroup viewGroup, boolean z) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return FragmentDashboardVorGraphBinding.inflate(p0, viewGroup, z);
    }
}
