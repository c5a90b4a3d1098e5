/*
 * Builds Material alert dialogs in MyDialogStyle and turns their button presses into calls on
 * small caller-supplied callback interfaces. Each public method configures a builder and shows the
 * dialog. Each button is bound to a private handler that calls the callback, if one is given, and
 * then dismisses the dialog. Because the callback parameters are nullable, passing null still
 * yields a dialog whose buttons just close it. For the list dialog, the confirm handler reads the
 * checked row from the dialog's ListView at click time, because the list itself has no click
 * listener.
 */
package dialog

import android.content.Context
import android.content.DialogInterface
import androidx.appcompat.app.AlertDialog
import com.bpntrack.bpntrackv2.R
import com.google.android.material.dialog.MaterialAlertDialogBuilder

/**
 * A stateless singleton; every call builds and shows a fresh dialog.
 */
object DialogHelper {

    /**
     * Result of a two-button dialog; exactly one of the two methods runs per button press.
     */
    interface DualButtonCallback {
        fun onCancel()
        fun onConfirm()
    }

    interface ConfirmCallback {
        fun onConfirm()
    }

    /**
     * Result of a list dialog; onItemSelected receives the checked position, which can be -1.
     */
    interface ItemSelectCallback {
        fun onCancel()
        fun onItemSelected(selectedIndex: Int)
    }

    /**
     * The negative button reports onCancel and the positive one onConfirm; either way
     * the dialog is then dismissed.
     */
    fun showAlertDialog(
        context: Context, title: String, message: String,
        positiveText: String, negativeText: String, callback: DualButtonCallback?
    ) {
        val alertDialog = MaterialAlertDialogBuilder(
            context,
            R.style.MyDialogStyle
        )
            .setTitle(title)
            .setMessage(message)
            .setNegativeButton(negativeText)
            { di, which -> onCancelClick(callback, di, which) }
            .setPositiveButton(positiveText)
            { di, which -> onOkClick(callback, di, which) }
            .create()

        // Shown right away; the dialog is not kept, so callers cannot dismiss it later.
        alertDialog.show()

    }

    /**
     * Unlike showAlertDialog, this takes a cancellable flag; when it is true, back or an outside
     * tap closes the dialog without calling either callback method.
     */
    fun showConfirmDialog(
        context: Context, title: String, message: String,
        positiveText: String, negativeText: String,
        cancellable: Boolean, callback: DualButtonCallback?
    ) {
        val alertDialog = MaterialAlertDialogBuilder(
            context,
            R.style.MyDialogStyle
        )
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancellable)
            .setNegativeButton(negativeText)
            { di, which -> onAffirmClick(callback, di, which) }
            .setPositiveButton(positiveText)
            { di, which -> onDenyClick(callback, di, which) }
            .create()

        alertDialog.show()
    }

    fun showSingleButtonDialog(
        context: Context,
        title: String,
        message: String,
        btnText: String,
        cancellable: Boolean,
        callback: ConfirmCallback?
    ) {
        // The single button sits in the negative slot, yet its handler reports onConfirm.
        val alertDialog = MaterialAlertDialogBuilder(context, R.style.MyDialogStyle)
            .setTitle(title)
            .setMessage(message)
            .setCancelable(cancellable)
            .setNegativeButton(btnText)
            { di, which -> onSingleClick(callback, di, which) }
            .create()

        alertDialog.show()
    }

    fun showListDialog(
        context: Context,
        title: String,
        positiveText: String,
        negativeText: String,
        data: Array<String>,
        cancellable: Boolean,
        callback: ItemSelectCallback?
    ) {
        // Passing -1 leaves no row preselected, and the null listener means a tap only marks a
        // row; the choice is read when the positive button is pressed.
        MaterialAlertDialogBuilder(context, R.style.MyDialogStyle)
            .setCancelable(cancellable)
            .setTitle(title)
            .setSingleChoiceItems(data, -1, null)
            .setPositiveButton(positiveText)
            { di, which -> onItemConfirm(callback, di, which) }
            .setNegativeButton(negativeText)
            { di, which -> onItemCancel(callback, di, which) }
            .show()
    }

    /**
     * Bound to the negative button, so it reports onCancel.
     */
    private fun onAffirmClick(callback: DualButtonCallback?, di: DialogInterface, i: Int) {
        callback?.onCancel()
        di.dismiss()
    }

    /**
     * Bound to the positive button, so it reports onConfirm.
     */
    private fun onDenyClick(callback: DualButtonCallback?, di: DialogInterface, i: Int) {
        callback?.onConfirm()
        di.dismiss()
    }

    /**
     * Used by showAlertDialog's negative button.
     */
    private fun onCancelClick(callback: DualButtonCallback?, di: DialogInterface, i: Int) {
        callback?.onCancel()
        di.dismiss()
    }

    /**
     * Used by showAlertDialog's positive button.
     */
    private fun onOkClick(callback: DualButtonCallback?, di: DialogInterface, i: Int) {
        callback?.onConfirm()
        di.dismiss()
    }

    /**
     * Reports onConfirm for the lone button of showSingleButtonDialog.
     */
    private fun onSingleClick(callback: ConfirmCallback?, di: DialogInterface, i: Int) {
        callback?.onConfirm()
        di.dismiss()
    }

    private fun onItemConfirm(callback: ItemSelectCallback?, di: DialogInterface, i: Int) {
        // checkedItemPosition is -1 when the user presses the button without picking a row, so
        // onItemSelected must handle -1.
        val checked = (di as AlertDialog).listView.checkedItemPosition
        callback?.onItemSelected(checked)
        di.dismiss()
    }

    /**
     * Reached only from the negative button; a cancel by back or an outside tap does not call
     * this.
     */
    private fun onItemCancel(callback: ItemSelectCallback?, di: DialogInterface, i: Int) {
        callback?.onCancel()
        di.dismiss()
    }


}
