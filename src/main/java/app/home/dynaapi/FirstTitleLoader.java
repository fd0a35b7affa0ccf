/*
 * Parses the activity's title JSON into top-level home tabs and puts three fixed local tabs in
 * front of them. The finished list goes to the activity's handler as message 100.
 */
package app.home.dynaapi;

import android.os.Message;

import com.google.gson.Gson;
import com.calvemex.android.newhome.NewHomeV10Activity;
import com.calvemex.android.newhome.model.FirstTitleBean;
import com.yby.v10.mercury.tv.R;

import java.util.List;

public class FirstTitleLoader implements Runnable {
    public final NewHomeV10Activity activity;

    public FirstTitleLoader(NewHomeV10Activity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        FirstTitleBean titleBean = new Gson().fromJson(NewHomeV10Activity.getTitleJson(activity), new FirstTitleTypeToken(this).getType());
        // A null or empty JSON string makes Gson return null, and a body without data also stops
        // here; in both cases nothing is sent.
        if (titleBean == null || titleBean.getData() == null) {
            return;
        }
        List data = titleBean.getData();
        FirstTitleBean.DataBean firstTitleBean = new FirstTitleBean.DataBean();
        firstTitleBean.setName(activity.getResources().getString(R.string.home_lable_recommend));
        firstTitleBean.setId(8888);
        firstTitleBean.setType(0);
        // Each insert goes to index 0 and pushes earlier entries right, so the final order is
        // playback (1111), live (2222), recommend (8888), then the server tabs.
        data.add(0, firstTitleBean);
        FirstTitleBean.DataBean dataBean4 = new FirstTitleBean.DataBean();
        dataBean4.setName(activity.getResources().getString(R.string.home_lable_live));
        dataBean4.setId(2222);
        dataBean4.setType(1);
        data.add(0, dataBean4);
        FirstTitleBean.DataBean dataBean5 = new FirstTitleBean.DataBean();
        dataBean5.setName(activity.getResources().getString(R.string.home_lable_playback));
        dataBean5.setId(1111);
        dataBean5.setType(1);
        data.add(0, dataBean5);

        if (data != null && data.size() > 0) {
            // Message.obtain reuses a pooled message, and the whole list travels as obj.
            Message message = Message.obtain();
            message.what = 100;
            message.obj = data;
            NewHomeV10Activity.getHandler(activity).sendMessage(message);
        }

    }

}
