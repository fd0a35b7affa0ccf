/*
 * Works out the device's primary locale once, at construction, and keeps it as a language_country
 * tag. Only tags listed in the switch are kept; any other tag becomes "en". The tag then picks
 * which localized text file loadPage fetches from AppConfig.second_left. Each row view holder it
 * initializes gets fixed spacing and header styling, plus a SecondItemListener bound to this
 * presenter. Static helpers give callbacks access to loadPage and the context.
 */
package app.home.rows2;

import androidx.leanback.widget.RowPresenter;
import androidx.leanback.widget.ListRowPresenter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.util.TypedValue;
import android.widget.TextView;

import app.base.CustomListRowPresenter;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.request.BaseRequest;
import com.lzy.okgo.request.GetRequest;
import app.net.AppConfig;
import app.util2.DimensionUtils;

import cn.tordarel.utils.common.Debuger;

import com.yby.v10.mercury.tv.R;

import java.util.Locale;

/**
 * 渲染每行最左边的分类标题
 */
public class LocalizedRowPresenter extends CustomListRowPresenter {
    public Context mContext;
    public Locale locale;
    /**
     * Locale tag in language_country form, such as "zh_CN", or "en" for any locale not in the
     * switch; loadPage puts it into the file name.
     */
    public String languageTag;

    public LocalizedRowPresenter(Context context) {
        mContext = context;
        // Android N and later expose a locale list, and its first entry is the user's top choice;
        // older releases only have the single configuration locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = mContext.getResources().getConfiguration().getLocales().get(0);
            languageTag = locale.getLanguage() + "_" + locale.getCountry();
        } else {
            locale = mContext.getResources().getConfiguration().locale;
            languageTag = locale.getLanguage() + "_" + locale.getCountry();
        }
        // Each listed case keeps the tag as it is. For example, zh/CN gives "zh_CN" and stays,
        // while en/US gives "en_US" and is replaced by "en" because it is not listed.
        switch (languageTag) {
            case "zh_CN":// 简体中文
                break;
            case "zh_HK":// 繁体中文
                break;
            case "ja_JP":
                break;
            case "ko_KR":
                break;
            case "in_ID":
                break;
            case "ms_MY":
                break;
            case "vi_VN":
                break;
            case "fil_PH":
                break;
            case "zh_TW":
                break;
            case "th_TH":
                break;
            case "hi_IN":
                break;
            case "ta-rIN":
                break;
            case "te-rIN":
                break;
            default:
                languageTag = "en";
                break;
        }
        Debuger.printfError("当前系统语言 ---- " + languageTag);
    }

    @SuppressLint("RestrictedApi")
    @Override
    public void initializeRowViewHolder(RowPresenter.ViewHolder vh) {
        super.initializeRowViewHolder(vh);
        ListRowPresenter.ViewHolder rowViewHolder = (ListRowPresenter.ViewHolder) vh;
        // The spacing is converted from 24dp to pixels for the grid's own display density.
        rowViewHolder.getGridView().setHorizontalSpacing(DimensionUtils.dpToPx(rowViewHolder.getGridView().getContext(), 24.0F));
        rowViewHolder.getGridView().setFocusScrollStrategy(1);
        TextView textView = rowViewHolder.getHeaderViewHolder().view.findViewById(R.id.row_header);
        // The size is given in COMPLEX_UNIT_PX because dpToPx has already scaled it; passing SP
        // here would scale it a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DimensionUtils.dpToPx(textView.getContext(), 15.0F));
        textView.setTextColor(textView.getContext().getResources().getColor(R.color.white));
        // This bottom padding is in raw pixels, not dp, unlike the other sizes set here.
        textView.setPadding(0, 0, 0, 20);
        vh.setOnItemViewClickedListener(new SecondItemListener(this));
    }

    /**
     * The file name is packageId_posKey_tag.txt. For example, posKey 3 with tag "zh_CN" gives a
     * name ending in "_3_zh_CN.txt", which is appended to AppConfig.second_left.
     */
    public final void loadPage(final int posKey, final String title) {
        String language = languageTag;
        String fileName = new StringBuffer().append(AppConfig.packageId).append("_").append(posKey).append("_").append(language).append(".txt").toString();
        String pageUrl = AppConfig.second_left + fileName;
        AppConfig.log("step: second left url " + pageUrl);
        // If the built URL is not an HTTP URL, the method returns without sending a request or
        // telling the caller.
        if (!AppConfig.isHttpUrl(pageUrl)) return;
        BaseRequest subcriber = OkGo.get(pageUrl);
        // The response is cached under the file name, so each position and language pair has its
        // own cache entry.
        subcriber.cacheKey(fileName);
        ((GetRequest) subcriber).execute(new SecondLeftCallback(this, posKey, title));
    }

    // Static access helpers used by the callbacks
    public static void delegateLoadPage(LocalizedRowPresenter presenter, int posKey, String title) {
        presenter.loadPage(posKey, title);
    }

    /**
     * Returns the context that was passed to the constructor.
     */
    public static Context getContext3(LocalizedRowPresenter presenter) {
        return presenter.mContext;
    }
}
