/*
 * Recreates HorizontalScrollTextView saved state from a Parcel so the view's state can be restored
 * after it was saved.
 */
package app.widget;

import android.os.Parcel;
import android.os.Parcelable;

import com.moonclound.android.view.HorizontalScrollTextView;

/**
 * Restores {@link HorizontalScrollTextView.HorizontalScrollTextViewSavedState} instances from a {@link Parcel}.
 */
public class HorizontalScrollTextViewSavedStateCreator implements Parcelable.Creator {
    @Override
    public HorizontalScrollTextView.HorizontalScrollTextViewSavedState createFromParcel(Parcel source) {
        // Passes null as the constructor's second argument.
        return new HorizontalScrollTextView.HorizontalScrollTextViewSavedState(source, null);
    }

    @Override
    public HorizontalScrollTextView.HorizontalScrollTextViewSavedState[] newArray(int size) {
        // Used when an array of these states is read back; its elements start out null.
        return new HorizontalScrollTextView.HorizontalScrollTextViewSavedState[size];
    }
}
