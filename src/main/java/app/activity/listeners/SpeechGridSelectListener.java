/*
 * Reacts to focus moving through Search_OnlineSpeechActivity's two AdapterViews, which are told
 * apart by view id. Moving in the result grid marks the row and updates the page display. Moving
 * in the category list swaps the grid's programs for that category's list, recounts them and
 * resets paging to index 0.
 */
package app.activity.listeners;

import android.view.View;
import android.widget.AdapterView;

import com.calvemex.android.activity.Search_OnlineSpeechActivity;
import com.calvemex.android.model.Second_list_Model;
import com.yby.v10.mercury.tv.R;

import java.util.List;

/**
 * SpeechGridSelectListener - Listener cho item selection trong Search_OnlineSpeechActivity
 */
public class SpeechGridSelectListener implements AdapterView.OnItemSelectedListener {
    
    private final Search_OnlineSpeechActivity owner;
    
    public SpeechGridSelectListener(Search_OnlineSpeechActivity activity) {
        this.owner = activity;
    }
    
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        switch (parent.getId()) {
            case R.id.speech_grid:
                Search_OnlineSpeechActivity.getResultGrid(owner).setSelectedPosition(pos);
                // The focused position itself is passed along with the item count. The category
                // branch below passes the stored page index instead.
                Search_OnlineSpeechActivity.updatePage(owner, pos, Search_OnlineSpeechActivity.getItemCount(owner));
                break;
            case R.id.speech_list:
                Search_OnlineSpeechActivity.getListAdapter(owner).setSelectedPosition(pos);
                // The category at pos supplies a cid that keys the programs-by-category lookup.
                // The list found there becomes the activity's programs through a raw cast.
                Search_OnlineSpeechActivity.setPrograms(
                        owner,
                        (List) Search_OnlineSpeechActivity.getProgramsByCategory(owner).get(((Second_list_Model) Search_OnlineSpeechActivity.getCategoryList(owner).get(pos)).getCid())
                );
                Search_OnlineSpeechActivity.getResultGrid(owner).setData(Search_OnlineSpeechActivity.getPrograms(owner));
                Search_OnlineSpeechActivity.getResultGrid(owner).notifyDataSetChanged();
                
                // The count is read from the grid after setData, so it reflects the new category.
                // The page index is then set to 0 before updatePage reads it back.
                Search_OnlineSpeechActivity.setItemCount(owner, Search_OnlineSpeechActivity.getResultGrid(owner).getCount());
                Search_OnlineSpeechActivity.setPageIndex(owner, 0);
                Search_OnlineSpeechActivity.updatePage(owner, 
                        Search_OnlineSpeechActivity.getPageIndex(owner), 
                        Search_OnlineSpeechActivity.getItemCount(owner));
                break;
        }
    }
    
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
        // Do nothing
    }
}
