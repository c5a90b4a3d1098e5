/*
 * Acts as a zero-argument Kotlin function with no side effects, returning Unit each time it is
 * invoked.
 */
package welratec.trakzee.fragment.dashboard;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class NoOpAction30 extends Lambda<Unit> implements Function0<Unit> {
    public static final NoOpAction30 INSTANCE = new NoOpAction30();

    NoOpAction30() {
        // Arity zero matches the argument-free invoke.
        super(0);
    }

    @Override
    public Unit invoke() {
        perform();
        return Unit.INSTANCE;
    }

    public final void perform() {
    }
}
