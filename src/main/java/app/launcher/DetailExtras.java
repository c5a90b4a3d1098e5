/*
 * Builds the Bundles the launcher hands to detail screens, one static factory per screen. Each
 * bundle carries the string keys and model objects that screen reads from its intent. Time windows
 * are taken from the clock when the method is called, so each call yields a fresh range ending
 * now. The two camera bundles are instead shared static instances that fillCamera must populate
 * before use, because their server addresses come from the app's stored settings.
 */
package app.launcher;

import android.os.Bundle;

import welratec.trakzee.models.MaintenanceHistoryItem;

/**
 * The extras that the launcher gives the detail screens that nothing in the app opens: what their
 * code reads from the intent.
 */
final class DetailExtras {
    /**
     * Private, since only the static members are meant to be used.
     */
    private DetailExtras() {
    }

    /** A maintenance history row of branch 5 over the last week. */
    static Bundle maintenanceHistory() {
        Bundle extras = new Bundle();
        // from and to are epoch milliseconds. The 7L makes the product long, giving a window of
        // 604,800,000 ms ending now.
        long now = System.currentTimeMillis();
        // Keys are string literals with no shared constant, so each one has to be kept identical,
        // by hand, to the key its screen reads.
        extras.putSerializable("maintenanceHistoryData", new MaintenanceHistoryItem("ACME/KA01 AB 1234", "5"));
        extras.putLong("from", now - 7L * 24 * 60 * 60 * 1000);
        extras.putLong("to", now);
        return extras;
    }

    /** Scheduled command 7. */
    static Bundle scheduleCommand() {
        Bundle extras = new Bundle();
        // Stored as an int, whereas sentCommands stores its vehicle id as a string. Bundle getters
        // return a default on a type mismatch, so each type must match the getter the screen uses.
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
        // Both screen ids go in as strings, not ints.
        extras.putString("screenId", "1217");
        extras.putString("detailScreenId", "1218");
        return extras;
    }

    /** An object status row with its point, for the object status map. */
    static Bundle objectStatus() {
        Bundle extras = new Bundle();
        // Latitude and longitude are passed as strings here, unlike findNearBy, which passes
        // doubles.
        extras.putSerializable("dataItem", new welratec.trakzee.models.ObjectStatusItem("KA01 AB 1234", "12.9716", "77.5946",
                "MG Road, Bengaluru"));
        return extras;
    }

    /** Vehicle 12's idle periods over the last day. */
    static Bundle idleDetail() {
        Bundle extras = new Bundle();
        long now = System.currentTimeMillis();
        extras.putSerializable("idleSummaryData", new welratec.trakzee.models.IdleSummaryItem("12", "KA02 CD 5678"));
        // A one-day window: 86,400,000 ms back from now.
        extras.putLong("from", now - 24L * 60 * 60 * 1000);
        extras.putLong("to", now);
        return extras;
    }

    /** The battery usage screen's extras: a vehicle and its dashboard tooltip. */
    static Bundle batteryUsage() {
        java.util.ArrayList<welratec.trakzee.models.Widgets.ChartValue> usage = new java.util.ArrayList<>();
        // Unlike the clock-based windows elsewhere, the two usage points use a fixed start and sit
        // one hour (3,600,000 ms) apart, so this chart data is identical on every call.
        long hour = 60L * 60 * 1000;
        usage.add(new welratec.trakzee.models.Widgets.ChartValue(1_700_000_000_000L, 40, 10));
        usage.add(new welratec.trakzee.models.Widgets.ChartValue(1_700_000_000_000L + hour, 25, 20));
        java.util.ArrayList<welratec.trakzee.models.Widgets> widgets = new java.util.ArrayList<>();
        // Running and idle carry empty value lists; only the battery_chart widget carries the
        // usage points.
        widgets.add(new welratec.trakzee.models.Widgets("running", "Running", "05:20", "h", "", new java.util.ArrayList<>()));
        widgets.add(new welratec.trakzee.models.Widgets("idle", "Idle", "01:10", "h", "", new java.util.ArrayList<>()));
        widgets.add(new welratec.trakzee.models.Widgets("battery_chart", "Battery usage", "", "", "Usage (%)", usage));
        Bundle extras = new Bundle();
        // This bundle uses vehicle_id and vehicle_number, while others use vehicleId and
        // vehicleNo. Copy keys from the factory for the same screen, never from another one.
        extras.putInt("vehicle_id", 11);
        extras.putString("vehicle_number", "KA01 AB 1234");
        extras.putSerializable("tooltipWidgetData", new welratec.trakzee.models.WidgetTooltipData("Battery", 0, "", widgets));
        return extras;
    }

