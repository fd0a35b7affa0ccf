/*
 * Stand-in for PlayerBase (com.kk.taurus.playerbase, a fork of jiajunhui/PlayerBase; not served by any registry):
 * the layer over the render that holds the covers' views (by cover level) and, when the fork's key
 * events are enabled, offers the remote keys to the receivers that listen to them (View.OnKeyListener).
 * A receiver removed off the main thread (the player's release task) leaves its view on the main thread.
 */
package com.kk.taurus.playerbase.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.kk.taurus.playerbase.receiver.BaseCover;
import com.kk.taurus.playerbase.receiver.IReceiver;
import com.kk.taurus.playerbase.receiver.IReceiverGroup;
import com.kk.taurus.playerbase.receiver.OnReceiverEventListener;
import com.kk.taurus.playerbase.receiver.PlayerStateGetter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SuperContainer extends FrameLayout {

    private final FrameLayout mRenderContainer;
    private final FrameLayout mCoverContainer;
    private IReceiverGroup mReceiverGroup;
    private PlayerStateGetter mStateGetter;
    private OnReceiverEventListener mOnReceiverEventListener;
    private boolean mKeyEventEnable;
    private final Map<View, Integer> mCoverLevels = new HashMap<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    private final IReceiverGroup.OnReceiverGroupChangeListener mGroupChangeListener =
            new IReceiverGroup.OnReceiverGroupChangeListener() {
                @Override
                public void onReceiverAdd(String key, IReceiver receiver) {
                    attachReceiver(receiver);
                }

                @Override
                public void onReceiverRemove(String key, IReceiver receiver) {
                    if (Looper.myLooper() != Looper.getMainLooper()) {
                        mHandler.post(() -> detachReceiver(receiver));
                        return;
                    }
                    detachReceiver(receiver);
                }
            };

    public SuperContainer(Context context) {
        super(context);
        mRenderContainer = new FrameLayout(context);
        addView(mRenderContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mCoverContainer = new FrameLayout(context);
        addView(mCoverContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    void setStateGetter(PlayerStateGetter stateGetter) {
        mStateGetter = stateGetter;
    }

    void setOnReceiverEventListener(OnReceiverEventListener listener) {
        mOnReceiverEventListener = listener;
    }

    void setRenderView(View view) {
        mRenderContainer.removeAllViews();
        if (view != null) {
            mRenderContainer.addView(view, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT, android.view.Gravity.CENTER));
        }
    }

    void setReceiverGroup(IReceiverGroup receiverGroup) {
        if (mReceiverGroup == receiverGroup) {
            return;
        }
        removeReceiverGroup();
        mReceiverGroup = receiverGroup;
        if (receiverGroup == null) {
            return;
        }
        receiverGroup.forEach(this::attachReceiver);
        receiverGroup.addOnReceiverGroupChangeListener(mGroupChangeListener);
    }

    IReceiverGroup getReceiverGroup() {
        return mReceiverGroup;
    }

    void removeReceiverGroup() {
        if (mReceiverGroup != null) {
            mReceiverGroup.removeOnReceiverGroupChangeListener(mGroupChangeListener);
            mReceiverGroup.forEach(this::detachReceiver);
        }
        mReceiverGroup = null;
        mCoverContainer.removeAllViews();
        mCoverLevels.clear();
    }

    private void attachReceiver(IReceiver receiver) {
        receiver.bindStateGetter(mStateGetter);
        receiver.bindReceiverEventListener(mOnReceiverEventListener);
        if (receiver instanceof BaseCover) {
            BaseCover cover = (BaseCover) receiver;
            View view = cover.getView();
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            int level = cover.getCoverLevel();
            int index = 0;
            int count = mCoverContainer.getChildCount();
            while (index < count) {
                Integer childLevel = mCoverLevels.get(mCoverContainer.getChildAt(index));
                if (childLevel != null && childLevel > level) {
                    break;
                }
                index++;
            }
            mCoverLevels.put(view, level);
            mCoverContainer.addView(view, index, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private void detachReceiver(IReceiver receiver) {
        if (receiver instanceof BaseCover) {
            mCoverContainer.removeView(((BaseCover) receiver).getView());
            mCoverLevels.remove(((BaseCover) receiver).getView());
        }
        receiver.bindReceiverEventListener(null);
        receiver.bindStateGetter(null);
    }

    /** Fork member: the remote keys go to the covers only while this is enabled (full screen). */
    public void setKeyEventEnable(boolean enable) {
        mKeyEventEnable = enable;
    }

    /** Offers a key to the receivers that listen to keys (View.OnKeyListener), last added first, when enabled. */
    boolean dispatchCoverKeyEvent(KeyEvent event) {
        if (mKeyEventEnable && mReceiverGroup != null) {
            final List<IReceiver> receivers = new ArrayList<>();
            mReceiverGroup.forEach(receivers::add);
            for (int i = receivers.size() - 1; i >= 0; i--) {
                IReceiver receiver = receivers.get(i);
                if (receiver instanceof View.OnKeyListener
                        && ((View.OnKeyListener) receiver).onKey(this, event.getKeyCode(), event)) {
                    return true;
                }
            }
        }
        return false;
    }
}
