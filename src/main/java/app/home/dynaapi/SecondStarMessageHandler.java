/*
 * Handler that applies NewSecondStarActivity's list and filter results and shows its error toasts,
 * switching on msg.what. Case 100 loads a category page, 103 loads a filter page with paging, 101,
 * 102, 104 and 105 show toasts, and 108 and 109 update or select a single item. View work happens
 * on the thread whose looper this handler was bound to when constructed. The cases share and
 * change the activity's data list, adapter and list cache.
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
import com.calvemex.android.newhome.NewSecondStarActivity;

import app.json.GsonHolder;

import java.util.List;

public class SecondStarMessageHandler extends Handler {
    /*****
     * 处理列表数据和错误提示的消息
     *****/
    public final NewSecondStarActivity owner;

    public SecondStarMessageHandler(NewSecondStarActivity activity) {
        this.owner = activity;
    }

    @Override
    @SuppressLint({"HandlerLeak"})
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        List dataList;
        switch (msg.what) {
            case 100:
                try {
                    // Views switch to the list before parsing, so they change even when the page
                    // below is discarded.
                    NewSecondStarActivity.getLoadingView(this.owner).setVisibility(View.GONE);
                    NewSecondStarActivity.getEmptyView(this.owner).setVisibility(View.GONE);
                    NewSecondStarActivity.getListView(this.owner).setVisibility(View.VISIBLE);
                    dataList = (List) GsonHolder.getGson().fromJson((String) msg.obj, (new VodDataListTypeToken(this)).getType());
                    int index = msg.arg1;
                    Debuger.printfError("index--" + index + "---mPosition--" + NewSecondStarActivity.getPosition(this.owner));
                    // arg1 carries the position the request was made for; a reply for any other
                    // position, or an empty list, is ignored.
                    if (dataList != null && !dataList.isEmpty() && index == NewSecondStarActivity.getPosition(this.owner)) {
                        List converted = NewSecondStarActivity.convertList(this.owner, dataList);
                        NewSecondStarActivity.getDataList(this.owner).clear();
                        NewSecondStarActivity.getDataList(this.owner).addAll(converted);
                        NewSecondStarActivity.getAdapter(this.owner).notifyDataSetChanged();
                        // The converted list is also stored in the list cache under its position.
                        NewSecondStarActivity.getListCache(this.owner).put(index, converted);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 101:
                NewSecondStarActivity.getLoadingView(this.owner).setVisibility(View.GONE);
                // obj goes through String.valueOf, so the fixed text from SecondStarListCallback
                // is shown as it is.
                Toast.makeText(this.owner, String.valueOf(msg.obj), Toast.LENGTH_SHORT).show();
                break;
            case 102:
                NewSecondStarActivity.getLoadingView(this.owner).setVisibility(View.GONE);
                Toast.makeText(this.owner, "Code:900", Toast.LENGTH_SHORT).show();
                break;
            case 103:
                try {
                    List weList;
                    NewSecondStarActivity.getLoadingView(this.owner).setVisibility(View.GONE);
                    String data = (String) msg.obj;
                    // This case parses the text with a fresh Gson instance into a whole VodBean,
                    // then requires code 0 and non-null data.
                    VodBean vodBean = (VodBean) (new Gson()).fromJson(data, (new VodBeanTypeToken(this)).getType());
                    if (vodBean.getCode() == 0 && vodBean.getData() != null) {
                        weList = NewSecondStarActivity.convertList(this.owner, vodBean.getData());
                        // On page 1 the list is replaced, or the empty view is shown when no items
                        // came back.
                        if (NewSecondStarActivity.getPage(this.owner) == 1) {
                            if (vodBean.getData().size() > 0) {
                                NewSecondStarActivity.getEmptyView(this.owner).setVisibility(View.GONE);
                                NewSecondStarActivity.getListView(this.owner).setVisibility(View.VISIBLE);
                                NewSecondStarActivity.getDataList(this.owner).clear();
                                NewSecondStarActivity.getDataList(this.owner).addAll(weList);
                                NewSecondStarActivity.getAdapter(this.owner).notifyDataSetChanged();
                            } else {
                                NewSecondStarActivity.getEmptyView(this.owner).setVisibility(View.VISIBLE);
                                NewSecondStarActivity.getListView(this.owner).setVisibility(View.GONE);
                            }
                        } else {
                            // Later pages are appended: with 20 items shown and 10 new ones, rows
                            // 20 to 29 are reported as inserted.
                            int listCount = NewSecondStarActivity.getDataList(this.owner).size();
                            NewSecondStarActivity.getDataList(this.owner).addAll(weList);
                            NewSecondStarActivity.getAdapter(this.owner).notifyItemRangeInserted(listCount, weList.size());
                        }

                        // Only a non-empty page advances the page counter and sets hasMore to
                        // true; an empty page, a nonzero code or null data sets it to false.
                        if (vodBean.getData().size() > 0) {
                            NewSecondStarActivity.nextPage(this.owner);
                            NewSecondStarActivity.setHasMore(this.owner, true);
                        } else {
                            NewSecondStarActivity.setHasMore(this.owner, false);
                        }
                    } else {
                        NewSecondStarActivity.setHasMore(this.owner, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Parse errors are posted again as message 104 through the activity's handler.
                    NewSecondStarActivity.getHandler(this.owner).sendEmptyMessage(104);
                }
                break;
            case 104:
                Toast.makeText(this.owner, "Code:1000", Toast.LENGTH_SHORT).show();
                break;
            case 105:
                Toast.makeText(this.owner, String.valueOf(msg.obj), Toast.LENGTH_SHORT).show();
                break;
            case 108: {
                // obj must hold an Integer, which is unboxed here; arg1 gives the item position.
                int value = (Integer) msg.obj;
                int position = msg.arg1;
                NewSecondStarActivity.updateItem(this.owner, position, value);
                break;
            }
            case 109: {
                int position = msg.arg1;
                NewSecondStarActivity.selectItem(this.owner, position);
            }
            default:
                break;
        }

    }
}
