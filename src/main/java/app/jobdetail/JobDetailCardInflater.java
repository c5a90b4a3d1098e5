/*
 * Wraps the card binding's static inflate as a three-argument Kotlin function, so it can be handed
 * to the adapter's base constructor. INSTANCE is the one shared copy. invoke unboxes its untyped
 * arguments and forwards them to inflate, which passes them on to the binding.
 */
package app.jobdetail;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

import app.viewbinding.JobDetailCardBinding;

final class JobDetailCardInflater extends FunctionReferenceImpl implements Function3 {
    public static final JobDetailCardInflater INSTANCE = new JobDetailCardInflater();

    JobDetailCardInflater() {
        super(3, JobDetailCardBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/LayJobDetailCardBinding;", 0);
    }

    @Override
    public Object invoke(Object layoutInflater, Object viewGroup, Object bool) {
        // The third argument must be a Boolean, or the cast throws ClassCastException.
        return inflate((LayoutInflater) layoutInflater, (ViewGroup) viewGroup, ((Boolean) bool).booleanValue());
    }

    public final JobDetailCardBinding inflate(LayoutInflater p0, ViewGroup viewGroup, boolean z) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return JobDetailCardBinding.inflate(p0, viewGroup, z);
    }
}
