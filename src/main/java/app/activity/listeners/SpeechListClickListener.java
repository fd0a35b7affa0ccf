/*
 * Handles clicks on Search_OnlineSpeechActivity's two AdapterViews, which are told apart by view
 * id. A category-list click loads that category's programs into the result grid and restarts
 * paging at index 0, the same steps SpeechGridSelectListener runs on selection. A grid click wraps
 * the chosen program in a VodProgram and starts BaseVideoViewActivity with it.
 */
package app.activity.listeners;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.ev.player.model.VodProgram;
import com.calvemex.android.activity.Search_OnlineSpeechActivity;
import com.calvemex.android.model.SearchResModel_Speech;
import com.calvemex.android.model.Second_list_Model;
import com.calvemex.android.player.BaseVideoViewActivity;
import com.yby.v10.mercury.tv.R;

import java.util.List;

/**
 * SpeechListClickListener - Listener cho item click trong Search_OnlineSpeechActivity
 */
public class SpeechListClickListener implements AdapterView.OnItemClickListener {
    
    private final Search_OnlineSpeechActivity owner;
    
    public SpeechListClickListener(Search_OnlineSpeechActivity activity) {
        this.owner = activity;
    }
    
    @Override
    public void onItemClick(AdapterView<?> parent, View v, int pos, long id) {
        switch (parent.getId()) {
            case R.id.speech_list:
                // The cid of the clicked category selects the program list, which replaces the
                // activity's programs before the grid is refreshed.
                Search_OnlineSpeechActivity.setPrograms(
                        owner,
                        (List) Search_OnlineSpeechActivity.getProgramsByCategory(owner)
                                .get(((Second_list_Model) Search_OnlineSpeechActivity.getCategoryList(owner).get(pos)).getCid())
                );
                Search_OnlineSpeechActivity.getResultGrid(owner).setData(Search_OnlineSpeechActivity.getPrograms(owner));
                Search_OnlineSpeechActivity.getResultGrid(owner).notifyDataSetChanged();
                
                // The count comes from the grid after setData, and the page index is reset before
                // updatePage reads it, so a newly chosen category starts from index 0.
                Search_OnlineSpeechActivity.setItemCount(owner, Search_OnlineSpeechActivity.getResultGrid(owner).getCount());
                Search_OnlineSpeechActivity.setPageIndex(owner, 0);
                Search_OnlineSpeechActivity.updatePage(owner, 
                        Search_OnlineSpeechActivity.getPageIndex(owner), 
                        Search_OnlineSpeechActivity.getItemCount(owner));
                break;
                
            case R.id.speech_grid:
                Intent intent = new Intent(owner.mContext, BaseVideoViewActivity.class);
                // isAuto is put in as the string "0", so the receiver gets a String extra rather
                // than a number.
                intent.putExtra("isAuto", "0");
                // pos indexes the same programs list that was loaded into the grid, and its items
                // must be ResProgram for this cast to succeed.
                SearchResModel_Speech.ResProgram theItem = (SearchResModel_Speech.ResProgram) Search_OnlineSpeechActivity.getPrograms(owner).get(pos);
                // getS() and getType() are turned into text by string concatenation, and that text
                // goes into the VodProgram sent as intent_param1.
                intent.putExtra("intent_param1", new VodProgram(
                        "" + theItem.getS(),
                        theItem.getTitle(),
                        theItem.getL(),
                        "" + theItem.getType(),
                        theItem.getInfo()
                ));
                owner.startActivity(intent);
                break;
        }
    }
}
