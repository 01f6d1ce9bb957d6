package com.belvotia.util;

import android.content.Context;

public class Util {

	/**
	 * The id of the app's resource of that name and type, 0 when there is none.
	 */
	public static int getResID(Context context, String name, String type) {
		return context.getResources().getIdentifier(name, type, context.getPackageName());
	}
}
