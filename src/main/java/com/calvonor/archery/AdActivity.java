/*
 * Shows and hides a full-window exit ad panel over the game and starts a reward video. The panel
 * is one TextView built on the first show and laid over the content with addContentView, then only
 * switched between VISIBLE and GONE. Show and hide are posted with runOnUiThread, which runs them
 * at once when the caller is already on the UI thread. The query reads the visibility directly
 * from whatever thread calls it.
 */
package com.calvonor.archery;

import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calvonor.archery.handler.RewardAdHandler;
import com.calvonor.handler.RewardVideo;

/**
 * Ads for the game: the exit ad, a panel over the game in the activity's own window so that the
 * back key still reaches onKeyDown, and the reward video. Unity calls from its own thread, so the
 * panel is shown and hidden on the UI thread.
 */
public class AdActivity extends FlurryEventActivity {

	/**
	 * Set by MainActivity.setAdsFree; while true the exit ad is not shown.
	 */
	protected boolean adsFree = false;

	private TextView exitAd;

	public void internalShowFullScreenSmall() {
		runOnUiThread(new Runnable() {
			public void run() {
				// Checked inside the posted work, so the value at the moment it runs decides, not
				// the value at the call.
				if (adsFree)
					return;
				if (exitAd == null) {
					exitAd = new TextView(AdActivity.this);
					exitAd.setText("Ad");
					exitAd.setTextSize(40);
					exitAd.setTextColor(Color.WHITE);
					exitAd.setBackgroundColor(Color.rgb(0, 90, 160));
					exitAd.setGravity(Gravity.CENTER);
					addContentView(exitAd, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
							ViewGroup.LayoutParams.MATCH_PARENT));
				}
				exitAd.setVisibility(View.VISIBLE);
			}
		});
	}

	public boolean internalIsFullScreenSmallShowing() {
		return exitAd != null && exitAd.getVisibility() == View.VISIBLE;
	}

	public void internalHideFullScreenSmall() {
		runOnUiThread(new Runnable() {
			public void run() {
				if (exitAd != null)
					exitAd.setVisibility(View.GONE);
			}
		});
	}

	public void internalShowRewardVideo() {
		new RewardVideo(this, new RewardAdHandler()).show();
	}
}
