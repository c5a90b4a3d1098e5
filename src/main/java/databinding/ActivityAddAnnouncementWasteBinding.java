/*
 * Gives typed access to the waste add-announcement form's message, priority and save views, found
 * by id under the root once inflate builds the layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.bpntrack.bpntrackv2.R;

/** The waste add-announcement form (R.layout.activity_add_announcement_waste): message, priority, save. */
public final class ActivityAddAnnouncementWasteBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText etMessage;
    @NonNull
    public final Spinner spPriority;
    @NonNull
    public final Button btnSave;

    private ActivityAddAnnouncementWasteBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // Each id must be in activity_add_announcement_waste, since findViewById gives null
        // otherwise and the fields are marked @NonNull.
        etMessage = rootView.findViewById(R.id.etMessage);
        spPriority = rootView.findViewById(R.id.spPriority);
        btnSave = rootView.findViewById(R.id.btnSave);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddAnnouncementWasteBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is left detached for the caller and must be a LinearLayout for the cast.
        View root = inflater.inflate(R.layout.activity_add_announcement_waste, null, false);
        return new ActivityAddAnnouncementWasteBinding((LinearLayout) root);
    }
}
