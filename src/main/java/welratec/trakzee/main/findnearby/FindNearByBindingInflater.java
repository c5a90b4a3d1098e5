package welratec.trakzee.main.findnearby;

import kotlin.jvm.functions.Function1;

import android.view.LayoutInflater;

import kotlin.jvm.internal.FunctionReferenceImpl;

import app.viewbinding.ActivityFindNearByBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Function object for BaseActivity that inflates the find-nearby binding from a LayoutInflater.
 */
final class FindNearByBindingInflater extends FunctionReferenceImpl implements Function1<LayoutInflater, ActivityFindNearByBinding> {
    public static final FindNearByBindingInflater INSTANCE = new FindNearByBindingInflater();

    FindNearByBindingInflater() {
        super(1, ActivityFindNearByBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Luffizio/trakzee/databinding/ActivityFindNearByBinding;", 0);
    }

    @Override
    public final ActivityFindNearByBinding invoke(LayoutInflater layoutInflater) {
        // Checks the inflater is non-null, reporting "p0", before the call.
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return ActivityFindNearByBinding.inflate(layoutInflater);
    }
}
