/*
 * Holds the logged-in channel user and the last reported server ID, shared through one instance
 * with SdkAdapter. login opens the channel's login UI and remembers the activity. When the channel
 * reports success, loginSuccess builds a UserInfo and passes it to Connect for the QuickSDK login,
 * using that stored activity. logout and exitGame clear the user, and setGameRoleInfo forwards
 * role details to both Operate and Operatees along with the current user's UID.
 */
package com.quicksdk.apiadapter.qitianledi;

import android.app.Activity;
import android.text.TextUtils;
import android.util.Log;

import com.belvotia.util.Operate;
import com.belvotia.util.Operatees;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.IUserAdapter;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.net.Connect;
import com.quicksdk.utility.AppConfig;

public class UserAdapter implements IUserAdapter {

	private final String channelName = "channel.qitianledi";

	/**
	 * This is null until loginSuccess runs and again after logout or exitGame; getUserInfo returns
	 * it as is.
	 */
	private UserInfo userInfo = null;

	/**
	 * Holds the last server ID seen by setGameRoleInfo, exposed through getmSeverId; it is null
	 * before any role is set.
	 */
	private String serverId = null;

	/**
	 * Set by login and read by loginSuccess, so login must run first or Connect receives a null
	 * activity.
	 */
	private Activity activity;

	public static UserAdapter getInstance() {
		return AdapterHolder.instance;
	}

	private static class AdapterHolder {
		final static UserAdapter instance = new UserAdapter();
	}

	public void exitGame() {
		userInfo = null;

	}

	@Override
	public UserInfo getUserInfo(Activity activity) {
		Log.d(channelName, "getUserInfo");
		return userInfo;
	}

	public String getmSeverId() {
		return serverId;
	}

	@Override
	public void login(Activity activity) {
		try {
			Log.d(channelName, "login");
			this.activity = activity;
			Operate.startMain(activity);
		} catch (Exception e) {
			Log.d(channelName, "login excaption;message=" + e.getMessage());
			if (QuickSDK.getInstance().getLoginNotifier() != null) {
				QuickSDK.getInstance().getLoginNotifier()
						.onFailed("异常：" + e.getMessage(), Log.getStackTraceString(e));
			}
		}
	}

	public void loginSuccess(String sessionid, String uid, String username) {

		Log.d(channelName, "loginSuccess");
		userInfo = new UserInfo();
		userInfo.setToken(sessionid);
		// Falls back to the UID when the channel gives no user name. For example, uid "1001" with
		// an empty name gives user name "1001".
		userInfo.setUserName(TextUtils.isEmpty(username) ? uid : username);
		userInfo.setUID(uid);
		Connect.getInstance().login(activity, userInfo, QuickSDK.getInstance().getLoginNotifier());

	}

	@Override
	public void logout(Activity activity) {
		Log.d(channelName, "logout");
		// The user is cleared before the float view is removed. A failure removing the view is
		// only logged, so logout still reports success.
		try {
			userInfo = null;
			try {
				Operate.destoryFloatView(activity);
			} catch (Exception e) {
				Log.d(channelName, "Exception======" + e.getMessage());
			}

			Log.d(channelName, "logout success");
			if (QuickSDK.getInstance().getLogoutNotifier() != null) {
				QuickSDK.getInstance().getLogoutNotifier().onSuccess();
			}
		} catch (Exception e) {
			if (QuickSDK.getInstance().getLogoutNotifier() != null) {
				QuickSDK.getInstance().getLogoutNotifier().onFailed("注销失败", e.toString());
			}
		}
	}

	@Override
	public void setGameRoleInfo(Activity act, GameRoleInfo info, boolean isCreateRole) {

		serverId = info.getServerID();
		Log.d(channelName, "setGameRoleInfo");

		// Reads userInfo.getUID(), so it expects loginSuccess to have stored a user first.
		String gameId = AppConfig.getInstance().getConfigValue("channel_game_id");
		Log.d(channelName, "gameId============" + gameId);
		Log.d(channelName, "userInfo.getUID()============" + userInfo.getUID());
		Log.d(channelName, "roleInfo.getGameRoleID()============" + info.getGameRoleID());
		Log.d(channelName, "roleInfo.getGameRoleName()============" + info.getGameRoleName());
		Log.d(channelName, "roleInfo.getGameRoleLevel()============" + info.getGameRoleLevel());
		Log.d(channelName, "roleInfo.getServerID()============" + info.getServerID());
		Log.d(channelName, "roleInfo.getServerName()============" + info.getServerName());
		Log.d(channelName, "roleInfo.getVipLevel()============" + info.getVipLevel());
		Log.d(channelName, "roleInfo.getGameBalance()============" + info.getGameBalance());
		Operate.roleInfo(gameId, userInfo.getUID(), info.getGameRoleID(), info.getGameRoleName(),
				info.getGameRoleLevel(), info.getServerID(), info.getServerName(), info.getVipLevel(),
				info.getGameBalance());

		Operatees.roleInfo1(act, info.getServerID(), info.getServerName(), info.getGameRoleName(),
				info.getGameRoleID(), info.getGameRoleLevel(), info.getVipLevel(), info.getRoleCreateTime());

	}

}
