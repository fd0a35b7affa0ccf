/*
 * Gson TypeToken for SearchResModel_Speech. getType() gives the type used to parse search results
 * into that model.
 */
package app.home.dynaapi;

import com.google.gson.reflect.TypeToken;
import com.calvemex.android.model.SearchResModel_Speech;
import com.calvemex.android.newhome.NewSearchActivity;

public class SpeechModelTypeToken extends TypeToken<SearchResModel_Speech> {
    final NewSearchActivity activity;

    public SpeechModelTypeToken(NewSearchActivity activity) {
        this.activity = activity;
    }
}
