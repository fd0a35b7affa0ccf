package com.moonclound.android.view;

import android.content.Context;
import android.os.Parcel;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * A text view whose saved state app.widget.HorizontalScrollTextViewSavedStateCreator restores from
 * a Parcel.
 */
public class HorizontalScrollTextView extends TextView {

    public HorizontalScrollTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class HorizontalScrollTextViewSavedState extends BaseSavedState {
        public HorizontalScrollTextViewSavedState(Parcel source, ClassLoader loader) {
            super(source, loader);
        }
    }
}
