/*
 * Updates the history screen's preview image as focus moves between rows. The focused entry's JSON
 * is parsed into a VodProgram, and its logo URL is loaded through ImageLoader into the activity's
 * history image with the activity's request options. Parse or load exceptions are swallowed, so
 * the previous image stays.
 */
package app.activity.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.ev.player.model.Model_history;
import com.ev.player.model.VodProgram;
import com.google.gson.Gson;
import com.calvemex.android.activity.HistoryActivity;
import com.tv.app.ImageLoader;

public class HistoryItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final HistoryActivity activity;

    public HistoryItemSelectedListener(HistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long id) {
        Model_history modelHistory = (Model_history) this.activity.historyItems.get(i);
        String json = modelHistory.getJson();
        try {
            Gson gson = new Gson();
            VodProgram vodProgram = new VodProgram();
            vodProgram = (VodProgram) gson.fromJson(json, new HistoryProgramTypeToken(this).getType());
            ImageLoader.loadImage(this.activity.getBaseContext(), vodProgram.getLogo(), HistoryActivity.getHistoryImage(this.activity), HistoryActivity.getRequestOptions(this.activity));
        } catch (Exception e) {
        }
    }

    /**
     * Losing the selection leaves the current preview image unchanged.
     */
    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {
    }
}
