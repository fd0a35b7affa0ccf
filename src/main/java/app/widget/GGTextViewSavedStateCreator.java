package app.widget;

import android.os.Parcel;
import android.os.Parcelable;

import com.live.palyer.view.GGTextView;

/**
 * A {@link Parcelable.Creator} that restores a {@link GGTextView.GGTextViewSavedState} from a {@link Parcel}.
 */
public class GGTextViewSavedStateCreator implements Parcelable.Creator<GGTextView.GGTextViewSavedState> {
    @Override
    public GGTextView.GGTextViewSavedState createFromParcel(Parcel source) {
        // Restores from the parcel alone, passing null as the second argument.
        return new GGTextView.GGTextViewSavedState(source, null);
    }

    @Override
    public GGTextView.GGTextViewSavedState[] newArray(int size) {
        // Entries start as null, as Parcelable.Creator expects of newArray.
        return new GGTextView.GGTextViewSavedState[size];
    }
}
