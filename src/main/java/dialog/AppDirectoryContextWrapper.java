/*
 * Makes sure a folder named after the app-name string resource exists at the root of external
 * storage. The constructor does this, so simply building the wrapper touches storage, and
 * Companion.create builds one only for that effect and then drops it. The folder work happens only
 * while the storage state is exactly "mounted". An existing directory is left alone.
 */
package dialog;

import android.content.Context;
import android.content.ContextWrapper;
import android.os.Environment;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.bpntrack.bpntrackv2.R;

import java.io.File;

public final class AppDirectoryContextWrapper extends ContextWrapper {

    public static final Companion Companion = new Companion(null);

    private AppDirectoryContextWrapper(Context context) {
        super(context);
        // Runs on every construction, so each instance repeats the existence check and possible
        // mkdir.
        createAppFolder(context);
    }

    public AppDirectoryContextWrapper(Context context, DefaultConstructorMarker marker) {
        this(context);
    }

    private final void createAppFolder(Context context) {
        if (isExternalStorageMounted()) {
            String appName = context.getString(R.string.app_name);
            Intrinsics.checkNotNullExpressionValue(appName, "context.getString(R.string.app_name)");

            ensureDirectory(appName);
        }
    }

    private final void ensureDirectory(String directoryName) {
        boolean exists = directoryExists(directoryName);
        if (!exists) {
            // mkdir creates only this one level under the storage root, and its boolean result is
            // not read, so a failed create leaves no trace here.
            new File(Environment.getExternalStorageDirectory(), directoryName).mkdir();
        }
    }

    private final boolean directoryExists(String directoryName) {
        // Builds the same path as the mkdir call, but by joining strings. isDirectory is already
        // false for a missing path, so a plain file with this name counts as absent, and the mkdir
        // that follows then changes nothing.
        File file = new File(Environment.getExternalStorageDirectory().toString() + "/" + directoryName);
        if (file.isDirectory() && file.exists()) {
            return true;
        }
        return false;
    }

    private final boolean isExternalStorageMounted() {
        // Read-only storage reports the state "mounted_ro", which does not match, so no folder is
        // attempted there.
        return Intrinsics.areEqual("mounted", Environment.getExternalStorageState());
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final void create(Context context) {
            Intrinsics.checkNotNull(context);
            // The instance is discarded at once, so the folder created by the constructor is the
            // only lasting result.
            new AppDirectoryContextWrapper(context, null);
        }
    }
}
