/*
 * Builds the launcher's list of screens and turns a tapped row into either an intent or a dialog.
 * SCREENS starts from a fixed list, and the static blocks below append further groups in source
 * order, so a row's position in the list is its index in SCREENS. A Screen carries either a target
 * class with optional extras, or an Opener. intentFor sends fragment targets through
 * ReportHostActivity by class name and title, and starts activity targets directly, copying the
 * extras in both cases. lastDay gives detail activities their summary row and a 24-hour window,
 * and screen(title) lets another activity find a Screen again by its title.
 */
package app.launcher;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.adas.AdasDmsDriverSummaryFragment;
import app.adas.AdasDmsObjectSummaryFragment;
import app.adas.AdasEventSummaryFragment;
import app.report.ecodriving.EcoDrivingSummaryFragment;
import app.report.ragscore.RagScoreFragment;
import app.report.stoppage.StoppageSummaryFragment;

import app.reports.baselocation.BaseLocationTripReportFragment;
import app.rpm.overview.RpmStatusOverviewFragment;
import app.rpm.overview.RpmSummaryOverviewFragment;

import com.bpntrack.bpntrackv2.R;

import java.io.Serializable;

import miteto.MiteToSummaryFragment;

import telbebex.WorkHourSummaryFragment;

import welratec.trakzee.models.AnalogDataSummaryItem;
import welratec.trakzee.models.DigitalPortSummaryItem;
import welratec.trakzee.models.ImmobilizeItem;
import welratec.trakzee.models.SMSEmailSummayModel;
import welratec.trakzee.models.TollDistanceItem;
import welratec.trakzee.reports.analogdata.AnalogDataDetailActivity;
import welratec.trakzee.reports.digitalport.DigitalPortDetailActivity;
import welratec.trakzee.reports.immobilize.ImmobilizeDetailActivity;
import welratec.trakzee.reports.smsemail.SMSEmailDetailActivity;
import welratec.trakzee.reports.tolldistance.TollDistanceDetailActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import summary.driverjob.DriverJobSummaryFragment;

import welratec.trakzee.models.DriverAlertSummaryModel;
import welratec.trakzee.reports.driveralert.DriverAlertDetailActivity;

import ui.PrivacyPolicyFragment;

/**
 * The app's start: lists the screens that are in the build and opens the one tapped. A report
 * fragment opens in {@link ReportHostActivity}; an activity opens directly, with the extras that
 * its code reads.
 */
public final class LauncherActivity extends AppCompatActivity {

    /** A screen the launcher offers: its title, the fragment or activity class, and its extras. */
    public static final class Screen {
        /**
         * Shown as the list row, used as the key that screen(title) matches and, for a fragment
         * target, sent as the host's toolbar title; if two screens share a title, the lookup
         * returns the earlier one.
         */
        public final String title;
        /**
         * Null only for an opener screen; intentFor calls isAssignableFrom on it, so it must be
         * set whenever opener is null.
         */
        public final Class<?> target;
        /**
         * May be null; when set, intentFor copies every entry onto the intent, and a fragment
         * target then receives those entries among its arguments.
         */
        public final Bundle extras;
        /** What shows a dialog that nothing in the tree opens, in place of an intent; or null. */
        public final Opener opener;

        /**
         * An intent screen: opener stays null, so the click listener hands it to intentFor.
         */
        public Screen(String title, Class<?> target, Bundle extras) {
            this.title = title;
            this.target = target;
            this.extras = extras;
            this.opener = null;
        }

        /**
         * A dialog screen: target and extras stay null, so the click listener calls the opener and
         * never builds an intent for it.
         */
        public Screen(String title, Opener opener) {
            this.title = title;
            this.target = null;
            this.extras = null;
            this.opener = opener;
        }
    }

    /** Builds a dialog as its own code is built to be used and shows it over the host. */
    public interface Opener {
        /**
         * Called from the launcher's click listener with the launcher itself as host, and from
         * ReportHostActivity.onCreate with that activity as host, in both cases on the main
         * thread.
         */
        void open(FragmentActivity host);
    }

