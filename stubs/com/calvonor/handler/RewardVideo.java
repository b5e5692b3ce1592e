// Stand-in for the ad library's reward video. There is no ad server, so showing it reports the
// video as received and at once as finished, on the UI thread.
package com.calvonor.handler;

import android.app.Activity;

public class RewardVideo {

	private final Activity activity;
	private final AdHandler handler;

	public RewardVideo(Activity activity, AdHandler handler) {
		this.activity = activity;
		this.handler = handler;
	}

	public void show() {
		activity.runOnUiThread(new Runnable() {
			public void run() {
				handler.onReceiveAd();
				handler.onFinishAd();
			}
		});
	}
}
