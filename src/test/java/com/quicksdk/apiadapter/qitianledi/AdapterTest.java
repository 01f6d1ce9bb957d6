/*
 * Tests each adapter through Game's recording notifiers and ChannelServer's report list. The
 * server is one instance for the whole process and its reports are never cleared, so tests read
 * only the last entries. Each Game has a fresh told list, which is compared whole. endGame
 * dismisses the floating button and resets the paid flag so neither carries into the next test.
 */
package com.quicksdk.apiadapter.qitianledi;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;

import com.belvotia.server.ChannelServer;
import com.belvotia.util.GetGid;
import com.quicksdk.entity.OrderInfo;
import com.quicksdk.entity.UserInfo;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdapterTest {

	@After
	public void endGame() {
		ActivityAdapter.getInstance().onDestroy(null);
		// payIsReportedPaidOrUnpaid sets paid to true, and the shared server would keep that
		// setting.
		ChannelServer.getInstance().setPaid(false);
	}

	/**
	 * Throws on an empty list.
	 */
	static String last(List<String> list) {
		return list.get(list.size() - 1);
	}

	@Test
	public void initShowsChannelDialogThenSucceeds() {
		Game game = new Game("1001", 1001, true);
		SdkAdapter.getInstance().init(game.activity);
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
		assertEquals(Arrays.asList("init onSuccess"), game.told);
	}

	@Test
	public void initFailsWithoutLauncherOrChannelGameId() {
		// Without a launcher activity init fails once; only the start of the message is checked.
		Game game = new Game("1001", 1001, false);
		SdkAdapter.getInstance().init(game.activity);
		assertEquals(1, game.told.size());
		assertTrue(game.told.get(0).startsWith("init onFailed Cannot read field"));

		// With no channel game id, ChannelServer.init answers false: no dialog is shown and
		// onFailed gets "init failed".
		game = new Game(null, 1001, true);
		SdkAdapter.getInstance().init(game.activity);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
		assertEquals(Arrays.asList("init onFailed init failed"), game.told);
	}

	@Test
	public void loginVerifiesAndReportsUser() {
		Game game = new Game("1001", 1001, true);
		SdkAdapter.getInstance().init(game.activity);
		game.login("player1");
		UserInfo user = UserAdapter.getInstance().getUserInfo(game.activity);
		assertEquals("player1", user.getUserName());
		assertEquals("login onSuccess " + user.getUID() + " player1", last(game.told));
		// The dologin report carries the GameId meta-data (1001), then uid and name.
		assertEquals("dologin 1001 " + user.getUID() + " player1", last(ChannelServer.getInstance().getReports()));
		assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());

		// An empty account name is replaced by the uid.
		game.login("");
		user = UserAdapter.getInstance().getUserInfo(game.activity);
		assertEquals(user.getUID(), user.getUserName());
	}

	@Test
	public void cancelOrBackInChannelLoginCancels() {
		Game game = new Game("1001", 1001, true);
		SdkAdapter.getInstance().init(game.activity);
		UserAdapter.getInstance().login(game.activity);
		Game.click(AlertDialog.BUTTON_NEGATIVE);
		UserAdapter.getInstance().login(game.activity);
		ShadowAlertDialog.getLatestAlertDialog().onBackPressed();
		// Idling runs the cancel callback posted by the back press; both the cancel button and
		// back report onCancel.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("init onSuccess", "login onCancel", "login onCancel"), game.told);
	}

	@Test
	public void roleReportReachesChannelThroughBothReports() {
		Game game = new Game("1001", 1001, true);
		SdkAdapter.getInstance().init(game.activity);
		game.login("player1");
		String uid = UserAdapter.getInstance().getUserInfo(game.activity).getUID();
		UserAdapter.getInstance().setGameRoleInfo(game.activity, Game.role("3"), true);
		assertEquals("3", UserAdapter.getInstance().getmSeverId());
		List<String> reports = ChannelServer.getInstance().getReports();
		// The second-last report comes from Operate.roleInfo and the last from
		// Operatees.roleInfo1. The second uses its own field order: server id, server name, role
		// name, role id, level, vip, create time.
		assertEquals("roleInfo 1001 " + uid + " r1 勇者 10 3 三区 2 100", reports.get(reports.size() - 2));
		assertEquals("roleInfo1 1001 3 三区 勇者 r1 10 2 1700000000", last(reports));
	}

	@Test
	public void payIsReportedPaidOrUnpaid() {
		// No init: payment works without it.
		Game game = new Game("1001", 1001, true);
		OrderInfo order = new OrderInfo();
		order.setCpOrderID("cp1");
		order.setAmount(6);
		PayAdapter.getInstance().pay(game.activity, "sdk1", "", order, Game.role("3"));
		// Fields are server name, sid from server id "3", money 6 from amount 6.0, then the order
		// id.
		assertEquals("pay 三区 3 6 sdk1", last(ChannelServer.getInstance().getReports()));
		ChannelServer.getInstance().setPaid(true);
		PayAdapter.getInstance().pay(game.activity, "sdk1", "", order, Game.role("3"));
		PayAdapter.getInstance().pay(game.activity, "", "", order, Game.role("3"));
		// Unpaid fails with the game's order id. Paid succeeds with the SDK order id "sdk1", or
		// with "cp1" when that id is empty.
		assertEquals(Arrays.asList("pay onFailed cp1", "pay onSuccess sdk1", "pay onSuccess cp1"), game.told);

		PayAdapter.getInstance().pay(game.activity, "sdk1", "", order, Game.role("s3"));
		// Server id "s3" is reported with sid 8.
		assertEquals("pay 三区 8 6 sdk1", last(ChannelServer.getInstance().getReports()));
		PayAdapter.getInstance().pay(game.activity, "sdk1", "", null, Game.role("3"));
		// A null order fails with an empty game order id.
		assertEquals("pay onFailed ", last(game.told));
	}

	@Test
	public void logoutClearsUserAndButton() {
		Game game = new Game("1001", 1001, true);
		SdkAdapter.getInstance().init(game.activity);
		game.login("player1");
		UserAdapter.getInstance().logout(game.activity);
		assertNull(UserAdapter.getInstance().getUserInfo(game.activity));
		assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
		assertEquals("logout onSuccess", last(game.told));
	}

	@Test
	public void exitQuitsOnlyWhenAsked() {
		Game game = new Game("1001", 1001, true);
		SdkAdapter.getInstance().init(game.activity);
		game.login("player1");
		int told = game.told.size();
		SdkAdapter.getInstance().exit(game.activity);
		Game.click(AlertDialog.BUTTON_NEGATIVE);
		assertNotNull(UserAdapter.getInstance().getUserInfo(game.activity));
		// Continue keeps the user and tells no notifier; quit clears the user and tells only exit
		// onSuccess.
		assertEquals(told, game.told.size());

		SdkAdapter.getInstance().exit(game.activity);
		Game.click(AlertDialog.BUTTON_POSITIVE);
		assertNull(UserAdapter.getInstance().getUserInfo(game.activity));
		assertEquals(Arrays.asList("exit onSuccess"), game.told.subList(told, game.told.size()));
	}

	@Test
	public void onDestroyDismissesButton() {
		Game game = new Game("1001", 1001, true);
		SdkAdapter.getInstance().init(game.activity);
		game.login("player1");
		ActivityAdapter.getInstance().onDestroy(game.activity);
		assertFalse(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().isShowing());
	}

	@Test
	public void gameIdIsManifestMetaDataOrZero() {
		assertEquals("1001", GetGid.getGid(new Game("1001", 1001, true).activity, "GameId", 0));
		// With no GameId meta-data, the default 0 comes back as "0".
		assertEquals("0", GetGid.getGid(new Game("1001", null, true).activity, "GameId", 0));
	}

	@Test
	public void channelFactsAsWritten() {
		assertEquals("6.4.0", SdkAdapter.getInstance().getChannelSdkVersion());
		assertEquals("12", SdkAdapter.getInstance().getSdkSubVersion());
		assertTrue(SdkAdapter.getInstance().isShowExitDialog());
	}
}
