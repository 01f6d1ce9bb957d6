/*
 * Runs one Robolectric test that takes the adapter through init, login, a role report, a payment,
 * a tap on the floating button, logout and exit, in that order. After each step it prints only the
 * notifier messages and server reports that are new since the last print. It finds them by slicing
 * the two shared lists from the sizes remembered by print.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import com.belvotia.floatwindow.activity.webActivity;
import com.belvotia.server.ChannelServer;
import com.belvotia.util.Util;
import com.quicksdk.apiadapter.qitianledi.Game;
import com.quicksdk.apiadapter.qitianledi.PayAdapter;
import com.quicksdk.apiadapter.qitianledi.SdkAdapter;
import com.quicksdk.apiadapter.qitianledi.UserAdapter;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

/**
 * The example (mvn test -Pexample): a game with the host SDK's stand-in, on Robolectric, driving
 * the adapter through its jobs and printing what each notifier is told and what the channel's
 * server receives.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

	/**
	 * Arguments are the channel game id, the GameId meta-data and whether to register a launcher
	 * activity; the constructor also installs the recording notifiers.
	 */
	private final Game game = new Game("1001", 1001, true);
	/**
	 * Sizes of game.told and the report list at the last print; entries before them have already
	 * been printed.
	 */
	private int told, reports;

	private void print(String job) {
		// If told was 1 after init and login adds one message, subList(1, 2) prints just that
		// message.
		List<String> received = ChannelServer.getInstance().getReports();
		System.out.println(job + ": told " + game.told.subList(told, game.told.size()) + ", channel received "
				+ received.subList(reports, received.size()));
		told = game.told.size();
		reports = received.size();
	}

	@Test
	public void run() {
		SdkAdapter.getInstance().init(game.activity);
		print("init");
		game.login("player1");
		print("login");
		UserInfo user = UserAdapter.getInstance().getUserInfo(game.activity);
		System.out.println("current user: uid " + user.getUID() + ", name " + user.getUserName());
		// Game.role("3") gives server id "3", which AdapterTest expects getmSeverId to return
		// afterwards.
		UserAdapter.getInstance().setGameRoleInfo(game.activity, Game.role("3"), true);
		print("role report on server " + UserAdapter.getInstance().getmSeverId());
		OrderInfo order = new OrderInfo();
		order.setCpOrderID("cp1");
		order.setAmount(6);
		// The server answers unpaid unless setPaid(true) is called, so this prints a failed pay
		// for cp1.
		PayAdapter.getInstance().pay(game.activity, "sdk1", "", order, Game.role("3"));
		print("pay");

		View button = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(Util.getResID(game.activity, "float_window_float_id", "id"));
		// FloatViewTest shows a click opens the page only after an ACTION_UP that ended no drag,
		// so one is sent first.
		button.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
		button.performClick();
		// The started activity is only recorded, so it is built from the recorded intent to read
		// its WebView.
		Intent page = shadowOf(game.activity).getNextStartedActivity();
		webActivity opened = Robolectric.buildActivity(webActivity.class, page).setup().get();
		System.out.println("floating button tap opens " + page.getComponent().getClassName() + " showing "
				+ shadowOf((WebView) opened.findViewById(Util.getResID(opened, "float_window_web_id", "id"))).getLastLoadedUrl());

		UserAdapter.getInstance().logout(game.activity);
		print("logout");
		SdkAdapter.getInstance().exit(game.activity);
		// Game.click also idles the main looper, so the exit notifier has run before print.
		Game.click(AlertDialog.BUTTON_POSITIVE);
		print("exit");
	}
}
