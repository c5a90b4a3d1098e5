/*
 * Offers a shared Kotlin callback of one Integer argument that performs no work and yields Unit.
 */
package welratec.trakzee.fragment.dashboard;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class IntNoOpAction4 extends Lambda<Unit> implements Function1<Integer, Unit> {
    public static final IntNoOpAction4 INSTANCE = new IntNoOpAction4();

    IntNoOpAction4() {
        super(1);
    }

    @Override
    public Unit invoke(Integer num) {
        // The argument is unboxed before the empty call, so null input throws
        // NullPointerException.
        handleIndex(num.intValue());
        return Unit.INSTANCE;
    }

    public final void handleIndex(int i) {
    }
}
