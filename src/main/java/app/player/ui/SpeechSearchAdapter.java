/*
 * Subclasses Gson's TypeToken so the generic type SearchResModel_Speech is captured for
 * deserialization, and keeps a reference to the activity.
 */
package app.player.ui;

import com.google.gson.reflect.TypeToken;
import com.calvemex.android.model.SearchResModel_Speech;
import com.calvemex.android.player.BaseVideoViewActivity;

public class SpeechSearchAdapter extends TypeToken<SearchResModel_Speech> {
	private final BaseVideoViewActivity activity;

	public SpeechSearchAdapter(BaseVideoViewActivity activity) {
		super();
		this.activity = activity;
	}
}
