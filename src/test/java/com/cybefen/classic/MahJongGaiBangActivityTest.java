/*
 * Activity tests that check the saved level read at start. They check the progress written on
 * pause, on the exit button and through the back dialog. They cover the win and loss screens in
 * game_over_layout and the btn_1_game that follows them. They also check the log left when the ad
 * stub fails to load. Stored progress is read straight from the "gaibangmahjong" preferences, so
 * these tests fail if the activity changes that file or the "currentlevle" key.
 */
package com.cybefen.classic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class MahJongGaiBangActivityTest extends GameCase {

	private SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("gaibangmahjong", Context.MODE_PRIVATE);
	}

	private void clearBoard() throws Exception {
		// Every tile is marked removed, so the game sees an empty board; the wait ends when the
		// end screen is visible.
		for (MahJongAnimationDraw ani : view.getThread().mahJongAnimationDraws) {
			ani.isRemove = true;
		}
		waitFor(() -> activity.findViewById(R.id.game_over_layout).getVisibility() == View.VISIBLE);
	}

	private Button button1() {
		return activity.findViewById(R.id.btn_1_game);
	}

	@Test
	public void startShowsSavedLevelAndDealsItsBoard() {
		// This is committed before the start, so the activity reads level 3 from storage.
		prefs().edit().putInt("currentlevle", 3).commit();
		startGame(null);

		assertEquals("Level 3", ((TextView) activity.findViewById(R.id.level_game)).getText().toString());
		assertEquals(View.GONE, activity.findViewById(R.id.game_over_layout).getVisibility());
		// The InterstitialAd stub fails inside loadAd itself, so the first log under this tag is
		// already there once setup returns.
		assertTrue(ShadowLog.getLogsForTag("MahJongGaiBangActivity---").get(0).msg.equals("onAdFailedToLoad"));
		Map<Integer, Integer> typeCounts = new HashMap<Integer, Integer>();
		for (MahJongAnimationDraw ani : view.getThread().mahJongAnimationDraws) {
			assertTrue(ani.type >= 1 && ani.index_number >= 1 && ani.ceshu == 1);
			typeCounts.merge(ani.type, 1, Integer::sum);
		}
		assertFalse(typeCounts.isEmpty());
		// Every type must come out an even number of times, so a deal can always be paired off.
		for (int count : typeCounts.values()) {
			assertEquals(0, count % 2);
		}
		// A new game starts at 194, the same ceiling that the pair bonus stops at.
		assertEquals(194, view.getThread().realtime);
	}

	@Test
	public void pauseSavesProgressThatTheNextStartReads() {
		startActivity();
		Setting.currentLevel = 4;
		Setting.levels[3] = 2;
		// Pause alone must save. resetSetting then wipes the static copy, so the second start can
		// only get level 4 and levels[3] = 2 back from storage.
		controller.pause();

		resetSetting();
		startActivity();
		assertEquals(4, Setting.currentLevel);
		assertEquals(2, Setting.levels[3]);
		assertEquals("Level 4", ((TextView) activity.findViewById(R.id.level_game)).getText().toString());
	}

	@Test
	public void exitButtonAndBackDialogSaveProgress() {
		startActivity();
		Setting.currentLevel = 5;
		// btn_2_game writes the current level at once, before anything finishes.
		activity.findViewById(R.id.btn_2_game).performClick();
		assertEquals(5, prefs().getInt("currentlevle", 1));

		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// The positive button is the one labelled "No": it closes the dialog and the activity
		// keeps running.
		assertEquals("No", dialog.getButton(AlertDialog.BUTTON_POSITIVE).getText().toString());
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(activity.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());

		Setting.currentLevel = 6;
		activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		// The negative button is the path that saves: level 6 must be stored.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(activity.getMainLooper()).idle();
		assertEquals(6, prefs().getInt("currentlevle", 1));
	}

	@Test
	public void ratingFlagIsStoredAndRead() {
		assertFalse(GameUtil.getPinglun(RuntimeEnvironment.getApplication()));
		GameUtil.savePinglun(RuntimeEnvironment.getApplication());
		assertTrue(GameUtil.getPinglun(RuntimeEnvironment.getApplication()));
	}

	@Test
	public void clearingTheBoardWinsAndNextStartsTheNextLevel() throws Exception {
		startGame(null);
		clearBoard();

		assertEquals("Next", button1().getText().toString());
		assertEquals(View.VISIBLE, activity.findViewById(R.id.star).getVisibility());
		// Clearing level 1 at the full 194 gives levels[0] three stars and moves levels[1] from -1
		// to 0.
		assertEquals(3, Setting.levels[0]);
		assertEquals(0, Setting.levels[1]);

		button1().performClick();
		// Next stores level 2 and starts this same activity class again.
		assertEquals(2, prefs().getInt("currentlevle", 1));
		assertEquals(MahJongGaiBangActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void starsFollowTheTimeLeftAndNextAfterLevelTwentyIsOne() throws Exception {
		prefs().edit().putInt("currentlevle", 20).commit();
		startGame(null);
		// With 100 left instead of 194 the win earns two stars, not three.
		view.getThread().realtime = 100;
		clearBoard();

		assertEquals(2, Setting.levels[19]);
		button1().performClick();
		// Next after level 20 stores level 1.
		assertEquals(1, prefs().getInt("currentlevle", 20));
	}

	@Test
	public void timeRunningOutLosesAndRetryKeepsTheLevel() throws Exception {
		prefs().edit().putInt("currentlevle", 2).commit();
		startGame(null);
		// Time set to 0 ends the level as a loss: the stars stay hidden, levels[1] keeps -1, and
		// Retry stores level 2 again.
		view.getThread().realtime = 0;
		waitFor(() -> activity.findViewById(R.id.game_over_layout).getVisibility() == View.VISIBLE);

		assertEquals("Retry", button1().getText().toString());
		assertEquals(View.INVISIBLE, activity.findViewById(R.id.star).getVisibility());
		assertEquals(-1, Setting.levels[1]);
		button1().performClick();
		assertEquals(2, prefs().getInt("currentlevle", 1));
		assertEquals(MahJongGaiBangActivity.class.getName(),
				shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
	}
}