    /** The screen of this title, or null. */
    static Screen screen(String title) {
        // Linear scan in list order with equals, so the title must match exactly, case included.
        // The scan covers the static additions too, since every static block has run before the
        // class can be used.
        for (Screen screen : SCREENS) {
            if (screen.title.equals(title)) {
                return screen;
            }
        }
        // No screen has this title; the caller gets null, not an exception.
        return null;
    }

    /** The screens in the build, in the order shown. */
    public static final List<Screen> SCREENS = new ArrayList<>(Arrays.asList(
            new Screen("Stoppage summary", StoppageSummaryFragment.class, null),
            new Screen("ADAS event summary", AdasEventSummaryFragment.class, null),
            new Screen("ADAS/DMS object summary", AdasDmsObjectSummaryFragment.class, null),
            new Screen("ADAS/DMS driver summary", AdasDmsDriverSummaryFragment.class, null),
            new Screen("Inactive summary", summary.inactive.InactiveSummaryFragment.class, null),
            new Screen("Ignition summary", app.report.ignition.IgnitionOverviewFragment.class, null),
            new Screen("Speed vs distance", summary.speed.SpeedVsDistanceSummaryFragment.class, null),
            new Screen("Travel summary", prirenor.PrireNorFragment.class, null),
            new Screen("Object summary", app.report.objectsummary.ObjectSummaryFragment.class, null),
            new Screen("Trip summary", app.report.trip.TripSummaryFragment.class, null),
            new Screen("Idle detail", welratec.trakzee.reports.idle.IdleDetail.class, DetailExtras.idleDetail()),
            // Reminders, acknowledgements, maintenance, schedules and commands.
            new Screen("Acknowledgement history", app.reports.acknowledgement.AcknowledgementHistoryReportFragment.class, null),
            new Screen("Maintenance history detail", welratec.trakzee.reports.maintenancehistory.MaintenanceHistoryDetailActivity.class,
                    DetailExtras.maintenanceHistory()),
            new Screen("Scheduled command history", welratec.trakzee.reports.schedulecommand.ScheduleCommandHistoryActivity.class,
                    DetailExtras.scheduleCommand()),
            new Screen("Sent command history", welratec.trakzee.reports.schedulecommand.SendCommandHistoryActivity.class,
                    DetailExtras.sentCommands()),
            new Screen("Report schedules", welratec.trakzee.reports.schedule.ScheduleReportDetailActivity.class,
                    DetailExtras.reportSchedules()),
            new Screen("Reminder rules", app.report.reminder.ReminderOverviewFragment.class, null),
            new Screen("Reminder status", app.report.reminder.MelnoRaFragment.class, null),
            new Screen("Reminder status report", melnora.ReminderStatusFragment.class, null),
            // Object job, work hour, base location, toll, RPM, SMS/e-mail, immobilize, analog and
            // digital port reports; a detail that nothing opens gets the summary row that it reads.
            new Screen("Object job summary", MiteToSummaryFragment.class, null),
            new Screen("Work hour summary", WorkHourSummaryFragment.class, null),
            new Screen("Base location trip summary", BaseLocationTripReportFragment.class, null),
            new Screen("RPM status", RpmStatusOverviewFragment.class, null),
            new Screen("RPM summary", RpmSummaryOverviewFragment.class, null),
            new Screen("Toll distance detail", TollDistanceDetailActivity.class,
                    lastDay("tollSummaryData", new TollDistanceItem("11", "KA01 AB 1234"))),
            new Screen("SMS/e-mail alert detail", SMSEmailDetailActivity.class,
                    lastDay("prireNorData", new SMSEmailSummayModel("11", "KA01 AB 1234"))),
            new Screen("Immobilize detail", ImmobilizeDetailActivity.class,
                    lastDay("immobilizeSummaryData", new ImmobilizeItem("11", "KA01 AB 1234"))),
            new Screen("Analog port detail", AnalogDataDetailActivity.class,
                    lastDay("AnalogDataSummaryData", new AnalogDataSummaryItem("11", "KA01 AB 1234", 2, "AI 2", "41.5", 3))),
            new Screen("Digital port detail", DigitalPortDetailActivity.class,
                    lastDay("digitalPortSummaryData", new DigitalPortSummaryItem.Ports("11", "KA01 AB 1234", "1"))),
            new Screen("Privacy policy", PrivacyPolicyFragment.class, null),
            new Screen("Object status map", welratec.trakzee.reports.objectstatus.ObjectStatusMapActivity.class,
                    DetailExtras.objectStatus()),
            new Screen("Battery usage", welratec.trakzee.main.BatteryUsageActivity.class, DetailExtras.batteryUsage()),
            // The driver reports (eco-driving, RAG score, driver jobs and alerts).
            new Screen("Eco driving summary", EcoDrivingSummaryFragment.class, null),
            new Screen("RAG score", RagScoreFragment.class, null),
            new Screen("Driver job summary", DriverJobSummaryFragment.class, null),
            new Screen("Driver alert detail", DriverAlertDetailActivity.class,
                    lastDay("DriverAlertSummaryData", new DriverAlertSummaryModel(21, "Ravi Kumar", 3, 1)))));

