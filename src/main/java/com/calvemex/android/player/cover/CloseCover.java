package com.calvemex.android.player.cover;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.kk.taurus.playerbase.receiver.BaseCover;
import com.yby.v10.mercury.tv.R;

import butterknife.Unbinder;

/*
 * 关闭按钮层：点击关闭播放（发送 -101 事件给播放页）
 */
public class CloseCover extends BaseCover {

    public ImageView mCloseIcon;

    public Unbinder unbinder;

    public CloseCover(Context context) {
        super(context);
    }

    @Override
    public View onCreateCoverView(Context context) {
        FrameLayout root = new FrameLayout(context);
        ImageView close = new ImageView(context);
        close.setId(R.id.iv_close);
        close.setImageResource(android.R.drawable.ic_menu_close_clear_cancel);
        close.setFocusable(true);
        close.setClickable(true);
        root.addView(close, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        return root;
    }

    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
        unbinder = new CloseCover_ViewBinding(this, getView());
    }

    @Override
    public void onReceiverUnBind() {
        super.onReceiverUnBind();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    public void onViewClick(View view) {
        if (view.getId() == R.id.iv_close) {
            notifyReceiverEvent(-101, null);
        }
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
    }

    @Override
    public int getCoverLevel() {
        return levelMedium(10);
    }
}
