package app.home.dynaapi;

import com.google.gson.reflect.TypeToken;
import com.calvemex.android.model.SearchResModel_Speech;
import com.calvemex.android.newhome.NewSearchActivity;

class SpeechModelTypeToken extends TypeToken<SearchResModel_Speech> {
    final NewSearchActivity activity;

    SpeechModelTypeToken(NewSearchActivity activity) {
        this.activity = activity;
    }
}