    /** A detail's extras: its summary row under the key it reads, for the last 24 hours. */
    private static Bundle lastDay(String key, Serializable row) {
        // A new Bundle on each call, so no two screens share one, and callers may add keys to the
        // returned Bundle without touching another screen.
        Bundle extras = new Bundle();
        // Read once so that from and to come from the same instant: 24 * 60 * 60 * 1000 =
        // 86,400,000 ms before now. Since SCREENS is built once when the class loads, this window
        // is fixed at that moment, not at the tap.
        long now = System.currentTimeMillis();
        // The row is stored under the key its detail screen reads; the key differs from screen to
        // screen, so the caller passes it in.
        extras.putSerializable(key, row);
        extras.putLong("from", now - 24L * 60 * 60 * 1000);
        extras.putLong("to", now);
        // Every detail built through lastDay gets the same datePosition, 1, next to its range.
        extras.putInt("datePosition", 1);
        return extras;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on every onCreate, before any row can be tapped, so the camera screens' shared
        // extras are filled before intentFor copies them into an intent.
        DetailExtras.fillCamera(this);
        // The view tree is built in code: a FrameLayout with the list and the empty-state text
        // stacked on each other.
        ListView list = new ListView(this);
        TextView empty = new TextView(this);
        empty.setText(R.string.no_screens);
        FrameLayout root = new FrameLayout(this);
        root.addView(list);
        root.addView(empty);
        // setEmptyView toggles visibility: while the adapter has no rows the list is hidden and
        // the text shown, otherwise the reverse.
        list.setEmptyView(empty);
        // Titles are copied in SCREENS order, so an adapter position maps straight back to
        // SCREENS.get(position).
        List<String> titles = new ArrayList<>();
        for (Screen screen : SCREENS) {
            titles.add(screen.title);
        }
        // simple_list_item_1 shows each title as one plain text row.
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        list.setOnItemClickListener((parent, view, position, id) -> {
            // The position indexes SCREENS directly; SCREENS must not change once the adapter is
            // built, or a tap would open a screen other than the title shown.
            Screen screen = SCREENS.get(position);
            // Checked first because intentFor reads target, which an opener screen leaves null.
            if (screen.opener != null) {
                screen.opener.open(this);
            } else {
                startActivity(intentFor(this, screen));
            }
        });
        setContentView(root);
    }

    /** The intent that opens a screen: a fragment goes into the report host, an activity opens itself. */
    public static Intent intentFor(Context context, Screen screen) {
        Intent intent;
        // Decided by type: any androidx Fragment subclass goes to the report host and anything
        // else, activities included, is started itself. For example, StoppageSummaryFragment gives
        // an intent for ReportHostActivity carrying its class name and title.
        if (Fragment.class.isAssignableFrom(screen.target)) {
            // Only the class name travels; ReportHostActivity builds the fragment from it through
            // the fragment factory, so the target needs a constructor without arguments.
            intent = new Intent(context, ReportHostActivity.class)
                    .putExtra(ReportHostActivity.EXTRA_FRAGMENT, screen.target.getName())
                    .putExtra(ReportHostActivity.EXTRA_TITLE, screen.title);
        } else {
            // No title extra is added here, so an activity target sees only the screen's own
            // extras.
            intent = new Intent(context, screen.target);
        }
        // putExtras copies the Bundle's entries into the intent, after the host keys, so a key in
        // extras that equals report_title replaces the title. The VOR graph screens use this key
        // to carry their title to an activity target.
        if (screen.extras != null) {
            intent.putExtras(screen.extras);
        }
        return intent;
    }

