package com.calvemex.android.player.cover;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.yby.v10.mercury.tv.R;

import app.player.cover.CloseCoverClickListener;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class CloseCover_ViewBinding implements Unbinder {
    private CloseCover target;

    private View viewClose;

    @UiThread
    public CloseCover_ViewBinding(CloseCover target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.iv_close, "field 'mCloseIcon' and method 'onViewClick'");
        target.mCloseIcon = Utils.castView(view, R.id.iv_close, "field 'mCloseIcon'", ImageView.class);
        viewClose = view;
        view.setOnClickListener(new CloseCoverClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        CloseCover target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mCloseIcon = null;

        viewClose.setOnClickListener(null);
        viewClose = null;
    }
}
