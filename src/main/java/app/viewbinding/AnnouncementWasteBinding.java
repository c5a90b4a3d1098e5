/*
 * Binds a layout whose root is the message TextView, so getRoot and message return the same view.
 */
package app.viewbinding;

import android.view.LayoutInflater;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bpntrack.bpntrackv2.R;

/** The waste announcement's message sheet (R.layout.announcement_waste): the message text. */
public final class AnnouncementWasteBinding implements ViewBinding {
    @NonNull
    public final TextView message;

    private AnnouncementWasteBinding(@NonNull TextView message) {
        this.message = message;
    }

    @Override
    @NonNull
    public TextView getRoot() {
        return message;
    }

    @NonNull
    public static AnnouncementWasteBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and casts the root to TextView; any other root type throws
        // ClassCastException.
        return new AnnouncementWasteBinding((TextView) inflater.inflate(R.layout.announcement_waste, null, false));
    }
}
