package welratec.trakzee.main.findnearby;

import kotlin.jvm.functions.Function1;

import android.view.LayoutInflater;

import kotlin.jvm.internal.FunctionReferenceImpl;

import app.viewbinding.ActivityFindNearByBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Inflates ActivityFindNearByBinding from a LayoutInflater; FindNearByActivity passes the single
 * INSTANCE to BaseActivity, which calls invoke to build the screen's view.
 */
final class FindNearByBindingInflater extends kotlin.jvm.internal.Lambda<ActivityFindNearByBinding> implements Function1<LayoutInflater, ActivityFindNearByBinding> {
    public static final FindNearByBindingInflater INSTANCE = new FindNearByBindingInflater();

    FindNearByBindingInflater() {
        super(1);
    }

    @Override
    public final ActivityFindNearByBinding invoke(LayoutInflater layoutInflater) {
        // A null inflater is rejected by name before inflation.
        Intrinsics.checkNotNullParameter(layoutInflater, "p0");
        return ActivityFindNearByBinding.inflate(layoutInflater);
    }
}
