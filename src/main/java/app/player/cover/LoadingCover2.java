/*
 * Shows and hides a loading indicator over the player, and after repeated loading events moves
 * playback to the next clarity of the current episode. Player events drive all state. One event
 * code stores the DataSource and resets retry state. Several codes arm retries, and each later
 * loading event counts toward a threshold of six; at that point the episode's alternative URL list
 * is parsed and the listener replays the source at a higher clarity. On attach the cover mirrors
 * the player's buffering state and schedules a network speed task. On detach it disposes the
 * stored task and drops its views.
 */
package app.player.cover;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.json.GsonHolder;
import app.log.Logger;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.receiver.PlayerStateGetter;
import app.player.stream.StreamPlayer;
import app.thread.ThreadUtils;
import app.toast.ToastUtils;
import app.util.DelayTimer;
import app.util2.DimensionUtils;
import app.util.StringUtils;

import cn.tordarel.utils.common.Debuger;

import com.kk.taurus.playerbase.entity.ContentInfo;
import com.kk.taurus.playerbase.entity.DataSource;
import com.calvemex.android.iptv.arb.film.MyApplication;
import com.yby.v10.mercury.tv.R;

import io.reactivex.Observable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifImageView;

public class LoadingCover2 extends BaseCover {

    /**
     * Set true by events -99013, -99010 and -99001 and false by -99050; other classes read it
     * through isLoadingShown.
     */
    public boolean loadingShown = false;

    public TextView loadSpeed;
    public View view;

    /**
     * Stored through setTask and disposed on detach, so its work stops when the cover leaves the
     * window.
     */
    public io.reactivex.disposables.Disposable task;

    public GifImageView cover_player_loading_view_loading;
    public PlayerStateGetter player;

    /**
     * True until the first -99015 event after a new DataSource has logged playback; each -99001
     * event sets it true again.
     */
    public boolean firstRender = true;
    public DataSource data;
    public boolean selected;

    /**
     * needRetry gates retry counting. Events -99052, -99014, -99011 and -99007 set it; -99013 and
     * -99001 clear it. retryCount counts -99010 events while needRetry is set and is reset only by
     * -99001.
     */
    public boolean needRetry = false;
    public int retryCount = 0;

    public int seekPosition = 0;

    public StreamPlayer listener;

    public int maxRetries = 10;

    public LoadingCover2(Context context) {
        super(context);
    }

    @Override
    public int getCoverLevel() {
        return levelLow(1);
    }

    @Override
    public void onCoverAttachedToWindow() {
        super.onCoverAttachedToWindow();

        player = getPlayerStateGetter();

        // The getter can be null when no player is bound, and then no sync happens. In a playable
        // state, buffering shows the cover and anything else hides it; in the excluded states
        // visibility is left as it is.
        if (player != null && isPlayable(player))
            setLoadingVisible(player.isBuffering());

        // After a one-second delay the net speed task is handed to ThreadUtils.execute with the
        // application context.
        runDelayed(1000, unused -> {
            ThreadUtils.execute(new LoadingCover2NetSpeedTask(this, MyApplication.getInstance()));
        });
    }

    @Override
    public void onCoverDetachedToWindow() {
        // Disposing only a live task avoids a second dispose when the task has already finished.
        if (task != null && !task.isDisposed()) {
            Logger.printfError("结束 生命周期 1");
            task.dispose();
        }
        // Views are dropped so the detached cover holds no view references. updateLayoutSize
        // checks the GIF view for null, so it does nothing after this point.
        view = null;
        loadSpeed = null;
        if (cover_player_loading_view_loading != null) {
            cover_player_loading_view_loading.destroyDrawingCache();
        }
        cover_player_loading_view_loading = null;
        super.onCoverDetachedToWindow();
    }

