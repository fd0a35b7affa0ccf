/*
 * Handles a click on a programme in the EPG list. It converts the programme's start to seconds,
 * moves the seek bar to its offset from the window start, seeks playback there and stores the time
 * in currentEpgTime so message 1 can seek to it again. Long presses do nothing.
 */
package app.player;

import com.live.palyer.model.Model_EPG_list;

import app.player.adapter.EpgAdapter;
import app.player.util.TimeTextFormatter;

 class EpgSelectListener implements EpgAdapter.OnEpgActionListener {
		final PlayerControls controls;

		EpgSelectListener(PlayerControls playerControls) {
			this.controls = playerControls;
		}

		@Override
		public void onItemLongClick(int myPosition) {
		}

		@Override
		public void onItemClick(int myPosition) {
			long start = TimeTextFormatter.toMillis(((Model_EPG_list.EpglistBean) PlayerControls.getEpglist(this.controls).get(myPosition)).getStartime())
					/ 1000L;
			PlayerControls.updateProgress((int) start - (int) PlayerControls.getStartTime(this.controls));
			PlayerControls.seekToEpg(this.controls, start);
			this.controls.currentEpgTime = start;
		}
	}
