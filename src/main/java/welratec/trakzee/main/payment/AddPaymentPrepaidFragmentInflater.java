/*
 * Adapts the generated binding's static inflate method to a three-argument Kotlin function, so the
 * fragment's base class can inflate the layout through one shared instance.
 */
package welratec.trakzee.main.payment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import databinding.FragmentAddPaymentPrepaidBinding;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

final class AddPaymentPrepaidFragmentInflater extends FunctionReferenceImpl implements Function3 {
    public static final AddPaymentPrepaidFragmentInflater INSTANCE = new AddPaymentPrepaidFragmentInflater();

    AddPaymentPrepaidFragmentInflater() {
        super(3, FragmentAddPaymentPrepaidBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Z)Luffizio/trakzee/databinding/FragmentAddPaymentPrepaidBinding;", 0);
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        return invoke((LayoutInflater) p1, (ViewGroup) p2, ((Boolean) p3).booleanValue());
    }

    /**
     * This typed form is what the untyped invoke casts to. The parent may be null, and the boolean
     * decides whether the view is attached to it.
     */
    public final FragmentAddPaymentPrepaidBinding invoke(LayoutInflater p0, ViewGroup p1, boolean p2) {
        Intrinsics.checkNotNullParameter(p0, "p0");
        return FragmentAddPaymentPrepaidBinding.inflate(p0, p1, p2);
    }
}