    @Override
    public View onCreateCoverView(Context context) {
        // The view is inflated with no parent. The speed text and the GIF view are looked up once
        // here and reused by updateLayoutSize.
        view = View.inflate(context, R.layout.layout_loading_cover, null);
        loadSpeed = view.findViewById(R.id.loadSpeed);

        cover_player_loading_view_loading = view.findViewById(R.id.cover_player_loading_view_loading);

        return view;
    }

    /**
     * When b is true the GIF is set to 75 dp square and the text to 20 sp; otherwise 60 dp and 18
     * sp. The GIF's layout params must be RelativeLayout params or the cast throws. loadSpeed is
     * non-null whenever the GIF view is, because both are set together on create and cleared
     * together on detach.
     */
    public void updateLayoutSize(boolean b) {
        if (cover_player_loading_view_loading != null) {

            RelativeLayout.LayoutParams params = null;
            params = (RelativeLayout.LayoutParams) cover_player_loading_view_loading.getLayoutParams();
            if (b) {
                params.height = DimensionUtils.dpToPx(getContext(), 75);
                params.width = DimensionUtils.dpToPx(getContext(), 75);
                loadSpeed.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            } else {
                params.height = DimensionUtils.dpToPx(getContext(), 60);
                params.width = DimensionUtils.dpToPx(getContext(), 60);
                loadSpeed.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            }
            cover_player_loading_view_loading.setLayoutParams(params);

        }
    }

