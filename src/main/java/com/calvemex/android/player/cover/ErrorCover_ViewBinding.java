package com.calvemex.android.player.cover;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import com.yby.v10.mercury.tv.R;

import app.player.cover.ErrorCoverClickListener;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ErrorCover_ViewBinding implements Unbinder {
    private ErrorCover target;

    private View viewRetry;

    @UiThread
    public ErrorCover_ViewBinding(ErrorCover target, View source) {
        this.target = target;

        View view;
        target.mInfo = Utils.findRequiredViewAsType(source, R.id.tv_error_info, "field 'mInfo'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_retry, "field 'mRetry' and method 'onViewClick'");
        target.mRetry = Utils.castView(view, R.id.tv_retry, "field 'mRetry'", TextView.class);
        viewRetry = view;
        view.setOnClickListener(new ErrorCoverClickListener(this, target));
    }

    @Override
    @CallSuper
    public void unbind() {
        ErrorCover target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mInfo = null;
        target.mRetry = null;

        viewRetry.setOnClickListener(null);
        viewRetry = null;
    }
}
