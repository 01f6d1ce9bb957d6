/*
 * Holds constants; webActivity loads USER_URL into its WebView.
 */
package com.belvotia.util;

public class Conet {

	public static final String WB_APP_KEY = "";

	// 悬浮按钮打开的用户中心页面
	public static final String USER_URL = "http://localhost/user";
}
