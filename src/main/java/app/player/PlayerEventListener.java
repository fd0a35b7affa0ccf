package app.player;

import com.live.palyer.MyPlayerActivity;

import d.i.a.b.Ca;
import d.i.a.b.Fa;
import d.i.a.b.Ga;
import d.i.a.b.Xa;
import d.i.a.b.ua;

import java.util.List;

public class PlayerEventListener implements Fa.b_2 {
    public final MyPlayerActivity activity;

    public PlayerEventListener(MyPlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void b(Ca error) {
    }

    @Override
    public void c(boolean b, int i) {
        Ga.a(this, b, i);
    }

    @Override
    public void i(int i) {
    }

    @Override
    public void k(boolean b) {
        Ga.a(this, b);
    }

    @Override
    public void q(boolean b) {
    }

    @Override
    public void a(d.i.a.b.k.ea trackGroups, d.i.a.b.m.o trackSelections) {
    }

    @Override
    public void f(boolean b) {
    }

    @Override
    public void sa() {
    }

    @Override
    public void a(d.i.a.b.sa timeline, int reason) {
        Ga.a(this, timeline, reason);
    }

    @Override
    public void a(Xa timeline, Object manifest, int reason) {
    }

    @Override
    public void a(d.i.a.b.da error) {
    }

    @Override
    public void t(int state) {
        Ga.a(this, state);
    }

    @Override
    public void a(Xa timeline, int reason) {
        Ga.a(this, timeline, reason);
    }

    @Override
    public void b(boolean playWhenReady, int playbackState) {
        System.out.println(("======onPlayerStateChanged:" + playWhenReady) + "," + playbackState);
        if (playWhenReady && playbackState == 3) {
            MyPlayerActivity.isTvCoreInited = false;
            activity.setLoadingState(false);
            if (MyPlayerActivity.playStarted) {
                activity.setTimeShiftLoadVisible(false);
            }
            if (playbackState == 3 && !MyPlayerActivity.playStarted) {
                MyPlayerActivity.getPlayStateHolder(activity).showOverlay(activity, activity, MyPlayerActivity.getRightLoadingLayout(activity), MyPlayerActivity.getRightTimeView(activity));
            }
            MyPlayerActivity.getHideHandler(activity).sendEmptyMessageDelayed(666, 3000);
        } else {
            activity.setLoadingState(true);
        }
    }

    @Override
    public void f(List<d.i.a.b.h.c_2> cues) {
        Ga.a(this, cues);
    }

    @Override
    public void e(int state) {
        Ga.b(this, state);
    }

    @Override
    public void F(boolean b) {
        Ga.b(this, b);
    }

    @Override
    public void a(Fa.e_2 oldPosition, Fa.e_2 newPosition, int reason) {
        Ga.a(this, oldPosition, newPosition, reason);
    }

    @Override
    public void a(Fa.a_2 error) {
        Ga.a(this, error);
    }

    @Override
    public void a(Fa player, Fa.c_2 events) {
        Ga.a(this, player, events);
    }

    @Override
    public void a(ua playbackParameters) {
        Ga.a(this, playbackParameters);
    }

    @Override
    public void onRepeatModeChanged(int repeatMode) {
    }
}
