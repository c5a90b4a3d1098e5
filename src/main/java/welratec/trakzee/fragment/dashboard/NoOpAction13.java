package welratec.trakzee.fragment.dashboard;

import functions.Function0;

import runtime.Lambda;

import core.Unit;

/**
 * Zero-argument callback that does nothing, for a required action with no behavior.
 */
final class NoOpAction13 extends Lambda implements Function0<Unit> {
    public static final NoOpAction13 INSTANCE = new NoOpAction13();

    NoOpAction13() {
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
