/*
 * Wraps the generated ActivityScheduleCommandDetailBinding.inflate as a one-argument function from
 * LayoutInflater to binding, so it can be handed to code that expects a Function1. Callers use the
 * single shared INSTANCE.
 */
package welratec.trakzee.reports.schedulecommand;

import android.view.LayoutInflater;

import databinding.ActivityScheduleCommandDetailBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class BindingInflater extends FunctionReferenceImpl implements Function1<LayoutInflater, ActivityScheduleCommandDetailBinding> {
    public static final BindingInflater INSTANCE = new BindingInflater();

    BindingInflater() {
        super(1, ActivityScheduleCommandDetailBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Luffizio/trakzee/databinding/ActivityScheduleCommandDetailBinding;", 0);
    }

    @Override
    public final ActivityScheduleCommandDetailBinding invoke(LayoutInflater p1) {
        // Each call inflates and returns a fresh binding.
        return ActivityScheduleCommandDetailBinding.inflate(p1);
    }
}
