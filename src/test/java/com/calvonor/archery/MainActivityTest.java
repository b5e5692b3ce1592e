/*
 * Robolectric tests that drive MainActivity the way the game would and read its effects back. The
 * Unity and Flurry stubs log each call, so most checks compare the messages logged under "Unity"
 * and "FlurryAgent" as whole ordered lists, which needs the log to start empty in every test.
 * Dialogs and toasts come from posted work, so the tests idle the main looper before looking for
 * them.
 */
package com.calvonor.archery;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/**
	 * Only the message text is kept, in the order it was logged.
	 */
	private static List<String> logs(String tag) {
		List<String> lines = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag))
			lines.add(item.msg);
		return lines;
	}

	/**
	 * setup() takes a fresh activity through create, start and resume.
	 */
	private static MainActivity start() {
		return Robolectric.buildActivity(MainActivity.class).setup().get();
	}

	/**
	 * Idling runs whatever ShowOriginalDialog posted to the main thread before the newest dialog
	 * is fetched.
	 */
	private static Dialog showDialog(MainActivity activity, int id) {
		activity.ShowOriginalDialog(id);
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowDialog.getLatestDialog();
	}

	@Test
	public void startKeepsScreenOnInPortraitAndOpensTheSession() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
		MainActivity activity = controller.get();
		assertEquals(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT, activity.getRequestedOrientation());
		assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
		// The server time is in seconds and may differ from the clock by up to 5.
		assertEquals(System.currentTimeMillis() / 1000, activity.internalGetServerTime(), 5);
		assertEquals(List.of("onStartSession YOUR_FLURRY_API_KEY"), logs("FlurryAgent"));
		// Stopping ends the session, which the log then holds as its second line.
		controller.stop();
		assertEquals("onEndSession", logs("FlurryAgent").get(1));
	}

	@Test
	public void deviceQueriesReadTheDevice() {
		ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
		MainActivity activity = controller.get();
		ActivityManager am = (ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		// 1536L << 20 is 1536 MiB in bytes. Setup reads it and the value is then raised to 2048
		// MiB, so getting 1536 shows the figure was taken during setup and is given in MiB.
		mi.availMem = 1536L << 20;
		shadowOf(am).setMemoryInfo(mi);
		controller.setup();
		mi.availMem = 2048L << 20;
		shadowOf(am).setMemoryInfo(mi);
		assertEquals(1536, activity.GetMemoryInfo());
		assertEquals(Build.MODEL, activity.getModel());
		assertEquals(35, activity.GetSDKLevel());
		assertTrue(activity.isNetworkAccess());
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network counts as no network access.
		shadowOf(cm).setActiveNetworkInfo(null);
		assertFalse(activity.isNetworkAccess());
	}

	@Test
	public void toastShowsItsTextFromAnyThreadAndUnknownIdsNothing() throws Exception {
		MainActivity activity = start();
		// A separate thread stands in for Unity's, and join then idle makes sure any work it
		// posted to the main thread has run. Code 150 gives no toast, while 109 gives "login
		// success.".
		Thread unity = new Thread(() -> activity.ShowToast(150));
		unity.start();
		unity.join();
		shadowOf(Looper.getMainLooper()).idle();
		assertNull(ShadowToast.getLatestToast());
		unity = new Thread(() -> activity.ShowToast(109));
		unity.start();
		unity.join();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("login success.", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void chatSendsThePickedPhraseAndReopensEmpty() {
		MainActivity activity = start();
		Dialog dialog = showDialog(activity, 501);
		ListView list = (ListView) dialog.findViewById(R.id.message_listview);
		// Picking the phrase at position 2 and pressing Yes sends it, here "Nice shot", to
		// _Platform.TextMessage.
		list.performItemClick(null, 2, 2);
		dialog.findViewById(R.id.dialog_send_msg_button_yes).performClick();
		assertEquals(List.of("_Platform TextMessage Nice shot"), logs("Unity"));
		assertFalse(dialog.isShowing());

		dialog = showDialog(activity, 501);
		EditText text = (EditText) dialog.findViewById(R.id.dialog_send_message_text);
		assertEquals("", text.getText().toString());
		// Reopening clears the field, and text of spaces only sends nothing but still closes the
		// dialog.
		text.setText("   ");
		dialog.findViewById(R.id.dialog_send_msg_button_yes).performClick();
		assertEquals(1, logs("Unity").size());
		assertFalse(dialog.isShowing());

		dialog = showDialog(activity, 501);
		// Lets main-thread work delayed by up to 200 ms run before the keyboard is checked.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
		assertTrue(shadowOf(imm).isSoftInputVisible());
		// Back closes the dialog and hides the keyboard too.
		dialog.onBackPressed();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(shadowOf(imm).isSoftInputVisible());
	}

	@Test
	public void nameChangeSendsTheName() {
		MainActivity activity = start();
		Dialog dialog = showDialog(activity, 502);
		((EditText) dialog.findViewById(R.id.dialog_edit_name_text)).setText(" Robin ");
		// The padded " Robin " arrives trimmed.
		dialog.findViewById(R.id.dialog_edit_name_button_yes).performClick();
		assertEquals(List.of("_Platform TextUserName Robin"), logs("Unity"));
		assertFalse(dialog.isShowing());
	}

	@Test
	public void analyticsSendsTheEventOfTheRange() {
		MainActivity activity = start();
		activity.flurryLogEvent(305);
		// 305 gives LevelComplete with level 5, and 9999 logs nothing.
		activity.flurryLogEvent(9999);
		assertEquals(List.of("onStartSession YOUR_FLURRY_API_KEY", "logEvent LevelComplete {level=5}"),
				logs("FlurryAgent"));
	}

	@Test
	public void analyticsRangeEdges() {
		MainActivity activity = start();
		// Seven codes give six events in the same order, so one of them logs nothing. 2009 and
		// 2010 fall in different events (challenge=9, then challenge=0), as do 3009 and 3010.
		for (int code : new int[] {30, 31, 2009, 2010, 3009, 3010, 6004})
			activity.flurryLogEvent(code);
		assertEquals(List.of("onStartSession YOUR_FLURRY_API_KEY", "logEvent dailylogin {day=30}",
				"logEvent ChallangeClick {challenge=9}", "logEvent ChallangeComplete {challenge=0}",
				"logEvent Purchase3009", "logEvent shop {buybows=0}", "logEvent pvpLogin {login=kickoff}"),
				logs("FlurryAgent"));
	}

	@Test
	public void backHidesTheExitAdOnce() {
		MainActivity activity = start();
		// Called on the main thread, so runOnUiThread runs the show at once and no idle is needed.
		activity.internalShowFullScreenSmall();
		assertTrue(activity.internalIsFullScreenSmallShowing());
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		assertFalse(activity.internalIsFullScreenSmallShowing());
		// The trailing space is the empty argument sent with PanelExitGame.Hide.
		assertEquals(List.of("PanelExitGame Hide "), logs("Unity"));

		// With the ad already hidden, back sends no second message.
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		assertEquals(1, logs("Unity").size());
	}

	@Test
	public void adsFreeKeepsTheExitAdHidden() {
		MainActivity activity = start();
		activity.setAdsFree(true);
		activity.internalShowFullScreenSmall();
		assertFalse(activity.internalIsFullScreenSmallShowing());
		activity.setAdsFree(false);
		activity.internalShowFullScreenSmall();
		assertTrue(activity.internalIsFullScreenSmallShowing());
	}

	@Test
	public void rewardVideoEndsInTheGame() {
		start().internalShowRewardVideo();
		// The stub video finishes at once, so the game should get OnRewardVideoFinished on
		// _Platform.
		assertEquals(List.of("_Platform OnRewardVideoFinished null"), logs("Unity"));
	}
}
