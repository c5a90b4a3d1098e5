package welratec.trakzee.fragment.dashboard;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import data.Resource;

// Hides the loading state when the result arrives and reports a failed result
final class LoadingResultHandler extends Lambda<Unit> implements Function1<Resource<? extends Boolean>, Unit> {
    final DashboardFragment fragment;

    LoadingResultHandler(DashboardFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Resource<? extends Boolean> resource) {
        // The unchecked cast is harmless because only the result type is inspected, never the
        // Boolean value.
        onResult((Resource<Boolean>) resource);
        return Unit.INSTANCE;
    }

    /**
     * Loading is hidden before the result type is checked, so it clears on both success and
     * failure.
     */
    public final void onResult(Resource<Boolean> resource) {
        this.fragment.hideLoading();
        // Only an Error result shows the error state; a false payload that is not an Error shows
        // nothing.
        if (resource instanceof Resource.Error) {
            this.fragment.showError();
        }
    }
}
