// Stand-in for Unity's UnityPlayerActivity: a plain Activity, since the Unity engine isn't here.
package com.unity3d.player;

import android.app.Activity;

public class UnityPlayerActivity extends Activity {
}
