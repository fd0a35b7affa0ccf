/*
 * Subclasses Gson's TypeToken to fix SearchResModel_Speech as the type Gson parses JSON into, and
 * holds the search activity.
 */
package app.activity.listeners;

import com.calvemex.android.activity.SearchActivity;
import com.calvemex.android.model.SearchResModel_Speech;

import com.google.gson.reflect.TypeToken;

public class SearchSpeechAdapter extends TypeToken<SearchResModel_Speech> {
    public final SearchActivity activity;

    public SearchSpeechAdapter(SearchActivity activity) {
        super();
        this.activity = activity;
    }
}
