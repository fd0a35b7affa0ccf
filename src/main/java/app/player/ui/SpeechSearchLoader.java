package app.player.ui;

import com.calvemex.android.model.SearchResModel_Speech;
import com.calvemex.android.player.BaseVideoViewActivity14;

import d.i.c.c.a_2;

public class SpeechSearchLoader extends a_2<SearchResModel_Speech> {

    public final BaseVideoViewActivity14 activity;

    public SpeechSearchLoader(BaseVideoViewActivity14 activity) {
        this.activity = activity;
    }
}
