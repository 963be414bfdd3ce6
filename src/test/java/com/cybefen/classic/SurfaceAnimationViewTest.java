/*
 * Tests for the view's tile logic. ready_mahJong_index holds the pending tile's index_number, and
 * 0 means none is pending. A matching pair removes both tiles and adds time up to 194. A blocked
 * tile shakes, and find_game marks a free pair. The free-tile rule is tested on hand-built tiles.
 * Setting.guoguan's star bookkeeping and two view hooks are tested too. Most tests go through
 * freePair, which needs at least two free tiles on level 1.
 */
package com.cybefen.classic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SurfaceAnimationViewTest extends GameCase {

	private List<MahJongAnimationDraw> tiles() {
		return view.getThread().mahJongAnimationDraws;
	}

	/** Level 1 is one layer of three rows: the row ends are free, so two of them are made a pair. */
	private MahJongAnimationDraw[] freePair() {
		List<MahJongAnimationDraw> free = new ArrayList<MahJongAnimationDraw>();
		for (MahJongAnimationDraw ani : tiles()) {
			if (view.isItFree(ani.x, ani.y, ani.ceshu)) {
				free.add(ani);
			}
		}
		// The second free tile's type is overwritten, so a pair exists whatever the deal was.
		free.get(1).type = free.get(0).type;
		return new MahJongAnimationDraw[] { free.get(0), free.get(1) };
	}

	@Test
	public void tappingTwoFreeTilesOfOneTypeClearsThemAndAddsTime() throws Exception {
		startGame(null);
		MahJongAnimationDraw[] pair = freePair();
		int before = tiles().size();

		tap(pair[0]);
		// The first tap only records the tile as pending and plays sndselect.
		assertEquals(pair[0].index_number, view.getThread().ready_mahJong_index);
		assertTrue(shadowOf(view.soundPool).wasResourcePlayed(R.raw.sndselect));
		view.getThread().realtime = 100;
		tap(pair[1]);
		// The match adds 4 (100 becomes 104) and clears the pending index back to 0.
		assertEquals(104, view.getThread().realtime);
		assertEquals(0, view.getThread().ready_mahJong_index);

		// Tiles leave the list later, on the drawing thread, so the test waits for the size to
		// drop by two.
		waitFor(() -> tiles().size() == before - 2);
		assertFalse(tiles().contains(pair[0]) || tiles().contains(pair[1]));
		assertTrue(shadowOf(view.soundPool).wasResourcePlayed(R.raw.snd_remove));
	}

	@Test
	public void timeAddedByAPairStopsAt194AndAnotherTypeReplacesThePendingTile() {
		startGame(null);
		MahJongAnimationDraw[] pair = freePair();
		MahJongAnimationDraw other = null;
		for (MahJongAnimationDraw ani : tiles()) {
			// The loop keeps the last free tile of a different type; if there were none, other
			// would stay null and tap would throw.
			if (ani.type != pair[0].type && view.isItFree(ani.x, ani.y, ani.ceshu)) {
				other = ani;
			}
		}

		tap(other);
		// A tile of another type replaces the pending one; the first tile is not removed.
		tap(pair[0]);
		assertEquals(pair[0].index_number, view.getThread().ready_mahJong_index);
		assertFalse(other.isRemove);
		view.getThread().realtime = 192;
		tap(pair[1]);
		// 192 + 4 would be 196, but the time is held at 194.
		assertEquals(194, view.getThread().realtime);
	}

	@Test
	public void tappingABlockedTileShakesItAndKeepsIt() throws Exception {
		startGame(null);
		MahJongAnimationDraw blocked = null;
		for (MahJongAnimationDraw ani : tiles()) {
			if (!view.isItFree(ani.x, ani.y, ani.ceshu)) {
				blocked = ani;
			}
		}

		tap(blocked);
		// A blocked tap sets shakTime to 15, leaves nothing pending and plays canmove.
		assertEquals(15, blocked.shakTime);
		assertFalse(blocked.isRemove);
		assertEquals(0, view.getThread().ready_mahJong_index);
		assertTrue(shadowOf(view.soundPool).wasResourcePlayed(R.raw.canmove));
	}

	@Test
	public void findMarksOneFreePairOfOneType() {
		startGame(null);
		freePair();

		activity.findViewById(R.id.find_game).performClick();
		List<MahJongAnimationDraw> selected = new ArrayList<MahJongAnimationDraw>();
		for (MahJongAnimationDraw ani : tiles()) {
			if (ani.isSelect) {
				selected.add(ani);
			}
		}
		assertEquals(2, selected.size());
		assertEquals(selected.get(0).type, selected.get(1).type);
		for (MahJongAnimationDraw ani : selected) {
			assertTrue(view.isItFree(ani.x, ani.y, ani.ceshu) && !ani.isRemove);
		}
	}

	@Test
	public void aTileIsBlockedByNeighboursOnBothSidesOrByATileAbove() throws Exception {
		startGame(null);
		// The surface is stopped, with a short wait, before the tile list is cleared and refilled.
		destroySurface();
		Thread.sleep(100);
		Bitmap[] face = tiles().get(0).bitmaps;
		// w is one tile width, 28 × beishu. Three tiles sit in a row at x = 100, 100 + w and 100 +
		// 2w with ceshu 1. A fourth tile with ceshu 2 sits 4 × beishu higher, over the first.
		float w = 28 * GameUtil.beishu, y = 200;
		tiles().clear();
		for (int i = 0; i < 3; i++) {
			tiles().add(new MahJongAnimationDraw(100 + i * w, y, face, 50, true, 1, "", 1, i + 1));
		}
		tiles().add(new MahJongAnimationDraw(100, y - 4 * GameUtil.beishu, face, 50, true, 1, "", 2, 4));

		// The middle tile has tiles on both sides; the tile at the end of the row has only one.
		assertFalse("neighbours on both sides", view.isItFree(100 + w, y, 1));
		assertTrue("end of its row", view.isItFree(100 + 2 * w, y, 1));
		assertFalse("under an upper tile", view.isItFree(100, y, 1));
		assertTrue("the upper tile", view.isItFree(100, y - 4 * GameUtil.beishu, 2));
	}

	@Test
	public void passingALevelKeepsStarsAlreadyEarnedOnTheNext() {
		// Passing level 1 with one star sets levels[0] to 1 and leaves the 2 already in levels[1]
		// instead of resetting it to 0.
		Setting.levels[1] = 2;
		Setting.guoguan(1);
		assertEquals(1, Setting.levels[0]);
		assertEquals(2, Setting.levels[1]);

		Setting.currentLevel = 2;
		// Passing level 2 opens level 3 at 0 and leaves level 2's entry no longer at -1.
		Setting.guoguan(3);
		assertEquals(0, Setting.levels[2]);
		assertNotEquals(-1, Setting.levels[1]);
	}

	@Test
	public void theEndScreensBackButtonLeavesTheGame() {
		startActivity();
		ImageButton back = new ImageButton(activity);
		// setBackToMain wires the given button to finish the activity.
		view.setBackToMain(new RelativeLayout(activity), back);

		back.performClick();
		assertTrue(activity.isFinishing());
	}

	@Test
	public void backgroundMusicWithoutAPlayerPlaysNothing() {
		startActivity();
		// There is no assertion: the test passes as long as the call does not throw when there is
		// no player.
		view.PlayBgSound();
	}
}
