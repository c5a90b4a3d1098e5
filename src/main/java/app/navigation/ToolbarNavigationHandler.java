/*
 * Adapts a Kotlin no-argument function into AppBarConfiguration's navigate-up listener, whose
 * onNavigateUp calls the function. Two adapters are equal when both are such listeners and
 * FunctionAdapters wrapping equal functions, and hashCode is the function's, so equals and
 * hashCode agree.
 */
package app.navigation;

import androidx.navigation.ui.AppBarConfiguration;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class ToolbarNavigationHandler implements AppBarConfiguration.OnNavigateUpListener, FunctionAdapter {
    private final Function0 delegate;

    public ToolbarNavigationHandler(Function0 delegate) {
        this.delegate = delegate;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return delegate;
    }

    @Override
    public final boolean equals(Object o) {
        return o instanceof AppBarConfiguration.OnNavigateUpListener && o instanceof FunctionAdapter
                ? Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) o).getFunctionDelegate())
                : false;
    }

    @Override
    public final int hashCode() {
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final boolean onNavigateUp() {
        // The delegate must return a non-null Boolean, because the result is cast and unboxed.
        return (Boolean) delegate.invoke();
    }
}
