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

    // Members of the expense screens.

    /** The expense category (or summary column) whose expenses the expense detail asks for. */
    public static String selectedExpenseCategory = "";

    /** The report type that the expense detail sends: the category chosen last. */
    public static String getReportType() {
        return selectedExpenseCategory;
    }

    // The tyre pressure chart.
    private welratec.trakzee.models.TireGraphModel tireGraphModel;

    /** The graph of the wheel tapped last, which its detail chart shows. */
    public final void setGraphData(welratec.trakzee.models.TireGraphModel model) {
        tireGraphModel = model;
    }

    public final welratec.trakzee.models.TireGraphModel getTireGraphModel() {
        return tireGraphModel;
    }

    /** The documents picked for the object being added, shared with its form; empty when none. */
    public static java.util.List<welratec.trakzee.roomdatabase.DocumentEntity> documents = new java.util.ArrayList<>();

    // The live map.

    /** A vehicle's rights: whether it is suspended, and its subscription's expiry (expireStatus 0: expired). */
    public static final class VehicleRights {
        @com.google.gson.annotations.SerializedName("vehicle_id")
        public int vehicleId;
        @com.google.gson.annotations.SerializedName("is_suspended")
        public boolean isSuspended;
        @com.google.gson.annotations.SerializedName("expire_status")
        public int expireStatus = 1;
        @com.google.gson.annotations.SerializedName("expire_date")
        public String expireDate = "";
    }

    /** The user's vehicles' rights by vehicle id, as the server gave them; a vehicle not here has no restriction. */
    public static final java.util.HashMap<Integer, VehicleRights> vehicleRights = new java.util.HashMap<>();

    /** Keeps the rights the server gave, in place of those kept before. */
    public static void setVehicleRights(java.util.List<VehicleRights> rights) {
        vehicleRights.clear();
        for (VehicleRights right : rights) {
            vehicleRights.put(right.vehicleId, right);
        }
    }

    private static boolean shareLocation;

    /** Marks that the share location screen is opened to share the user's location. */
    public static void setShareLocation(boolean share) {
        shareLocation = share;
    }
}
