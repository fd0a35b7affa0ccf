/*
 * Shows or hides a buffering overlay, made of a spinner and a network-speed label, in response to
 * player events. onPlayerEvent keeps the shared flags loadingStarted, reloadPending and firstPlay,
 * and the retry count, in step with the player. One second after the cover attaches, a timer
 * starts LoadingCoverNetSpeedTask, which reads those flags and the data source off the UI thread
 * and then writes the label. If loading keeps restarting after an event that sets reloadPending,
 * the cover raises the DataSource clarity index by one and hands the source to the ChannelPlayer.
 * Detaching disposes the timer and drops the view references.
 */
package app.player.cover;

import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.util.DelayTimer;
import app.util2.DimensionUtils;
import app.util.StringUtils;
import app.json.GsonHolder;
import app.toast.ToastUtils;
import app.log.Logger;
import app.player.stream.ChannelPlayer;

import cn.tordarel.utils.common.Debuger;

import com.kk.taurus.playerbase.entity.ContentInfo;
import com.kk.taurus.playerbase.entity.DataSource;
import com.calvemex.android.iptv.arb.film.MyApplication;
import com.yby.v10.mercury.tv.R;

import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.receiver.PlayerStateGetter;
import com.xuexiang.rxutil2.rxjava.RxJavaUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.List;
import java.util.concurrent.TimeUnit;

import pl.droidsonroids.gif.GifImageView;

public class LoadingCover extends BaseCover {
    /**
     * Set by -99013, -99010 and -99001 and cleared by -99050. The net-speed task formats a real
     * speed only while this is true.
     */
    public boolean loadingStarted = false;

    /**
     * Taken from the "serializable_data" entry of the -99001 bundle. While it is null, the clarity
     * fallback returns early.
     */
    public DataSource data;

    /**
     * True until the first -99015 after each new data source, so playback is logged once per
     * source.
     */
    public boolean firstPlay = true;

    /**
     * Set when -99052, -99014, -99011 or -99007 hides the overlay. While it is set, each later
     * -99010 counts as a retry. Cleared by -99013 and -99001.
     */
    public boolean reloadPending = false;

    /**
     * Counts -99010 events seen while reloadPending is set. Only a new source (-99001) resets it,
     * so once it reaches 6, every further counted event tries the fallback again.
     */
    public int loadingRetryCount = 0;

    public TextView loadSpeed;

    /**
     * True after a -99031 bundle whose int_data is 4, false after 3; any other value leaves it
     * unchanged.
     */
    public boolean selected;
    /**
     * Receives the changed DataSource when the clarity fallback fires. If it is null, the clarity
     * and start position are still changed, but nothing is replayed or toasted.
     */
    public ChannelPlayer clarityCallback;//播放器清晰度对像

    public GifImageView cover_player_loading_view_loading;//等待框

    /**
     * Fetched on attach. Both the net-speed task and the fallback's start position read it.
     */
    public PlayerStateGetter playerInfo;

    public View view;

    /**
     * Timer handle stored by LoadingCoverTimerSubscriber.onSubscribe and disposed on detach.
     */
    public Disposable subscription;

    public LoadingCover(Context context) {
        super(context);
    }

    /**
     * These static accessors let the helper classes in this package reach the cover's fields.
     * setSubscription returns its argument so the call can be chained.
     */
    public static Disposable setSubscription(LoadingCover cover, Disposable disposable) {
        cover.subscription = disposable;
        return disposable;
    }

    public static DataSource getData(LoadingCover cover) {
        return cover.data;
    }

    public static Context getViewContext(LoadingCover cover) {
        return cover.getContext();
    }

    public static View getCoverView(LoadingCover cover) {
        return cover.view;
    }

    public static TextView getLoadSpeedView(LoadingCover cover) {
        return cover.loadSpeed;
    }

    public static boolean isLoadingStarted(LoadingCover cover) {
        return cover.loadingStarted;
    }

    public static void setVisibleFor(LoadingCover cover, boolean show) {
        cover.setLoadingVisible(show);
    }

    @Override
    public int getCoverLevel() {
        return levelLow(1);
    }

    @Override
    public View onCreateCoverView(Context context) {
        // Inflates the layout without a parent and caches the label and spinner. Detach sets these
        // to null again, so they are only valid between create and detach.
        view = View.inflate(context, R.layout.layout_loading_cover, null);
        loadSpeed = view.findViewById(R.id.loadSpeed);
        cover_player_loading_view_loading = view.findViewById(R.id.cover_player_loading_view_loading);

        return view;
    }

    @Override
    public void onCoverAttachedToWindow() {
        super.onCoverAttachedToWindow();

        // The state getter can be null here. When it is present and the state passes
        // isStateActive, the overlay's visibility follows whether the player is buffering right
        // now.
        playerInfo = getPlayerStateGetter();
        if (playerInfo!=null){
            if (isStateActive(playerInfo)) {
                setLoadingVisible(playerInfo.isBuffering());
            }
        }
        // After 1000 ms the timer fires once and runs the net-speed task with the application
        // context.
        scheduleDelayed(1000, delay -> RxJavaUtils.executeAsyncTask(new LoadingCoverNetSpeedTask(LoadingCover.this, MyApplication.getInstance())));
    }

