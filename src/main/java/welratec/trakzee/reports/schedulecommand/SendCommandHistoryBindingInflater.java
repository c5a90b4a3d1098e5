/*
 * Function object that inflates ActivitySendCommandHistoryBinding from a LayoutInflater.
 * SendCommandHistoryActivity passes the shared INSTANCE to the BaseActivity constructor.
 */
package welratec.trakzee.reports.schedulecommand;

import android.view.LayoutInflater;

import databinding.ActivitySendCommandHistoryBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

final class SendCommandHistoryBindingInflater implements Function1<LayoutInflater, ActivitySendCommandHistoryBinding> {
    public static final SendCommandHistoryBindingInflater INSTANCE = new SendCommandHistoryBindingInflater();

    SendCommandHistoryBindingInflater() {
    }

    @Override
    public final ActivitySendCommandHistoryBinding invoke(LayoutInflater p1) {
        // Returns a new binding on every call.
        return ActivitySendCommandHistoryBinding.inflate(p1);
    }
}
