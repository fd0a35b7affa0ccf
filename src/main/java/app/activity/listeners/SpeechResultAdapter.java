/*
 * Subclasses Gson's TypeToken to fix SearchResModel_Speech as the type Gson parses JSON into, and
 * holds the online speech search activity.
 */
package app.activity.listeners;

import com.calvemex.android.activity.Search_OnlineSpeechActivity;
import com.calvemex.android.model.SearchResModel_Speech;

import com.google.gson.reflect.TypeToken;

public class SpeechResultAdapter extends TypeToken<SearchResModel_Speech> {
    public final Search_OnlineSpeechActivity activity;

    public SpeechResultAdapter(Search_OnlineSpeechActivity activity) {
        super();
        this.activity = activity;
    }
}
