/*
 * Leanback presenter that inflates a title row view and binds FirstTitleBean.DataBean items to it,
 * leaving any other data type alone. Binding sets the text, chooses a larger size for two specific
 * ids, and installs click and focus listeners that pass the item to the listeners given in the
 * constructor. The focus listener also shows the tips view only while an item whose isclass is 1
 * has focus, and hides it otherwise.
 */
package com.calvemex.android.newhome.model;

import androidx.leanback.widget.Presenter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.yby.v10.mercury.tv.R;

import app.tv.core.listener.OnTitleClickListener;
import app.tv.core.listener.OnTitleFocusListener;

public class TitlePresenter2 extends Presenter {

    public static final String TAG = "TitlePresenter";
    public OnTitleClickListener mListener;
    public OnTitleFocusListener mFoucsListener;

    public Context mContext;

    public TitlePresenter2(OnTitleClickListener listener, OnTitleFocusListener foucsListener, Context context) {
        mListener = listener;
        mFoucsListener = foucsListener;
        mContext = context;
    }

    @Override
    public Presenter.ViewHolder onCreateViewHolder(ViewGroup viewGroup) {
        // attachToRoot is false because Leanback attaches the view itself; the parent is passed
        // only so the layout params are built against it.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_main_title, viewGroup, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(Presenter.ViewHolder viewHolder, Object data) {
        // Data of any other type leaves the holder untouched, including text and listeners from an
        // earlier bind.
        if (data instanceof FirstTitleBean.DataBean) {
            ViewHolder holder = (ViewHolder) viewHolder;
            holder.mTvMainTitle.setText(((FirstTitleBean.DataBean) data).getName());
            // Ids 1111 and 2222 get 38 sp and all others get 28 sp; both branches set a size, so a
            // recycled view never keeps the size of its previous item.
            if (1111 == ((FirstTitleBean.DataBean) data).getId() || 2222 == ((FirstTitleBean.DataBean) data).getId()) {
                holder.mTvMainTitle.setTextSize(38);
            } else {
                holder.mTvMainTitle.setTextSize(28);
            }
            // Each bind sets a new listener that replaces the previous one and captures this item,
            // so a click reports the data currently bound to the view.
            holder.mTvMainTitle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both listeners are null-checked, so either may be passed as null to the
                    // constructor.
                    if (mListener != null) {
                        mListener.onTitleClick((FirstTitleBean.DataBean) data);
                    }
                }
            });

            holder.mTvMainTitle.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    // On focus gain the tips show only when isclass is 1; on focus loss they
                    // always hide, so only a focused title can show them.
                    if (hasFocus){
                        if (    (((FirstTitleBean.DataBean) data).getIsclass() == 1) ){
                            holder.tv_main_title_tips.setVisibility(View.VISIBLE);
                        }else {
                            holder.tv_main_title_tips.setVisibility(View.INVISIBLE);
                        }
                    }else {
                        holder.tv_main_title_tips.setVisibility(View.INVISIBLE);
                    }
                    // The focus listener is called after the tips visibility is updated, for both
                    // focus gain and focus loss.
                    if (mFoucsListener != null) {
                        mFoucsListener.onTitleFocus((FirstTitleBean.DataBean) data, hasFocus);
                    }
                }
            });
        }
    }


    @Override
    public void onUnbindViewHolder(Presenter.ViewHolder viewHolder) {

    }

    /**
     * Caches the title and tips TextViews found by id, so binding does not repeat the lookups.
     */
    public static class ViewHolder extends Presenter.ViewHolder {

        public TextView mTvMainTitle;
        public TextView tv_main_title_tips;

        public ViewHolder(View view) {
            super(view);
            mTvMainTitle = (TextView) view.findViewById(R.id.tv_main_title);
            tv_main_title_tips = (TextView) view.findViewById(R.id.tv_main_title_tips);
        }
    }
}
