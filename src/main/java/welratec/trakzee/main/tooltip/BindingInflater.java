/*
 * Supplies the base fragment with a three-argument function that inflates the widget-edit view
 * binding from an inflater, a parent and an attach flag. invoke unboxes the Boolean and delegates
 * to inflate, which rejects a null inflater before calling the generated binding's inflate.
 */
package welratec.trakzee.main.tooltip;

import kotlin.jvm.functions.Function3;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

import databinding.FragmentTooltipWidgetEditBinding;

final class BindingInflater extends Lambda<FragmentTooltipWidgetEditBinding>
        implements Function3<LayoutInflater, ViewGroup, Boolean, FragmentTooltipWidgetEditBinding> {
    /**
     * The class has no fields, so one shared instance can serve every fragment.
     */
    public static final BindingInflater INSTANCE = new BindingInflater();

    BindingInflater() {
        super(3);

    }

    @Override
    public FragmentTooltipWidgetEditBinding invoke(LayoutInflater p0, ViewGroup p1, Boolean p2) {
        return inflate(p0, p1, p2);
    }

    public final FragmentTooltipWidgetEditBinding inflate(LayoutInflater p0, ViewGroup p1, boolean p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return FragmentTooltipWidgetEditBinding.inflate(p0, p1, p2);
    }
}
