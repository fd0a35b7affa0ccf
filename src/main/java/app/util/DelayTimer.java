package app.util;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

/** A repeating timer on the main thread: scheduleCallback ticks every {@code ms} until cancel(). */
public class DelayTimer {
    private static Disposable disposable;

    public interface TimerCallback {
        void onTick(long count);
    }

    public static synchronized void scheduleCallback(long ms, TimerCallback callback) {
        cancel();
        disposable = Observable.interval(ms, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(count -> {
                    if (callback != null) {
                        callback.onTick(count);
                    }
                });
    }

    public static synchronized void cancel() {
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        disposable = null;
    }
}
