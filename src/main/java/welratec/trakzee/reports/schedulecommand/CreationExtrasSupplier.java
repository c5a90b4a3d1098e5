/*
 * Supplies CreationExtras for a lazily created view model. It first asks an optional producer, and
 * if there is none or the producer yields null, it falls back to the activity's default extras.
 * SendCommandHistoryActivity passes null as the producer, so there it always returns the activity
 * defaults.
 */
package welratec.trakzee.reports.schedulecommand;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.viewmodel.CreationExtras;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CreationExtrasSupplier extends Lambda<CreationExtras> implements Function0<CreationExtras> {
    final ComponentActivity activity;
    /**
     * May be null; both a null producer and a null result from it lead to the activity defaults.
     */
    final Function0 extrasProducer;

    public CreationExtrasSupplier(Function0 function0, ComponentActivity componentActivity) {
        super(0);
        this.extrasProducer = function0;
        this.activity = componentActivity;
    }

    @Override
    public final CreationExtras invoke() {
        CreationExtras creationExtras;
        Function0 function0 = this.extrasProducer;
        CreationExtras creationExtras2 = (function0 == null || (creationExtras = (CreationExtras) function0.invoke()) == null) ? null : creationExtras;
        if (creationExtras2 != null) {
            return creationExtras2;
        }
        // No producer or no extras from it: use the activity's defaults
        CreationExtras defaultViewModelCreationExtras = this.activity.getDefaultViewModelCreationExtras();
        return defaultViewModelCreationExtras;
    }
}