    public final void setLoadingVisible(boolean shown) {
        // GONE is used instead of INVISIBLE, so the hidden cover takes no layout space.
        setCoverVisibility(shown ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
        // Any error event hides the indicator, whatever its code.
        setLoadingVisible(false);
    }

    public void setListener(StreamPlayer listener) {
        this.listener = listener;
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            // These codes end loading and arm the retry counter, so the -99010 events that follow
            // can count toward a clarity switch.
            case -99052:
            case -99014:
            case -99011:
            case -99007:
                Debuger.printfError("播放器在loading结束");
                Logger.e("Test play %s", "播放器在loading结束");
                setLoadingVisible(false);
                needRetry = true;
                break;
            case -99050:
                // Only the flag changes here; visibility is left as it is.
                loadingShown = false;
                break;
            case -99013:
                // This loading start disarms retries, so later -99010 events count only after an
                // arming event comes again.
                setLoadingVisible(true);
                loadingShown = true;
                needRetry = false;
                break;
            case -99015:
                // Playback is logged once per DataSource. The flag passed to logPlayback tells
                // whether the stream id is empty.
                if (firstRender && data != null) {
                    MyApplication.getInstance()
                            .logPlayback(StringUtils.isEmpty(data.getStreamId()));
                    firstRender = false;
                }
                Logger.e("Test play %s", "播放器开始渲染" + "==" + firstRender);
                setLoadingVisible(false);
                break;
            case -99010:
                setLoadingVisible(true);
                loadingShown = true;
                Debuger.printfError("播放器在loading---");
                // after repeated buffering, switch to the next clarity
                if (needRetry) {
                    // retryCount keeps rising past six, so each armed -99010 event after the
                    // threshold tries the next clarity. Example: with three alternative URLs and
                    // playClarity 0, the sixth event sets clarity 1 and replays, the seventh sets
                    // 2, and later events change nothing because 2 equals size minus one.
                    retryCount++;
                    if (retryCount >= 6) {
                        if (data != null) {
                            String playingPos = data.getPlayingPos();
                            List<ContentInfo.CliList> cliListList = data.getCliListList();
                            if (cliListList != null && !cliListList.isEmpty()) {
                                ContentInfo.CliList filter = null;
                                // The current episode is found by an exact title match with
                                // playingPos. The first match is used, and if nothing matches no
                                // switch happens.
                                for (ContentInfo.CliList item : cliListList) {
                                    if (item.getTitle().equals(playingPos)) {
                                        filter = item;
                                        break;
                                    }
                                }
                                if (filter != null) {
                                    // Any parse or replay exception is caught and printed, so a
                                    // bad otherurl value never ends event handling.
                                    try {
                                        String otherUrl = filter.getOtherurl();
                                        // The otherurl text goes through StringUtils.stripEdges
                                        // with the backslash-and-quote set before Gson parses it
                                        // as a list.
                                        otherUrl = StringUtils.stripEdges(otherUrl, "\\\"");
                                        if (!StringUtils.isEmpty(otherUrl)) {
                                            List<ContentInfo.OtherUrl> otherUrls = GsonHolder.getGson().fromJson(otherUrl, new LoadingCover2OtherUrlTypeToken(this).getType());
                                            int playClarity = data.getPlayClarity();
                                            if (otherUrls != null && !otherUrls.isEmpty())
                                                if (playClarity != otherUrls.size() - 1) {
                                                    data.setPlayClarity(playClarity + 1);
                                                    // Playback restarts from the current position of the
                                                    // player taken on attach, so the new clarity
                                                    // continues from the same point.
                                                    data.setStartPos(player.getCurrentPosition());
                                                    if (listener != null) {
                                                        listener.play(data);
                                                        ToastUtils.show(getContext().getString(R.string.toggle_sharpness));
                                                    }
                                                }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }

                            }
                        }
                    }
                }
                break;
            case -99001:
                loadingShown = true;
                // A new DataSource resets retry and first-render state, so counts never carry over
                // from one source to the next.
                data = (DataSource) bundle.getSerializable("serializable_data");
                setLoadingVisible(true);
                needRetry = false;
                retryCount = 0;
                firstRender = true;
                break;
            case -99031:
                int notice = bundle.getInt("int_data");
                // int_data 4 sets selected, 3 clears it, and any other value leaves it unchanged.
                if (notice == 4) {
                    selected = true;
                } else if (notice == 3) {
                    selected = false;
                }
                break;
        }
    }

    public final void runDelayed(long millis, DelayTimer.TimerCallback callback) {
        // Observable.interval emits on the main thread once each period of millis has passed. What
        // each tick does, including any disposal, is left to LoadingCover2TimerSubscriber, which
        // receives the callback.
        Observable.interval(millis, TimeUnit.MILLISECONDS)
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe(new LoadingCover2TimerSubscriber(this, callback));
    }

    public final boolean isPlayable(PlayerStateGetter pi) {
        int state = pi.getState();
        // Returns false for the five states -2, -1, 0, 1 and 5, and true for every other state.
        return state != -2 && state != -1 && state != 0 && state != 1 && state != 5;
    }

    public static void setTask(LoadingCover2 cover, io.reactivex.disposables.Disposable task) {
        cover.task = task;
    }

    public static boolean isLoadingShown(LoadingCover2 cover) {
        return cover.loadingShown;
    }

    public static DataSource dataOf(LoadingCover2 cover) {
        return cover.data;
    }

    public static Context contextOf(LoadingCover2 cover) {
        return cover.getContext();
    }

    public static View viewOf(LoadingCover2 cover) {
        return cover.view;
    }

    public static void setLoadingVisibleOf(LoadingCover2 cover, boolean shown) {
        cover.setLoadingVisible(shown);
    }

    public static TextView loadSpeedOf(LoadingCover2 cover) {
        return cover.loadSpeed;
    }

    public static int nextSeekPosition(LoadingCover2 cover) {
        // Pre-increment: a seekPosition of 0 becomes 1, and 1 is returned.
        return ++cover.seekPosition;
    }

    public static int seekPositionOf(LoadingCover2 cover) {
        return cover.seekPosition;
    }

    public static void setSeekPositionOf(LoadingCover2 cover, int seekPosition) {
        cover.seekPosition = seekPosition;
    }

    public static int maxRetriesOf(LoadingCover2 cover) {
        return cover.maxRetries;
    }

    public static StreamPlayer listenerOf(LoadingCover2 cover) {
        return cover.listener;
    }
}
