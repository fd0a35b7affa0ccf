/*
 * Opens playback for a history row. The chosen entry's stored JSON is parsed with Gson into a
 * VodProgram and marked with from "0". The program is then sent, with the entry's cid and an
 * isAuto flag of "1", to the video player activity.
 */
package app.activity.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ev.player.model.Model_history;
import com.ev.player.model.VodProgram;
import com.google.gson.Gson;
import com.calvemex.android.activity.HistoryActivity;
import com.calvemex.android.player.BaseVideoViewActivity;

public class HistoryItemClickListener implements AdapterView.OnItemClickListener {
    public final HistoryActivity activity;

    public HistoryItemClickListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // position indexes historyItems directly, so the list view must show that list in the same
        // order.
        Model_history modelHistory = (Model_history) this.activity.historyItems.get(position);
        String json = modelHistory.getJson();
        try {
            Gson gson = new Gson();
            VodProgram vodProgram = new VodProgram();
            // The VodProgram built above is replaced by the parse result. Malformed JSON throws,
            // and a null string yields null, which then fails at setFrom. Either way, the empty
            // catch drops the click without starting the player.
            vodProgram = (VodProgram) gson.fromJson(json, new VodProgramTypeToken(this).getType());
            vodProgram.setFrom("0");
            Intent intent = new Intent(this.activity.getBaseContext(), BaseVideoViewActivity.class);
            intent.putExtra("intent_param2", modelHistory.getCid());
            intent.putExtra("intent_param1", vodProgram);
            intent.putExtra("isAuto", "1");
            this.activity.startActivity(intent);
        } catch (Exception e) {
        }
    }
}