    /* Fuel reports. */
    static {
        // Static initialisers run in source order after SCREENS is set, so each block's rows come
        // after the fixed list and after the blocks above it.
        SCREENS.add(new Screen("Fuel fill/drain summary", app.report.fuelfilldrain.FuelFillDrainSummaryFragment.class, null));
        SCREENS.add(new Screen("Fuel consumption summary", fuelconsumption.FuelConsumptionSummaryFragment.class, null));
        SCREENS.add(new Screen("Fuel event summary", alvatec.AlvaTecSummaryFragment.class, null));
        SCREENS.add(new Screen("Fuel economy summary", fueleconomy.FuelEconomySummaryFragment.class, null));
        // lastDay takes any Serializable, so here the key vehicleNumber carries a plain String;
        // vehicleId is then added to the same new Bundle.
        Bundle fuelGraph = lastDay("vehicleNumber", "KA01 AB 1234");
        fuelGraph.putString("vehicleId", "11");
        SCREENS.add(new Screen("Fuel fill/drain graph", welratec.trakzee.reports.fuelfilldrain.FuelFillDrainGraphActivity.class, fuelGraph));
    }

    /* Expense, vehicle cost and VOR screens. */
    static {
        // The cost row is passed whole; duration_type is added beside it on the Bundle that
        // lastDay returned.
        Bundle vehicleCost = lastDay("vehicleCostDetails", new welratec.trakzee.models.VehicleCostSummaryItem(
                "KA01 AB 1234", 2.5, 2.75, 3.0, 120.0, 132.5, 140.0, 15.0, 16.5, 18.0));
        vehicleCost.putString("duration_type", "Monthly");
        SCREENS.add(new Screen("Vehicle cost cards", welratec.trakzee.reports.expense.VehicleCostCardDetail.class, vehicleCost));
        SCREENS.add(new Screen("Debit detail", welratec.trakzee.reports.debit.DebitDetail.class,
                lastDay("DebitSummaryData", new welratec.trakzee.models.DebitSummaryItem("Tracking"))));
        SCREENS.add(new Screen("Rent detail", welratec.trakzee.vor.reports.rentsummary.RentDetailActivity.class,
                lastDay("rentSummaryData", new model.RentSummaryItem(4, 11, "KA01 AB 1234", "ACME", "North", "Rapid Rentals"))));
        SCREENS.add(new Screen("Vehicle utilization detail",
                welratec.trakzee.vor.reports.vehicleutilization.VehicleUtilizationDetailActivity.class,
                lastDay("vehicleUtilizationData", new model.VehicleUtilizationItem(11, 2, 1, "KA01 AB 1234", "ACME", "North"))));
        SCREENS.add(new Screen("Category-wise expense summary", talvedex.TalveDexSummaryFragment.class, null));
        // Each title sits at the index sent as its type, so "VOR graph: rent" goes with type 3.
        // Reordering this array changes the type that each title is sent with.
        String[] graphs = {"VOR graph: location-wise invoice", "VOR graph: vehicle utilization", "VOR graph: invoice",
                "VOR graph: rent"};
        for (int type = 0; type < graphs.length; type++) {
            // A new Bundle on each pass, since each Screen keeps a reference to its own Bundle.
            Bundle graph = new Bundle();
            // The title is stored under the report host's title key, which VorGraphHostActivity
            // reads to title its chart.
            graph.putString(ReportHostActivity.EXTRA_TITLE, graphs[type]);
            graph.putInt(VorGraphHostActivity.EXTRA_TYPE, type);
            // vorDashboard runs once per graph, so each of the four screens holds its own model
            // object.
            graph.putSerializable(VorGraphHostActivity.EXTRA_DATA, vorDashboard());
            SCREENS.add(new Screen(graphs[type], VorGraphHostActivity.class, graph));
        }
    }

