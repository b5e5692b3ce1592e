/*
 * Maps integer event codes from the game to Flurry analytics events, inside a Unity player
 * activity that opens a Flurry session in onStart and ends it in onStop. flurryLogEvent logs the
 * code, then takes the first branch whose value or range matches. Most ranges encode a base plus
 * an index, and that index becomes an event parameter.
 */
package com.calvonor.archery;

import com.flurry.android.FlurryAgent;
import com.unity3d.player.UnityPlayerActivity;

import java.util.HashMap;
import java.util.Map;

public class FlurryEventActivity extends UnityPlayerActivity {

	private String FLURRY_ID = "YOUR_FLURRY_API_KEY";
	
	protected void onStart()
	{
		super.onStart();
		
		FlurryAgent.onStartSession(this, FLURRY_ID);
	}
	
	protected void onStop() {
		super.onStop();
		FlurryAgent.onEndSession(this);
	}
	
	/**
	 * Codes that match no branch are only written to the log, and nothing is sent to Flurry. For
	 * ranged codes the parameter is the code minus the range start: for example, 305 gives
	 * LevelComplete with level 5, and 2015 gives ChallangeComplete with challenge 5.
	 */
	public void flurryLogEvent(int eventID) {
		LogUtils.out("flurry log event: " + eventID);
		
		Map<String, String> map = new HashMap<String, String>();
		// Codes 0 to 30 are sent as dailylogin, with the code itself as the day.
		if(eventID>=0 && eventID<31)
		{
			map.put("day", "" + eventID);
			FlurryAgent.logEvent("dailylogin", map);
		}
		else if(3000<=eventID && eventID<3010)
		{
			// Here the whole code becomes part of the event name, so 3004 is logged as
			// Purchase3004 with no parameters.
			FlurryAgent.logEvent("Purchase" + eventID);
		}
		else if(eventID==41)
		{
			FlurryAgent.logEvent("onsalebuy");
		}
		else if(eventID==50)
		{
			FlurryAgent.logEvent("ButtonRateClick");
		}
		else if(eventID==51)
		{
			FlurryAgent.logEvent("ButtonHelpClick");
		}
		else if(eventID==52)
		{
			FlurryAgent.logEvent("ButtonMoreGameClick");
		}
		else if(100<=eventID && eventID<300)
		{
			map.put("level", "" + (eventID-100));
			FlurryAgent.logEvent("LevelClick", map);
		}
		else if(300<=eventID && eventID<500)
		{
			map.put("level", "" + (eventID-300));
			FlurryAgent.logEvent("LevelComplete", map);
		}
		else if(500<=eventID && eventID<700)
		{
			map.put("level", "" + (eventID-500));
			FlurryAgent.logEvent("LevelStar1", map);
		}
		else if(700<=eventID && eventID<900)
		{
			map.put("level", "" + (eventID-700));
			FlurryAgent.logEvent("LevelStar2", map);
		}
		else if(900<=eventID && eventID<1100)
		{
			map.put("level", "" + (eventID-900));
			FlurryAgent.logEvent("LevelStar3", map);
		}
		else if(1100<=eventID && eventID<1300)
		{
			map.put("level", "" + (eventID-1100));
			FlurryAgent.logEvent("LevelFullScore", map);
		}
		else if(5000<=eventID && eventID<5200)
		{
			map.put("level", "" + (eventID-5000));
			FlurryAgent.logEvent("LevelBuyOneMore", map);
		}
		else if(eventID>=2000 && eventID<2010)
		{
			map.put("challenge", "" + (eventID-2000));
			FlurryAgent.logEvent("ChallangeClick", map);
		}
		else if(eventID>=2010 && eventID<2020)
		{
			map.put("challenge", "" + (eventID-2010));
			FlurryAgent.logEvent("ChallangeComplete", map);
		}
		else if(eventID>=2020 && eventID<2030)
		{
			map.put("challenge", "" + (eventID-2020));
			FlurryAgent.logEvent("ChallangeBuyOneMore", map);
		}
		else if(3010<=eventID && eventID<3020)
		{
			// Codes 3010 to 3049 all log the same shop event; the parameter key, not the value,
			// tells which kind of item was bought, so 3025 gives buyarrow 5.
			map.put("buybows", "" + (eventID-3010));
			FlurryAgent.logEvent("shop", map);
		}
		else if(3020<=eventID && eventID<3030)
		{
			map.put("buyarrow", "" + (eventID-3020));
			FlurryAgent.logEvent("shop", map);
		}
		else if(3030<=eventID && eventID<3040)
		{
			map.put("buyparts", "" + (eventID-3030));
			FlurryAgent.logEvent("shop", map);
		}
		else if(3040<=eventID && eventID<3050)
		{
			map.put("buyrole", "" + (eventID-3040));
			FlurryAgent.logEvent("shop", map);
		}
		else if(eventID==4000)
		{
			FlurryAgent.logEvent("BuyBowSight");
		}
		else if(eventID==4001)
		{
			FlurryAgent.logEvent("BuyStablizer");
		}
		else if(eventID==6001)
		{
			// Codes 6001 to 6004 share the pvpLogin event and differ only in the login value.
			map.put("login", "login_try");
			FlurryAgent.logEvent("pvpLogin", map);
		}
		else if(eventID==6002)
		{
			map.put("login", "login_success");
			FlurryAgent.logEvent("pvpLogin", map);
		}
		else if(eventID==6003)
		{
			map.put("login", "login_failed");
			FlurryAgent.logEvent("pvpLogin", map);
		}
		else if(eventID==6004)
		{
			map.put("login", "kickoff");
			FlurryAgent.logEvent("pvpLogin", map);
		}
		
	}
}
