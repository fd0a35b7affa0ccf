/*
 * Builds the parameter strings that request methods send to the server, mostly comma-separated
 * key=value pairs filled from AppConfig device and package fields; only buildSourceParams joins
 * with '&'. buildClassParams adds a language code from getCountryCode, and buildFilterParams pads
 * missing filter keys with zero defaults. Values are appended as given, with no escaping.
 */
package app.net;

import android.text.TextUtils;

import cn.tordarel.utils.common.Debuger;

import java.util.Locale;

public class ParamBuilder {

    public static String buildDataParams(String value, String token) {
        // Example: value "{}" and token "7" give "data={},rid=7".
        return new StringBuffer().append("data=").append(value).append(",rid=").append(token).toString();
    }

    public static String buildSourceParams(String type) {
        return new StringBuffer().append("source=").append(type).append("&param1=").append("0").append("&param2=").append("0").append("&json=").append("1").toString();
    }

    public static String buildAppTypeParams() {
        // model is always sent with an empty value.
        return new StringBuffer().append("apptype=").append("2").append(",model=").append("").toString();
    }

    public static String buildDeviceParams() {
        return new StringBuffer().append("mac=").append(AppConfig.Device.mac).append(",cpuid=").append(AppConfig.PlayerConfig.cpuId).append(",cpukey=").append(AppConfig.CpuInfo.cpuKey).append(",pkgname=").append(AppConfig.PlayerConfig.packageName).toString();
    }

    public static String buildPackageParams() {
        return new StringBuffer().append("packname=").append(AppConfig.PlayerConfig.packageName).append(",version=").append(AppConfig.PlayerConfig.version).toString();
    }

    /**
     * Each non-empty prefix is appended after a comma and followed by the int at the same index of
     * params. params must therefore reach at least as far as the last non-empty prefix entry.
     */
    public static String buildFilterParams(int sortItem, int pageNum, int[] params, String[] prefix) {
        StringBuffer sb = new StringBuffer();
        sb.append("classid=");
        sb.append(sortItem);
        sb.append(",pagenum=");
        sb.append(pageNum);
        sb.append(",pagesize=");
        // The page size is fixed at 80, whatever the caller needs.
        sb.append(80);
        sb.append(",pkgid=");
        sb.append(AppConfig.packageId);
        for (int index = 0; index < prefix.length; index++) {
            if (!TextUtils.isEmpty(prefix[index])) {
                sb.append("," + prefix[index]);
                sb.append(params[index]);
            } else if (!sb.toString().contains("subtitleid=")) {
                sb.append(",subtitleid=0");
            } else if (!sb.toString().contains("regionid=")) {
                sb.append(",regionid=0");
            } else if (!sb.toString().contains("typeid=")) {
                sb.append(",typeid=0");
            } else if (!sb.toString().contains("dateid=")) {
                sb.append(",dateid=0");
            } else if (!sb.toString().contains("languageid=")) {
                sb.append(",languageid=0");
            }
        }
        Debuger.printfError("getFilterDataResultParam", sb.toString());
        return sb.toString();
    }

    public static String buildClassParams(int sortItem) {
        String language = getCountryCode();
        StringBuffer sb = new StringBuffer();
        sb.append("mac=");
        sb.append(AppConfig.Device.mac);
        sb.append(",cpuid=");
        sb.append(AppConfig.PlayerConfig.cpuId);
        sb.append(",classid=");
        sb.append(sortItem);
        sb.append(",pkgid=");
        sb.append(AppConfig.packageId);
        if (!TextUtils.isEmpty(language)) {
            sb.append(",language=");
            sb.append(language);
        }
        return sb.toString();
    }

    /**
     * Matches substrings of Locale.getDefault().toString(), such as "en_US" or "zh_TW", against a
     * fixed list, and the first branch that matches wins. For example, "en_GB" gives "en".
     */
    public static String getCountryCode() {
        String language = Locale.getDefault().toString();
        // Falls back to zh_HK when no known locale matches
        String countryCode = "zh_HK";
        // zh_CN is tested before all other codes, and a zh_HK locale skips the rest of the chain.
        if (language.contains("zh_CN")) {
            countryCode = "zh_CN";
        } else if (!language.contains("zh_HK")) {
            if (language.contains("zh_TW")) {
                countryCode = "zh_TW";
            } else if (language.contains("en")) {
                countryCode = "en";
            } else if (language.contains("ja_JP")) {
                countryCode = "ja_JP";
            } else if (language.contains("ko_KR")) {
                countryCode = "ko_KR";
            } else if (language.contains("in_ID")) {
                countryCode = "in_ID";
            } else if (language.contains("ms_MY")) {
                countryCode = "ms_MY";
            } else if (language.contains("vi_VN")) {
                countryCode = "vi_VN";
            } else if (language.contains("fil_PH")) {
                countryCode = "fil_PH";
            } else if (language.contains("th_TH")) {
                countryCode = "th_TH";
            } else if (language.contains("hi_IN")) {
                countryCode = "hi_IN";
            } else if (language.contains("ta-rIN")) {
                countryCode = "ta-rIN";
            } else if (language.contains("te-rIN")) {
                countryCode = "te-rIN";
            }
        }
        return countryCode;
    }

    /**
     * Example: (2, 5, 1, 20) gives "classid=2,speid=5,pagenum=1,pagesize=20,pkgid=" followed by
     * AppConfig.packageId.
     */
    public static String buildPageParams(int position, int id, int index, int padding) {
        return new StringBuffer().append("classid=").append(position).append(",speid=").append(id).append(",pagenum=").append(index).append(",pagesize=").append(padding).append(",pkgid=").append(AppConfig.packageId).toString();
    }
}
