/*
 * Handles taps on History3Activity's history list. It logs the sizes of both backing lists. Then,
 * if the list is not empty, it passes the tapped ItemEntryBean's language, sid, logo, name,
 * getIsdspwd value and getFrom value to the activity's playProgram.
 */
package app.activity.listeners;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.calvemex.android.activity.History3Activity;
import com.calvemex.android.newhome.model.ItemEntryBean;

/**
 * History3ItemClickListener - Listener cho item click trong History3Activity
 */
public class History3ItemClickListener implements AdapterView.OnItemClickListener {
    
    private final History3Activity owner;
    
    public History3ItemClickListener(History3Activity activity) {
        this.owner = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Log.e("AAAA", History3Activity.getList(owner).size() + "===" + History3Activity.getHistoryItems(owner).size());
        
        // Only emptiness is checked. The position is assumed to fall inside the list, because
        // List.get throws IndexOutOfBoundsException otherwise.
        if (History3Activity.getList(owner).size() > 0) {
            // Each argument fetches the item at position again and casts it to ItemEntryBean, so
            // the list must hold only that type.
            owner.playProgram(
                    ((ItemEntryBean) History3Activity.getList(owner).get(position)).getLanguage(),
                    ((ItemEntryBean) History3Activity.getList(owner).get(position)).getSid(),
                    ((ItemEntryBean) History3Activity.getList(owner).get(position)).getLogo(),
                    ((ItemEntryBean) History3Activity.getList(owner).get(position)).getName(),
                    ((ItemEntryBean) History3Activity.getList(owner).get(position)).getIsdspwd(),
                    ((ItemEntryBean) History3Activity.getList(owner).get(position)).getFrom()
            );
        }
    }
}
