/*
 * Confirm callback whose onConfirm does nothing, for dialogs that need no follow-up.
 */
package welratec.trakzee.reports.schedulecommand;

import dialog.DialogHelper;

public final class NoOpCallback implements DialogHelper.ConfirmCallback {
    NoOpCallback() {
    }

    @Override
    public void onConfirm() {
    }
}
