package app.launcher;

import android.os.Bundle;

import welratec.trakzee.models.MaintenanceHistoryItem;

/**
 * The extras that the launcher gives the detail screens that nothing in the app opens: what their
 * code reads from the intent.
 */
final class DetailExtras {
    private DetailExtras() {
    }

    /** A maintenance history row of branch 5 over the last week. */
    static Bundle maintenanceHistory() {
        Bundle extras = new Bundle();
        long now = System.currentTimeMillis();
        extras.putSerializable("maintenanceHistoryData", new MaintenanceHistoryItem("ACME/KA01 AB 1234", "5"));
        extras.putLong("from", now - 7L * 24 * 60 * 60 * 1000);
        extras.putLong("to", now);
        return extras;
    }

    /** Scheduled command 7. */
    static Bundle scheduleCommand() {
        Bundle extras = new Bundle();
        extras.putInt("scheduleCommandId", 7);
        return extras;
    }

    /** Vehicle 11's sent commands. */
    static Bundle sentCommands() {
        Bundle extras = new Bundle();
        extras.putString("vehicleId", "11");
        return extras;
    }

    /** The schedules of the stoppage summary (screen 1217), its detail report 1218 among the types. */
    static Bundle reportSchedules() {
        Bundle extras = new Bundle();
        extras.putString("screenId", "1217");
        extras.putString("detailScreenId", "1218");
        return extras;
    }

    /** An object status row with its point, for the object status map (issue 11). */
    static Bundle objectStatus() {
        Bundle extras = new Bundle();
        extras.putSerializable("dataItem", new welratec.trakzee.models.ObjectStatusItem("KA01 AB 1234", "12.9716", "77.5946",
                "MG Road, Bengaluru"));
        return extras;
    }
}
