/*
 * Provides a single shared one-argument Kotlin function that receives an Integer index and leaves
 * everything unchanged.
 */
package welratec.trakzee.fragment.dashboard;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class IntNoOpAction5 extends Lambda<Unit> implements Function1<Integer, Unit> {
    public static final IntNoOpAction5 INSTANCE = new IntNoOpAction5();

    IntNoOpAction5() {
        super(1);
    }

    @Override
    public Unit invoke(Integer num) {
        // A null argument still fails here, because intValue is called before the empty handler.
        handleIndex(num.intValue());
        return Unit.INSTANCE;
    }

    public final void handleIndex(int i) {
    }
}
