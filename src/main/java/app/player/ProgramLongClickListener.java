/*
 * Long-pressing a channel toggles favourites. In category 0, the favourites list, it removes the
 * channel from the database and from the shown list, and moves focus to the category list if none
 * remain. In any other category it adds the channel instead. After either change it shows a toast,
 * refreshes the adapter with the stored favourites and sends message 0 to the retry handler. A
 * null list returns before any of this, and every path consumes the press.
 */
package app.player;

import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.live.palyer.MyPlayerActivity;
import com.live.palyer.model.Model_LiveProgram;
import com.yby.v10.mercury.tv.R;

public class ProgramLongClickListener implements AdapterView.OnItemLongClickListener {
    public final MyPlayerActivity activity;
    public ProgramLongClickListener(MyPlayerActivity activity) { this.activity = activity; }
    @Override
    public boolean onItemLongClick(AdapterView<?> adapterView, View view, int i, long l) {
        if(MyPlayerActivity.getCurrentPrograms(activity) == null)
            return true;
        Model_LiveProgram item = MyPlayerActivity.getCurrentPrograms(activity).get(i);
        if(MyPlayerActivity.getCurrentClassifyId(activity) == 0)
        {
            if(item != null)
            {
                MyPlayerActivity.getChannelDb(activity).removeFavorite(item);
                Toast.makeText(MyPlayerActivity.getContext(activity), activity.getResources().getString(R.string.tips2), Toast.LENGTH_LONG).show();
                // The channel is also removed from the shown list so its rows match the database
                // after the change.
                MyPlayerActivity.getCurrentPrograms(activity).remove(item);
                MyPlayerActivity.getProgramAdapter(activity).updateList(MyPlayerActivity.getCurrentProgram(activity).getOrder(), MyPlayerActivity.getChannelDb(activity).getFavorites());
                if(MyPlayerActivity.getCurrentPrograms(activity) == null || MyPlayerActivity.getCurrentPrograms(activity).size() == 0)
                {
                    // With no favourites left, focus moves to the category list instead of staying
                    // on an empty list.
                    MyPlayerActivity.getClassifyListView(activity).requestFocus();
                }
            }
        }
        else
        {
            if(item != null)
            {
                // Adding from another category leaves the shown list unchanged; only the adapter's
                // favourites data is refreshed.
                MyPlayerActivity.getChannelDb(activity).addFavorite(item);
                Toast.makeText(MyPlayerActivity.getContext(activity), activity.getResources().getString(R.string.tips1), Toast.LENGTH_LONG).show();
                MyPlayerActivity.getProgramAdapter(activity).updateList(MyPlayerActivity.getCurrentProgram(activity).getOrder(),MyPlayerActivity.getChannelDb(activity).getFavorites());
            }
        }
        MyPlayerActivity.getRetryHandler(activity).sendEmptyMessage(0);
        return true;
    }
}
