/*
 * OkGo callback for the request that loads the left-hand list of a second-level page. On success
 * it AES-decrypts the body, parses it with Gson and reads the list. When the list is non-empty, it
 * caches the decrypted JSON in Main_model.Second_Info under the class id and opens
 * NewSecondStarActivity. A failure while decrypting, parsing or starting the activity shows one
 * coded toast, and a transport error shows another. The context for both comes from
 * LocalizedRowPresenter.getContext3.
 */
package app.home.rows2;

import android.content.Intent;
import android.widget.Toast;

import com.calvemex.android.model.Main_model;
import com.calvemex.android.newhome.NewSecondStarActivity;
import com.calvemex.android.newhome.model.ItemLeftDataBean;
import com.calvemex.android.newhome.model.SecondModelBean;

import okhttp3.Response;

import app.auth.flow.AesCipher;
import app.util3.Md5Utils;
import app.json.GsonHolder;
import app.net.AppConfig;
import app.util.StringUtils;

import java.util.List;

/**
 * 获取特色内容（二级联动的左侧布局）
 */
public class SecondLeftCallback extends com.lzy.okgo.callback.StringCallback {

    /**
     * Fixed when the request is made; the class id keys the cache and goes to the new activity
     * together with the name.
     */
    public final int classId;
    public final LocalizedRowPresenter localizedRowPresenter;
    public final String secondLevName;

    public SecondLeftCallback(LocalizedRowPresenter localizedRowPresenter, int classId, String secondLevName) {
        this.localizedRowPresenter = localizedRowPresenter;
        this.classId = classId;
        this.secondLevName = secondLevName;
    }

    @Override
    public void onSuccess(String body, okhttp3.Call call, Response response) {

        try {
            // An empty body ends the call with no toast and no navigation.
            if (!StringUtils.isEmpty(body)) {
                // The key is the 16 characters from index 8 through 23 of the MD5 hex string of
                // AppConfig.secretKeySource.
                String secret = Md5Utils.md5Hex(AppConfig.secretKeySource).substring(8, 24);
                String decrypt = AesCipher.decryptAes(body, secret);
                AppConfig.log("step: second left ok " + decrypt);
                // A fresh SecondModelTypeToken supplies the generic type to Gson; a parse error,
                // or a null bean failing on the next line, goes to the catch below.
                SecondModelBean.DataBean bean = GsonHolder.getGson().fromJson(decrypt, new SecondModelTypeToken(this).getType());
                List<ItemLeftDataBean> secondLeftList = bean.getSpeList();
                // A null or empty list ends quietly, with nothing cached and no screen opened.
                if (secondLeftList != null && secondLeftList.size() != 0) {
                    // Stores the decrypted JSON text rather than the parsed bean, keyed by class
                    // id, and replaces any earlier entry for that id.
                    Main_model.Second_Info.put(classId, decrypt);
                    Intent intent = new Intent(LocalizedRowPresenter.getContext3(localizedRowPresenter), NewSecondStarActivity.class);
                    intent.putExtra("classId", classId);
                    // levName is always sent empty; only secondLevName carries the clicked item's
                    // name.
                    intent.putExtra("levName", "");
                    intent.putExtra("secondLevName", secondLevName);
                    LocalizedRowPresenter.getContext3(localizedRowPresenter).startActivity(intent);
                }
            }
        } catch (Exception e) {
            // Catches every exception in the block, including one thrown by startActivity.
            AppConfig.log("step: second left Exception " + e.getMessage());
            Toast.makeText(LocalizedRowPresenter.getContext3(localizedRowPresenter), "CODE:005", Toast.LENGTH_SHORT).show();
        }

    }

    @Override
    public void onError(okhttp3.Call call, Response response, Exception error) {
        // The OkGo base handling runs first, then the log and the toast.
        super.onError(call, response, error);

        AppConfig.log("step: second left onError " + (error == null ? "null." : error.getMessage()));
        Toast.makeText(LocalizedRowPresenter.getContext3(localizedRowPresenter), "CODE:004 ", Toast.LENGTH_SHORT).show();
    }
}
