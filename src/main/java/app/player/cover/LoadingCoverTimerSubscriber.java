/*
 * Observer for the timer in LoadingCover.scheduleDelayed. onSubscribe stores the Disposable in the
 * cover's subscription field so detach can cancel it, and onNext forwards the tick to the callback
 * when one exists. Errors and completion are ignored.
 */
package app.player.cover;

import app.util.DelayTimer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LoadingCoverTimerSubscriber implements Observer<Long> {

    private final LoadingCover cover;

    private final DelayTimer.TimerCallback callback;

    public LoadingCoverTimerSubscriber(LoadingCover cover, DelayTimer.TimerCallback callback) {
        this.cover = cover;
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
        LoadingCover.setSubscription(cover, d);
    }

    @Override
    public void onNext(Long value) {
        if (callback!=null){
            callback.onTick(value);
        }
    }

    @Override
    public void onError(Throwable e) {

    }

    @Override
    public void onComplete() {

    }
}
