// Stand-in for Unity's UnityPlayer: instead of reaching the game's C# objects, each message is
// logged as one line under the tag "Unity".
package com.unity3d.player;

import android.util.Log;

public class UnityPlayer {

	public static void UnitySendMessage(String object, String method, String argument) {
		Log.i("Unity", object + " " + method + " " + argument);
	}
}
