/*
 * Turns a LayoutInflater into an ActivityTpmsBinding; TPMSActivity passes the single INSTANCE to
 * BaseActivity, which uses it to create the screen's binding.
 */
package welratec.trakzee.main;

import kotlin.jvm.functions.Function1;

import android.view.LayoutInflater;

import kotlin.jvm.internal.FunctionReferenceImpl;

import app.viewbinding.ActivityTpmsBinding;

import kotlin.jvm.internal.Intrinsics;

final class TPMSBindingInflater extends kotlin.jvm.internal.Lambda<ActivityTpmsBinding> implements Function1<LayoutInflater, ActivityTpmsBinding> {
    public static final TPMSBindingInflater INSTANCE = new TPMSBindingInflater();

    TPMSBindingInflater() {
        super(1);
    }

    @Override
    public final ActivityTpmsBinding invoke(LayoutInflater layoutInflater) {
        // A null inflater fails here with the parameter name "p0" before any inflation is
        // attempted.
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return ActivityTpmsBinding.inflate(layoutInflater);
    }
}
