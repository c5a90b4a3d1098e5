/*
 * Acts as an empty zero-argument Kotlin callback that callers share through INSTANCE.
 */
package welratec.trakzee.fragment.dashboard;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

final class NoOpAction3 extends Lambda<Unit> implements Function0<Unit> {
    public static final NoOpAction3 INSTANCE = new NoOpAction3();

    NoOpAction3() {
        // Zero arity because invoke takes no arguments.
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
