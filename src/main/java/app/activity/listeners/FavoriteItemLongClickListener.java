/*
 * Starts a favorites delete on long press. It stores the sid of the pressed program as the
 * activity's pending title, which FavoriteClickListener later deletes, then asks the activity to
 * show its delete dialog.
 */
package app.activity.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.calvemex.android.activity.FavoriteActivity;

public class FavoriteItemLongClickListener implements AdapterView.OnItemLongClickListener {

    public final FavoriteActivity activity;

    public FavoriteItemLongClickListener(FavoriteActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        FavoriteActivity.setPendingTitle(activity, activity.programs.get(position).getSid());
        FavoriteActivity.showDeleteDialogFor(activity);
        // Returning true consumes the long press, so no item click follows.
        return true;
    }
}
