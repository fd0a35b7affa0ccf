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
        int classifyId = 1;
        int programId = 0;
        // after the subtitle (position 0) come the three item rows (up to 3, 4 and 3 items)
        int first = LiveFragment.firstRowItems.size(), second = LiveFragment.secondRowItems.size();
        if (1 <= position && position <= first) {
            classifyId = LiveFragment.firstRowItems.get(position - 1).getClassifyId();
            programId = Integer.valueOf(LiveFragment.firstRowItems.get(position - 1).getId());
        } else if (first < position && position <= first + second) {
            classifyId = LiveFragment.secondRowItems.get(position - 1 - first).getClassifyId();
            programId = Integer.valueOf(LiveFragment.secondRowItems.get(position - 1 - first).getId());
        } else if (first + second < position && position <= first + second + 3 && position - 1 - first - second < LiveFragment.thirdRowItems.size()) {
            classifyId = LiveFragment.thirdRowItems.get(position - 1 - first - second).getClassifyId();
            programId = Integer.valueOf(LiveFragment.thirdRowItems.get(position - 1 - first - second).getId());
        }
        LiveFragment.loadFrom(fragment, LiveFragment.getJsonData(fragment), classifyId, programId);
    }

    @Override
    public void onItemSelected(TvRecyclerView parent, View itemView, int position) {
        fragment.selectedIndex = position;
        try {
            fragment.scaleFocusView(itemView, 1.0f, 0.0f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