    /** The VOR dashboard's chart data that the graph screens show. */
    private static welratec.trakzee.models.PelnoNorAndVehicleModel vorDashboard() {
        // Adds two points per chart to the lists that the model's getters return; the rent values
        // are floats and the others doubles.
        welratec.trakzee.models.PelnoNorAndVehicleModel items = new welratec.trakzee.models.PelnoNorAndVehicleModel();
        items.getAlLocationWiseData().add(new welratec.trakzee.models.VorLocationWiseModel("North", 1200.0));
        items.getAlLocationWiseData().add(new welratec.trakzee.models.VorLocationWiseModel("South", 800.0));
        items.getAlVehicleUtilizationData().add(new welratec.trakzee.models.VorVehicleUtilizationModel("Van", 75.0));
        items.getAlVehicleUtilizationData().add(new welratec.trakzee.models.VorVehicleUtilizationModel("Truck", 40.0));
        items.getAlInvoiceData().add(new welratec.trakzee.models.VorInvoiceModel("Mon", 300.0));
        items.getAlInvoiceData().add(new welratec.trakzee.models.VorInvoiceModel("Tue", 450.0));
        items.getAlRentData().add(new welratec.trakzee.models.VorRentDataModel("Mon", 120f));
        items.getAlRentData().add(new welratec.trakzee.models.VorRentDataModel("Tue", 90f));
        return items;
    }

    /* Fuel usage, abnormal, status, trip cost, job fuel and digital port fuel reports. */
    static {
        // Fragment targets with no extras: each opens in ReportHostActivity, whose only extras are
        // the class name and title.
        SCREENS.add(new Screen("Digital port fuel summary", app.report.digitalportfuel.DigitalPortFuelOverviewFragment.class, null));
        SCREENS.add(new Screen("Event-wise fuel usage", app.summary.fuel.EventWiseFuelUsageFragment.class, null));
        SCREENS.add(new Screen("Fuel usage summary", fuelusage.FuelUsageOverviewFragment.class, null));
        SCREENS.add(new Screen("Job fuel summary", branotix.BranoTixSummaryFragment.class, null));
        SCREENS.add(new Screen("Fuel status", ixnetix.IxneTixFragment.class, null));
        SCREENS.add(new Screen("Fuel abnormal summary", syratec.SyraTecSummaryFragment.class, null));
        SCREENS.add(new Screen("Fuel trip cost summary", drarerio.DrareRioSummaryReport.class, null));
    }

    /* AC, loading/unloading, lock/unlock and e-lock reports. */
    static {
        SCREENS.add(new Screen("AC summary", summary.ac.AcSummaryFragment.class, null));
        SCREENS.add(new Screen("E-lock status summary", app.cyvilix.CyviLixSummaryFragment.class, null));
        SCREENS.add(new Screen("Lock/unlock summary", lockunlock.LockUnlockSummaryFragment.class, null));
        // DetailExtras builds this Bundle once, at class load, like the lastDay extras.
        SCREENS.add(new Screen("AC misuse detail", welratec.trakzee.reports.acmisused.AcMisusedDetailActivity.class,
                DetailExtras.acMisusedDetail()));
        SCREENS.add(new Screen("Loading/unloading summary", app.summary.loading.LoadingUnloadingFragment.class, null));
        SCREENS.add(new Screen("Load chart", app.report.loadchart.LoadChartReportFragment.class, null));
    }

    /* Battery, EV, temperature and efficiency reports. */
    static {
        SCREENS.add(new Screen("Battery fault summary", dalberia.DalbeRiaOverviewFragment.class, null));
        SCREENS.add(new Screen("Battery charge/discharge", lorvotia.LorvoTiaSummaryReport.class, null));
        SCREENS.add(new Screen("Object charging pattern", fenvaro.FenvaRoSummaryFragment.class, null));
        SCREENS.add(new Screen("Trip EV summary", syvezo.SyveZoSummaryReport.class, null));
        SCREENS.add(new Screen("Engine temperature detail",
                welratec.trakzee.reports.enginetemperature.EngineTemperatureDetailActivity.class, DetailExtras.engineTemperatureDetail()));
        SCREENS.add(new Screen("Alternator voltage summary", app.report.alternatorvoltage.AlternatorVoltageSummaryFragment.class, null));
        SCREENS.add(new Screen("Efficiency summary", efficiency.EfficiencySummaryFragment.class, null));
        SCREENS.add(new Screen("Battery temperature detail",
                welratec.trakzee.reports.batterytemperature.BatteryTemperatureDetailActivity.class, DetailExtras.batteryTemperatureDetail()));
        SCREENS.add(new Screen("Battery temperature chart",
                welratec.trakzee.reports.batterytemperature.BatteryTemperatureChartActivity.class, DetailExtras.batteryTemperatureChart()));
    }

