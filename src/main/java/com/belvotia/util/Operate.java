/*
 * Static entry points to the channel. init stores the game's CallbackListener in a static field,
 * and the login dialog later reports to that listener, so init must run before startMain. Payment
 * and role reports go straight to ChannelServer and answer synchronously. showFloatView stores the
 * page's listeners in FloatView before showing the button.
 */
package com.belvotia.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;
import android.widget.EditText;

import com.belvotia.floatwindow.util.FloatView;
import com.belvotia.server.ChannelServer;

/**
 * The channel SDK's calls: init, login, pay, exit, the role report and the floating button.
 */
public class Operate {

	private static final String TAG = "Operate";

	/**
	 * Kept by init for the login.
	 */
	private static CallbackListener callbackListener;

	/**
	 * Receives ChannelServer.pay's boolean; it is called before payMoney returns.
	 */
	public interface PaymentListener {
		public void callback(boolean isSuccess);
	}

	/**
	 * Receives true for the quit button and false for continue.
	 */
	public interface QuitListener {
		public void isComeForum(boolean quit);
	}

	/**
	 * The listener is stored before anything is reported. The net listener is told first, then
	 * callback.init gets ChannelServer.init's answer for gameId.
	 */
	public static void init(Activity activity, String gameId, String packageName, String launcherActivityName,
			CallbackListener callback, NetListener netListener) {
		Log.d(TAG, "init gameId=" + gameId + " launcher=" + launcherActivityName);
		callbackListener = callback;
		boolean success = ChannelServer.getInstance().init(gameId);
		netListener.netSucceed(true);
		callback.init(success);
	}

	/**
	 * 渠道登录：输入账号后登录，取消或返回时通知 loginBackKey(false)。
	 */
	public static void startMain(Activity activity) {
		// The EditText is the dialog's whole view; Game.login reaches it through the shadow
		// dialog's getView.
		final EditText account = new EditText(activity);
		account.setHint("请输入账号");
		new AlertDialog.Builder(activity).setTitle("账号登录").setView(account)
				.setPositiveButton("登录", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						String userName = account.getText().toString();
						// signIn returns the session id at index 0 and the uid at index 1,
						// matching loginReback's parameter order.
						String[] session = ChannelServer.getInstance().signIn(userName);
						callbackListener.loginReback(session[0], session[1], userName);
					}
				}).setNegativeButton("取消", new DialogInterface.OnClickListener() {

					@Override
					public void onClick(DialogInterface dialog, int which) {
						// cancel(), unlike dismiss(), fires the OnCancelListener, so the cancel
						// button and the back key both end in loginBackKey(false).
						dialog.cancel();
					}
				}).setOnCancelListener(new DialogInterface.OnCancelListener() {

					@Override
					public void onCancel(DialogInterface dialog) {
						callbackListener.loginBackKey(false);
					}
				}).show();
	}

	public static void payMoney(String serverName, Activity activity, int sid, int money, String orderId,
			PaymentListener paymentListener) {
		paymentListener.callback(ChannelServer.getInstance().pay(serverName, sid, money, orderId));
	}

	/**
	 * 退出对话框：退出时 isComeForum(true)，继续游戏时 isComeForum(false)。
	 */
	public static void finishGame2(Activity activity, final QuitListener quitListener) {
		// One listener serves both buttons; any button other than positive counts as continue.
		DialogInterface.OnClickListener answer = new DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				quitListener.isComeForum(which == DialogInterface.BUTTON_POSITIVE);
			}
		};
		new AlertDialog.Builder(activity).setTitle("退出游戏").setMessage("确定要退出游戏吗？")
				.setPositiveButton("退出", answer).setNegativeButton("继续游戏", answer).show();
	}

	/**
	 * Fields go to the report in this order. AdapterTest expects "roleInfo 1001 <uid> r1 勇者 10 3
	 * 三区 2 100".
	 */
	public static void roleInfo(String gameId, String uid, String roleId, String roleName, String roleLevel,
			String serverId, String serverName, String vipLevel, String balance) {
		ChannelServer.getInstance().report("roleInfo", gameId, uid, roleId, roleName, roleLevel, serverId,
				serverName, vipLevel, balance);
	}

	public static void showFloatView(Activity activity, int pointX, int pointY, boolean isLogin,
			FloatView.KeyBackListener keyBackListener, ChangeAccountListener changeAccountListener) {
		// Both listeners are static, so each call replaces the ones stored for the previous
		// button.
		FloatView.keyBackListener = keyBackListener;
		FloatView.changeAccountListener = changeAccountListener;
		FloatView.showFloatView(activity, pointX, pointY, isLogin);
	}

	public static void destoryFloatView(Activity activity) {
		FloatView.destoryFloatView(activity);
	}
}
