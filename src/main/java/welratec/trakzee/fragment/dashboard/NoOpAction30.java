package welratec.trakzee.fragment.dashboard;

import functions.Function0;

import runtime.Lambda;

import core.Unit;

/**
 * Zero-argument callback that does nothing, for a required action with no behavior.
 */
final class NoOpAction30 extends Lambda implements Function0<Unit> {
    public static final NoOpAction30 INSTANCE = new NoOpAction30();

    NoOpAction30() {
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
