package app.activity.listeners;

import com.calvemex.android.activity.SearchActivity;
import com.calvemex.android.model.SearchResModel_Speech;

import d.i.c.c.a_2;

public class SearchSpeechAdapter extends a_2<SearchResModel_Speech> {
    public final SearchActivity activity;

    public SearchSpeechAdapter(SearchActivity activity) {
        super();
        this.activity = activity;
    }
}
