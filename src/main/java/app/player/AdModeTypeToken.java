/*
 * Gson type token for AdMode that also keeps the AdResultHandler that created it.
 */
package app.player;

import com.google.gson.reflect.TypeToken;
import com.live.palyer.model.AdMode;

class AdModeTypeToken extends TypeToken<AdMode> {
		final AdResultHandler owner;

		AdModeTypeToken(AdResultHandler adResultListener) {
			this.owner = adResultListener;
		}
	}
