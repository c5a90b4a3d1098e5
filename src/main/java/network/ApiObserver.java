/*
 * One base class serves both RxJava Single and Observable subscriptions: subclasses override
 * onSuccess, and onNext forwards each emitted value there. Each constructor sets exactly one of
 * fragment and context. onError reads the fragment's current context, so a detached fragment shows
 * no message, while an observer built from a context always shows it.
 */
package network;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bpntrack.bpntrackv2.R;

import io.reactivex.Observer;
import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

import welratec.trakzee.extra.AppConfig;

/**
 * Receives the answer of a server request made for a screen: onSuccess gets a Single's answer, onNext
 * each answer of an Observable (handing it to onSuccess unless overridden); a request that fails tells
 * the user, unless the screen has gone meanwhile.
 */
public abstract class ApiObserver<T> implements SingleObserver<T>, Observer<T> {
    private final Fragment fragment;
    private final Context context;

    public ApiObserver(Fragment fragment) {
        this.fragment = fragment;
        this.context = null;
    }

    public ApiObserver(Context context) {
        this.fragment = null;
        this.context = context;
    }

    /**
     * This does nothing by default, so a subclass that does not override it ignores results.
     */
    public void onSuccess(T result) {
    }

    @Override
    public void onNext(T result) {
        onSuccess(result);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onSubscribe(Disposable disposable) {
    }

    @Override
    public void onError(Throwable error) {
        Context shown = fragment != null ? fragment.getContext() : context;
        if (shown != null) {
            AppConfig.Companion.showMessage(shown, shown.getString(R.string.something_went_wrong));
        }
    }
}
