package welratec.trakzee.extra;

import java.util.HashMap;

/**
 * App-wide defaults and the in-memory project cache that a session reset clears.
 */
public final class ProjectDefaults {

    public static final Companion Companion = new Companion();

    public static final ProjectDefaults INSTANCE = new ProjectDefaults();

    /** The privacy policy page: the privacyPolicyUrl setting. */
    public final String getPrivacyPolicyUrl() {
        return AppPreferences.companion.getInstance(VTSApplication.Companion.getAppContext()).getPrivacyPolicyUrl();
    }

    /** The module id that help-video requests name: the default project. */
    public static int moduleId() {
        return Companion.getPROJECT_DEFAULT();
    }

    /** The in-memory project cache, for Kotlin callers (VTSApplication.cache). */
    public static HashMap<String, Object> cache() {
        return Companion.getCache();
    }

    public static final class Companion {
        private static final int PROJECT_DEFAULT = 1;
        private static final HashMap<String, Object> cache = new HashMap<>();

        private Companion() {
        }

        public final int getPROJECT_DEFAULT() {
            return PROJECT_DEFAULT;
        }

        public final HashMap<String, Object> getCache() {
            return cache;
        }
    }
}
