package app.activity.listeners;

import com.calvemex.android.activity.Search_OnlineSpeechActivity;
import com.calvemex.android.model.SearchResModel_Speech;

import d.i.c.c.a_2;

public class SpeechResultAdapter extends a_2<SearchResModel_Speech> {
    public final Search_OnlineSpeechActivity activity;

    public SpeechResultAdapter(Search_OnlineSpeechActivity activity) {
        super();
        this.activity = activity;
    }
}