    /** Vehicle 12's engine temperature over the last day. */
    static Bundle engineTemperatureDetail() {
        Bundle extras = new Bundle();
        long now = System.currentTimeMillis();
        // The key starts with a capital letter, and Bundle keys are case sensitive.
        extras.putSerializable("EngineTemperatureData",
                new welratec.trakzee.models.EngineTempretureSummaryModel("12", "KA02 CD 5678", "2679"));
        extras.putLong("from", now - 24L * 60 * 60 * 1000);
        extras.putLong("to", now);
        return extras;
    }

    /* Temperature and tyre screens. */

    /** Tyre 31's events over the last week. */
    static Bundle tireEvent() {
        Bundle extras = new Bundle();
        long now = System.currentTimeMillis();
        extras.putSerializable("tireEventData", new welratec.trakzee.models.TireEventSummaryItem("31", "T-31"));
        extras.putLong("from", now - 7L * 24 * 60 * 60 * 1000);
        extras.putLong("to", now);
        return extras;
    }

    /** Vehicle 11's temperature on port 1. */
    static Bundle temperatureDetail() {
        Bundle extras = new Bundle();
        extras.putSerializable("temperatureSummaryData", new welratec.trakzee.models.MasterTemperatureSummaryItem("11", "11",
                "KA01 AB 1234", 1, "C", "km"));
        return extras;
    }

    /** Vehicle 12's row of the geofence visit summary over the last day. */
    static Bundle geofenceVisit() {
        Bundle extras = new Bundle();
        long now = System.currentTimeMillis();
        extras.putSerializable("geofencevisitSummaryData",
                new welratec.trakzee.models.GeofenceVisitSummeryItem("12", "KA02 CD 5678", "Car"));
        extras.putLong("from", now - 24L * 60 * 60 * 1000);
        extras.putLong("to", now);
        return extras;
    }

    /** Vehicle 11's AC misuse over the last day, by ignition off, of at least 10 minutes. */
    static Bundle acMisusedDetail() {
        Bundle extras = new Bundle();
        long now = System.currentTimeMillis();
        extras.putSerializable("AcMisusedSummaryData", new welratec.trakzee.models.AcMisusedSummaryItem("11", "KA01 AB 1234"));
        extras.putLong("from", now - 24L * 60 * 60 * 1000);
        extras.putLong("to", now);
        // The basis and the minimum duration both go in as strings; the duration is "10", not an
        // int.
        extras.putString("AcMisusedBasedOn", "ignition_off");
        extras.putString("AcMisusedDuration", "10");
        return extras;
    }

    /** Vehicle 12's battery temperature over the last day. */
    static Bundle batteryTemperatureDetail() {
        Bundle extras = new Bundle();
        long now = System.currentTimeMillis();
        extras.putSerializable("BatterySummaryData",
                new welratec.trakzee.models.BatteryTemperatureSummaryItem("12", "KA02 CD 5678"));
        extras.putLong("from", now - 24L * 60 * 60 * 1000);
        extras.putLong("to", now);
        return extras;
    }

    /** Vehicle 12's battery temperature chart over the last day. */
    static Bundle batteryTemperatureChart() {
        Bundle extras = new Bundle();
        long now = System.currentTimeMillis();
        // Unlike batteryTemperatureDetail, which sends a summary item, this bundle sends the id as
        // an int and the number as a separate string.
        extras.putInt("vehicleId", 12);
        extras.putString("vehicleNo", "KA02 CD 5678");
        extras.putLong("from", now - 24L * 60 * 60 * 1000);
        extras.putLong("to", now);
        return extras;
    }

    /** Entity 11's temperature daily summary row. */
    static Bundle temperatureDaily() {
        Bundle extras = new Bundle();
        extras.putSerializable("temperatureDailySummaryData",
                new welratec.trakzee.models.TemperatureDailySummaryItem("11", "KA01 AB 1234"));
        return extras;
    }

