package network;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import io.reactivex.SingleObserver;
import io.reactivex.disposables.Disposable;

/**
 * Receives one request's answer for a screen: the subclass handles the answer. The request is
 * dropped when the screen that owns it is destroyed; a failed request is left out.
 */
public abstract class ApiObserver<T> implements SingleObserver<T> {
    private final Object owner;

    public ApiObserver(Object owner) {
        this.owner = owner;
    }

    @Override
    public void onSubscribe(Disposable disposable) {
        if (owner instanceof LifecycleOwner) {
            ((LifecycleOwner) owner).getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onDestroy(LifecycleOwner source) {
                    disposable.dispose();
                }
            });
        }
    }

    @Override
    public void onError(Throwable error) {
    }
}
