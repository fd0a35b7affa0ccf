/*
 * Main-thread dispatcher for the second screen's network results, keyed by msg.what. Codes 100 to
 * 102 come from the per-index page loader: 100 parses a VodBean and either seeds or extends the
 * stored page list for index msg.arg1, and 101 and 102 report errors. Codes 103 to 105 come from
 * the list request: 103 fills or appends the shared content list, and 104 and 105 show error
 * toasts. Code 106 switches the current index and starts a page load. A response of exactly 80
 * items is taken to mean more data may follow.
 */
package app.home.dynaapi;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.kk.taurus.playerbase.entity.VodBean;
import com.calvemex.android.newhome.NewSecondDynaApiActivity;

import com.google.gson.Gson;

/* Main thread message processor for SecondActivity */
public class SecondMessageHandler extends Handler {

    /** Enclosing activity reference */
    public final NewSecondDynaApiActivity activity;

    public SecondMessageHandler(NewSecondDynaApiActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("HandlerLeak")
    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            case 100:
                // The loading and empty views are hidden before parsing, so a parse failure caught
                // below leaves the recycler visible with its old content.
                try {
                    NewSecondDynaApiActivity.getLoadingView(activity).setVisibility(View.GONE);
                    NewSecondDynaApiActivity.getEmptyView(activity).setVisibility(View.GONE);
                    NewSecondDynaApiActivity.getContentRecycler(activity).setVisibility(View.VISIBLE);
                    String liveArr = (String) msg.obj;
                    int index = msg.arg1;
                    Gson gson = new Gson();
                    // Gson returns null for a null or empty string, so getCode then throws and the
                    // case ends in the catch.
                    VodBean Channel = gson.fromJson(liveArr, new VodTypeToken(this).getType());
                    if (Channel.getCode() == 0) {
                        // pages.get(index) must return a list for this index. An empty list means
                        // this is the first response for the index, and a non-empty one means the
                        // response is a further page to append.
                        if (NewSecondDynaApiActivity.getPages(activity).get(index).size() == 0) {
                            NewSecondDynaApiActivity.getPages(activity).put(index, Channel.getData());
                            // When arg2 is 0 the visible list is replaced and scrolled to the top;
                            // any other value only stores the page under its index.
                            if (msg.arg2 == 0) {
                                NewSecondDynaApiActivity.getContentList(activity).clear();
                                NewSecondDynaApiActivity.getContentList(activity).addAll(Channel.getData());
                                NewSecondDynaApiActivity.getContentAdapter(activity).notifyDataSetChanged();
                                NewSecondDynaApiActivity.getContentRecycler(activity).scrollToPosition(0);
                            }
                            // Exactly 80 items means the page was full, so another may exist: 80
                            // sets hasMore true, while 79 or 0 sets it false.
                            if (Channel.getData().size() == 80) {
                                NewSecondDynaApiActivity.setHasMore(activity, true);
                            } else {
                                NewSecondDynaApiActivity.setHasMore(activity, false);
                            }
                        } else {
                            // orig is the size before appending, so the adapter is told only about
                            // the new rows. For example, 80 existing rows plus 80 new ones notify
                            // positions 80 to 159.
                            int orig = NewSecondDynaApiActivity.getContentList(activity).size();
                            NewSecondDynaApiActivity.getPages(activity).get(index).addAll(Channel.getData());
                            NewSecondDynaApiActivity.getContentList(activity).addAll(Channel.getData());
                            NewSecondDynaApiActivity.getContentAdapter(activity)
                                                    .notifyItemRangeInserted(
                                                            orig,
                                                            Channel.getData().size());
                            if (Channel.getData().size() == 80) {
                                NewSecondDynaApiActivity.setHasMore(activity, true);
                            } else {
                                NewSecondDynaApiActivity.setHasMore(activity, false);
                            }
                        }
                    } else {
                        // A non-zero code shows a fixed toast and leaves the pages, the list and
                        // hasMore unchanged.
                        Toast.makeText(activity, "202", Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Sent when a page request fails; msg.obj holds the error text or "".
            case 101:
                NewSecondDynaApiActivity.getLoadingView(activity).setVisibility(View.GONE);
                Toast.makeText(activity, String.valueOf(msg.obj), Toast.LENGTH_SHORT).show();
                break;
            // Sent when handling a page success throws.
            case 102:
                NewSecondDynaApiActivity.getLoadingView(activity).setVisibility(View.GONE);
                Toast.makeText(activity, "Code:900", Toast.LENGTH_SHORT).show();
                break;
            case 103:
                try {
                    // The loading view is hidden first, so it stays hidden even if parsing then
                    // fails.
                    NewSecondDynaApiActivity.getLoadingView(activity).setVisibility(View.GONE);
                    String liveArr = (String) msg.obj;
                    Gson gson = new Gson();
                    VodBean Channel = gson.fromJson(liveArr, new VodItemTypeToken(this).getType());
                    // A null data array is treated like a non-zero code: hasMore is cleared and
                    // the visible list is not touched.
                    if (Channel.getCode() == 0 && Channel.getData() != null) {
                        // Page 1 replaces the list, or shows the empty view instead of the
                        // recycler when no items came back; later pages append and notify only the
                        // inserted range.
                        if (NewSecondDynaApiActivity.getCurrentPage(activity) == 1) {
                            if (Channel.getData().size() > 0) {
                                NewSecondDynaApiActivity.getEmptyView(activity).setVisibility(View.GONE);
                                NewSecondDynaApiActivity.getContentRecycler(activity).setVisibility(View.VISIBLE);
                                NewSecondDynaApiActivity.getContentList(activity).clear();
                                NewSecondDynaApiActivity.getContentList(activity).addAll(Channel.getData());
                                NewSecondDynaApiActivity.getContentAdapter(activity).notifyDataSetChanged();
                            } else {
                                NewSecondDynaApiActivity.getEmptyView(activity).setVisibility(View.VISIBLE);
                                NewSecondDynaApiActivity.getContentRecycler(activity).setVisibility(View.GONE);
                            }
                        } else {
                            int start = NewSecondDynaApiActivity.getContentList(activity).size();
                            NewSecondDynaApiActivity.getContentList(activity).addAll(Channel.getData());
                            NewSecondDynaApiActivity.getContentAdapter(activity)
                                                    .notifyItemRangeInserted(
                                                            start,
                                                            Channel.getData().size());
                        }
                        // The page counter advances only on a full page of 80 items; a shorter
                        // page leaves it in place and clears hasMore.
                        if (Channel.getData().size() == 80) {
                            NewSecondDynaApiActivity.nextPage(activity);
                            NewSecondDynaApiActivity.setHasMore(activity, true);
                        } else {
                            NewSecondDynaApiActivity.setHasMore(activity, false);
                        }
                    } else {
                        NewSecondDynaApiActivity.setHasMore(activity, false);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // Errors while handling 103 are reported as message 104 through the activity's
                    // handler.
                    NewSecondDynaApiActivity.getHandler(activity).sendEmptyMessage(104);
                }
                break;
            case 104:
                Toast.makeText(activity, "Code:1000", Toast.LENGTH_SHORT).show();
                break;
            case 105:
                Toast.makeText(activity, String.valueOf(msg.obj), Toast.LENGTH_SHORT).show();
                break;
            case 106:
                // msg.obj carries the request value as an Integer and arg1 the target index. The
                // index is stored first, so loadPage receives it twice: once directly and once
                // read back as the current index.
                int requestCookie = (Integer) msg.obj;
                int requestedIndex = msg.arg1;
                NewSecondDynaApiActivity.setCurrentIndex(activity, requestedIndex);
                NewSecondDynaApiActivity.loadPage(activity, requestCookie, requestedIndex, NewSecondDynaApiActivity.getCurrentIndex(activity));
                break;
            default:
                break;
        }
    }
}