    /** Vehicle 11's wheels on the TPMS screen. */
    static Bundle tpms() {
        Bundle extras = new Bundle();
        // The id is an int under vehicleId, the same key and type as batteryTemperatureChart uses.
        extras.putInt("vehicleId", 11);
        return extras;
    }

    /* Error codes, find nearby and the tooltip widget screens. */

    /** A health issue with two error codes: one with DTC descriptions, one with symptoms and causes. */
    static Bundle healthIssue() {
        // The two errors fill opposite argument slots. The first gives a list in the third slot
        // and null in the last two, while the second gives null in the third and lists in the last
        // two. The screen therefore receives both null patterns.
        java.util.ArrayList<welratec.trakzee.models.Error> errors = new java.util.ArrayList<>();
        errors.add(new welratec.trakzee.models.Error("P0301", "Cylinder 1 misfire detected",
                new java.util.ArrayList<>(java.util.Arrays.asList("Misfire in cylinder 1", "Ignition coil fault")), null, null));
        errors.add(new welratec.trakzee.models.Error("P0128", "Coolant below thermostat temperature", null,
                new java.util.ArrayList<>(java.util.Arrays.asList("Heater blows cold air")),
                new java.util.ArrayList<>(java.util.Arrays.asList("Thermostat stuck open", "Coolant sensor fault"))));
        Bundle extras = new Bundle();
        // The error list is wrapped twice: in a HealthIssue, which is then placed inside a
        // HealthIssueItem.
        extras.putSerializable("healthIssue", new welratec.trakzee.models.HealthIssueItem(
                new welratec.trakzee.models.HealthIssueItem.HealthIssue(errors)));
        return extras;
    }

    /** The dashboard tooltip of vehicle 11, standing on MG Road, Bengaluru. */
    static Bundle findNearBy() {
        Bundle extras = new Bundle();
        // Coordinates go in as doubles here, as opposed to the strings used in objectStatus.
        extras.putSerializable("toolTipModel", new welratec.trakzee.models.TooltipBean(11, "KA01 AB 1234", 12.9716, 77.5946));
        return extras;
    }

    /** The dashboard's object status widget and its sub widgets: two enabled, one off, one not permitted. */
    static Bundle widgetArrangement() {
        // The sub widgets are not sorted by their second argument (3, 0, 1, 2). Their two flags
        // cover three different true/false combinations.
        java.util.ArrayList<welratec.trakzee.models.WidgetArrangementItem> subWidgets = new java.util.ArrayList<>();
        subWidgets.add(new welratec.trakzee.models.WidgetArrangementItem("Idle", 3, true, true, new java.util.ArrayList<>()));
        subWidgets.add(new welratec.trakzee.models.WidgetArrangementItem("Inactive", 0, false, true, new java.util.ArrayList<>()));
        subWidgets.add(new welratec.trakzee.models.WidgetArrangementItem("Running", 1, true, true, new java.util.ArrayList<>()));
        subWidgets.add(new welratec.trakzee.models.WidgetArrangementItem("Stop", 2, true, false, new java.util.ArrayList<>()));
        Bundle extras = new Bundle();
        // The parent holds the four sub widgets as its own list and goes in as a single
        // Serializable.
        extras.putSerializable("widgetData", new welratec.trakzee.models.WidgetArrangementItem("Object status", 0, true, true, subWidgets));
        return extras;
    }

    /** A new object's SIM and model type and its owners, as the add-object screens hand them. */
    static Bundle deviceActivation() {
        Bundle extras = new Bundle();
        // Every value goes in as a string, the ids included.
        extras.putString("simNumber", "9876543210");
        extras.putString("gpsDeviceModelTypeId", "31");
        extras.putString("adminId", "1");
        extras.putString("resellerId", "2");
        extras.putString("companyId", "1");
        return extras;
    }

