/*
 * Handles the OkGo string response for a filter request from NewFilterActivity. A non-empty body
 * is AES-decrypted and posted to the activity's handler as message 100 with the tab position. It
 * is also cached in the activity's DB under "classId_position". A response whose filterKey no
 * longer equals the activity's pending URL is dropped, so a late reply for an older request cannot
 * replace the current one. An empty body posts 102, and any exception also posts 102. A network
 * error posts 101.
 */
package app.home.dynaapi;

import android.os.Message;

import com.lzy.okgo.callback.StringCallback;
import com.calvemex.android.newhome.NewFilterActivity;

import app.util.StringUtils;
import app.auth.flow.AesCipher;
import app.util3.Md5Utils;
import app.net.AppConfig;

import okhttp3.Call;
import okhttp3.Response;

public class FilterCallback extends StringCallback {
    private final NewFilterActivity activity;
    private final String filterKey;
    private final int position;

    public FilterCallback(NewFilterActivity activity, String filterKey, int position) {
        this.activity = activity;
        this.filterKey = filterKey;
        this.position = position;
    }

    @Override
    public void onSuccess(String string, Call call, Response response) {
        try {
            // The stale check here and the one in the else branch together mean a mismatched key
            // sends nothing.
            if (!StringUtils.isEmpty(string) && filterKey.equals(NewFilterActivity.getPendingUrl(activity))) {
                // The key is characters 8 through 23 of the hex MD5 of AppConfig.secretKeySource,
                // so it is 16 characters long.
                String yc = Md5Utils.md5Hex(AppConfig.secretKeySource).substring(8, 24);
                string = AesCipher.decryptAes(string, yc);
                NewFilterActivity.setFilterMode(activity,1);
                Message m = NewFilterActivity.getHandler(activity).obtainMessage();
                m.what = 100;
                m.obj = string;
                m.arg1 = position;
                NewFilterActivity.getHandler(activity).sendMessage(m);
                NewFilterActivity.setLoadingFirst(activity,false);
                // The cache id and name are both classId + "_" + position, so class 5 at position
                // 2 gives "5_2". The decrypted text is stored, not the raw body.
                NewFilterActivity.getDbUtil(activity).SaveJsonTxt(NewFilterActivity.getClassId(activity) + "_" + position, NewFilterActivity.getClassId(activity) + "_" + position, string);
            } else {
                if (filterKey.equals(NewFilterActivity.getPendingUrl(activity))) {
                    NewFilterActivity.getHandler(activity).sendEmptyMessage(102);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, including a decryption error, posts 102 without checking whether the
            // key has gone stale.
            NewFilterActivity.getHandler(activity).sendEmptyMessage(102);
        }
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        // Unlike onSuccess, errors are not filtered by the pending URL. Message 101 carries the
        // fixed string "100004" as obj.
        super.onError(call, response, e);
        Message m = NewFilterActivity.getHandler(activity).obtainMessage();
        m.what = 101;
        m.obj = "100004";
        NewFilterActivity.getHandler(activity).sendMessage(m);
        NewFilterActivity.setLoadingFirst(activity,false);
    }
}
