/*
 * Initializes the channel SDK, wires its callbacks into the QuickSDK notifiers and the UserAdapter
 * singleton, and runs the channel's exit prompt. init resolves the app's launcher activity and
 * passes it, with the configured channel_game_id, to Operate.init, together with one
 * CallbackListener that handles init results, login cancel and login success. A successful login
 * is recorded through UserAdapter.loginSuccess before the floating view is shown. Choosing change
 * account from that view calls UserAdapter.logout.
 */
package com.quicksdk.apiadapter.qitianledi;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.belvotia.activity.LediDialog;
import com.belvotia.floatwindow.util.FloatView;
import com.belvotia.util.CallbackListener;
import com.belvotia.util.ChangeAccountListener;
import com.belvotia.util.NetListener;
import com.belvotia.util.Operate;
import com.belvotia.util.Operatees;
import com.quicksdk.QuickSDK;
import com.quicksdk.apiadapter.ISdkAdapter;
import com.quicksdk.utility.AppConfig;

public class SdkAdapter implements ISdkAdapter {

	private final String channelName = "channel.qitianledi";
	/**
	 * Keeps the listener given to Operate.init referenced by this adapter; each init call replaces
	 * it.
	 */
	private CallbackListener callbackListener;

	public static SdkAdapter getInstance() {
		return AdapterHolder.instance;
	}

	private static class AdapterHolder {
		final static SdkAdapter instance = new SdkAdapter();
	}

	@Override
	public void exit(final Activity activity) {
		Log.d(channelName, "exit");
		// Only a true quit from the channel clears the stored user and notifies exit. A false
		// result fires no notifier.
		Operate.finishGame2(activity, new Operate.QuitListener() {

			@Override
			public void isComeForum(boolean quit) {
				if (quit) {
					Log.d(channelName, "exit success");
					UserAdapter.getInstance().exitGame();
					if (QuickSDK.getInstance().getExitNotifier() != null) {
						QuickSDK.getInstance().getExitNotifier().onSuccess();
					}
				}

			}
		});
	}

	@Override
	public String getChannelSdkVersion() {
		return "6.4.0";
	}

	@Override
	public String getSdkSubVersion() {
		return "12";
	}

	@Override
	public void init(final Activity activity) {
		try {
			Log.d(channelName, "init");

			// An implicit MAIN/LAUNCHER intent limited to this app's package resolves to the
			// launcher activity class name that Operate.init needs. If nothing resolves, the null
			// result throws and init reports failure through the catch.
			Intent i = new Intent(Intent.ACTION_MAIN, null);
			i.addCategory(Intent.CATEGORY_LAUNCHER);
			i.setPackage(activity.getApplication().getPackageName());

			String launcherActivityName = activity.getPackageManager().resolveActivity(i, 0).activityInfo.name;

			Log.d(channelName, "launcherActivityName: " + launcherActivityName);
			callbackListener = new CallbackListener() {

				@Override
				public boolean init(boolean success) {
					if (success) {
						Log.d(channelName, "init success");
						LediDialog.quick(activity);
						if (QuickSDK.getInstance().getInitNotifier() != null) {
							QuickSDK.getInstance().getInitNotifier().onSuccess();
						}
					} else {
						Log.d(channelName, "init failed");
						if (QuickSDK.getInstance().getInitNotifier() != null) {
							QuickSDK.getInstance().getInitNotifier().onFailed("init failed", "");
						}
					}

					return success;
				}

				@Override
				public void loginBackKey(boolean loginResult) {
					// Only a false result is treated as the user backing out of login and reported
					// as a cancel; true is ignored.
					if (!loginResult) {
						Log.d(channelName, "login cancel");
						if (QuickSDK.getInstance().getLoginNotifier() != null) {
							QuickSDK.getInstance().getLoginNotifier().onCancel();
						}
					}

				}

				@Override
				public void loginReback(String sessionId, String uid, String userName) {
					// The user is stored and the QuickSDK login is reported via UserAdapter before
					// the channel-side login and float view run. A failure in those later steps is
					// therefore only logged and does not undo the login.
					UserAdapter.getInstance().loginSuccess(sessionId, uid, userName);
					Log.d(channelName, "uid===========" + uid);
					Log.d(channelName, "username===========" + userName);
					Log.d(channelName, "sessionid received");
					try {
						Operatees.dologin(activity, uid, userName);
						// Choosing change account in the float view triggers UserAdapter.logout,
						// which clears the user and removes this view; a false value is only
						// logged.
						Operate.showFloatView(activity, 50, 100, false, new FloatView.KeyBackListener() {

							@Override
							public void onClickBack(boolean clicked) {
								Log.d(channelName, "onClickBack===========arg0" + clicked);
							}
						}, new ChangeAccountListener() {

							@Override
							public void changeAccount(boolean changeAccount) {
								Log.d(channelName, "changeAccount===========arg0" + changeAccount);

								if (changeAccount) {
									UserAdapter.getInstance().logout(activity);
								}
							}

						});

					} catch (Exception e) {
						Log.d(channelName, "Exception======" + e.getMessage());
					}

				}
			};

			//初始化sdk
			Operate.init(activity, AppConfig.getInstance().getConfigValue("channel_game_id"), activity
					.getApplication().getPackageName(), launcherActivityName, callbackListener,
					new NetListener() {

						// The network result is only logged. Init success or failure is reported
						// from the CallbackListener, not here.
						@Override
						public void netSucceed(boolean succeed) {
							if (succeed) {
								Log.d(channelName, "init success");
							}
						}
					});
		} catch (Exception e) {
			Log.d(channelName, "init exception;message=" + e.getMessage());
			if (QuickSDK.getInstance().getInitNotifier() != null) {
				QuickSDK.getInstance().getInitNotifier().onFailed(e.getMessage(), Log.getStackTraceString(e));
			}
		}
	}

	@Override
	public boolean isShowExitDialog() {
		return true;
	}

	@Override
	public void checkUpdate(Activity activity) {
	}

}
