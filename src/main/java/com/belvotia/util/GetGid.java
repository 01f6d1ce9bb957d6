/*
 * Reads the GameId manifest meta-data entry as a string, giving "0" when it is absent.
 */
package com.belvotia.util;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;

public class GetGid {

	public static String getGid(Activity activity, String name, int index) {
		ApplicationInfo appInfo = null;
		try {
			appInfo = activity.getPackageManager().getApplicationInfo(
					activity.getPackageName(), PackageManager.GET_META_DATA);
		} catch (PackageManager.NameNotFoundException e) {
			// On lookup failure appInfo stays null, which yields "0" below.
			e.printStackTrace();
		}
		// 从 manifest 的 meta-data 中读取 GameId，没有时为 0
		Object msg = (appInfo != null && appInfo.metaData != null) ? appInfo.metaData.get("GameId") : null;
		if (msg == null) {
			msg = 0;
		}
		return msg.toString();
	}
}
