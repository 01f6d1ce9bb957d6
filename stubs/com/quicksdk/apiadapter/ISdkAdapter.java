package com.quicksdk.apiadapter;

import android.app.Activity;

/**
 * Stand-in for the host game SDK's interface: the channel's init, exit and facts.
 */
public interface ISdkAdapter {
	void exit(Activity activity);

	String getChannelSdkVersion();

	String getSdkSubVersion();

	void init(Activity activity);

	boolean isShowExitDialog();

	void checkUpdate(Activity activity);
}
