/*
 * Builds the activity's live-TV category and channel lists, then starts the player. A favourites
 * category comes first, then one category for each entry in the activity's app list. For each
 * program in a category, the URL field is parsed as a JSON array of objects, and every key/value
 * pair becomes a stream entry. Programs with no usable URLs are skipped. The rest are added to the
 * activity's program list, and their ids go into its channel id list.
 */
package app.home.dynaapi;

import com.veldavia.http.model.EncryptUrlModel;
import com.veldavia.http.model.HomeDataBean;
import com.live.palyer.model.Model_Classify;
import com.live.palyer.model.Model_LiveProgram;
import com.calvemex.android.newhome.NewHomeStarActivity;
import com.yby.v10.mercury.tv.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ClassifyLoader implements Runnable {

    public final NewHomeStarActivity activity;
    public final int rangeStart;
    public final int rangeEnd;

    public ClassifyLoader(NewHomeStarActivity activity, int rangeStart, int rangeEnd) {
        this.activity = activity;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }

    @Override
    public void run() {
        try {
            // The favourites entry takes id 0, so the data categories, which are numbered from 1
            // below, never share its id.
            NewHomeStarActivity.getLiveClassifies(activity).add(new Model_Classify(0, activity.getResources().getString(R.string.mycoll), ""));
            List<HomeDataBean> liveClassify = NewHomeStarActivity.getAppList(activity).getData();

            for (int i = 0; i < liveClassify.size(); i++) {
                Model_Classify classify = new Model_Classify();
                // The id is the position plus one, so the third category (i = 2) gets id 3; each
                // program built below carries this id to link it to its category.
                int classifyId = i + 1;
                classify.setClassifyId(classifyId);
                classify.setClassify(liveClassify.get(i).getClassify());
                classify.setIcon(liveClassify.get(i).getIcon());
                NewHomeStarActivity.getLiveClassifies(activity).add(classify);

                List<HomeDataBean.ListBean> liveProgramsBeen = liveClassify.get(i).getList();
                if (liveProgramsBeen != null && liveProgramsBeen.size() > 0) {
                    for (HomeDataBean.ListBean lp : liveProgramsBeen) {
                        if (lp == null) {
                            continue;
                        }
                        // Extract stream URLs
                        ArrayList<EncryptUrlModel> multiUrls = new ArrayList<>();
                        try {
                            // A value like [{"a":"x","b":"y"},{"c":"z"}] yields three entries, a,
                            // b and c, with each object's keys in the order the JSON library gives
                            // them.
                            JSONArray liveUrlArray = new JSONArray(lp.getUrl());
                            for (int k = 0; k < liveUrlArray.length(); k++) {
                                JSONObject o = (JSONObject) liveUrlArray.get(k);
                                Iterator<?> iterator = o.keys();
                                while (iterator.hasNext()) {
                                    String key = String.valueOf(iterator.next());
                                    EncryptUrlModel model = new EncryptUrlModel(key, o.optString(key));
                                    multiUrls.add(model);
                                }
                            }
                        } catch (Exception e) {
                            // A malformed array or a non-object element drops only this program;
                            // the rest of the category still loads.
                            e.printStackTrace();
                            continue;
                        }
                        // This skip guarantees that multiUrls.get(0) below has an element; the
                        // first entry's path becomes the program's main URL.
                        if (multiUrls.isEmpty()) {
                            continue;
                        }
                        // Create program model
                        Model_LiveProgram liveProgram = new Model_LiveProgram(
                                classifyId,
                                lp.getDname(),
                                lp.getHd(),
                                lp.getIcon(),
                                lp.getId(),
                                lp.getIsrecord(),
                                lp.getRecordid(),
                                lp.getNote(),
                                lp.getOrder(),
                                0,
                                lp.getTimeshifturl(),
                                multiUrls.get(0).getPath(),
                                multiUrls,
                                lp.getType()
                        );
                        NewHomeStarActivity.getLivePrograms(activity).add(liveProgram);
                        activity.channelIds.add(lp.getId());
                    }
                }
            }
            // This is reached only if the whole loop finishes; an exception outside the
            // per-program parse goes to the outer catch, and the player is not started.
            NewHomeStarActivity.callStartPlayer(activity, rangeStart, rangeEnd);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
