/*
 * Ad callback that ignores load success and failure and, when an ad finishes, notifies the Unity
 * object named _Platform.
 */
package com.calvonor.archery.handler;

import com.calvonor.handler.AdHandler;
import com.unity3d.player.UnityPlayer;

public class RewardAdHandler implements AdHandler {

	@Override
	public void onReceiveAd() {

	}

	@Override
	public void onFailedToReceiveAd() {

	}

	@Override
	public void onFinishAd() {
		UnityPlayer.UnitySendMessage("_Platform", "OnRewardVideoFinished", null);
	}

}
