package testutil;

import android.view.View;
import android.widget.AbsListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Reading the screens' lists: an item view of a RecyclerView once its reply is in, the texts a list shows.
 */
public class Views {

    /** The item view at {@code pos}, waited for and laid out as on a 1080p screen. */
    public static View item(RecyclerView list, int pos) throws Exception {
        TestServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > pos);
        list.measure(View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1920, 1080);
        return list.getLayoutManager().findViewByPosition(pos);
    }

    /** The text of view {@code textId} in each row the list shows. */
    public static List<String> shown(AbsListView list, int textId) {
        List<String> texts = new ArrayList<String>();
        for (int i = 0; i < list.getChildCount(); i++) {
            texts.add(((TextView) list.getChildAt(i).findViewById(textId)).getText().toString());
        }
        return texts;
    }
}
