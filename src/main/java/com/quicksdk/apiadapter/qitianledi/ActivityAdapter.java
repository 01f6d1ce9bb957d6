/*
 * Forwards host activity lifecycle events for this channel. Every callback only writes a log line,
 * except onDestroy, which also removes the floating view shown after login. One shared instance is
 * handed out through getInstance.
 */
package com.quicksdk.apiadapter.qitianledi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.belvotia.util.Operate;
import com.quicksdk.apiadapter.IActivityAdapter;

public class ActivityAdapter implements IActivityAdapter {

	private final String channelName = "channel.qitianledi";

	public static ActivityAdapter getInstance() {
		return AdapterHolder.instance;
	}

	/**
	 * The holder class defers creating the instance until getInstance first runs. JVM class
	 * initialization makes that creation happen once, even across threads.
	 */
	private static class AdapterHolder {
		final static ActivityAdapter instance = new ActivityAdapter();
	}

	@Override
	public void onActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
		Log.i(channelName, "onActivityResult");
	}

	@Override
	public void onApplicationInit(Context context) {
		Log.d(channelName, "onApplicationInit");
	}

	@Override
	public void onCreate(Activity activity) {
		Log.i(channelName, "onCreate");
	}

	@Override
	public void onDestroy(Activity activity) {
		Log.i(channelName, "onDestroy");
		// Teardown errors are swallowed, so an exception from removing the view does not escape
		// onDestroy.
		try {
			Operate.destoryFloatView(activity);
		} catch (Exception e) {
		}
	}

	@Override
	public void onNewIntent(Intent intent) {
		Log.i(channelName, "onNewIntent");
	}

	@Override
	public void onPause(Activity activity) {
		Log.i(channelName, "onPause");
	}

	@Override
	public void onRestart(Activity activity) {
		Log.i(channelName, "onRestart");
	}

	@Override
	public void onResume(Activity activity) {
		Log.i(channelName, "onResume");

	}

	@Override
	public void onStart(Activity activity) {
		Log.d(channelName, "onStart");
	}

	@Override
	public void onStop(Activity activity) {
		Log.i(channelName, "onStop");
	}

}
