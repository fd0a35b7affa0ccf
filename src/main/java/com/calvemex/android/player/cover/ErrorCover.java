package com.calvemex.android.player.cover;

import android.content.Context;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.kk.taurus.playerbase.event.BundlePool;
import com.kk.taurus.playerbase.receiver.BaseCover;
import com.yby.v10.mercury.tv.R;

import butterknife.Unbinder;

/*
 * 播放出错的提示层：显示错误信息，点击重试从出错的位置重新播放
 */
public class ErrorCover extends BaseCover {

    public static final int STATUS_ERROR = -1;
    public static final int STATUS_UNDEFINE = 0;
    public static final int STATUS_NETWORK_ERROR = 2;

    public TextView mInfo;
    public TextView mRetry;

    public Unbinder unbinder;

    public int mStatus = STATUS_UNDEFINE;
    public boolean mErrorShow;
    public int mCurrPosition;

    public ErrorCover(Context context) {
        super(context);
    }

    @Override
    public View onCreateCoverView(Context context) {
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.setBackgroundColor(Color.BLACK);
        root.setVisibility(View.GONE);
        TextView info = new TextView(context);
        info.setId(R.id.tv_error_info);
        info.setTextColor(Color.WHITE);
        info.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        root.addView(info);
        TextView retry = new TextView(context);
        retry.setId(R.id.tv_retry);
        retry.setTextColor(Color.WHITE);
        retry.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        retry.setPadding(30, 10, 30, 10);
        retry.setFocusable(true);
        retry.setClickable(true);
        root.addView(retry);
        return root;
    }

    @Override
    public void onReceiverBind() {
        super.onReceiverBind();
        unbinder = new ErrorCover_ViewBinding(this, getView());
    }

    @Override
    public void onReceiverUnBind() {
        super.onReceiverUnBind();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
    }

    @Override
    public void onCoverAttachedToWindow() {
        super.onCoverAttachedToWindow();
        handleStatusUI();
    }

    public void onViewClick(View view) {
        if (view.getId() == R.id.tv_retry) {
            handleStatusUI();
            if (mStatus == STATUS_UNDEFINE || mStatus == STATUS_ERROR) {
                Bundle bundle = BundlePool.obtain();
                bundle.putInt("int_data", mCurrPosition);
                requestRetry(bundle);
                setErrorState(false);
            }
        }
    }

    public void handleStatusUI() {
        if (!isNetConnected(getContext())) {
            mStatus = STATUS_NETWORK_ERROR;
            setErrorInfo("无网络！");
            setHandleInfo("重试");
            setErrorState(true);
        } else if (mStatus == STATUS_NETWORK_ERROR) {
            mStatus = STATUS_UNDEFINE;
            setErrorState(false);
        }
    }

    public void setErrorInfo(String text) {
        if (mInfo != null) {
            mInfo.setText(text);
        }
    }

    public void setHandleInfo(String text) {
        if (mRetry != null) {
            mRetry.setText(text);
        }
    }

    public void setErrorState(boolean state) {
        mErrorShow = state;
        setCoverVisibility(state ? View.VISIBLE : View.GONE);
        if (!state) {
            mStatus = STATUS_UNDEFINE;
        } else {
            notifyReceiverEvent(-111, null);
            if (mRetry != null) {
                mRetry.requestFocus();
            }
        }
        if (getGroupValue() != null) {
            getGroupValue().putBoolean("error_show", state);
        }
    }

    public static boolean isNetConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return true;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case -99001:
                mCurrPosition = 0;
                handleStatusUI();
                break;
            case -99019:
                if (bundle != null) {
                    mCurrPosition = bundle.getInt("int_arg1");
                }
                break;
        }
    }

    @Override
    public void onErrorEvent(int eventCode, Bundle bundle) {
        mStatus = STATUS_ERROR;
        if (!mErrorShow) {
            setErrorInfo("出错了！");
            setHandleInfo("重试");
            setErrorState(true);
        }
    }

    @Override
    public void onReceiverEvent(int eventCode, Bundle bundle) {
    }

    @Override
    public int getCoverLevel() {
        return levelHigh(0);
    }
}
