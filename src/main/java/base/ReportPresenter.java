package base;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import app.api.ApiResult;
import app.api.ClientProvider;
import app.api.MobileServiceApi;

import data.Resource;

import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.TimeZone;

import welratec.trakzee.extra.AppPreferences;
import welratec.trakzee.extra.VTSApplication;

/**
 * Sends the report requests of a report screen for the signed-in user, on the server of the
 * baseUrl setting, and publishes each one's state: loading, the rows, or the error.
 */
public final class ReportPresenter extends ViewModel {
    private final MutableLiveData<Resource<Object>> reportData = new MutableLiveData<>();
    private Disposable request;

    public final LiveData<Resource<Object>> getReportData() {
        return reportData;
    }

    private static AppPreferences preferences() {
        return AppPreferences.companion.getInstance(VTSApplication.Companion.getAppContext());
    }

    private static MobileServiceApi api() {
        AppPreferences preferences = preferences();
        return ClientProvider.Companion.getInstance(preferences.getBaseUrl(), preferences.getUserId(),
                preferences.getSelectedProjectId()).create(MobileServiceApi.class);
    }

    /** Dates go out as local time of the user's time zone. */
    private static String format(Calendar calendar) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH);
        format.setTimeZone(TimeZone.getTimeZone(preferences().getTimeZone()));
        return format.format(calendar.getTime());
    }

    public final void loadStoppageSummary(Calendar from, Calendar to, String vehicleIds, String action) {
        send(api().getStoppageSummary(preferences().getUserId(), format(from), format(to), vehicleIds,
                action, preferences().getTimeZone()));
    }

    public final void requestStoppageDetail(Calendar from, Calendar to, String vehicleId, String action) {
        send(api().getStoppageDetail(preferences().getUserId(), format(from), format(to), vehicleId,
                action, preferences().getTimeZone()));
    }

    /** A later request replaces an earlier one still running, whose answer is then dropped. */
    private void send(Single<? extends ApiResult<?>> call) {
        if (request != null) {
            request.dispose();
        }
        reportData.setValue(new Resource.Loading(null));
        request = call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(result -> reportData.setValue(result.isSuccess()
                                ? new Resource.Success<Object>(result.getData())
                                : new Resource.Error(new Exception(result.getMessage()))),
                        error -> reportData.setValue(new Resource.Error(
                                error instanceof Exception ? (Exception) error : new Exception(error))));
    }

    @Override
    protected void onCleared() {
        if (request != null) {
            request.dispose();
        }
    }
}
