package com.belvotia.activity;

import android.app.Activity;
import android.app.AlertDialog;

public class LediDialog {

	/**
	 * The channel's dialog, shown once init succeeds; its one button closes it.
	 */
	public static void quick(Activity activity) {
		new AlertDialog.Builder(activity).setTitle("提示").setMessage("欢迎进入游戏").setPositiveButton("确定", null)
				.show();
	}
}
