/*
 * Opens the platform DatePickerDialog on today's date and reports the date the user picks to the
 * listener as both the start and the end of the range; cancelling calls onCancelled. Set the
 * listener before show(), because both callbacks call it with no null check. setPickerTitle also
 * has to come before show(), since the title is applied only when the dialog is built.
 */
package app.ui;

import android.app.DatePickerDialog;

import androidx.fragment.app.FragmentActivity;

import java.util.Calendar;

/**
 * A date picker that tells its listener the date picked (as both ends of the range, when it picks
 * one date only), or that it was cancelled.
 */
public final class DateTimePickDialog {
    /** Told what the picker gave. */
    public interface OnDatesPickedListener {
        void onDatesPicked(Calendar calFrom, Calendar calTo);

        void onCancelled();

        void onCleared();
    }

    private final FragmentActivity activity;
    private boolean dateOnly;
    private String pickerTitle;
    private OnDatesPickedListener listener;
    private DatePickerDialog picker;

    public DateTimePickDialog(FragmentActivity activity, boolean withTime, boolean range, int mode, Object extra) {
        this.activity = activity;
    }

    public void setDateOnly(boolean dateOnly) {
        this.dateOnly = dateOnly;
    }

    public void setPickerTitle(String title) {
        this.pickerTitle = title;
    }

    /** maxDays: the longest range allowed (unused for a single date). */
    public void setOnDatesPickedListener(OnDatesPickedListener listener, int maxDays) {
        this.listener = listener;
    }

    public void show() {
        Calendar now = Calendar.getInstance();
        // DatePickerDialog's month is zero-based, as Calendar.set expects, so it passes through
        // unchanged; picking 5 March gives month 2.
        picker = new DatePickerDialog(activity, (view, year, month, day) -> {
            Calendar picked = Calendar.getInstance();
            // Only the date fields change, so the hour, minute and second stay at the current time
            // from getInstance(). One Calendar object serves as both ends, so a listener that
            // changes one also changes the other.
            picked.set(year, month, day);
            listener.onDatesPicked(picked, picked);
        }, now.get(Calendar.YEAR), now.get(Calendar.MONTH), now.get(Calendar.DAY_OF_MONTH));
        picker.setTitle(pickerTitle);
        picker.setOnCancelListener(dialog -> listener.onCancelled());
        picker.show();
    }

    /**
     * Does nothing before show(), since no picker exists yet.
     */
    public void dismissPicker() {
        if (picker != null) {
            picker.dismiss();
        }
    }
}