    /** Vehicle 11's ADAS widget tooltip: a tab of events (a tap opens the vehicle's ADAS detail) and one of the camera. */
    static Bundle tooltipWidgetDetail() {
        java.util.ArrayList<welratec.trakzee.models.Widgets> widgets = new java.util.ArrayList<>();
        // Each widget's trailing int equals the id of one of the SubWidget tabs built below: 1 for
        // the two event widgets, 2 for the camera one.
        widgets.add(new welratec.trakzee.models.Widgets("fcw", "Forward collision", "4", "", "", new java.util.ArrayList<>(), 1, true));
        widgets.add(new welratec.trakzee.models.Widgets("ldw", "Lane departure", "2", "", "", new java.util.ArrayList<>(), 1, true));
        widgets.add(new welratec.trakzee.models.Widgets("camera", "Camera status", "Online", "", "", new java.util.ArrayList<>(), 2, false));
        java.util.ArrayList<welratec.trakzee.models.WidgetTooltipData.SubWidget> tabs = new java.util.ArrayList<>();
        tabs.add(new welratec.trakzee.models.WidgetTooltipData.SubWidget(1, "Events"));
        tabs.add(new welratec.trakzee.models.WidgetTooltipData.SubWidget(2, "Camera"));
        Bundle extras = new Bundle();
        extras.putInt("vehicle_id", 11);
        extras.putString("vehicle_number", "KA01 AB 1234");
        // Stored as a long, unlike the int vehicle id.
        extras.putLong("imeiNo", 356938035643809L);
        extras.putSerializable("tooltipWidgetData", new welratec.trakzee.models.WidgetTooltipData("ADAS", 96, "", widgets, tabs));
        return extras;
    }

    // The live camera screens: their extras name the servers of the settings, so the
    // launcher fills them each time it shows (fillCamera).

    /** Vehicle 11 with a four-channel camera device, over the last day. */
    static final Bundle CAMERA_VEHICLE = new Bundle();
    /** A 2G/4G camera's channel image, served by the app's server. */
    static final Bundle CAMERA_IMAGE = new Bundle();

    /**
     * Fills both shared bundles in place and reads the server addresses from settings at call
     * time, so a changed address takes effect on the next call. Repeated calls overwrite the same
     * keys rather than adding to them.
     */
    static void fillCamera(android.content.Context context) {
        welratec.trakzee.extra.AppPreferences settings = welratec.trakzee.extra.AppPreferences.companion.getInstance(context);
        welratec.trakzee.models.VideoData video = new welratec.trakzee.models.VideoData();
        // The total of 4 and the loop bound of 4 must change together, or the channel count and
        // the channel list fall out of step.
        video.setTotalChannel(4);
        for (int channel = 1; channel <= 4; channel++) {
            video.getChannelList().add(new welratec.trakzee.models.VideoData.Channel(channel));
        }
        // Storage and streaming both point at the same stored address.
        video.setStorageServer(settings.getIpAddress());
        video.setStreamingServer(settings.getIpAddress());
        video.setCameraTypeName("MDVR");
        long now = System.currentTimeMillis();
        CAMERA_VEHICLE.putInt("vehicleId", 11);
        CAMERA_VEHICLE.putLong("imeiNo", 356000000000011L);
        CAMERA_VEHICLE.putSerializable("toolTipModel", new welratec.trakzee.models.SingleVehicleOptionItem(video));
        // The window is fixed when fillCamera runs, so it ends at the last fill, not when the
        // screen opens.
        CAMERA_VEHICLE.putLong("from", now - 24L * 60 * 60 * 1000);
        CAMERA_VEHICLE.putLong("to", now);
        // The image URL is the stored base URL with a relative path appended directly, so the base
        // URL must end with a slash.
        CAMERA_IMAGE.putSerializable("imagedata",
                new welratec.trakzee.models.Image("Channel 01", settings.getBaseUrl() + "media/event1.png", "KA01 AB 1234, front"));
    }

    /** The tooltip's widgets for its editor: two chosen, one not. */
    static Bundle tooltipWidgetEdit() {
        java.util.ArrayList<welratec.trakzee.models.TooltipWidgetRightsItem> widgets = new java.util.ArrayList<>();
        widgets.add(new welratec.trakzee.models.TooltipWidgetRightsItem("speed", "Speed", 2, true));
        widgets.add(new welratec.trakzee.models.TooltipWidgetRightsItem("fuel", "Fuel", 0, false));
        widgets.add(new welratec.trakzee.models.TooltipWidgetRightsItem("ignition", "Ignition", 1, true));
        Bundle extras = new Bundle();
        // The ArrayList itself is the Serializable value, and the reading screen has to cast it
        // back.
        extras.putSerializable("tooltipWidgetRights", widgets);
        return extras;
    }
}
