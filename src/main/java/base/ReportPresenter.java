/*
 * Turns each report screen's arguments into one API request and publishes the outcome through
 * LiveData. Where the caller doesn't pass them, the signed-in user id and time zone come from the
 * settings. Most requests go through send, which keeps a single running request, cancels the one
 * before it and pushes Loading, then Success or Error, into the shared reportData, so summary and
 * detail screens read the same stream. Filter lists, the geofence map, the older tyre status table
 * and job closing run in the CompositeDisposable, alongside any report, and each writes only its
 * own LiveData. Calendar arguments become zone-local strings in format before the request is
 * built, and onCleared cancels both kinds of subscription.
 */
package base;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.api.ApiResult;

import data.Resource;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import welratec.trakzee.extra.VTSApplication;
import welratec.trakzee.models.DefaultItem;
import welratec.trakzee.models.DriverFilterItem;
import welratec.trakzee.models.JobFilterItem;

/**
 * Sends the report requests of a report screen for the signed-in user, on the server of the
 * baseUrl setting, and publishes each one's state: loading, the rows, or the error.
 */
public final class ReportPresenter extends BaseViewModel {
    /**
     * The one stream every send call writes to. Summary and detail screens share it, so a detail
     * request replaces the summary's value, and an observer that starts later gets only the latest
     * state.
     */
    private final MutableLiveData<Resource<Object>> reportData = new MutableLiveData<>();
    /**
     * The running send subscription, null until the first send. send disposes it before starting
     * another, so the late answer of an earlier report can't overwrite a newer one.
     */
    private Disposable request;
    /** The filter dialogs' lists, each published on its own; all are loaded side by side. */
    private final MutableLiveData<Resource<ArrayList<JobFilterItem>>> jobFilterData = new MutableLiveData<>();
    /**
     * A single DriverFilterItem rather than a list; only requestDriverFilter writes it, through
     * load.
     */
    private final MutableLiveData<Resource<DriverFilterItem>> driverFilter = new MutableLiveData<>();
    /**
     * The parameter list, written only by loadParameters through load.
     */
    private final MutableLiveData<Resource<ArrayList<DefaultItem>>> parameters = new MutableLiveData<>();
    /**
     * Holds every load and closeJob subscription. Unlike request, adding one never cancels
     * another: two loads of the same list both run, and whichever answer arrives last wins.
     */
    private final CompositeDisposable lists = new CompositeDisposable();

    /**
     * Typed as Object because send serves every report's result type. On success the value is
     * whatever getData returned, which send doesn't check for null.
     */
    public final LiveData<Resource<Object>> getReportData() {
        return reportData;
    }

    /** Dates go out as local time of the user's time zone. */
    private String format(Calendar calendar) {
        // A new formatter on each call: SimpleDateFormat keeps mutable state, so one shared
        // between threads could mix results. Locale.ENGLISH keeps the digits and text independent
        // of the device locale.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        // The settings' zone id decides the wall-clock time written: an instant at 06:30 UTC comes
        // out as 12:00:00 under a UTC+5:30 zone. TimeZone.getTimeZone falls back to GMT for an id
        // it doesn't recognise, so an unknown id shifts the times rather than failing.
        format.setTimeZone(TimeZone.getTimeZone(getSettings().getTimeZone()));
        // Only the Calendar's instant is used and its own zone is ignored, so callers may build it
        // in any zone.
        return format.format(calendar.getTime());
    }

    /**
     * The same settings zone writes both dates and is also sent as the last argument.
     */
    public final void loadStoppageSummary(Calendar from, Calendar to, String vehicleIds, String action) {
        send(getApi().getStoppageSummary(getSettings().getUserId(), format(from), format(to), vehicleIds,
                action, getSettings().getTimeZone()));
    }

    /**
     * Detail form with one vehicleId. Its answer replaces the summary's value in reportData, which
     * stays gone until the summary is requested again.
     */
    public final void requestStoppageDetail(Calendar from, Calendar to, String vehicleId, String action) {
        send(getApi().getStoppageDetail(getSettings().getUserId(), format(from), format(to), vehicleId,
                action, getSettings().getTimeZone()));
    }

    public final LiveData<Resource<ArrayList<JobFilterItem>>> getJobFilterData() {
        return jobFilterData;
    }

    /** The jobs of the companies given ("0": every company), grouped by company. */
    public final void fetchJobFilterData(String companyIds) {
        // Goes through load, so it neither cancels a running report nor is cancelled by one. An
        // answer with isSuccess true but null data is published as an Error that carries the
        // server message.
        load(getApi().getJobFilter(getSettings().getUserId(), companyIds), jobFilterData);
    }

    /** The form with defaults: bit 1 of mask leaves companyIds at "0", every company. */
    public static void fetchJobFilterData$default(ReportPresenter presenter, String companyIds, int mask,
                                                  Object marker) {
        // Only bit 1 counts: mask 1 or 3 sends "0", while mask 0 or 2 passes companyIds through
        // unchanged.
        presenter.fetchJobFilterData((mask & 1) != 0 ? "0" : companyIds);
    }

    public final LiveData<Resource<DriverFilterItem>> getDriverFilter() {
        return driverFilter;
    }

    public final void requestDriverFilter() {
        // Needs only the user id; the result lands in driverFilter, not reportData.
        load(getApi().getDriverFilter(getSettings().getUserId()), driverFilter);
    }

    public final LiveData<Resource<ArrayList<DefaultItem>>> getParameters() {
        return parameters;
    }

    public final void loadParameters() {
        // Same path as the other lists: calling it twice starts two requests that both write
        // parameters.
        load(getApi().getParameters(getSettings().getUserId()), parameters);
    }

    // The ADAS reports: events by driver, and ADAS/DMS events by vehicle (object) and by driver. Their
    // detail screens observe the same report data under their own names.

    public final void loadAdasEventSummary(int userId, String status, String companyIds, String branchIds,
                                           String driverIds, String from, String to, String vehicleIds,
                                           String timeZoneId) {
        // The caller supplies the user id, the formatted dates and the zone id, so nothing here
        // reads the settings and format isn't applied to from and to.
        send(getApi().getAdasEventSummary(userId, status, companyIds, branchIds, driverIds, from, to, vehicleIds,
                timeZoneId));
    }

    /**
     * No range is sent with this detail, only the pId and action besides the user and zone.
     */
    public final void loadAdasEventDetail(String pId, String action) {
        send(getApi().getAdasEventDetail(getSettings().getUserId(), pId, action, getSettings().getTimeZone()));
    }

