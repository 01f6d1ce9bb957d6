package com.quicksdk.net;

import android.app.Activity;
import android.text.TextUtils;

import com.quicksdk.QuickSDK;
import com.quicksdk.entity.UserInfo;

/**
 * Stand-in for the host game SDK's check of a channel sign-in: a user with a token passes to the
 * login notifier's onSuccess, any other is reported as failed.
 */
public class Connect {

	public static Connect getInstance() {
		return ConnectHolder.instance;
	}

	private static class ConnectHolder {
		final static Connect instance = new Connect();
	}

	public void login(Activity activity, UserInfo userInfo, QuickSDK.LoginNotifier loginNotifier) {
		if (loginNotifier == null) {
			return;
		}
		if (userInfo != null && !TextUtils.isEmpty(userInfo.getToken())) {
			loginNotifier.onSuccess(userInfo);
		} else {
			loginNotifier.onFailed("登录验证失败", "");
		}
	}
}
