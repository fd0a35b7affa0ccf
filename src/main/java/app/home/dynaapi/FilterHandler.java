/*
 * Applies the results of filter requests to the filter screen, chosen by message.what. Codes 100
 * and 103 parse JSON from message.obj into video entries, convert them through the activity and
 * refresh its shared data list, adapter and views. Code 100 replaces one tab's list and caches it,
 * while 103 loads results page by page. Codes 101, 102, 104 and 105 show toasts, and 108 and 109
 * pass message arguments to the activity so it requests filter data or selects a category.
 */
package app.home.dynaapi;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import cn.tordarel.utils.common.Debuger;

import com.google.gson.Gson;
import com.kk.taurus.playerbase.entity.VodBean;
import com.calvemex.android.newhome.NewFilterActivity;

import app.json.GsonHolder;
import app.net.AppConfig;

import java.util.List;

/**
 * The no-argument Handler constructor binds to the Looper of the thread that creates it, so this
 * must be built on a thread that has one, normally the main thread.
 */
@SuppressLint({"HandlerLeak"})
public class FilterHandler extends Handler {
    public final NewFilterActivity activity;

    public FilterHandler(NewFilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        switch (message.what) {
            case 100:
                try {
                    NewFilterActivity.getLoadingView(activity).setVisibility(View.GONE);
                    NewFilterActivity.getEmptyView(activity).setVisibility(View.GONE);
                    NewFilterActivity.getContentView(activity).setVisibility(View.VISIBLE);
                    String str = (String) message.obj;
                    // arg1 carries the position the data was requested for.
                    int index = message.arg1;
                    List list = (List) GsonHolder.getGson().fromJson(str, new FilterVodListTypeTokenFromHandler(this).getType());
                    Debuger.printfError("index--" + index + "---mPosition--" + NewFilterActivity.getPosition(activity));
                    // A result is applied only if it is non-empty and still matches the current
                    // position. For example, data for index 2 that arrives after the user moved to
                    // position 3 is dropped, although the views above have already been switched.
                    if (list != null && !list.isEmpty() && index == NewFilterActivity.getPosition(activity)) {
                        List converted = NewFilterActivity.convertData(activity, list);
                        NewFilterActivity.getDataList(activity).clear();
                        NewFilterActivity.getDataList(activity).addAll(converted);
                        NewFilterActivity.getAdapter(activity).notifyDataSetChanged();
                        NewFilterActivity.getPageCache(activity).put(index, converted);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            case 101:
                NewFilterActivity.getLoadingView(activity).setVisibility(View.GONE);
                Toast.makeText(activity, String.valueOf(message.obj), Toast.LENGTH_SHORT).show();
                return;
            case 102:
                NewFilterActivity.getLoadingView(activity).setVisibility(View.GONE);
                Toast.makeText(activity, "Code:900", Toast.LENGTH_SHORT).show();
                return;
            case 103:
                try {
                    NewFilterActivity.getLoadingView(activity).setVisibility(View.GONE);
                    String json = (String) message.obj;
                    VodBean vodBean = (VodBean) new Gson().fromJson(json, new FilterVodTypeToken(this).getType());
                    // A non-zero code or missing data ends paging without touching the list or the
                    // empty view.
                    if (vodBean.getCode() != 0 || vodBean.getData() == null) {
                        NewFilterActivity.setHasMore(activity, false);
                        return;
                    }
                    List pageData = NewFilterActivity.convertData(activity, vodBean.getData());
                    // Page 1 replaces the list, or shows the empty view when there are no items;
                    // later pages are appended.
                    if (NewFilterActivity.getPage(activity) == 1) {
                        if (vodBean.getData().size() > 0) {
                            NewFilterActivity.getEmptyView(activity).setVisibility(View.GONE);
                            NewFilterActivity.getContentView(activity).setVisibility(View.VISIBLE);
                            NewFilterActivity.getDataList(activity).clear();
                            NewFilterActivity.getDataList(activity).addAll(pageData);
                            NewFilterActivity.getAdapter(activity).notifyDataSetChanged();
                        } else {
                            NewFilterActivity.getEmptyView(activity).setVisibility(View.VISIBLE);
                            NewFilterActivity.getContentView(activity).setVisibility(View.GONE);
                        }
                    } else {
                        int size = NewFilterActivity.getDataList(activity).size();
                        NewFilterActivity.getDataList(activity).addAll(pageData);
                        // Only the appended range is announced: 20 existing rows plus 10 new ones
                        // notify positions 20 to 29.
                        NewFilterActivity.getAdapter(activity).notifyItemRangeInserted(size, pageData.size());
                    }
                    // The page counter advances only after a non-empty page, so an empty page sets
                    // hasMore to false and keeps the same page number.
                    if (vodBean.getData().size() > 0) {
                        NewFilterActivity.increasePage(activity);
                        NewFilterActivity.setHasMore(activity, true);
                        return;
                    }
                    NewFilterActivity.setHasMore(activity, false);
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    // Any failure while parsing or applying a page is reported as message 104
                    // through the activity's handler.
                    NewFilterActivity.getHandler(activity).sendEmptyMessage(104);
                    return;
                }
            case 104:
                Toast.makeText(activity, "Code:1000", Toast.LENGTH_SHORT).show();
                return;
            case 105:
                Toast.makeText(activity, String.valueOf(message.obj), Toast.LENGTH_SHORT).show();
                return;
            case 108:
                // obj must be an Integer here. It and arg1 are passed, together with the fixed
                // filter key, to the activity's request method.
                int intValue = (Integer) message.obj;
                int filterIndex = message.arg1;
                NewFilterActivity.requestFilterData(activity, AppConfig.FILTER_KEY, filterIndex, intValue);
                return;
            case 109:
                NewFilterActivity.selectCategory(activity, message.arg1);
                return;
            default:
                return;
        }
    }
}
