/*
 * Receives a Boolean Resource from an observed operation and updates the owning DashboardFragment,
 * clearing its loading indicator for every outcome and showing its error display only for a
 * Resource.Error.
 */
package welratec.trakzee.fragment.dashboard;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import data.Resource;

// Hides the loading state when the result arrives and reports a failed result
final class ResultHandler extends Lambda<Unit> implements Function1<Resource<? extends Boolean>, Unit> {
    /**
     * Fragment whose loading and error views each result drives.
     */
    final DashboardFragment fragment;

    ResultHandler(DashboardFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Resource<? extends Boolean> resource) {
        // The cast only narrows the wildcard; with erased generics it cannot fail at runtime.
        onResult((Resource<Boolean>) resource);
        return Unit.INSTANCE;
    }

    public final void onResult(Resource<Boolean> resource) {
        // Runs before the type check, so loading is cleared on success and failure alike.
        this.fragment.hideLoading();
        if (resource instanceof Resource.Error) {
            this.fragment.showError();
        }
    }
}
