/*
 * Gives a zero-argument Kotlin callback that does nothing; every caller shares the single
 * INSTANCE.
 */
package welratec.trakzee.fragment.dashboard;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class NoOpAction extends Lambda<Unit> implements Function0<Unit> {
    public static final NoOpAction INSTANCE = new NoOpAction();

    NoOpAction() {
        // Arity zero matches invoke, which takes no arguments.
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
