package app.tv.core.home;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.calvemex.android.model.Main_model;
import com.calvemex.android.newhome.NewHomeV10Activity;
import com.calvemex.android.newhome.model.ItemLeftDataBean;
import com.calvemex.android.newhome.model.SecondModelBean;
import com.google.gson.reflect.TypeToken;

import java.util.List;

import app.auth.flow.AesCipher;
import app.json.GsonHolder;
import app.net.AppConfig;
import app.net.HttpRequester;
import app.toast.ToastUtils;
import app.util3.Md5Utils;

/**
 * Second-level (left menu) file of a home title: decrypts it, keeps it in Main_model.Second_Info
 * and has the home open the second level (msg 15, arg1 = class id, obj = the title's name).
 */
public class SecondLevelCallback implements HttpRequester.StatusCallback {
    public final NewHomeV10Activity activity;
    public final int classId;

    public SecondLevelCallback(NewHomeV10Activity activity, int classId) {
        this.activity = activity;
        this.classId = classId;
    }

    @Override
    public void onSuccess(String res) {
        try {
            if (!TextUtils.isEmpty(res)) {
                String decrypted = AesCipher.decryptAes(res, Md5Utils.md5Hex(AppConfig.secretKeySource).substring(8, 24));
                AppConfig.log("step: second left ok " + decrypted);
                SecondModelBean.DataBean bean = GsonHolder.getGson().fromJson(decrypted, new TypeToken<SecondModelBean.DataBean>() {
                }.getType());
                List<ItemLeftDataBean> speList = bean == null ? null : bean.getSpeList();
                if (speList != null && speList.size() > 0) {
                    Main_model.Second_Info.put(classId, decrypted);
                    Message message = NewHomeV10Activity.getHandler(activity).obtainMessage();
                    message.what = 15;
                    message.arg1 = classId;
                    message.obj = activity.currentTitle;
                    NewHomeV10Activity.getHandler(activity).sendMessage(message);
                    return;
                }
            }
            fail("CODE:005");
        } catch (Exception e) {
            AppConfig.log("step: second left exception " + e.getMessage());
            fail("CODE:005");
        }
    }

    @Override
    public void onFailure(String error) {
        AppConfig.log("step: second left onFailure " + error);
        fail("CODE:004");
    }

    private void fail(String code) {
        activity.loadingBar.setVisibility(View.GONE);
        ToastUtils.show(code);
    }
}
