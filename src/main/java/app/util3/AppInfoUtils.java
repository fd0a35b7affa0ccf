/*
 * Reads details of the installed app from the package manager and computes SHA-1 digests as
 * lowercase hex text. getAppName resolves the label resource of the context's own package, while
 * getVersionCode looks up the package named by AppInfo.PKG_NAME. Both return a sentinel value
 * instead of throwing when the lookup fails.
 */
package app.util3;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import app.config.AppInfo;
import cn.tordarel.utils.common.Debuger;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

public class AppInfoUtils {

	public static synchronized String getAppName(Context context) {
		try {
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
			// labelRes is 0 when the label is not a resource; getString then throws, and the catch
			// turns that into a null result.
			int labelRes = packageInfo.applicationInfo.labelRes;
			return context.getResources().getString(labelRes);
		} catch (Exception e) {
			e.printStackTrace();
		}
		return null;
	}

	public static int getVersionCode(Context context) {
		try {

			Debuger.printfError("PKG_NAME", AppInfo.PKG_NAME);
			// Queries AppInfo.PKG_NAME rather than context.getPackageName(), so the result is -1
			// when that package is not installed.
			int versionCode = context.getPackageManager().getPackageInfo(AppInfo.PKG_NAME,
					0).versionCode;
			return versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return -1;
	}

	public static List<String> firstList = new ArrayList<String>();
	public static List<String> secondList = new ArrayList<String>();
	public static List<String> thirdList = new ArrayList<String>();
	public static List<String> fourthList = new ArrayList<String>();

	public static String sha1Hex(String str) {
		byte[] digest = null;
		try {
			MessageDigest localMessageDigest = MessageDigest.getInstance("SHA-1");
			// getBytes uses the platform default charset, so non-ASCII input can hash differently
			// on devices with other charsets.
			localMessageDigest.update(str.getBytes());
			digest = localMessageDigest.digest();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}

		return toHexString(digest);
	}

	public static String toHexString(byte[] b) {
		String str = "";
		for (int i = 0; i < b.length; i++) {
			// Masking with 0xFF turns negative bytes positive, e.g. -1 becomes 255 and prints
			// "ff"; single digits get a leading zero, so 0x0A gives "0a" and every byte takes two
			// characters.
			String s = Integer.toHexString(b[i] & 0xFF);
			if (s.length() == 1)
				str = str + "0" + s;
			else {
				str = str + s;
			}
		}
		return str;
	}

}
