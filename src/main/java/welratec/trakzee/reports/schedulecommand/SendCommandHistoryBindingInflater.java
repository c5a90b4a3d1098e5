package welratec.trakzee.reports.schedulecommand;

import android.view.LayoutInflater;

import databinding.ActivitySendCommandHistoryBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

/**
 * Passed to SendCommandHistoryActivity's base class as the function that builds its view binding;
 * INSTANCE is shared because the function holds no state.
 */
final class SendCommandHistoryBindingInflater extends FunctionReferenceImpl implements Function1<LayoutInflater, ActivitySendCommandHistoryBinding> {
    public static final SendCommandHistoryBindingInflater INSTANCE = new SendCommandHistoryBindingInflater();

    SendCommandHistoryBindingInflater() {
        super(1, ActivitySendCommandHistoryBinding.class, "inflate", "inflate(Landroid/view/LayoutInflater;)Luffizio/trakzee/databinding/ActivitySendCommandHistoryBinding;", 0);
    }

    @Override
    public final ActivitySendCommandHistoryBinding invoke(LayoutInflater p1) {
        // Inflates without a parent, so the root view is not attached here.
        return ActivitySendCommandHistoryBinding.inflate(p1);
    }
}
