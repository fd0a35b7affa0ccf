/*
 * Receives the ad request's JSON, logs it, parses it with Gson into an AdMode, and forwards
 * matching ad entries to the player activity's number-input handler as messages. An empty response
 * is ignored, and errors are only logged.
 */
package app.player;

import android.os.Message;
import android.text.TextUtils;

import com.live.palyer.MyPlayerActivity;
import com.live.palyer.model.AdMode;

import app.net.AppConfig;
import app.net.PlaylistLoader.ResultListener;
import com.google.gson.Gson;

public class AdResultHandler implements ResultListener {
		final MyPlayerActivity activity;

		public AdResultHandler(MyPlayerActivity myPlayerActivity) {
			this.activity = myPlayerActivity;
		}

		@Override
		public void onResult(String strJson) {
			AppConfig.log("getAd===" + strJson);
			if (!TextUtils.isEmpty(strJson)) {
				Gson gson = new Gson();
				AdMode tt = gson.fromJson(strJson, new AdModeTypeToken(this).getType());
				if (tt != null && tt.getData() != null && tt.getData().size() > 0) {
					for (int i = 0; i < tt.getData().size(); i++) {
						AdMode.DataBean bean = (AdMode.DataBean) tt.getData().get(i);
						// Only entries with apptype 2 and type 2 are forwarded. Each match becomes
						// its own message, so three matches post three messages.
						if (bean.getApptype() == 2 && bean.getType() == 2) {
							// The Message is taken from the same handler it is then sent to.
							Message message = MyPlayerActivity.getNumberInputHandler(this.activity).obtainMessage();
							message.obj = bean;
							message.what = 51;
							MyPlayerActivity.getNumberInputHandler(this.activity).sendMessage(message);
						}
					}
				}
			}
		}

		@Override
		public void onError(String strMsg) {
			AppConfig.log("getAd failed strMsg ---- " + strMsg);
		}
	}