    @Override
    public void onCoverDetachedToWindow() {
        // Disposing before the fields are nulled means a timer that has not fired yet cannot start
        // the task against this detached cover.
        if (subscription != null&&!subscription.isDisposed()){
            Logger.printfError("结束 生命周期 1");
            subscription.dispose();
        }
        view=null;
        loadSpeed=null;
        if (cover_player_loading_view_loading!=null){
            cover_player_loading_view_loading.destroyDrawingCache();
        }
        cover_player_loading_view_loading=null;
        super.onCoverDetachedToWindow();
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {

    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
       // Any error hides the overlay and leaves all flags as they are.
       setLoadingVisible(false);
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode){
            case -99015://开始渲染
                Logger.e("Test play %s","播放器开始渲染");
                // logPlayback receives true when the source has no stream id.
                if (firstPlay) {
                    String streamId = data.getStreamId();
                    MyApplication.getInstance().logPlayback(StringUtils.isEmpty(streamId));
                    firstPlay = false;
                }
                setLoadingVisible(false);
                break;
            // Each of these hides the overlay and arms reloadPending, so a later -99010 is counted
            // as a retry.
            case -99052:
            case -99014:
            case -99011:
            case -99007:
                Debuger.printfError("播放器在loading结束");
                setLoadingVisible(false);
                reloadPending =true;
                break;
            case -99031:
                int isPreparing = bundle.getInt("int_data");
                if (isPreparing == 4){
                    selected = true;
                }else if (isPreparing== 3){
                    selected=false;
                }
                break;
            case -99050:
                loadingStarted =false;
                break;
            // Clearing reloadPending here means a loading phase started this way does not count
            // toward the retry limit.
            case -99013://请求开启Loading
                setLoadingVisible(true);
                loadingStarted = true;
                reloadPending =false;
                break;
            case -99010:
                setLoadingVisible(true);
                loadingStarted = true;
                Debuger.printfError("播放器在loading---");
                // Example: after a -99007, six -99010 events raise loadingRetryCount from 0 to 6.
                // The sixth reaches the fallback, and every later one tries it again because the
                // count is not reset.
                if (reloadPending){
                    loadingRetryCount++;
                    if (loadingRetryCount >=6){
                        if (data == null){return;}
                        // The first entry whose title equals the playing position wins. No match
                        // ends the fallback without any change.
                        String currTitle = data.getPlayingPos();
                        List<ContentInfo.CliList> lists = data.getCliListList();
                        if (lists == null||lists.isEmpty()){return;}
                        ContentInfo.CliList list = null;
                        for (ContentInfo.CliList l : lists) {
                            if (l.getTitle().equals(currTitle)) {
                                list = l;
                                break;
                            }
                        }
                        if (list == null){return;}
                        try {
                            // The otherurl text is passed through StringUtils.stripEdges with
                            // backslash and quote characters. Gson then parses it into a List of
                            // OtherUrl, using the type token to keep the generic type.
                            String otherUrl = StringUtils.stripEdges(list.getOtherurl(), "\\\"");
                            if (StringUtils.isEmpty(otherUrl)){return;}
                            List<ContentInfo.OtherUrl> urls = GsonHolder.getGson().fromJson(otherUrl,
                                    new LoadingCoverOtherUrlTypeToken(this).getType());
                            int currClarity = data.getPlayClarity();
                            // The clarity index stops at the last URL. With 3 URLs and clarity 2
                            // (size - 1) nothing happens. With clarity 1 it moves to 2, and
                            // playback restarts from the player's current position.
                            if (urls == null || urls.isEmpty() || currClarity == urls.size() - 1) {
                                return;
                            }
                            data.setPlayClarity(currClarity + 1);
                            data.setStartPos(playerInfo.getCurrentPosition());
                            if (clarityCallback!=null){
                                clarityCallback.handleSourceData(data);//换清晰度
                                ToastUtils.show(getContext().getString(R.string.toggle_sharpness));
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }

                    }
                }
                break;
            case -99001://设置数据源
                // A new source resets every retry flag and marks the next render as the first one.
                loadingStarted =true;
                data = (DataSource)bundle.getSerializable("serializable_data");
                setLoadingVisible(true);
                reloadPending =false;
                loadingRetryCount=0;
                firstPlay = true;
                break;
        }
    }

    public void setFullScreen(boolean isFullScreen) {
        // Full screen uses a 75dp square spinner with 20sp speed text; otherwise 60dp and 18sp.
        // Before the view is created or after detach, nothing changes.
        if (cover_player_loading_view_loading != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) cover_player_loading_view_loading.getLayoutParams();
            if (isFullScreen) {
                layoutParams.height = DimensionUtils.dpToPx(getContext(), 75);
                layoutParams.width = DimensionUtils.dpToPx(getContext(), 75);
                loadSpeed.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
            } else {
                layoutParams.height = DimensionUtils.dpToPx(getContext(), 60);
                layoutParams.width = DimensionUtils.dpToPx(getContext(), 60);
                loadSpeed.setTextSize(TypedValue.COMPLEX_UNIT_SP,18);
            }
            cover_player_loading_view_loading.setLayoutParams(layoutParams);
        }
    }


    public final void setLoadingVisible(boolean show) {
        // Hides with GONE rather than INVISIBLE. The net-speed task checks for GONE to decide
        // whether to show the overlay again.
        setCoverVisibility(show?View.VISIBLE:View.GONE);
    }

    public void setClarityListener(ChannelPlayer player){
        this.clarityCallback =player;
    }

    public final boolean isStateActive(PlayerStateGetter info) {
        // States -2, -1, 0, 1 and 5 count as inactive; every other value counts as active.
        int state = info.getState();
        return state != -2
                && state != -1
                && state != 0
                && state != 1
                && state != 5;
    }

    public final void scheduleDelayed(long delay, DelayTimer.TimerCallback callback) {
        // The timer emits once after the delay, and the callback runs on the main thread.
        Observable.timer(delay, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(new LoadingCoverTimerSubscriber(this, callback));
    }

}
