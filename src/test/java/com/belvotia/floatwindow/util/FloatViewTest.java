/*
 * Tests the floating button through FloatView's static fields after a real init and login. It
 * covers dragging, snapping to an edge on release, and tapping to open the page. It also covers
 * the page's two exits, switching account and back. endGame runs onDestroy after each test so no
 * button stays up for the next one.
 */
package com.belvotia.floatwindow.util;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.webkit.WebView;

import com.belvotia.floatwindow.activity.webActivity;
import com.belvotia.util.Conet;
import com.belvotia.util.Util;
import com.quicksdk.apiadapter.qitianledi.ActivityAdapter;
import com.quicksdk.apiadapter.qitianledi.Game;
import com.quicksdk.apiadapter.qitianledi.SdkAdapter;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class FloatViewTest {

	@After
	public void endGame() {
		// AdapterTest shows onDestroy dismisses the button; the activity argument is not needed
		// for that.
		ActivityAdapter.getInstance().onDestroy(null);
	}

	/**
	 * Sends the event straight to the button view, with down and event time 0 and no meta state.
	 */
	static void touch(int action, int x, int y) {
		FloatView.mFloatView.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	@Test
	public void dragMovesButtonReleaseSnapsToNearerEdgeAndTapOpensPage() {
		Game game = new Game("1001", 1001, true);
		SdkAdapter.getInstance().init(game.activity);
		game.login("player1");
		assertTrue(FloatView.popup.isShowing());
		// Login shows the button at 50, 100.
		assertEquals(50, FloatView.mPointX);
		assertEquals(100, FloatView.mPointY);

		touch(MotionEvent.ACTION_MOVE, 300, 300);
		// While dragging, the button is centred on the finger, with y raised a further 25. If the
		// width were 40, mPointX would be 300 - 20 = 280.
		assertEquals(300 - FloatView.mFloatView.getMeasuredWidth() / 2, FloatView.mPointX);
		assertEquals(300 - FloatView.mFloatView.getMeasuredHeight() / 2 - 25, FloatView.mPointY);
		touch(MotionEvent.ACTION_UP, 300, 300);
		// Released at x 300 it snaps to the right edge; released at x 100 it snaps to 0.
		assertEquals(FloatView.mScreenW, FloatView.mPointX);
		touch(MotionEvent.ACTION_MOVE, 100, 300);
		touch(MotionEvent.ACTION_UP, 100, 300);
		assertEquals(0, FloatView.mPointX);

		FloatView.mFloatView.performClick();
		// The last UP ended a drag, so this click opens nothing; the plain UP sent next makes the
		// following click start webActivity.
		assertNull(shadowOf(game.activity).getNextStartedActivity());
		touch(MotionEvent.ACTION_UP, 0, 0);
		FloatView.mFloatView.performClick();
		assertEquals(webActivity.class.getName(),
				shadowOf(game.activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void pageSwitchesAccountOrGoesBack() {
		Game game = new Game("1001", 1001, true);
		SdkAdapter.getInstance().init(game.activity);
		game.login("player1");
		webActivity page = Robolectric.buildActivity(webActivity.class).setup().get();
		WebView webView = (WebView) page.findViewById(Util.getResID(page, "float_window_web_id", "id"));
		assertEquals(Conet.USER_URL, shadowOf(webView).getLastLoadedUrl());
		// Switching account hides the button, and the game is told logout onSuccess, then the page
		// finishes.
		page.findViewById(Util.getResID(page, "float_window_change_account_id", "id")).performClick();
		assertFalse(FloatView.popup.isShowing());
		assertEquals("logout onSuccess", game.told.get(game.told.size() - 1));
		assertTrue(page.isFinishing());

		page = Robolectric.buildActivity(webActivity.class).setup().get();
		page.onBackPressed();
		// The back listener logs under the adapter's tag; the last entry there shows it got true.
		assertEquals("onClickBack===========arg0true", ShadowLog.getLogsForTag("channel.qitianledi")
				.get(ShadowLog.getLogsForTag("channel.qitianledi").size() - 1).msg);
		assertTrue(page.isFinishing());
	}
}
