/*
 * Lazily supplies the CreationExtras used when building a view model. A producer passed to the
 * constructor wins when it is present and returns non-null. Otherwise the hosting activity's
 * default extras are used.
 */
package welratec.trakzee.main.tooltip;

import kotlin.jvm.functions.Function0;

import androidx.fragment.app.Fragment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import androidx.lifecycle.viewmodel.CreationExtras;

public final class CreationExtrasProvider extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final Function0 extrasProducer;
    final Fragment fragment;

    public CreationExtrasProvider(Function0 extrasProducer, Fragment fragment) {
        super(0);
        this.extrasProducer = extrasProducer;
        this.fragment = fragment;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras extras;
        // A null producer and a producer that returns null both fall through to the activity
        // default.
        if (this.extrasProducer != null) {
            extras = (CreationExtras) this.extrasProducer.invoke();
            if (extras != null) {
                return extras;
            }
        }

        // requireActivity throws if the fragment is not attached, so invoke must only run while it
        // is attached.
        extras = this.fragment.requireActivity().getDefaultViewModelCreationExtras();
        Intrinsics.checkNotNullExpressionValue(extras, "requireActivity().defaultViewModelCreationExtras");
        return extras;
    }
}
