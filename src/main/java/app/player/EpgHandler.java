/*
 * Main-thread handler for PlayerControls. Message 0, sent by HideControlTask, hides the control
 * bar; message 1 seeks again to the stored EPG time; message 2, sent after the playlist loads,
 * rebuilds the programme list for the current channel from JSON cached in preferences. Message 2
 * keeps only programmes that lie wholly inside the time-shift window. It records each one's offset
 * from the window start in the shared epgTimes list, then creates or refreshes the recycler
 * adapter.
 */
package app.player;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.live.palyer.MyPlayerActivity;
import com.live.palyer.model.Model_EPG_list;

import java.util.List;

import app.player.adapter.EpgAdapter;
import app.net.crypto.PrefsHelper;
import app.player.util.TimeTextFormatter;
import com.google.gson.Gson;

class EpgHandler extends Handler {
		final PlayerControls controls;
		
		EpgHandler(PlayerControls playerControls) {
			this.controls = playerControls;
		}
		
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 0: {
					this.controls.setVisibility(View.GONE);
					break;
				}
				case 1: {
					PlayerControls.seekToEpg(this.controls, this.controls.currentEpgTime);
					break;
				}
				case 2: {
					// Both lists are cleared first so repeated loads don't pile up entries;
					// epgTimes is static, so it is shared by every PlayerControls.
					PlayerControls.getEpglist(this.controls).clear();
					PlayerControls.epgTimes.clear();
					String json = (String) PrefsHelper.get(PlayerControls.activity, MyPlayerActivity.currentChannelId, "");
					if (!TextUtils.isEmpty(json)) {
						Gson gson = new Gson();
						Model_EPG_list tt = gson.fromJson(json, Model_EPG_list.class);
						List<Model_EPG_list.EpglistBean> list = tt.getEpglist();
						if (list != null && list.size() > 0) {
							for (int i = 0; i < list.size(); ++i) {
								// Start and end are converted to seconds, the unit in which they
								// are compared with the window bounds below.
								long time = TimeTextFormatter.toMillis(list.get(i).getStartime()) / 1000L;
								long end = TimeTextFormatter.toMillis(list.get(i).getEndtime()) / 1000L;
								// Example with window 1000–4600: a programme 900–1800 is skipped
								// for starting early, 1200–5000 for ending late, and 1200–1800 is
								// kept with offset 200.
								if (time < PlayerControls.getStartTime(this.controls)) {
									continue;
								}
								if (end > PlayerControls.getEndTime(this.controls)) {
									continue;
								}
								// The panel becomes visible as soon as one programme is kept; if
								// none are kept, it stays hidden from when the bar was shown.
								PlayerControls.getListLayout(this.controls).setVisibility(View.VISIBLE);
								PlayerControls.getEpglist(this.controls).add(list.get(i));
								PlayerControls.epgTimes.add(Integer.valueOf((int) time - (int) PlayerControls.getStartTime(this.controls)));
							}
						}
					} else {
						// No cached JSON for this channel hides the programme panel.
						PlayerControls.getListLayout(this.controls).setVisibility(View.GONE);
					}
					// The adapter is created and bound to the selection listener only on the first
					// load; later loads just hand it the refreshed list.
					if (PlayerControls.getEpgAdapter(this.controls) == null) {
						PlayerControls.setEpgAdapter(this.controls,
								new EpgAdapter(PlayerControls.activity, PlayerControls.getEpglist(this.controls)));
						PlayerControls.getEpgRecycler(this.controls).setAdapter(PlayerControls.getEpgAdapter(this.controls));
						PlayerControls.getEpgAdapter(this.controls).setListener(PlayerControls.getEpgListener(this.controls));
					} else {
						PlayerControls.getEpgAdapter(this.controls).setList(PlayerControls.getEpglist(this.controls));
					}
					break;
				}
			}
		}
	}
