/*
 * Wraps a Kotlin zero-argument function as a navigation "navigate up" listener and runs it
 * whenever up navigation is requested. equals and hashCode both use the wrapped function, so two
 * handlers around the same function compare equal.
 */
package ui;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionAdapter;

import kotlin.Function;

import androidx.navigation.ui.AppBarConfiguration;

public final class NavBackHandler implements AppBarConfiguration.OnNavigateUpListener, FunctionAdapter {
    private final Function0 item;

    public NavBackHandler(Function0 function0) {
        this.item = function0;
    }

    @Override
    public final Function<?> getFunctionDelegate() {
        return this.item;
    }

    @Override
    public final boolean equals(Object obj) {
        // Any object that is both a listener and a FunctionAdapter can be equal to this one,
        // provided its delegate function is equal.
        if (!(obj instanceof AppBarConfiguration.OnNavigateUpListener) || !(obj instanceof FunctionAdapter)) {
            return false;
        }
        return Intrinsics.areEqual(getFunctionDelegate(), ((FunctionAdapter) obj).getFunctionDelegate());
    }

    @Override
    public final int hashCode() {
        // Uses the same delegate as equals, so equal handlers always get equal hash codes.
        return getFunctionDelegate().hashCode();
    }

    @Override
    public final boolean onNavigateUp() {
        // The function's result is cast to Boolean and unboxed. A null result throws
        // NullPointerException, and a non-Boolean one throws ClassCastException.
        return ((Boolean) this.item.invoke()).booleanValue();
    }
}
