/*
 * Builds a game Activity and, in the constructor, rewrites this app's package info, the host
 * config's channel_game_id and the host SDK's notifiers. All of these are process-wide, so each
 * new Game replaces the previous one's setup. login, role and click script the dialogs that the
 * channel shows.
 */
package com.quicksdk.apiadapter.qitianledi;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;

import com.quicksdk.QuickSDK;
import com.quicksdk.entity.GameRoleInfo;
import com.quicksdk.entity.UserInfo;
import com.quicksdk.utility.AppConfig;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The game's and the host's part, for the tests and the example: a game Activity (the launcher one
 * when asked), the GameId meta-data, channel_game_id in AppConfig, and notifiers that record what
 * they are told in {@link #told}.
 */
public class Game {

	/**
	 * Each notifier appends one line here, in the order it was called.
	 */
	public final List<String> told = new ArrayList<String>();
	/**
	 * Field initializers run before the constructor body, so the activity exists when its package
	 * manager is used below.
	 */
	public final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	/**
	 * A null channelGameId makes init fail. A null gameId leaves GameId out of the meta-data.
	 * launcher false registers no launcher activity.
	 */
	public Game(String channelGameId, Integer gameId, boolean launcher) {
		ShadowPackageManager packageManager = shadowOf(activity.getPackageManager());
		if (launcher) {
			ComponentName main = new ComponentName(activity, Activity.class);
			IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
			filter.addCategory(Intent.CATEGORY_LAUNCHER);
			// The component is registered before the MAIN/LAUNCHER filter is attached to it.
			packageManager.addActivityIfNotPresent(main);
			packageManager.addIntentFilterForActivity(main, filter);
		}
		Bundle metaData = new Bundle();
		if (gameId != null) {
			metaData.putInt("GameId", gameId);
		}
		// The whole meta-data bundle is replaced, so a GameId set by an earlier Game does not
		// remain.
		packageManager.getInternalMutablePackageInfo(activity.getPackageName()).applicationInfo.metaData = metaData;
		AppConfig.getInstance().setConfigValue("channel_game_id", channelGameId);

		QuickSDK.getInstance().setInitNotifier(new QuickSDK.InitNotifier() {
			public void onSuccess() { told.add("init onSuccess"); }
			public void onFailed(String message, String trace) { told.add("init onFailed " + message); }
		});
		QuickSDK.getInstance().setLoginNotifier(new QuickSDK.LoginNotifier() {
			// Recorded as "login onSuccess <uid> <name>", which AdapterTest matches.
			public void onSuccess(UserInfo user) { told.add("login onSuccess " + user.getUID() + " " + user.getUserName()); }
			public void onCancel() { told.add("login onCancel"); }
			public void onFailed(String message, String trace) { told.add("login onFailed " + message); }
		});
		QuickSDK.getInstance().setLogoutNotifier(new QuickSDK.LogoutNotifier() {
			public void onSuccess() { told.add("logout onSuccess"); }
			public void onFailed(String message, String trace) { told.add("logout onFailed " + message); }
		});
		QuickSDK.getInstance().setPayNotifier(new QuickSDK.PayNotifier() {
			// Success records the SDK order id, failure the game's cpOrderId.
			public void onSuccess(String orderId, String message) { told.add("pay onSuccess " + orderId); }
			public void onFailed(String cpOrderId, String message, String trace) { told.add("pay onFailed " + cpOrderId); }
		});
		QuickSDK.getInstance().setExitNotifier(new QuickSDK.ExitNotifier() {
			public void onSuccess() { told.add("exit onSuccess"); }
		});
	}

	/**
	 * The channel's login, with the account typed in.
	 */
	public void login(String account) {
		// Opens the channel login dialog, types into its EditText and confirms; init must have run
		// first.
		UserAdapter.getInstance().login(activity);
		((EditText) shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getView()).setText(account);
		click(AlertDialog.BUTTON_POSITIVE);
	}

	/**
	 * A role on that server.
	 */
	public static GameRoleInfo role(String serverID) {
		// Every field is fixed except the server id. With "3" the role report reads "r1 勇者 10 3 三区
		// 2 100".
		GameRoleInfo role = new GameRoleInfo();
		role.setServerID(serverID);
		role.setServerName("三区");
		role.setGameRoleID("r1");
		role.setGameRoleName("勇者");
		role.setGameRoleLevel("10");
		role.setVipLevel("2");
		role.setGameBalance("100");
		role.setRoleCreateTime("1700000000");
		return role;
	}

	/**
	 * Clicks that button of the dialog shown last.
	 */
	public static void click(int button) {
		ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
		// Runs anything the click posted to the main looper, so listeners and notifiers have been
		// called when click returns.
		shadowOf(Looper.getMainLooper()).idle();
	}
}
