package app.uploadstats;

import app.util.DelayTimer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/** Hands each tick of the statistics timer of a BtUploadStatsTask to its callback. */
public class TickObserver implements Observer<Long> {

    private final BtUploadStatsTask task;

    private final DelayTimer.TimerCallback callback;

    public TickObserver(BtUploadStatsTask task, DelayTimer.TimerCallback callback) {
        this.task = task;
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(Long value) {
        if (callback != null) {
            try {
                callback.onTick(value);
            } catch (Exception e) {
                // one failed tick must not end the timer
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onError(Throwable e) {
        e.printStackTrace();
    }

    @Override
    public void onComplete() {

    }
}
