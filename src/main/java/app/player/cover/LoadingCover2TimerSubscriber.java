/*
 * Observer for a LoadingCover2 timer. On subscribe it hands the Disposable to the cover through
 * setTask so the cover can cancel it, and each tick is forwarded to the callback when one was
 * given. Errors and completion are ignored.
 */
package app.player.cover;

import app.util.DelayTimer;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

public class LoadingCover2TimerSubscriber implements Observer<Long> {

    private final LoadingCover2 cover;

    private final DelayTimer.TimerCallback callback;

    public LoadingCover2TimerSubscriber(LoadingCover2 cover, DelayTimer.TimerCallback callback) {
        this.cover = cover;
        this.callback = callback;
    }

    @Override
    public void onSubscribe(Disposable d) {
        LoadingCover2.setTask(cover,d);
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
