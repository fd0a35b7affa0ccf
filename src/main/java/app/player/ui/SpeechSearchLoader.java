/*
 * Subclasses Gson's TypeToken so that SearchResModel_Speech is kept as a reified type argument for
 * deserialization; it also stores the activity it is given.
 */
package app.player.ui;

import com.calvemex.android.model.SearchResModel_Speech;
import com.calvemex.android.player.BaseVideoViewActivity14;

import com.google.gson.reflect.TypeToken;

public class SpeechSearchLoader extends TypeToken<SearchResModel_Speech> {

    public final BaseVideoViewActivity14 activity;

    public SpeechSearchLoader(BaseVideoViewActivity14 activity) {
        this.activity = activity;
    }
}
