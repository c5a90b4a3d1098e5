/*
 * Supplies one shared single-argument Kotlin function that accepts an Integer index, ignores it
 * and returns Unit.
 */
package welratec.trakzee.fragment.dashboard;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class IntNoOpAction extends Lambda<Unit> implements Function1<Integer, Unit> {
    public static final IntNoOpAction INSTANCE = new IntNoOpAction();

    IntNoOpAction() {
        super(1);
    }

    @Override
    public Unit invoke(Integer num) {
        // Unboxing here means a null Integer throws NullPointerException even though the body does
        // nothing.
        handleIndex(num.intValue());
        return Unit.INSTANCE;
    }

    public final void handleIndex(int i) {
    }
}
