/*
 * Tracks level progress in static state, with -1 marking a locked level, and reports wins and
 * failures to settingHandler, which must be set first, as messages 1 and 2.
 */
package com.cybefen.classic;

import android.os.Handler;

public class Setting {

	public static int currentLevel = 1;

	public static int[] levels = { 0, -1, -1, -1, -1, -1, -1, -1, -1, -1, -1,
			-1, -1, -1, -1, -1, -1, -1, -1, -1 };

	public static Handler settingHandler;

	public static void guoguan(int star) {
		levels[currentLevel - 1] = star;
		// Since currentLevel is 1-based, this index is the next level, which is unlocked only
		// while still locked, so stars already earned there stay.
		if (currentLevel < 20 && levels[currentLevel] == -1) {
			levels[currentLevel] = 0;
		}
	}

	public static void gamewin(int star) {
		guoguan(star);
		settingHandler.sendEmptyMessage(1);
	}

	public static void gamefailed() {
		settingHandler.sendEmptyMessage(2);
	}

}
