/*
 * Converts the fragment's app list into live-player models and publishes them to the application.
 * It appends a favourites category with id 0, then one category per data entry with id i + 1. For
 * each program in an entry it appends a Model_LiveProgram tagged with that same id and records the
 * program id in fragment.names. The lists are then stored on the MyApplication instance and
 * triggerLiveSend is called; an exception at any point stops the run before that call.
 */
package app.home.content;

import com.veldavia.http.model.EncryptUrlModel;
import com.veldavia.http.model.HomeDataBean;
import com.live.palyer.model.Model_Classify;
import com.live.palyer.model.Model_LiveProgram;
import com.calvemex.android.iptv.arb.film.MyApplication;
import com.yby.v10.mercury.tv.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LiveListBuilder implements Runnable {
    public final ContentFragment fragment;

    public LiveListBuilder(ContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        try {
            // Id 0 is taken by the mycoll entry, which is why the data categories below start at
            // 1; entries are appended to the fragment's lists and this method does not clear them.
            ContentFragment.getClassifies(fragment).add(new Model_Classify(0,
                    ContentFragment.getContext2(fragment).getResources().getString(R.string.mycoll), ""));
            List<HomeDataBean> data = ContentFragment.getAppList(fragment).getData();
            for (int i = 0; i < data.size(); i++) {
                Model_Classify classifyItem = new Model_Classify();
                classifyItem.setClassifyId(i + 1);
                classifyItem.setClassify(data.get(i).getClassify());
                classifyItem.setIcon(data.get(i).getIcon());
                ContentFragment.getClassifies(fragment).add(classifyItem);
                List<HomeDataBean.ListBean> dataList = data.get(i).getList();
                if (null != dataList && dataList.size() > 0) {
                    for (HomeDataBean.ListBean programsBean : dataList) {
                        if (programsBean == null) continue;
                        ArrayList<EncryptUrlModel> urlList = new ArrayList<>();
                        try {
                            // The url field holds a JSON array of objects, and every key/value
                            // pair becomes one EncryptUrlModel; for example,
                            // [{"a":"x","b":"y"},{"c":"z"}] yields three models in that order.
                            JSONArray jsonArray = new JSONArray(programsBean.getUrl());
                            for (int j = 0; j < jsonArray.length(); j++) {
                                JSONObject jsonObj = (JSONObject) jsonArray.get(j);
                                Iterator<String> keys = jsonObj.keys();
                                while (keys.hasNext()) {
                                    String KEY = String.valueOf(keys.next());
                                    EncryptUrlModel encryptUrlModel = new EncryptUrlModel(KEY, jsonObj.optString(KEY));
                                    urlList.add(encryptUrlModel);
                                }
                            }
                        } catch (Exception e) {
                            // A malformed url string is caught here, so only this program is
                            // affected; it is left with an empty list and skipped.
                            e.printStackTrace();
                        }
                        if (urlList.isEmpty()) continue;
                        // The first parsed entry's path becomes the program's path, and the full
                        // list is passed alongside it.
                        String encryptPath = urlList.get(0).getPath();
                        // The first argument, i + 1, ties the program to the category added
                        // earlier in the same loop pass.
                        Model_LiveProgram liveProgram = new Model_LiveProgram(i + 1,
                                programsBean.getDname(),
                                programsBean.getHd(),
                                programsBean.getIcon(),
                                programsBean.getId(),
                                programsBean.getIsrecord(),
                                programsBean.getRecordid(),
                                programsBean.getNote(),
                                programsBean.getOrder(),
                                0,
                                programsBean.getTimeshifturl(),
                                encryptPath, urlList, programsBean.getType());
                        ContentFragment.getPrograms(fragment).add(liveProgram);
                        String id = programsBean.getId();
                        // Program ids are collected in the same order as the programs, and this
                        // list is later published as historyKeys.
                        fragment.names.add(id);
                    }
                }
            }
            MyApplication.paused = true;
            MyApplication.updating = true;
            if (MyApplication.paused && MyApplication.updating) {
                MyApplication.getInstance().classifyList = ContentFragment.getClassifies(fragment);
                MyApplication.getInstance().liveProgramList = ContentFragment.getPrograms(fragment);
                MyApplication.getInstance().historyKeys = fragment.names;
            }
            ContentFragment.triggerLiveSend(fragment);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
