/*
 * Turns a LiveFragment's parsed AppListData into the player's category and program lists on a
 * background thread, then opens the player. It writes into the fragment's classifyList,
 * programList and programIds, and sets dataReady when done; parseAndLoad clears the first two
 * before starting it. The player opens only if loadData has also set loadRequested, using the
 * category and channel indexes given to the constructor. An exception before that point is logged
 * and ends the run without opening the player.
 */
package app.home.content;

import com.veldavia.http.model.EncryptUrlModel;
import com.veldavia.http.model.HomeDataBean;
import com.live.palyer.model.Model_Classify;
import com.live.palyer.model.Model_LiveProgram;
import com.yby.v10.mercury.tv.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProgramLoader implements Runnable {
    public final LiveFragment fragment;
    public final int classifyIndex;
    public final int channelIndex;

    public ProgramLoader(LiveFragment fragment, int classifyIndex, int channelIndex) {
        this.fragment = fragment;
        this.classifyIndex = classifyIndex;
        this.channelIndex = channelIndex;
    }

    @Override
    public void run() {
        try {
            int classifyId;
            int i;
            // Category 0 is a synthetic entry named from R.string.mycoll, so real categories start
            // at 1.
            LiveFragment.getClassifyList(fragment).add(new Model_Classify(0, LiveFragment.getHostContext(fragment).getResources().getString(R.string.mycoll), ""));
            List<HomeDataBean> list = LiveFragment.getAppListData(fragment).getData();
            i = 0;
            while (i < list.size()) {
                Model_Classify model_classify = new Model_Classify();
                // Category ids are list positions plus one; for example the third category gets id
                // 3, and its programs carry that id.
                classifyId = i + 1;
                model_classify.setClassifyId(classifyId);
                model_classify.setClassify(list.get(i).getClassify());
                model_classify.setIcon(list.get(i).getIcon());
                LiveFragment.getClassifyList(fragment).add(model_classify);
                List<HomeDataBean.ListBean> mList_Program = list.get(i).getList();
                // An empty or null program list still yields a category entry; the loop just moves
                // on.
                if (mList_Program == null || mList_Program.size() <= 0) {
                    i = classifyId;
                } else {
                    for (int j = 0; j < mList_Program.size(); j++) {
                        if (mList_Program.get(j) == null) {
                            continue;
                        }
                        int k;
                        // Each program's url field must be a JSON array of objects. Every key and
                        // value pair becomes one EncryptUrlModel, so [{"a":"x"},{"b":"y","c":"z"}]
                        // yields three models.
                        ArrayList<EncryptUrlModel> hds = new ArrayList<EncryptUrlModel>();
                        try {
                            JSONArray jArry0 = new JSONArray(mList_Program.get(j).getUrl());
                            for (k = 0; k < jArry0.length(); k++) {
                                JSONObject jObject = (JSONObject) jArry0.get(k);
                                Iterator iterator = jObject.keys();
                                while (iterator.hasNext()) {
                                    String key = String.valueOf(iterator.next());
                                    String value = jObject.optString(key);
                                    hds.add(new EncryptUrlModel(key, value));
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            continue;
                        }
                        if (hds.isEmpty()) {
                            continue;
                        }
                        // The first model's path becomes the default stream, and the whole list is
                        // passed along too. The program's id is then added to programIds.
                        LiveFragment.getProgramList(fragment).add(new Model_LiveProgram(
                                classifyId,
                                mList_Program.get(j).getDname(),
                                mList_Program.get(j).getHd(),
                                mList_Program.get(j).getIcon(),
                                mList_Program.get(j).getId(),
                                mList_Program.get(j).getIsrecord(),
                                mList_Program.get(j).getRecordid(),
                                mList_Program.get(j).getNote(),
                                mList_Program.get(j).getOrder(),
                                0,
                                mList_Program.get(j).getTimeshifturl(),
                                hds.get(0).getPath(),
                                hds,
                                mList_Program.get(j).getType()));
                        fragment.programIds.add(mList_Program.get(j).getId());
                    }
                    i = classifyId;
                }
            }
            // dataReady is set even when no program was accepted.
            LiveFragment.setDataReady(fragment, true);

            // dataReady was just set, so only loadRequested decides whether the player opens.
            if (LiveFragment.isDataReady(fragment) && LiveFragment.isLoadRequested(fragment)) {
                LiveFragment.openPlayerFor(fragment, classifyIndex, channelIndex);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
