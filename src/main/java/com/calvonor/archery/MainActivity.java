/*
 * Main game activity that answers device queries from the game (model, SDK level, available memory
 * and network state) and forwards user names and chat text to the Unity object _Platform. onCreate
 * keeps the screen on, fills the cached memory and SDK values, and locks portrait orientation on
 * newer systems. It then records a start timestamp.
 */
package com.calvonor.archery;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.WindowManager;

import com.unity3d.player.UnityPlayer;

import java.lang.reflect.Field;

public class MainActivity extends ToastActivity {

	private long serverTime = -1;
	
	
	public String getModel()
	{
		return android.os.Build.MODEL;
	}
	
	private int SDK_LEVEL = -1;
	/**
	 * The result is cached after the first call. 5 is stored before the reflective read of
	 * Build.VERSION.SDK_INT, so a failed read returns 5.
	 */
	public int GetSDKLevel()
	{
		if(SDK_LEVEL!=-1)
			return SDK_LEVEL;
		else
			SDK_LEVEL = 5;
		
		try{
			Field field = Build.VERSION.class.getField("SDK_INT");
			SDK_LEVEL = (Integer) field.get(new Build.VERSION());
		}catch(Exception e){
			e.printStackTrace();
		}
		
		return SDK_LEVEL;
	}
	
	private long MEMORY_INFO = -1;
	/**
	 * Memory is read only while the cache holds -1; a failure result of 0 is cached too and is not
	 * retried.
	 */
	public long GetMemoryInfo()
	{
		if(MEMORY_INFO==-1)
			MEMORY_INFO = MainActivity.getMemoryInfo(this);
		
		LogUtils.out("memory info: " + MEMORY_INFO);
		
		return MEMORY_INFO;
	}
	
	// available system memory in MB, 0 on failure
	public static long getMemoryInfo(Context aContext) {
		long memInMB = 0;
		try{
			ActivityManager am = (ActivityManager) aContext.getSystemService(Context.ACTIVITY_SERVICE);
	        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
	        am.getMemoryInfo(mi);
	        
	        // Shifting by 20 divides bytes by 1,048,576, so 1,610,612,736 bytes gives 1536 MB.
	        memInMB = mi.availMem>>20;
		}catch(Exception e){
			e.printStackTrace();
		}
        
        return memInMB;
	}
	
	public boolean isNetworkAccess(){
		// Returns false when there is no active network or the lookup throws.
		boolean connected = false;
		try{
			ConnectivityManager mConnectivity = (ConnectivityManager)getSystemService(Context.CONNECTIVITY_SERVICE);
	        NetworkInfo info = mConnectivity.getActiveNetworkInfo();
	        if (info != null ) {
	        	connected= info.isConnected();
	        }
		}catch(Exception e){
			e.printStackTrace();
		}
        
        return connected;
	}
	
	@Override
	@SuppressLint("NewApi")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {
			getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
					WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		} catch (Exception e) {
		}

		// SDK_LEVEL must be filled here, because the version check below reads the field directly.
		GetMemoryInfo();
		GetSDKLevel();

		if (SDK_LEVEL >= Build.VERSION_CODES.GINGERBREAD) {
			try {
				setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		// Seconds from the device clock at creation; internalGetServerTime returns -1 until this
		// runs.
		serverTime = System.currentTimeMillis() / 1000;
	}

	// back key closes the exit ad instead of leaving
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK && internalIsFullScreenSmallShowing()) {
			internalHideFullScreenSmall();
			UnityPlayer.UnitySendMessage("PanelExitGame", "Hide", "");
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}
	
	public static void TextUserName(String username) {
		try{
			LogUtils.out("name:  " + username);			
			UnityPlayer.UnitySendMessage("_Platform", "TextUserName", username);
		}catch(Exception e){
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Called by DialogSendMessage after filtering; exceptions are printed rather than passed to
	 * the caller.
	 */
	public static void TextMessage(String message) {
		try {
			LogUtils.out("message: " + message);
			UnityPlayer.UnitySendMessage("_Platform", "TextMessage", message);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setAdsFree(boolean free) {
		adsFree = free;
	}

	public long internalGetServerTime() {
		return serverTime;
	}
}
