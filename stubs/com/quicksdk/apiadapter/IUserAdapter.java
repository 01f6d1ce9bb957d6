package com.quicksdk.apiadapter;

import android.app.Activity;

import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;

/**
 * Stand-in for the host game SDK's interface: the channel's user.
 */
public interface IUserAdapter {
	UserInfo getUserInfo(Activity activity);

	void login(Activity activity);

	void logout(Activity activity);

	void setGameRoleInfo(Activity act, GameRoleInfo info, boolean isCreateRole);
}
