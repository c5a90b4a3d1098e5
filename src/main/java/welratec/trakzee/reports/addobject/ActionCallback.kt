/*
 * Confirm-dialog callback: cancelling does nothing, while confirming resets the view model, locks
 * the form against editing, then notifies the activity.
 */
package welratec.trakzee.reports.addobject

import dialog.DialogHelper

class ActionCallback internal constructor(
  private val activity: AddObjectDetailActivity
) : DialogHelper.DualButtonCallback {

  override fun onCancel() {
    // Nothing to do when the dialog is dismissed.
  }

  override fun onConfirm() {
    activity.viewModel.reset()
    activity.binding.layoutContent.layoutForm.setIsEditable(false)
    activity.onEditModeChanged()
  }
}
