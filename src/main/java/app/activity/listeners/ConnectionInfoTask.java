/*
 * Looks up the P2P download connections for one task and URL on an IO thread, shows their URLs in
 * the activity's play-files view, and returns a host that the UI step then pings. When the
 * connection list is null, the result code is logged and a host from the speed-test URL is pinged
 * instead.
 */
package app.activity.listeners;

import android.content.Context;

import cn.tordarel.p2ptrans.P2PTrans;
import cn.tordarel.utils.common.Debuger;

import com.calvemex.android.activity.OneKeyCruiseActivity;

import app.net.AppConfig;
import app.util3.UrlUtils;
import com.xuexiang.rxutil2.rxjava.task.RxAsyncTask;

import java.util.List;

public class ConnectionInfoTask extends RxAsyncTask<Context, String> {

    private final OneKeyCruiseActivity activity;
    private final int taskId;
    private final String url;

    public ConnectionInfoTask(OneKeyCruiseActivity activity, Context context, int taskId, String url) {
        super(context);
        this.activity = activity;
        this.taskId = taskId;
        this.url = url;
    }

    @Override
    public String doInIOThread(Context ctx) {
        P2PTrans.DLConnectionsResult dLConnectionsResult = P2PTrans.getHttpConnectionsResult(taskId, url);
        String host = "";
        List<P2PTrans.DLConnection> connections = dLConnectionsResult.getConnections();
        if (connections != null) {
            int size = connections.size();
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < size; i++) {
                String url = UrlUtils.getHost2(connections.get(i).getUrl());
                sb.append(connections.get(i).getUrl());
                if (!UrlUtils.isEmpty(url)) {
                    // Each non-empty host replaces the previous one, so the last connection with a
                    // host wins: for hosts a, empty, b the result is b.
                    host = url;
                }
            }
            // The view is changed on the UI thread, so the text update is posted there rather than
            // applied from this IO thread.
            activity.runOnUiThread(() -> OneKeyCruiseActivity.getPlayFilesView(activity).setText(sb.toString()));
        } else {
            Debuger.printfError("connsInfo", "conns:" + dLConnectionsResult.getCode());
            String fallbackHost = UrlUtils.getHost2(AppConfig.speedTestUrl);
            OneKeyCruiseActivity.getPingView(activity).pingHost(fallbackHost);
        }
        // Stays empty when the list was null or no connection gave a host.
        return host;
    }

    @Override
    public void doInUIThread(String result) {
        OneKeyCruiseActivity.getPingView(activity).pingHost(result);
    }

}
