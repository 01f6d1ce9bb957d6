/*
 * Shows the user page in a WebView and reports back through two listeners that
 * Operate.showFloatView stores as static fields of FloatView. Switching account first removes the
 * floating button, then tells the change-account listener. Back tells the back listener. Both
 * paths then finish the page.
 */
package com.belvotia.floatwindow.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.belvotia.floatwindow.util.FloatView;
import com.belvotia.util.Conet;
import com.belvotia.util.Util;

/**
 * The page that the floating button opens: the channel's user page and a button to switch account.
 */
public class webActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(Util.getResID(this, "float_window_web_layout", "layout"));
		WebView webView = findViewById(Util.getResID(this, "float_window_web_id", "id"));
		webView.loadUrl(Conet.USER_URL);
		findViewById(Util.getResID(this, "float_window_change_account_id", "id")).setOnClickListener(
				new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						// 切换账号：先关闭悬浮按钮，再通知游戏
						FloatView.destoryFloatView(webActivity.this);
						FloatView.changeAccountListener.changeAccount(true);
						finish();
					}
				});
	}

	@Override
	public void onBackPressed() {
		FloatView.keyBackListener.onClickBack(true);
		finish();
	}
}
