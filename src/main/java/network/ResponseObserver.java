/*
 * Base observer for one server call made from a screen. Subclasses must supply onSuccess, since
 * this abstract class leaves it out. A failed call hides the screen's loading indicator and then
 * shows the generic failure text through AppConfig.
 */
package network;

import app.api.ApiResult;
import app.ui.BaseActivity;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import welratec.trakzee.extra.AppConfig;

/**
 * Receives a server answer for a screen: the subclass takes the answer, and a failed request ends
 * the screen's loading and says what went wrong.
 */
public abstract class ResponseObserver<T extends ApiResult<?>> implements SingleObserver<T> {
    private final BaseActivity<?> activity;

    protected ResponseObserver(BaseActivity<?> activity) {
        this.activity = activity;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onError(Throwable error) {
        // The loading indicator is hidden before the message, so the screen is released even if
        // showing the message fails.
        activity.hideLoading();
        AppConfig.Companion.showMessage(activity, activity.getString(com.bpntrack.bpntrackv2.R.string.something_went_wrong));
    }
}