    /* Job screens. */
    static {
        SCREENS.add(new Screen("Today's job status", raldevia.RaldeViaStatusFragment.class, null));
        SCREENS.add(new Screen("Job summary", app.report.job.JobSummaryFragment.class, null));
        SCREENS.add(new Screen("Today's job summary", jalsanix.RaldeViaSummaryFragment.class, null));
    }

    /* Temperature and tyre reports. */
    static {
        SCREENS.add(new Screen("Temperature status", temperature.TemperatureStatusFragment.class, null));
        SCREENS.add(new Screen("Object tyre pressure summary", tirepressure.TirePressureSummaryFragment.class, null));
        SCREENS.add(new Screen("Tyre event detail", welratec.trakzee.reports.tireevent.TireEventDetail.class, DetailExtras.tireEvent()));
        SCREENS.add(new Screen("Temperature detail", welratec.trakzee.reports.temperature.TemperatureDetailActivity.class,
                DetailExtras.temperatureDetail()));
    }

    /* Geofence and POI reports. */
    static {
        SCREENS.add(new Screen("POI summary", app.report.poi.PoiSummaryFragment.class, null));
        SCREENS.add(new Screen("Geofence to geofence trip summary", brivonor.GeofenceToGeofenceFragment.class, null));
        SCREENS.add(new Screen("Geofence trip summary", app.report.geofence.FenceTripSummaryFragment.class, null));
        SCREENS.add(new Screen("Geofence visit detail",
                welratec.trakzee.reports.geofanceaddress.geofencevist.GeofenceVisitDetailActivity.class, DetailExtras.geofenceVisit()));
        SCREENS.add(new Screen("Fence inside travel", app.report.geofence.FenceInsideTravelFragment.class, null));
        SCREENS.add(new Screen("Fence outside travel", app.report.geofence.FenceOutsideTravelFragment.class, null));
        SCREENS.add(new Screen("Geofence history", app.geofence.overview.GeofenceSummaryOverviewFragment.class, null));
    }

    /* Overspeed summary. */
    static {
        SCREENS.add(new Screen("Overspeed summary", overspeed.OverSpeedSummaryFragment.class, null));
    }

    /* Temperature and tyre screens (second part). */
    static {
        SCREENS.add(new Screen("Temperature daily detail",
                welratec.trakzee.reports.temperaturedaily.TemperatureDailyDetailActivity.class, DetailExtras.temperatureDaily()));
        SCREENS.add(new Screen("Job temperature summary", app.calmebex.CalmeBexSummaryFragment.class, null));
        SCREENS.add(new Screen("TPMS", welratec.trakzee.main.TPMSActivity.class, DetailExtras.tpms()));
        SCREENS.add(new Screen("Expense summary", expense.ExpenseSummaryFragment.class, null));
        SCREENS.add(new Screen("Tyre pressure chart", app.reports.tirepressure.TirePressureReportFragment.class, null));
        SCREENS.add(new Screen("Tyre status", lanrario.LanraRioFragment.class, null));
        SCREENS.add(new Screen("Tyre status (new)", lanrario.LanraRioNewFragment.class, null));
    }

    /* Error codes, find nearby and the tooltip widget screens. */
    static {
        SCREENS.add(new Screen("Health issue error codes", welratec.trakzee.main.healthissue.ErrorCodeListActivity.class,
                DetailExtras.healthIssue()));
        SCREENS.add(new Screen("Find nearby", welratec.trakzee.main.findnearby.FindNearByActivity.class, DetailExtras.findNearBy()));
        // A fragment target with extras: it goes through ReportHostActivity, and these extras end
        // up among its arguments beside the host's own keys.
        SCREENS.add(new Screen("Dashboard sub-widget arrangement", dashboard.DashboardArrangementSubWidgetFragment.class,
                DetailExtras.widgetArrangement()));
        SCREENS.add(new Screen("Tooltip widget detail", welratec.trakzee.main.TooltipWidgetDetailActivity.class,
                DetailExtras.tooltipWidgetDetail()));
        SCREENS.add(new Screen("Tooltip widget edit", welratec.trakzee.main.tooltip.TooltipWidgetEditActivity.class,
                DetailExtras.tooltipWidgetEdit()));
    }

