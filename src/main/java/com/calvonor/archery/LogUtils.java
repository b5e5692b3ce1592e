/*
 * Thin wrappers writing warning-level Android log lines under two fixed tags.
 */
package com.calvonor.archery;

import android.util.Log;

public class LogUtils {
	
	public static void out(String info) {
		Log.w("tag", info);
	}
	
	public static void purchase(String info)
	{
		Log.w("billing", info);
	}
}
