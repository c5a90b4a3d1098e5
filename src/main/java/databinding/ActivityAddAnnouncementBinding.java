/*
 * Gives typed access to the add-announcement form's fields: inflate builds the layout, and the
 * private constructor finds each field by id under the root.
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

/** The add-announcement form (R.layout.activity_add_announcement): subject, message, priority, web page, save. */
public final class ActivityAddAnnouncementBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;
    @NonNull
    public final EditText etSubject;
    @NonNull
    public final EditText etMessage;
    @NonNull
    public final Spinner spPriority;
    @NonNull
    public final EditText etUrl;
    @NonNull
    public final Button btnSave;

    private ActivityAddAnnouncementBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // findViewById returns null for an id the layout lacks, so each of these ids must be in
        // activity_add_announcement for the @NonNull fields to hold.
        etSubject = rootView.findViewById(R.id.etSubject);
        etMessage = rootView.findViewById(R.id.etMessage);
        spPriority = rootView.findViewById(R.id.spPriority);
        etUrl = rootView.findViewById(R.id.etUrl);
        btnSave = rootView.findViewById(R.id.btnSave);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAddAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated without a parent and not attached; the layout's root must be a LinearLayout for
        // the cast.
        View root = inflater.inflate(R.layout.activity_add_announcement, null, false);
        return new ActivityAddAnnouncementBinding((LinearLayout) root);
    }
}
