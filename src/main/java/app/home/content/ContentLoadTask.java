/*
 * Loads the content for a ContentFragment's current tab and reports back through the fragment's
 * handler with numbered messages. It picks a path by tab code. Code "1111" starts the country-logo
 * load. Code "2222" replays the cached list from MyApplication.db and then calls refreshByCountry.
 * Any other code either replays cached content from preferences (tab "8888" only) or requests the
 * tab's JSON over HTTP, with ItemChangeCallback receiving the reply.
 */
package app.home.content;

import android.os.Bundle;
import android.os.Message;
import android.text.TextUtils;

import com.calvemex.android.iptv.arb.film.MyApplication;
import com.calvemex.android.model.Vod1Content;

import app.net.AppConfig;
import app.net.HttpRequester;
import app.net.crypto.PrefsHelper;
import app.json.JsonUtil;

public class ContentLoadTask implements Runnable {
    public final ContentFragment fragment;

    public ContentLoadTask(ContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        int code = -1;
        // Without a tab code nothing can be loaded, so the handler gets message 101 and the task
        // stops before any other step.
        if (ContentFragment.getTabCode(fragment) == null) {
            ContentFragment.getHandler(fragment).sendEmptyMessage(101);
            return;
        }
        if (fragment.getActivity() == null) return;
        // This is sent before any loading so the handler reacts to the tab at once: 301 for tab
        // "8888", 302 for every other tab.
        if (ContentFragment.getTabCode(fragment).equals("8888")) {
            ContentFragment.getHandler(fragment).sendEmptyMessage(301);
        } else {
            ContentFragment.getHandler(fragment).sendEmptyMessage(302);
        }
        // Maps the tab code to a branch index; codes other than "1111" and "2222" leave code at -1
        // and reach the default branch.
        switch (ContentFragment.getTabCode(fragment)) {
            case "1111": {
                code = 0;
            }
            break;
            case "2222": {
                code = 1;
            }
            break;
        }
        switch (code) {
            case 0:
                ContentFragment.triggerLoadCountryLogo(fragment);
                break;
            case 1:
                try {
                    // Becomes true when there is no cached list, the cached string is empty, or
                    // sending it failed; it is then passed to refreshByCountry.
                    boolean sendLoadRequest = false;
                    if (MyApplication.db.getListCache() != null) {
                        String writeBytes = MyApplication.db.getListCache();
                        if (!TextUtils.isEmpty(writeBytes)) {
                            AppConfig.log("has cache len = " + writeBytes.length());
                            try {
                                Message message = new Message();
                                message.what = 105;
                                message.obj = writeBytes;
                                // The cached string goes out as message 105 before
                                // refreshByCountry is called, so the fragment receives the cached
                                // data first.
                                ContentFragment.getHandler(fragment).sendMessage(message);
                            } catch (Exception e) {
                                e.printStackTrace();
                                sendLoadRequest = true;
                            }
                        } else {
                            sendLoadRequest = true;
                        }
                    } else {
                        sendLoadRequest = true;
                    }
                    ContentFragment.refreshByCountry(fragment, sendLoadRequest);
                } catch (Exception e) {
                    e.getMessage();
                }
                break;
            default:
                AppConfig.log("step: item " + ContentFragment.getTabCode(fragment));
                // For tab "8888", a non-empty entry under cachedContentKey is parsed and sent as
                // message 104 under the same bundle key that ItemChangeCallback uses, and the task
                // returns without a network request.
                if ("8888".equals(ContentFragment.getTabCode(fragment))) {
                    if (!"".equals(PrefsHelper.get(ContentFragment.getContext2(fragment), AppConfig.cachedContentKey, ""))) {
                        String cached = (String) PrefsHelper.get(ContentFragment.getContext2(fragment),
                                AppConfig.cachedContentKey, "");
                        Vod1Content cachedVod = JsonUtil.fromJson(cached, Vod1Content.class);
                        Message msg = Message.obtain();
                        msg.what = 104;
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("msgBundleKeyItemVod", cachedVod);
                        msg.setData(bundle);
                        ContentFragment.getHandler(fragment).sendMessage(msg);
                        return;
                    }
                }
                // For example, tab "3333" gives itemCode "3333_zh_CN" and the URL
                // home_item_content + "3333_zh_CN.json"; itemCode is also passed to the requester.
                String itemCode = ContentFragment.getTabCode(fragment) + "_zh_CN";
                String apiUrl = AppConfig.home_item_content + itemCode + ".json";
                // The request is skipped when the built URL fails AppConfig.isHttpUrl.
                if (!AppConfig.isHttpUrl(apiUrl)) return;
                AppConfig.log("step:item change " + apiUrl);
                HttpRequester.request(apiUrl, itemCode, false,
                        new ItemChangeCallback(this, apiUrl));
                break;
        }
    }
}
