// Stand-in for the ad library's callback interface, with the methods that RewardAdHandler
// implements.
package com.calvonor.handler;

public interface AdHandler {

	void onReceiveAd();

	void onFailedToReceiveAd();

	void onFinishAd();
}