    /**
     * Publishes into reportData, which getObjectsLiveData also returns, so observers of either see
     * this answer.
     */
    public final void loadAdasDmsObjectSummary(Calendar from, Calendar to, String vehicleIds, String action) {
        send(getApi().getAdasDmsObjectSummary(getSettings().getUserId(), format(from), format(to), vehicleIds,
                action, getSettings().getTimeZone()));
    }

    /**
     * One vehicle's events of an eventType for an entityId. Observers of
     * getAdasDmsObjectDetailData get the answer through the same reportData.
     */
    public final void fetchAdasDmsObjectDetail(Calendar from, Calendar to, String vehicleId, String eventType,
                                               String entityId) {
        send(getApi().getAdasDmsObjectDetail(getSettings().getUserId(), format(from), format(to), vehicleId,
                eventType, entityId, getSettings().getTimeZone()));
    }

    /**
     * Driver counterpart of loadAdasDmsObjectSummary: driverIds take the argument slot that
     * vehicleIds have there.
     */
    public final void loadAdasDmsDriverSummary(Calendar from, Calendar to, String driverIds, String action) {
        send(getApi().getAdasDmsDriverSummary(getSettings().getUserId(), format(from), format(to), driverIds,
                action, getSettings().getTimeZone()));
    }

    /**
     * Besides the entity it takes vehicleIds, which are sent after action.
     */
    public final void loadAdasDmsDriverDetail(Calendar from, Calendar to, String entityId, String action,
                                              String vehicleIds) {
        send(getApi().getAdasDmsDriverDetail(getSettings().getUserId(), format(from), format(to), entityId,
                action, vehicleIds, getSettings().getTimeZone()));
    }

    /**
     * Raw-typed alias of reportData. It returns the very object getReportData returns, so any
     * report request changes what its observers see, not only the ADAS ones.
     */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public final LiveData getEventsLiveData() {
        return reportData;
    }

    /**
     * Another raw alias of reportData; the annotation only silences the raw return type.
     */
    @SuppressWarnings("rawtypes")
    public final LiveData getObjectsLiveData() {
        return reportData;
    }

    /**
     * A third alias. Because all three and getReportData share one LiveData, an observer of any of
     * them sees every state of every send call.
     */
    @SuppressWarnings("rawtypes")
    public final LiveData getAdasDmsObjectDetailData() {
        return reportData;
    }

    // Reminders, acknowledgements, maintenance, schedules and commands.

    public final void loadAcknowledgementHistory(Calendar from, Calendar to, String vehicleIds) {
        // No action argument: the report is narrowed only by user, range and vehicles.
        send(getApi().getAcknowledgementHistory(getSettings().getUserId(), format(from), format(to), vehicleIds,
                getSettings().getTimeZone()));
    }

    /**
     * datePosition is forwarded as an int between the dates and the zone; this method only passes
     * it on.
     */
    public final void getAcknowledgementHistoryDetail(String vehicleId, Calendar from, Calendar to, int datePosition) {
        send(getApi().getAcknowledgementHistoryDetail(getSettings().getUserId(), vehicleId, format(from), format(to),
                datePosition, getSettings().getTimeZone()));
    }

    /**
     * Narrowed by a name and one branchId besides the range, with the name placed right after the
     * user id.
     */
    public final void loadMaintenanceHistoryDetail(String name, Calendar from, Calendar to, String branchId) {
        send(getApi().getMaintenanceHistoryDetail(getSettings().getUserId(), name, format(from), format(to), branchId,
                getSettings().getTimeZone()));
    }

    /** The times a scheduled command was sent in the range ("yyyy-MM-dd HH:mm:ss"). */
    public final void fetchScheduleCommandHistory(int userId, int scheduleCommandId, String from, String to) {
        // The caller passes the user id and dates already formatted. No zone is sent, so the
        // strings go out as they are.
        send(getApi().getScheduleCommandHistory(userId, scheduleCommandId, from, to));
    }

    /** The user's reminder rules. */
    public final void getReminderOverview() {
        // No range or filter: only the signed-in user's id goes out.
        send(getApi().getReminderOverview(getSettings().getUserId()));
    }

    /** The reminders of the vehicles given ("0": every vehicle), of a maintenance type and a status ("All"). */
    public final void getMelnoRa(String vehicleIds, String maintenanceIds, String status) {
        // Unlike getReminderStatus below, no dates and no zone are sent, and the user id comes
        // from the settings.
        send(getApi().getReminderStatus(getSettings().getUserId(), vehicleIds, maintenanceIds, status));
    }

    /** The reminder status report of the user whose id is given; the dates are "dd-MM-yyyy HH:mm:ss". */
    public final void getReminderStatus(int userId, String statusIds, String maintenanceIds, String from, String to,
                                        String vehicleIds, String state, String timeZone) {
        // Passes all eight arguments through in the same order. The caller must supply the
        // dd-MM-yyyy strings, which differ from the yyyy-MM-dd form that format produces.
        send(getApi().getReminderStatusReport(userId, statusIds, maintenanceIds, from, to, vehicleIds, state, timeZone));
    }

