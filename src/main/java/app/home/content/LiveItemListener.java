/*
 * Routes clicks and selection in LiveFragment's list. A click maps the position to an entry in one
 * of the three static rows. It then reloads the fragment's JSON through loadFrom with that entry's
 * classify id and id. A selection records the position and moves the focus decoration.
 */
package app.home.content;

import android.view.View;

import com.owen.tvrecyclerview.widget.SimpleOnItemListener;
import com.owen.tvrecyclerview.widget.TvRecyclerView;

public class LiveItemListener extends SimpleOnItemListener {
    public final LiveFragment fragment;

    public LiveItemListener(LiveFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(TvRecyclerView parent, View itemView, int position) {
        // Other positions keep classify id 1 and program id 0. For example, position 5 reads
        // secondRowItems.get(1).
        int classifyId = 1;
        int programId = 0;
        // positions 1-3, 4-7 and 8-10 belong to the three item rows
        if (1 <= position && position < 4) {
            classifyId = LiveFragment.firstRowItems.get(position - 1).getClassifyId();
            // Integer.valueOf throws NumberFormatException if the id is not a decimal number.
            programId = Integer.valueOf(LiveFragment.firstRowItems.get(position - 1).getId());
        } else if (4 <= position && position <= 7) {
            classifyId = LiveFragment.secondRowItems.get(position - 4).getClassifyId();
            programId = Integer.valueOf(LiveFragment.secondRowItems.get(position - 4).getId());
        } else if (8 <= position && position <= 10) {
            classifyId = LiveFragment.thirdRowItems.get(position - 8).getClassifyId();
            programId = Integer.valueOf(LiveFragment.thirdRowItems.get(position - 8).getId());
        }
        LiveFragment.loadFrom(fragment, LiveFragment.getJsonData(fragment), classifyId, programId);
    }

    @Override
    public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
        fragment.selectedIndex = position;
        try {
            // Scale 1.0 keeps the item's size, so only its background changes.
            fragment.scaleFocusView(itemView, 1.0f, 0.0f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
