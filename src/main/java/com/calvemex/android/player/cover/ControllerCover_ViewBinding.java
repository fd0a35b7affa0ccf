package com.calvemex.android.player.cover;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.yby.v10.mercury.tv.R;

import app.player.cover.ControllerCoverBackIconClickListener;
import app.player.cover.ControllerCoverPlayStateClickListener;
import app.player.cover.ControllerCoverSwitchScreenClickListener;
import app.player.cover.ControllerCoverRewindClickListener;
import app.player.cover.ControllerCoverForwardClickListener;
import app.player.cover.ControllerCoverReplayClickListener;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ControllerCover_ViewBinding implements Unbinder {
    private ControllerCover target;

    private View view1;
    private View view2;
    private View view3;
    private View view4;
    private View view5;
    private View view6;

    @UiThread
    public ControllerCover_ViewBinding(ControllerCover target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.cover_player_controller_image_view_back_icon, "field 'mBackIcon' and method 'onViewClick'");
        target.mBackIcon = Utils.castView(view, R.id.cover_player_controller_image_view_back_icon, "field 'mBackIcon'", ImageView.class);
        view1 = view;
        view.setOnClickListener(new ControllerCoverBackIconClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.cover_player_controller_image_view_play_state, "field 'mStateIcon' and method 'onViewClick'");
        target.mStateIcon = Utils.castView(view, R.id.cover_player_controller_image_view_play_state, "field 'mStateIcon'", ImageView.class);
        view2 = view;
        view.setOnClickListener(new ControllerCoverPlayStateClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.cover_player_controller_image_view_switch_screen, "field 'mSwitchScreen' and method 'onViewClick'");
        target.mSwitchScreen = Utils.castView(view, R.id.cover_player_controller_image_view_switch_screen, "field 'mSwitchScreen'", ImageView.class);
        view3 = view;
        view.setOnClickListener(new ControllerCoverSwitchScreenClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.cover_player_controller_image_view_rewind, "field 'mRewind' and method 'onViewClick'");
        target.mRewind = Utils.castView(view, R.id.cover_player_controller_image_view_rewind, "field 'mRewind'", ImageView.class);
        view4 = view;
        view.setOnClickListener(new ControllerCoverRewindClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.cover_player_controller_image_view_forward, "field 'mForward' and method 'onViewClick'");
        target.mForward = Utils.castView(view, R.id.cover_player_controller_image_view_forward, "field 'mForward'", ImageView.class);
        view5 = view;
        view.setOnClickListener(new ControllerCoverForwardClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.cover_player_controller_image_view_replay, "field 'mReplay' and method 'onViewClick'");
        target.mReplay = Utils.castView(view, R.id.cover_player_controller_image_view_replay, "field 'mReplay'", ImageView.class);
        view6 = view;
        view.setOnClickListener(new ControllerCoverReplayClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ControllerCover target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBackIcon = null;
        target.mStateIcon = null;
        target.mSwitchScreen = null;
        target.mRewind = null;
        target.mForward = null;
        target.mReplay = null;

        view1.setOnClickListener(null);
        view1 = null;
        view2.setOnClickListener(null);
        view2 = null;
        view3.setOnClickListener(null);
        view3 = null;
        view4.setOnClickListener(null);
        view4 = null;
        view5.setOnClickListener(null);
        view5 = null;
        view6.setOnClickListener(null);
        view6 = null;
    }
}
