/*
 * Compound panel that inflates a layout of eight buttons and a label, then lets the user shift a
 * running offset measured in seconds. Six buttons add or subtract 0.01, 0.1 or 1.0 s to
 * mSubtitleTxtValue. After each step the label is rewritten as a signed two-decimal value, and the
 * new total is pushed in milliseconds to the ProgressListener set through setCallBack. The other
 * two buttons pass true or false to the listener's onPaused. The constructor must inflate before
 * findViews, and findViews before setListener, because each step uses the fields the previous one
 * filled.
 */
package com.ev.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.yby.v10.mercury.tv.R;

import app.listener.ProgressListener;

import java.text.DecimalFormat;

public class SetUpSubTitleView extends RelativeLayout implements View.OnClickListener {

    public DrawableCenterTextView ivSubbtilTimeUp;
    public DrawableCenterTextView ivSubbtilTimeDown;
    public DrawableCenterTextView ivSubbtilTimeLeft1;
    public DrawableCenterTextView ivSubbtilTimeLeft2;
    public DrawableCenterTextView ivSubbtilTimeLeft3;
    public DrawableCenterTextView ivSubbtilTimeRight1;
    public DrawableCenterTextView ivSubbtilTimeRight2;
    public DrawableCenterTextView ivSubbtilTimeRight3;
    public TextView tvSubbtilTime;
    /**
     * Running total in seconds, starting at zero; within this class only formatMidSubtitleTimeTxt
     * changes it, so it holds the sum of every step clicked since construction.
     */
    public float mSubtitleTxtValue = 0.00f;

    public SetUpSubTitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as the root attaches the layout's children to the panel, which
        // findViewById in findViews needs in order to find them.
        LayoutInflater.from(context).inflate(R.layout.set_up_subtitles_layout, this);
        findViews();
        setListener();
    }

    private void findViews() {
        ivSubbtilTimeUp = (DrawableCenterTextView) findViewById(R.id.iv_subbtil_time_up);
        ivSubbtilTimeDown = (DrawableCenterTextView) findViewById(R.id.iv_subbtil_time_down);
        ivSubbtilTimeLeft1 = (DrawableCenterTextView) findViewById(R.id.iv_subbtil_time_left_1);
        ivSubbtilTimeLeft2 = (DrawableCenterTextView) findViewById(R.id.iv_subbtil_time_left_2);
        ivSubbtilTimeLeft3 = (DrawableCenterTextView) findViewById(R.id.iv_subbtil_time_left_3);
        ivSubbtilTimeRight1 = (DrawableCenterTextView) findViewById(R.id.iv_subbtil_time_right_1);
        ivSubbtilTimeRight2 = (DrawableCenterTextView) findViewById(R.id.iv_subbtil_time_right_2);
        ivSubbtilTimeRight3 = (DrawableCenterTextView) findViewById(R.id.iv_subbtil_time_right_3);
        tvSubbtilTime = (TextView) findViewById(R.id.tv_subbtil_time);
    }


    /**
     * Adds the step to the total and then shows it. DecimalFormat supplies the minus sign for
     * negatives, so only zero and positive totals get an explicit plus: a fresh panel that takes
     * two -1.0 clicks and one +0.1 click reads -1.90s. The listener receives the total times 1000
     * cast to long, which drops any fraction, so -1.9 reports about -1900.
     */
    private void formatMidSubtitleTimeTxt(float value) {
        DecimalFormat df = new DecimalFormat("0.00");
        mSubtitleTxtValue += value;
        if (mSubtitleTxtValue >= 0.0f) {
            tvSubbtilTime.setText("+" + df.format(mSubtitleTxtValue) + "s");
        } else {
            tvSubbtilTime.setText(df.format(mSubtitleTxtValue) + "s");
        }
        // offset is reported in milliseconds
        if (callBack != null) callBack.onProgress((long) (mSubtitleTxtValue * 1000));
    }


    private void setListener() {
        ivSubbtilTimeUp.setOnClickListener(this);
        ivSubbtilTimeDown.setOnClickListener(this);
        ivSubbtilTimeLeft1.setOnClickListener(this);
        ivSubbtilTimeLeft2.setOnClickListener(this);
        ivSubbtilTimeLeft3.setOnClickListener(this);
        ivSubbtilTimeRight1.setOnClickListener(this);
        ivSubbtilTimeRight2.setOnClickListener(this);
        ivSubbtilTimeRight3.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id, and a click on any other view does nothing; left ids subtract and
        // right ids add, with suffixes 1, 2 and 3 giving steps of 0.01, 0.1 and 1.0 seconds.
        int id = v.getId();
        if(id == R.id.iv_subbtil_time_up) {
            if (callBack != null) callBack.onPaused(true);
        }else if (id == R.id.iv_subbtil_time_down) {
            if (callBack != null) callBack.onPaused(false);
        }else if (id == R.id.iv_subbtil_time_left_1) {
            formatMidSubtitleTimeTxt(-0.01f);
        }else if (id == R.id.iv_subbtil_time_left_2) {
            formatMidSubtitleTimeTxt(-0.1f);
        }else if (id == R.id.iv_subbtil_time_left_3) {
            formatMidSubtitleTimeTxt(-1.0f);
        }else if (id == R.id.iv_subbtil_time_right_1) {
            formatMidSubtitleTimeTxt(0.01f);
        }else if (id == R.id.iv_subbtil_time_right_2) {
            formatMidSubtitleTimeTxt(0.1f);
        }else if (id == R.id.iv_subbtil_time_right_3) {
            formatMidSubtitleTimeTxt(1.0f);
        }
    }

    /**
     * Stays null until setCallBack is called, and every use in this class checks for null first,
     * so clicks still update the label without a listener.
     */
    public ProgressListener callBack;

    public void setCallBack(ProgressListener callBack) {
        this.callBack = callBack;
    }

}