    /* Payments: the form of the user's payment type (the paymentType setting). */
    static {
        // Started with no extras at all.
        SCREENS.add(new Screen("Payment", welratec.trakzee.main.payment.PaymentActivity.class, null));
    }

    /* Alert rules, announcements, objects and device activation. */
    static {
        SCREENS.add(new Screen("Alert rules", app.addalert.AddAlertOverviewFragment.class, null));
        SCREENS.add(new Screen("Announcements", announcement.overview.AnnouncementOverviewFragment.class, null));
        SCREENS.add(new Screen("Announcements (waste)", announcement.overview.AnnouncementWasteOverviewFragment.class, null));
        SCREENS.add(new Screen("Add object", welratec.trakzee.reports.addobject.AddObjectHomeFragment.class, null));
        SCREENS.add(new Screen("Device activation", welratec.trakzee.reports.addobject.DeviceActivationActivity.class,
                DetailExtras.deviceActivation()));
        SCREENS.add(new Screen("Objects", app.navigation.AddObjectOverviewFragment.class, null));
    }

    /* Live camera screens; DetailExtras.fillCamera gives their extras as the launcher shows. */
    static {
        // Two screens share the one CAMERA_VEHICLE Bundle; putExtras copies it into each intent,
        // so what fillCamera put there in onCreate reaches both.
        SCREENS.add(new Screen("Live camera snapshots", welratec.trakzee.main.livecamera.mdvr.LiveVideoSnapshotActivity.class,
                DetailExtras.CAMERA_VEHICLE));
        SCREENS.add(new Screen("Playback video channels",
                welratec.trakzee.main.livecamera.mdvr.PlaybackVideoChannelListActivity.class, DetailExtras.CAMERA_VEHICLE));
        SCREENS.add(new Screen("2G/4G camera image",
                welratec.trakzee.main.livecamera.twog_fourg.Live2g4gFullScreenImageActivity.class, DetailExtras.CAMERA_IMAGE));
    }

    /* EV parameter status and the geofence list, second part. */
    static {
        SCREENS.add(new Screen("EV parameter status", app.summary.EvParameterSummaryFragment.class, null));
        SCREENS.add(new Screen("Geofence list", app.summary.geofence.GeofenceSummaryFragment.class, null));
    }

    /* The live map. */
    static {
        // Goes through ReportHostActivity with no extras, so the fragment's arguments hold only
        // the host's class name and title keys.
        SCREENS.add(new Screen("Live tracking", welratec.trakzee.fragment.LiveTrackingWaste.class, null));
    }

    /* Dialogs and dashboard views that nothing in the tree opens: what each hands on is shown as a toast. */
    static {
        // Method references that match Opener's single method, open(FragmentActivity); these rows
        // never build an intent.
        SCREENS.add(new Screen("Device filter", DialogEntries::deviceFilter));
        SCREENS.add(new Screen("Company/branch/job filter", DialogEntries::jobFilter));
        SCREENS.add(new Screen("Object status filter", DialogEntries::objectStatusFilter));
        SCREENS.add(new Screen("Rent status filter", DialogEntries::rentStatusFilter));
        // The title is the constant DialogEntries.PAYMENT_FILTER, so other code can find this
        // Screen with screen(title) through the same constant.
        SCREENS.add(new Screen(DialogEntries.PAYMENT_FILTER, DialogEntries::paymentFilter));
        SCREENS.add(new Screen("Search picker", DialogEntries::searchPicker));
        SCREENS.add(new Screen("Search picker with add", DialogEntries::addableSearchPicker));
        SCREENS.add(new Screen("Option menu", DialogEntries::optionMenu));
        // An intent screen, not an opener: DashboardWidgetsActivity is started with the extras
        // that DialogEntries.dashboardWidgets() builds.
        SCREENS.add(new Screen("Dashboard widgets", DashboardWidgetsActivity.class, DialogEntries.dashboardWidgets()));
    }
}
