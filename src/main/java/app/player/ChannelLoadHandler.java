/*
 * Handles a message that reloads the channel list for the current category. It shows the list and
 * refills the shared current-programs list, from the favourites in category 0 or from the
 * per-category map otherwise. It then refreshes the program adapter and redraws the title and
 * channel count. When a channel wheel exists, it hands off to ProgramNamesRunnable on the thread
 * pool, which builds display names off the UI thread and posts them back through
 * AdapterUpdateRunnable.
 */
package app.player;

import android.os.Handler;
import android.os.Message;

import com.live.palyer.MyPlayerActivity;
import app.task.ThreadPool;

import java.util.ArrayList;

// 内部类处理频道数据加载

public class ChannelLoadHandler extends Handler {

    public final MyPlayerActivity activity;
    public ChannelLoadHandler(MyPlayerActivity activity)
    {
        this.activity = activity;
    }
    @Override
    public void handleMessage(Message msg) {
        MyPlayerActivity.callSetChannelListVisible(activity, true);
        // Clearing first leaves only the new category's channels in the list. A missing favourites
        // list or category entry adds an empty list instead of throwing.
        MyPlayerActivity.getCurrentPrograms(activity).clear();
        if(MyPlayerActivity.getCurrentClassifyId(activity) == 0){
            // Category 0 is the favourites list. Its count is set here because the block below
            // only sets the count for other categories.
            MyPlayerActivity.getCurrentPrograms(activity).addAll(MyPlayerActivity.getFavoritePrograms(activity) != null ? MyPlayerActivity.getFavoritePrograms(activity) : new ArrayList<>());
            MyPlayerActivity.setClassifyProgramCount(activity, MyPlayerActivity.getFavoritePrograms(activity) != null ? MyPlayerActivity.getFavoritePrograms(activity).size() : 0);
        }
        else{
            MyPlayerActivity.getCurrentPrograms(activity).addAll(MyPlayerActivity.getProgramsByClassify(activity).get(MyPlayerActivity.getCurrentClassifyId(activity)) != null ? MyPlayerActivity.getProgramsByClassify(activity).get(MyPlayerActivity.getCurrentClassifyId(activity)) : new ArrayList<>());
        }
        MyPlayerActivity.getProgramAdapter(activity).updateList(MyPlayerActivity.getCurrentProgram(activity).getOrder(),MyPlayerActivity.getFavoritePrograms(activity) != null ? MyPlayerActivity.getFavoritePrograms(activity) :  new ArrayList<>());
        // From here on any failure, such as a category id past the end of the classify list, is
        // printed, and the title and wheel updates are skipped.
        try {
            MyPlayerActivity.setMTitle(activity, MyPlayerActivity.getClassifies(activity).get(MyPlayerActivity.getCurrentClassifyId(activity)).getClassify());

            if (MyPlayerActivity.getCurrentClassifyId(activity) != 0)
                MyPlayerActivity.setClassifyProgramCount(activity, MyPlayerActivity.getProgramsByClassify(activity).get(MyPlayerActivity.getCurrentClassifyId(activity)).size());

            // Page 0 is passed because no row is selected yet; the focus and selection listeners
            // later pass the one-based row.
            MyPlayerActivity.callShowTitleWithPage(activity, MyPlayerActivity.getTitleText(activity), MyPlayerActivity.getClassifyProgramCount(activity), 0);
            if (MyPlayerActivity.getChannelWheel(activity) != null) {
                //使用线程池来获取列表
                ThreadPool.getInstance().execute(new ProgramNamesRunnable(this));
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }
}