    /** Publishes a list's data, or the error that ended its request. */
    @SuppressWarnings("unchecked")
    private <T> void load(Single<ApiResult<T>> call, MutableLiveData<Resource<T>> data) {
        // Subscribes on the io scheduler and delivers on the main thread, which LiveData.setValue
        // requires. Success needs both isSuccess and non-null data; otherwise, or on a thrown
        // error, an Error is published. Resource.Error is built raw, hence the double cast to
        // Resource<T>. A Throwable that isn't an Exception is wrapped in one. No Loading is set,
        // so the list keeps its previous value until the answer comes.
        lists.add(call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> data.setValue(result.isSuccess() && result.getData() != null
                                ? new Resource.Success<>(result.getData())
                                : (Resource<T>) (Resource<?>) new Resource.Error(new Exception(result.getMessage()))),
                        error -> data.setValue((Resource<T>) (Resource<?>) new Resource.Error(
                                error instanceof Exception ? (Exception) error : new Exception(error)))));
    }

    /** A later request replaces an earlier one still running, whose answer is then dropped. */
    private void send(Single<? extends ApiResult<?>> call) {
        // Cancel before subscribing anew; otherwise an older request could answer after the newer
        // one and leave its rows in reportData.
        if (request != null) {
            request.dispose();
        }
        // Set synchronously on the caller's thread before the request starts. setValue throws off
        // the main thread, so each method that calls send must be called from it.
        reportData.setValue(new Resource.Loading(null));
        // Unlike load, a successful result with null data still becomes Success, with null as its
        // data, so observers must handle a null payload. A failed result's message becomes the
        // Exception's message.
        request = call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> reportData.setValue(result.isSuccess()
                                ? new Resource.Success<Object>(result.getData())
                                : new Resource.Error(new Exception(result.getMessage()))),
                        error -> reportData.setValue(new Resource.Error(
                                error instanceof Exception ? (Exception) error : new Exception(error))));
    }

    // Object job, work hour, base location, toll, RPM, SMS/e-mail, immobilize, analog and digital port
    // reports: each request's rows are published as the report's data.

    public final void loadMiteToSummary(Calendar from, Calendar to, String vehicleIds) {
        // Takes only the range and the vehicles, with no action argument.
        send(getApi().getMiteToSummary(getSettings().getUserId(), format(from), format(to), vehicleIds,
                getSettings().getTimeZone()));
    }

    /** An object's jobs: the request's vehicle is the object (its pid), with its object type. */
    public final void loadMiteToDetail(BaseReportActivity.DetailRequest request) {
        // Reads vehicleId, objectType, from and to from the request, and still passes the dates
        // through format.
        send(getApi().getMiteToDetail(getSettings().getUserId(), request.vehicleId, request.objectType,
                format(request.from), format(request.to), getSettings().getTimeZone()));
    }

    /**
     * Takes no action argument; the vehicles are the only filter besides the range.
     */
    public final void getWorkHourSummary(Calendar from, Calendar to, String vehicleIds) {
        send(getApi().getWorkHourSummary(getSettings().getUserId(), format(from), format(to), vehicleIds,
                getSettings().getTimeZone()));
    }

    /**
     * Same argument shape as the work hour summary: user, range, vehicles, zone.
     */
    public final void loadBaseLocationTrips(Calendar from, Calendar to, String vehicleIds) {
        send(getApi().getBaseLocationTrips(getSettings().getUserId(), format(from), format(to), vehicleIds,
                getSettings().getTimeZone()));
    }

    /**
     * vehicleId precedes the dates both in the method and in the API call.
     */
    public final void loadTollDistanceDetail(String vehicleId, Calendar from, Calendar to) {
        send(getApi().getTollDistanceDetail(getSettings().getUserId(), vehicleId, format(from), format(to),
                getSettings().getTimeZone()));
    }

    /** The vehicles' RPM now: no range. */
    public final void fetchRpmStatus(String vehicleIds) {
        // No dates, so format isn't used, but the zone id is still sent last.
        send(getApi().getRpmStatus(getSettings().getUserId(), vehicleIds, getSettings().getTimeZone()));
    }

    /**
     * The summary for a range; fetchRpmStatus above sends no range at all.
     */
    public final void fetchRpmSummary(Calendar from, Calendar to, String vehicleIds) {
        send(getApi().getRpmSummary(getSettings().getUserId(), format(from), format(to), vehicleIds,
                getSettings().getTimeZone()));
    }

    /**
     * Detail counterpart of fetchRpmSummary, with one vehicleId in place of vehicleIds.
     */
    public final void getRpmDetailSummary(Calendar from, Calendar to, String vehicleId) {
        send(getApi().getRpmDetail(getSettings().getUserId(), format(from), format(to), vehicleId,
                getSettings().getTimeZone()));
    }

    /**
     * vehicleId goes before the range in the API call, and action after it.
     */
    public final void requestSmsEmailDetail(String vehicleId, Calendar from, Calendar to, String action) {
        send(getApi().getSmsEmailDetail(getSettings().getUserId(), vehicleId, format(from), format(to), action,
                getSettings().getTimeZone()));
    }

    /** A vehicle's immobilize actions: the request's vehicle is the row's pid. */
    public final void loadImmobilizeDetail(BaseReportActivity.DetailRequest request) {
        // Reads only vehicleId, from and to from the request; objectType isn't sent for this
        // report.
        send(getApi().getImmobilizeDetail(getSettings().getUserId(), request.vehicleId, format(request.from),
                format(request.to), getSettings().getTimeZone()));
    }

    /**
     * aiPortId is sent as an int between the range and action.
     */
    public final void loadAnalogDetail(String vehicleId, Calendar from, Calendar to, int aiPortId, String action) {
        send(getApi().getAnalogDetail(getSettings().getUserId(), vehicleId, format(from), format(to), aiPortId,
                action, getSettings().getTimeZone()));
    }

    /**
     * portNo is a String sent before the range, whereas aiPortId in loadAnalogDetail comes after
     * it.
     */
    public final void getDigitalPortDetail(String vehicleId, String portNo, Calendar from, Calendar to, String action) {
        send(getApi().getDigitalPortDetail(getSettings().getUserId(), vehicleId, portNo, format(from), format(to),
                action, getSettings().getTimeZone()));
    }

    /**
     * Disposing request drops any running report answer, and lists.dispose cancels every list and
     * closeJob subscription. A disposed CompositeDisposable disposes anything added to it later at
     * once, so a load or closeJob after this publishes nothing.
     */
    @Override
    protected void onCleared() {
        if (request != null) {
            request.dispose();
        }
        lists.dispose();
    }

    /** Fuel event summary; the dates come formatted by the screen. */
    public final void loadAlvaTecSummary(String from, String to, String vehicleIds, String status) {
        // status goes after vehicleIds, and the settings zone is still appended even though the
        // dates arrive as strings.
        send(getApi().getFuelEventSummary(getSettings().getUserId(), from, to, vehicleIds, status,
                getSettings().getTimeZone()));
    }

    /** One vehicle's fuel events; the dates come formatted by the screen. */
    public final void loadData(String vehicleId, String from, String to, String status) {
        send(getApi().getFuelEventDetail(getSettings().getUserId(), vehicleId, from, to, status,
                getSettings().getTimeZone()));
    }

    /**
     * Narrowed by companies, branches and vehicles, with no action argument.
     */
    public final void loadFuelFillDrain(Calendar from, Calendar to, String companyIds, String branchIds,
                                        String vehicleIds) {
        send(getApi().getFuelFillDrainSummary(getSettings().getUserId(), format(from), format(to), companyIds,
                branchIds, vehicleIds, getSettings().getTimeZone()));
    }

    /**
     * Same filters as loadFuelFillDrain, sent to the consumption summary instead.
     */
    public final void getFuelConsumptionSummary(Calendar from, Calendar to, String companyIds, String branchIds,
                                                String vehicleIds) {
        send(getApi().getFuelConsumptionSummary(getSettings().getUserId(), format(from), format(to), companyIds,
                branchIds, vehicleIds, getSettings().getTimeZone()));
    }

    public final void loadFuelEconomySummary(Calendar from, Calendar to, String vehicleIds, String action) {
        send(getApi().getFuelEconomySummary(getSettings().getUserId(), format(from), format(to), vehicleIds,
                action, getSettings().getTimeZone()));
    }

    /**
     * vehicleId precedes the range both in the method and in the API call.
     */
    public final void loadFuelEconomyDetail(String vehicleId, Calendar from, Calendar to, String action) {
        send(getApi().getFuelEconomyDetail(getSettings().getUserId(), vehicleId, format(from), format(to),
                action, getSettings().getTimeZone()));
    }

    public final void loadInactiveSummary(Calendar from, Calendar to, String vehicleIds, String action) {
        send(getApi().getInactiveSummary(getSettings().getUserId(), format(from), format(to), vehicleIds,
                action, getSettings().getTimeZone()));
    }

    /**
     * The argument order differs from loadFuelEconomyDetail: here the range goes before vehicleId.
     */
    public final void loadInactiveDetail(Calendar from, Calendar to, String vehicleId, String action) {
        send(getApi().getInactiveDetail(getSettings().getUserId(), format(from), format(to), vehicleId,
                action, getSettings().getTimeZone()));
    }

    public final void loadIgnitionSummary(Calendar from, Calendar to, String vehicleIds, String action) {
        send(getApi().getIgnitionSummary(getSettings().getUserId(), format(from), format(to), vehicleIds, action, getSettings().getTimeZone()));
    }

    /**
     * The method takes vehicleId first, but the API call gets the range first and vehicleId after
     * it.
     */
    public final void loadIgnitionDetail(String vehicleId, Calendar from, Calendar to, String action) {
        send(getApi().getIgnitionDetail(getSettings().getUserId(), format(from), format(to), vehicleId, action, getSettings().getTimeZone()));
    }

    public final void loadSpeedVsDistance(Calendar from, Calendar to, String vehicleIds, String action) {
        send(getApi().getSpeedVsDistance(getSettings().getUserId(), format(from), format(to), vehicleIds, action, getSettings().getTimeZone()));
    }

    /**
     * Sends the travel summary, which loadTravelDetail below breaks down per vehicle.
     */
    public final void getPrireNor(Calendar from, Calendar to, String vehicleIds, String action) {
        send(getApi().getTravelSummary(getSettings().getUserId(), format(from), format(to), vehicleIds, action, getSettings().getTimeZone()));
    }

    /**
     * Same reordering as loadIgnitionDetail: vehicleId is taken first but sent after the range.
     */
    public final void loadTravelDetail(String vehicleId, Calendar from, Calendar to, String action) {
        send(getApi().getTravelDetail(getSettings().getUserId(), format(from), format(to), vehicleId, action, getSettings().getTimeZone()));
    }

    /**
     * Company and branch filters come before the dates both in the method and in the API call.
     */
    public final void loadObjectSummary(String companyIds, String branchIds, String vehicleIds, Calendar from, Calendar to) {
        send(getApi().getObjectSummary(getSettings().getUserId(), companyIds, branchIds, vehicleIds, format(from), format(to),
                getSettings().getTimeZone()));
    }

    public final void loadTripSummary(Calendar from, Calendar to, String vehicleIds, String action) {
        send(getApi().getTripSummary(getSettings().getUserId(), format(from), format(to), vehicleIds, action, getSettings().getTimeZone()));
    }

    /**
     * The trip detail replaces the trip summary in reportData, since both go through send.
     */
    public final void loadTripDetail(Calendar from, Calendar to, String vehicleId, String action) {
        send(getApi().getTripDetail(getSettings().getUserId(), format(from), format(to), vehicleId, action, getSettings().getTimeZone()));
    }

    public final void loadIdleDetail(Calendar from, Calendar to, String vehicleId, String action) {
        send(getApi().getIdleDetail(getSettings().getUserId(), format(from), format(to), vehicleId, action, getSettings().getTimeZone()));
    }

    // Battery, EV, temperature and efficiency reports.

    public final void fetchDalbeRiaSummary(Calendar from, Calendar to, String vehicleIds, String reportId) {
        // These summary and detail pairs each take a reportId, sent after the vehicle argument and
        // before the zone.
        send(getApi().getDalbeRiaSummary(getSettings().getUserId(), format(from), format(to), vehicleIds, reportId, getSettings().getTimeZone()));
    }

    public final void loadDalbeRiaDetail(Calendar from, Calendar to, String vehicleId, String reportId) {
        // Detail form with one vehicleId and the same reportId slot.
        send(getApi().getDalbeRiaDetail(getSettings().getUserId(), format(from), format(to), vehicleId, reportId, getSettings().getTimeZone()));
    }

    public final void loadLorvoTiaSummary(Calendar from, Calendar to, String vehicleIds, String reportId) {
        send(getApi().getLorvoTiaSummary(getSettings().getUserId(), format(from), format(to), vehicleIds, reportId, getSettings().getTimeZone()));
    }

    public final void loadLorvoTiaDetail(Calendar from, Calendar to, String vehicleId, String reportId) {
        send(getApi().getLorvoTiaDetail(getSettings().getUserId(), format(from), format(to), vehicleId, reportId, getSettings().getTimeZone()));
    }

    public final void getObjectFenvaRo(Calendar from, Calendar to, String vehicleIds, String reportId) {
        send(getApi().getObjectFenvaRo(getSettings().getUserId(), format(from), format(to), vehicleIds, reportId, getSettings().getTimeZone()));
    }

    public final void loadSyveZoSummary(Calendar from, Calendar to, String vehicleIds, String reportId) {
        send(getApi().getSyveZoSummary(getSettings().getUserId(), format(from), format(to), vehicleIds, reportId, getSettings().getTimeZone()));
    }

    public final void loadSyveZoDetail(Calendar from, Calendar to, String vehicleId, String reportId) {
        send(getApi().getSyveZoDetail(getSettings().getUserId(), format(from), format(to), vehicleId, reportId, getSettings().getTimeZone()));
    }

    /** Engine temperature readings; the dates come formatted ("dd-MM-yyyy HH:mm:ss"). */
    public final void fetchEngineTemperature(String vehicleGroupId, String from, String to, String vehicleId,
                                             String redirectScreenId, String status, String statusFilter) {
        // No user id and no zone are sent. vehicleGroupId leads the call and the rest pass through
        // unchanged.
        send(getApi().getEngineTemperature(vehicleGroupId, from, to, vehicleId, redirectScreenId, status, statusFilter));
    }

    /** Alternator voltage summary; the dates come formatted ("dd-MM-yyyy HH:mm:ss"). */
    public final void fetchData(int companyId, String from, String to, String vehicleIds, String status, int statusId) {
        // companyId fills the first slot that the user id fills in other requests; statusId is an
        // int sent after the status string.
        send(getApi().getAlternatorVoltageSummary(companyId, from, to, vehicleIds, status, statusId));
    }

    /**
     * Unlike fetchData, both userId and companyId go out, with companyId last.
     */
    public final void loadDetailReport(int userId, String from, String to, String vehicleId, String redirectScreenId,
                                       String statusFilter, int companyId) {
        send(getApi().getAlternatorVoltageDetail(userId, from, to, vehicleId, redirectScreenId, statusFilter, companyId));
    }

    /**
     * Efficiency over the range, with no action argument.
     */
    public final void loadSummary(Calendar from, Calendar to, String vehicleIds) {
        send(getApi().getEfficiencySummary(getSettings().getUserId(), format(from), format(to), vehicleIds, getSettings().getTimeZone()));
    }

    /**
     * The parameters come as from, vehicleId, to, but the API call gets from, to, vehicleId.
     */
    public final void loadObjectEfficiencyDetail(Calendar from, String vehicleId, Calendar to) {
        send(getApi().getObjectEfficiencyDetail(getSettings().getUserId(), format(from), format(to), vehicleId, getSettings().getTimeZone()));
    }

    /**
     * The detail and the chart below take the same arguments, and each answer replaces the other
     * in reportData.
     */
    public final void getBatteryTemperatureDetail(String vehicleId, Calendar from, Calendar to, String reportId) {
        send(getApi().getBatteryTemperatureDetail(getSettings().getUserId(), format(from), format(to), vehicleId, reportId, getSettings().getTimeZone()));
    }

    public final void getBatteryTemperatureChart(String vehicleId, Calendar from, Calendar to, String reportId) {
        send(getApi().getBatteryTemperatureChart(getSettings().getUserId(), format(from), format(to), vehicleId, reportId, getSettings().getTimeZone()));
    }

    /* Temperature and tyre reports. */
    public final void loadTemperatureStatus(Calendar from, Calendar to, String vehicleIds) {
        // Takes only the range and the vehicles.
        send(getApi().getTemperatureStatus(getSettings().getUserId(), format(from), format(to), vehicleIds, getSettings().getTimeZone()));
    }

    public final void getObjectTirePressureSummary(Calendar from, Calendar to, String vehicleIds) {
        send(getApi().getObjectTirePressureSummary(getSettings().getUserId(), format(from), format(to), vehicleIds, getSettings().getTimeZone()));
    }

    /** An object's tyre pressure readings in the range. */
    public final void loadTireEventDetail(Calendar from, Calendar to, String objectId) {
        // Shares its name with the tyre-event overload below. This one is picked by its Calendar
        // arguments and sends objectId after the range.
        send(getApi().getObjectTirePressureDetail(getSettings().getUserId(), format(from), format(to), objectId, getSettings().getTimeZone()));
    }

    /** An object's temperature detail; entityId is the object's, reportId the screen's. */
    public final void loadTemperatureDetail(Calendar from, Calendar to, String entityId, String reportId) {
        send(getApi().getTemperatureDetail(getSettings().getUserId(), format(from), format(to), entityId, reportId, getSettings().getTimeZone()));
    }

    public final void loadTemperatureDetailSummary(Calendar from, Calendar to, String entityId, String reportId) {
        // Same arguments as loadTemperatureDetail, sent to the detail summary.
        send(getApi().getTemperatureDetailSummary(getSettings().getUserId(), format(from), format(to), entityId, reportId, getSettings().getTimeZone()));
    }

    /** A tyre's events; filters as getReportFilters gives them. */
    public final void loadTireEventDetail(String tireId, String filters) {
        // No range and no zone: only the tyre id and the filter string go out.
        send(getApi().getTireEventDetail(getSettings().getUserId(), tireId, filters));
    }

    // Fuel usage, abnormal, status, trip cost, job fuel and digital port fuel reports.

    public final void loadDigitalPortFuelSummary(Calendar from, Calendar to, String vehicleIds, String action) {
        // action follows the vehicles, as in the other range summaries that take one.
        send(getApi().getDigitalPortFuelSummary(getSettings().getUserId(), format(from), format(to), vehicleIds,
                action, getSettings().getTimeZone()));
    }

    public final void getDigitalPortFuelDetail(BaseReportActivity.DetailRequest request) {
        // Only vehicleId, from and to are read from the request.
        send(getApi().getDigitalPortFuelDetail(getSettings().getUserId(), request.vehicleId, format(request.from),
                format(request.to), getSettings().getTimeZone()));
    }

    /** Fuel used per event kind: of the vehicles chosen in the summary, of one vehicle in its detail. */
    public final void fetchEventWiseFuelUsage(int datePosition, String from, String to, String vehicleIds, String status,
                                              int userId) {
        // userId comes last in the method but first in the API call, with datePosition right after
        // it.
        send(getApi().getEventWiseFuelUsage(userId, datePosition, from, to, vehicleIds, status, getSettings().getTimeZone()));
    }

    public final void fetchFuelUsageSummary(int userId, String from, String to, String vehicleIds, String status,
                                            String token) {
        // token is passed as an ordinary argument before the zone; nothing here reads or stores
        // it.
        send(getApi().getFuelUsageSummary(userId, from, to, vehicleIds, status, token, getSettings().getTimeZone()));
    }

    public final void loadBranoTix(Calendar from, Calendar to, String jobIds) {
        // jobIds take the slot that vehicle ids have in the other summaries.
        send(getApi().getJobFuelSummary(getSettings().getUserId(), format(from), format(to), jobIds,
                getSettings().getTimeZone()));
    }

    public final void getIxneTix(int companyId, String from, String to, String vehicleIds, String filterMode, int userId) {
        // userId and companyId both come from the caller and are sent in that order; filterMode
        // follows vehicleIds.
        send(getApi().getFuelStatus(userId, companyId, from, to, vehicleIds, filterMode, getSettings().getTimeZone()));
    }

    public final void getSyraTecSummary(Calendar from, Calendar to, String vehicleIds, String action) {
        send(getApi().getFuelAbnormalSummary(getSettings().getUserId(), format(from), format(to), vehicleIds,
                action, getSettings().getTimeZone()));
    }

    public final void loadSyraTecDetail(String vehicleId, Calendar from, Calendar to, String action) {
        // vehicleId precedes the range both in the method and in the API call.
        send(getApi().getFuelAbnormalDetail(getSettings().getUserId(), vehicleId, format(from), format(to),
                action, getSettings().getTimeZone()));
    }

    public final void loadDrareRioSummary(Calendar from, Calendar to, String vehicleIds, String reportId, String distance) {
        // distance is a String passed after reportId.
        send(getApi().getFuelTripCostSummary(getSettings().getUserId(), format(from), format(to), vehicleIds, reportId,
                distance, getSettings().getTimeZone()));
    }

    // The driver reports: eco-driving, RAG score, driver jobs and driver alerts.

    public final void loadEcoDrivingSummary(String companyIds, String branchIds, String driverIds, String rating,
                                            Calendar from, Calendar to, String action) {
        // The filters come before the range in the API call, following the method's own order.
        send(getApi().getEcoDrivingSummary(getSettings().getUserId(), companyIds, branchIds, driverIds, rating,
                format(from), format(to), action, getSettings().getTimeZone()));
    }

    public final void getEcoDrivingDetail(String pid, BaseReportActivity.DetailRequest request) {
        // Only from and to are read from the request; the pid parameter fills the slot after the
        // user id.
        send(getApi().getEcoDrivingDetail(getSettings().getUserId(), pid, format(request.from), format(request.to),
                getSettings().getTimeZone()));
    }

    public final void loadRagScore(Calendar from, Calendar to, String ragScoreIds, String companyIds, String branchIds,
                                   String action) {
        // ragScoreIds go right after the range, ahead of companyIds and branchIds.
        send(getApi().getRagScore(getSettings().getUserId(), format(from), format(to), ragScoreIds, companyIds,
                branchIds, action, getSettings().getTimeZone()));
    }

    public final void loadDriverJobSummary(Calendar from, Calendar to, String driverIds) {
        send(getApi().getDriverJobSummary(getSettings().getUserId(), format(from), format(to), driverIds,
                getSettings().getTimeZone()));
    }

    public final void getDriverJobDetail(BaseReportActivity.DetailRequest request) {
        // request.vehicleId goes right after the user id, before the range.
        send(getApi().getDriverJobDetail(getSettings().getUserId(), request.vehicleId, format(request.from),
                format(request.to), getSettings().getTimeZone()));
    }

    public final void getDriverAlertDetail(int driverId, Calendar from, Calendar to, int alarmCategoryId, int companyId,
                                           BaseReportActivity.DetailRequest request) {
        // driverId, alarmCategoryId and companyId are sent as ints around the formatted range.
        send(getApi().getDriverAlertDetail(getSettings().getUserId(), driverId, format(from), format(to),
                alarmCategoryId, companyId, getSettings().getTimeZone()));
    }

    // AC, loading/unloading, lock/unlock and e-lock reports.

    public final void loadAcSummary(Calendar from, Calendar to, String vehicleIds, String action) {
        send(getApi().getAcSummary(getSettings().getUserId(), format(from), format(to), vehicleIds,
                action, getSettings().getTimeZone()));
    }

    public final void loadAcDetail(String vehicleId, Calendar from, Calendar to, String action) {
        // vehicleId is taken before the range but sent after it.
        send(getApi().getAcDetail(getSettings().getUserId(), format(from), format(to), vehicleId,
                action, getSettings().getTimeZone()));
    }

    public final void getCyviLixSummary(String vehicleNo, Calendar from, Calendar to, String action,
                                        String companyIds, String branchIds, int statusId) {
        // vehicleNo is sent ahead of the range, and statusId as an int before the zone.
        send(getApi().getCyviLixSummary(getSettings().getUserId(), vehicleNo, format(from), format(to), action,
                companyIds, branchIds, statusId, getSettings().getTimeZone()));
    }

    public final void loadLockUnlockSummary(Calendar from, Calendar to, String vehicleIds) {
        send(getApi().getLockUnlockSummary(getSettings().getUserId(), format(from), format(to), vehicleIds,
                getSettings().getTimeZone()));
    }

    public final void loadLockUnlockDetail(BaseReportActivity.DetailRequest request) {
        // request.vehicleId goes after the range here, whereas loadImmobilizeDetail sends it
        // before.
        send(getApi().getLockUnlockDetail(getSettings().getUserId(), format(request.from), format(request.to),
                request.vehicleId, getSettings().getTimeZone()));
    }

    public final void loadAcMisusedDetail(String vehicleId, Calendar from, Calendar to, String action,
                                          String basedOn, String duration) {
        // basedOn and duration are Strings passed after action.
        send(getApi().getAcMisusedDetail(getSettings().getUserId(), format(from), format(to), vehicleId, action,
                basedOn, duration, getSettings().getTimeZone()));
    }

    public final void fetchLoadUnloadSummary(Calendar from, Calendar to, String vehicleIds) {
        send(getApi().getLoadUnloadSummary(getSettings().getUserId(), format(from), format(to), vehicleIds,
                getSettings().getTimeZone()));
    }

    public final void loadLoadingUnloadingDetail(BaseReportActivity.DetailRequest request) {
        // Same order as loadLockUnlockDetail: the range first, then request.vehicleId.
        send(getApi().getLoadingUnloadingDetail(getSettings().getUserId(), format(request.from), format(request.to),
                request.vehicleId, getSettings().getTimeZone()));
    }

    public final void getLoadChartReport(int vehicleId, int dataIntervalId, Calendar from, Calendar to, int period) {
        // vehicleId, dataIntervalId and period are ints, with the range between dataIntervalId and
        // period.
        send(getApi().getLoadChartReport(getSettings().getUserId(), vehicleId, dataIntervalId, format(from), format(to),
                period, getSettings().getTimeZone()));
    }

    // Today's job status and summary, job summary.
    private final MutableLiveData<Resource<Boolean>> closeJobResult = new MutableLiveData<>();

    public final void loadRaldeViaStatus(Calendar from, Calendar to) {
        // Range only: no vehicle or job filter is sent.
        send(getApi().getTodaysJobStatus(getSettings().getUserId(), format(from), format(to), getSettings().getTimeZone()));
    }

    /** A job's checkpoints. */
    public final void requestTodayJobDetail(String jobId) {
        // No range: the job id and the zone are the only filters.
        send(getApi().getTodaysJobDetail(getSettings().getUserId(), jobId, getSettings().getTimeZone()));
    }

    /** Whether the last job closed: true, or the error that refused it. */
    public final LiveData<Resource<Boolean>> getCloseJobResult() {
        // Success always carries true; closeJob never publishes false.
        return closeJobResult;
    }

    public final void closeJob(String jobId) {
        // Added to lists rather than sent, so closing a job doesn't cancel the report on screen
        // and its outcome never reaches reportData. Success needs only isSuccess and ignores the
        // response data. Two quick calls both run, and the later answer wins.
        lists.add(getApi().closeJob(getSettings().getUserId(), jobId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> closeJobResult.setValue(result.isSuccess()
                                ? new Resource.Success<>(true) : new Resource.Error(new Exception(result.getMessage()))),
                        error -> closeJobResult.setValue(new Resource.Error(
                                error instanceof Exception ? (Exception) error : new Exception(error)))));
    }

    /** The jobs of the range, of the chosen jobs, companies and branches. */
    public final void loadJobSummary(Calendar from, Calendar to, String jobIds, String companyIds, String branchIds) {
        // jobIds come before the company and branch filters, after the range.
        send(getApi().getJobSummary(getSettings().getUserId(), format(from), format(to), jobIds, companyIds, branchIds,
                getSettings().getTimeZone()));
    }

    /** Today's jobs of the chosen towns, zones, wards and statuses. */
    public final void loadRaldeViaSummary(String townIds, String zoneIds, String wardIds, String statusIds) {
        // No range is sent, only the four id lists and the zone.
        send(getApi().getTodaysJobSummary(getSettings().getUserId(), townIds, zoneIds, wardIds, statusIds,
                getSettings().getTimeZone()));
    }

    /** A job's checkpoints in today's job summary. */
    public final void loadRaldeViaDetail(String entityId) {
        send(getApi().getTodaysJobCheckpoints(getSettings().getUserId(), entityId, getSettings().getTimeZone()));
    }

    /* Geofence and POI reports. */
    public final void loadPoiSummary(Calendar from, Calendar to, String vehicleIds, int filterMode, String action) {
        // filterMode is an int passed between the vehicles and action.
        send(getApi().getPoiSummary(getSettings().getUserId(), format(from), format(to), vehicleIds, filterMode, action,
                getSettings().getTimeZone()));
    }

    public final void loadPoiDetail(Calendar from, Calendar to, String vehicleId, int poiId, int page) {
        // page is forwarded as is, so each page is its own request and replaces the previous
        // page's value in reportData.
        send(getApi().getPoiDetail(getSettings().getUserId(), format(from), format(to), vehicleId, poiId, page,
                getSettings().getTimeZone()));
    }

    public final void getGeofenceToGeofenceSummary(Calendar from, Calendar to, String vehicleIds) {
        send(getApi().getGeofenceToGeofenceSummary(getSettings().getUserId(), format(from), format(to), vehicleIds,
                getSettings().getTimeZone()));
    }

    public final void getGeofenceToGeofenceDetailReports(String vehicleId, Calendar from, Calendar to, int page) {
        // Paged like loadPoiDetail: page goes after vehicleId, before the zone.
        send(getApi().getGeofenceToGeofenceDetail(getSettings().getUserId(), format(from), format(to), vehicleId, page,
                getSettings().getTimeZone()));
    }

    public final void loadGeofenceTripSummary(Calendar from, Calendar to, String vehicleIds) {
        send(getApi().getGeofenceTripSummary(getSettings().getUserId(), format(from), format(to), vehicleIds,
                getSettings().getTimeZone()));
    }

    public final void getGeofenceVisitDetailReport(String vehicleId, Calendar from, Calendar to, int page) {
        // Same paging as the geofence-to-geofence detail: each page replaces the last in
        // reportData.
        send(getApi().getGeofenceVisitDetail(getSettings().getUserId(), format(from), format(to), vehicleId, page,
                getSettings().getTimeZone()));
    }

    public final void loadFenceInsideTravel(Calendar from, Calendar to, String vehicleIds, String geofenceIds) {
        // geofenceIds follow the vehicles; the outside report below takes identical arguments.
        send(getApi().getFenceInsideTravel(getSettings().getUserId(), format(from), format(to), vehicleIds, geofenceIds,
                getSettings().getTimeZone()));
    }

    public final void loadFenceOutsideTravel(Calendar from, Calendar to, String vehicleIds, String geofenceIds) {
        send(getApi().getFenceOutsideTravel(getSettings().getUserId(), format(from), format(to), vehicleIds, geofenceIds,
                getSettings().getTimeZone()));
    }

    /** Overspeed summary: the vehicles' overspeeds over the limit id and value the filter chose. */
    public final void loadOverSpeedSummary(Calendar from, Calendar to, String vehicleIds, String speedLimitId, String speedLimitValue) {
        // speedLimitId and speedLimitValue are Strings passed after the vehicles.
        send(getApi().getOverSpeedSummary(getSettings().getUserId(), format(from), format(to), vehicleIds, speedLimitId,
                speedLimitValue, getSettings().getTimeZone()));
    }

    public final void loadOverSpeedDetail(Calendar from, Calendar to, String vehicleId, String speedLimitId, String speedLimitValue) {
        send(getApi().getOverSpeedDetail(getSettings().getUserId(), format(from), format(to), vehicleId, speedLimitId,
                speedLimitValue, getSettings().getTimeZone()));
    }
    /* Geofence history. */
    private final MutableLiveData<Resource<welratec.trakzee.models.GeofenceMapDetail>> geofenceMap = new MutableLiveData<>();

    /**
     * Overload taking a range. type is a boxed Integer passed as is, so a null reaches the API
     * call unchanged.
     */
    public final void fetchGeofenceSummary(Calendar from, Calendar to, String vehicleIds, Integer type) {
        send(getApi().getGeofenceHistorySummary(getSettings().getUserId(), format(from), format(to), vehicleIds, type,
                getSettings().getTimeZone()));
    }

    public final void getBrivoNorDetail(Calendar from, Calendar to, String vehicleId, int geofenceId, int page) {
        // geofenceId and page are ints sent after vehicleId.
        send(getApi().getGeofenceHistoryDetail(getSettings().getUserId(), format(from), format(to), vehicleId, geofenceId,
                page, getSettings().getTimeZone()));
    }

    /** The fence and path of one visit, for its map. */
    public final LiveData<Resource<welratec.trakzee.models.GeofenceMapDetail>> geofenceMapData() {
        return geofenceMap;
    }

    public final void loadGeofenceDetail(int vehicleId, int geofenceId, long arrivalMillis, long departureMillis) {
        // Goes through load into geofenceMap, so opening a map keeps the history rows in
        // reportData. Arrival and departure are raw millis and skip format.
        load(getApi().getGeofenceHistoryMap(getSettings().getUserId(), vehicleId, geofenceId, arrivalMillis,
                departureMillis, getSettings().getTimeZone()), geofenceMap);
    }

    /** Category-wise expense: the vehicles' expenses of a category, type and sub type, dates in millis. */
    public final void loadTalveDex(String vehicleIds, int categoryId, int typeId, int subTypeId, long from, long to) {
        // The millis go out unchanged and no zone is sent, so format's zone rule doesn't apply.
        send(getApi().getTalveDexSummary(getSettings().getUserId(), vehicleIds, categoryId, typeId, subTypeId, from, to));
    }

    /** Temperature daily detail: an entity's readings, for the signed-in user and company. */
    public final void requestTemperatureDetail(int userId, int companyId, String entityId, String reportId) {
        // userId and companyId come from the caller; only the zone is read from the settings.
        send(getApi().getTemperatureDailyDetail(userId, companyId, entityId, reportId, getSettings().getTimeZone()));
    }

    /** Job temperature summary: the jobs that the job filter chose, on its temperature ports. */
    public final void getCalmeBexSummary(Calendar from, Calendar to, String jobIds, String companyIds, String branchIds,
            String temperaturePort) {
        // temperaturePort is sent after branchIds, before the zone.
        send(getApi().getCalmeBexSummary(getSettings().getUserId(), format(from), format(to), jobIds, companyIds, branchIds,
                temperaturePort, getSettings().getTimeZone()));
    }

    /** A job's temperature checkpoints. */
    public final void loadCalmeBexDetail(String jobId) {
        // Only the job id and zone go out, with no range.
        send(getApi().getCalmeBexDetail(getSettings().getUserId(), jobId, getSettings().getTimeZone()));
    }

    /** Expense summary: the vehicles' expenses over the range. */
    public final void getExpenseSummary(Calendar from, Calendar to, String vehicleIds, String action) {
        send(getApi().getExpenseSummary(getSettings().getUserId(), format(from), format(to), vehicleIds, action,
                getSettings().getTimeZone()));
    }

    /** A vehicle's expenses of one report type (an expense category or summary column), dates in millis. */
    public final void fetchExpenseDetail(String vehicleId, String reportType, long from, long to) {
        // The millis go out unchanged and no zone is sent, as in loadTalveDex.
        send(getApi().getExpenseDetail(getSettings().getUserId(), vehicleId, reportType, from, to));
    }

    /** Tyre pressure chart: a vehicle's wheels with each wheel's pressure graph over the range. */
    public final void loadTirePressure(int vehicleId, Calendar from, Calendar to, String action) {
        // vehicleId is an int here, sent before the range.
        send(getApi().getTirePressureChart(getSettings().getUserId(), vehicleId, format(from), format(to), action,
                getSettings().getTimeZone()));
    }

    // Tyre status reports.
    private final MutableLiveData<Resource<ArrayList<welratec.trakzee.models.LanraRioItem>>> lanraRio = new MutableLiveData<>();

    /** The tyre status rows, which the tyre status report observes itself. */
    public final LiveData<Resource<ArrayList<welratec.trakzee.models.LanraRioItem>>> getLanraRioLiveData() {
        return lanraRio;
    }

    /** The tyres of the companies and branches given, of one type (0: every type). */
    public final void getLanraRioTable(String companyIds, String branchIds, int typeId, String reportId) {
        // Uses load, so these rows go to lanraRio and don't cancel other reports; reportId is sent
        // last.
        load(getApi().getTireStatus(getSettings().getUserId(), companyIds, branchIds, typeId, reportId), lanraRio);
    }

    /** The newer tyre status report: also of one status (0: every status). */
    public final void getLanraRioNewTable(String companyIds, String branchIds, int typeId, int statusId) {
        // Unlike getLanraRioTable, goes through send: its rows land in reportData and cancel any
        // running report, while lanraRio keeps its old value.
        send(getApi().getTireStatusNew(getSettings().getUserId(), companyIds, branchIds, typeId, statusId));
    }

    // Alert rules, announcements and objects.

    public final void getAlertOverview(int userId, String companyIds, String branchIds, String typeIds, String status,
                                       String reportId, String screen, Integer projectId, String option) {
        // Every argument comes from the caller, including userId; nothing is read from the
        // settings.
        send(getApi().getAlertOverview(userId, companyIds, branchIds, typeIds, status, reportId, screen, projectId, option));
    }

    public final void saveAnnouncement(welratec.trakzee.models.SaveAnnouncementItem item) {
        // Saving goes through send as well, so it cancels a running report, and its response
        // replaces whatever reportData held.
        send(getApi().saveAnnouncement(item));
    }

    public final void saveWasteAnnouncement(welratec.trakzee.models.SaveAnnouncementItem item) {
        // Same path as saveAnnouncement, to the waste announcement call.
        send(getApi().saveWasteAnnouncement(item));
    }

    /** EV parameter status: the vehicle's readings of the parameters chosen, every interval (seconds). */
    public final void fetchReport(String companyIds, String branchIds, String vehicleIds, String parameterIds,
            String dataInterval) {
        // dataInterval is a String passed before the zone.
        send(getApi().getEvParameterSummary(getSettings().getUserId(), companyIds, branchIds, vehicleIds, parameterIds,
                dataInterval, getSettings().getTimeZone()));
    }

    /**
     * Geofence list: the geofences of the companies and branches given ("0": all of them); they are
     * kept in the device's geofence table as they arrive, for the fence filters.
     */
    public final void fetchGeofenceSummary(String companyIds, String branchIds, String status, String formId,
            String screen, Integer userId, String option) {
        // The inserts run inside the Single before send's hop to the main thread, so they finish
        // before reportData gets the result. An exception thrown by them ends the Single with an
        // Error instead.
        send(getApi().getGeofenceSummary(userId, companyIds, branchIds, status, formId, screen, option)
                .doOnSuccess(result -> {
                    // Inserts follow non-null data even when isSuccess is false; with null data
                    // nothing is kept.
                    if (result.getData() != null) {
                        // The DAO is fetched once per answer, through the application context.
                        yk.GeoFenceListDao kept = welratec.trakzee.roomdatabase.AppDatabase.Companion
                                .getInstance(VTSApplication.Companion.getAppContext()).geoFenceListDao();
                        for (welratec.trakzee.models.GeofenceSummaryItem item : result.getData()) {
                            // One insert per item, keeping only its id and name.
                            kept.insert(new yk.GeoFenceEntity(item.getGeofenceId(), item.getGeofenceName()));
                        }
                    }
                }));
    }

    /** The geofence form's save: its id (0 for a new one) and name. */
    public final void saveGeofence(int geofenceId, String name) {
        // The save's result arrives in reportData like any report and cancels a report still
        // running.
        send(getApi().saveGeofence(getSettings().getUserId(), geofenceId, name));
    }

    /** The object list, for the signed-in user. */
    public final void getObjectOverview(String companyIds, String branchIds, String typeIds, String status,
                                        String reportId, String screen, Integer projectId, String option) {
        // Same arguments as getAlertOverview except userId, which comes from the settings here.
        send(getApi().getObjectOverview(getSettings().getUserId(), companyIds, branchIds, typeIds, status, reportId, screen,
                projectId, option));
    }
}
