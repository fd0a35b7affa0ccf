/*
 * TextView that renders either a duration or a wall-clock time as HH:mm:ss.
 */
package com.ev.player.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public class TimerView extends AppCompatTextView {

    public TimerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

    }
    /**
     * Splits the value by integer division, so leftover milliseconds are dropped and hours never
     * wrap: 3,725,999 ms gives 01:02:05, and 100 hours shows 100:00:00.
     */
    public void setTextByMillisecond(int millisecond) {
        int seconds = millisecond / 1000;
        int minutes = seconds / 60;
        int hours = minutes / 60;
        minutes = minutes % 60;
        seconds = seconds % 60;
        setText(String.format("%02d:%02d:%02d", hours, minutes, seconds));
    }
    /** 显示时间点 HH:mm:ss（epochSeconds 为秒级时间戳，时移进度条两端的时间） */
    public void formatTime(int epochSeconds) {
        // Multiplying by 1000L widens to long before the product can overflow int, and the
        // formatter uses the device's default time zone.
        setText(new java.text.SimpleDateFormat("HH:mm:ss", java.util.Locale.getDefault()).format(new java.util.Date(epochSeconds * 1000L)));
    }

    public TimerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimerView(Context context) {
        super(context);
    }
}
