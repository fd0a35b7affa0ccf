package app.player.ui;

import com.google.gson.Gson;
import com.calvemex.android.model.KeyName;
import com.calvemex.android.player.BaseVideoViewActivity;

import app.util.ToastUtils;
import app.util2.pinyin.PinyinUtils;
import d.p.a.b.c_2;

import i.N;
import i.f_2;

import java.util.List;

public class LegacyKeyNameLoadCallback extends c_2 {

    public final BaseVideoViewActivity videoActivity;
    public final String url;


    public LegacyKeyNameLoadCallback(BaseVideoViewActivity videoActivity, String url) {
        this.videoActivity = videoActivity;
        this.url = url;
    }

    @Override
    public void a(String result, f_2 call, N response) {

        List<KeyName> lists = new Gson().fromJson(result, (new LegacyKeyNameListTypeToken(this)).getType());

        BaseVideoViewActivity.setKeyNames(videoActivity, lists);

        BaseVideoViewActivity.applyKeyNames(videoActivity, BaseVideoViewActivity.getKeyNames(videoActivity));
        if (BaseVideoViewActivity.getKeyNames(videoActivity).size() > 0) {
            BaseVideoViewActivity.setKeyword(videoActivity, PinyinUtils.getInitials(((KeyName) BaseVideoViewActivity.getKeyNames(videoActivity).get(0)).getName()).toUpperCase());

            ToastUtils.show(BaseVideoViewActivity.getKeyword(videoActivity));
            BaseVideoViewActivity.requestData(videoActivity, BaseVideoViewActivity.getKeyword(videoActivity), BaseVideoViewActivity.getCategory(videoActivity), BaseVideoViewActivity.getPage(videoActivity));
        }
    }

    @Override
    public void a(f_2 httpCall, N response, Exception exception) {
        System.out.println(this.url + "--onError");
        ToastUtils.show("onError==" + exception.getMessage());
    }
}
