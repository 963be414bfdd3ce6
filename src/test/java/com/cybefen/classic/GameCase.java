/*
 * Base class for the game tests. It puts the static Setting progress back to a fresh start before
 * each test. It builds the activity and hands the view's surface callbacks a holder. After each
 * test it tells those callbacks the surface is gone. The holder field links startGame and
 * destroySurface: it is null until startGame runs, and destroySurface clears it again, so a test
 * may call destroySurface itself and the @After call then does nothing.
 */
package com.cybefen.classic;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.MotionEvent;
import android.view.SurfaceHolder;

import java.util.Arrays;
import java.util.concurrent.Callable;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the game as Android does: the activity, then the window's surface callbacks, which
 * Robolectric leaves to the caller. The surface is destroyed after each test, so no drawing
 * thread outlives it.
 */
public abstract class GameCase {

	protected ActivityController<MahJongGaiBangActivity> controller;
	protected MahJongGaiBangActivity activity;
	protected SurfaceAnimationView view;
	private SurfaceHolder holder;

	@Before
	public void resetSetting() {
		// Setting is static and outlives each test, so without this reset a test would see the
		// level and stars left by the one before; afterwards only levels[0] is 0 and every other
		// entry is -1.
		Setting.currentLevel = 1;
		Arrays.fill(Setting.levels, -1);
		Setting.levels[0] = 0;
	}

	@After
	public void destroySurface() {
		if (holder != null) {
			// The callbacks are read from Robolectric's fake holder even when startGame was given
			// its own holder, because that is where the view registered them; they receive the
			// holder that was given.
			for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
				callback.surfaceDestroyed(holder);
			}
			holder = null;
		}
	}

	protected void startActivity() {
		controller = Robolectric.buildActivity(MahJongGaiBangActivity.class).setup();
		activity = controller.get();
		view = activity.findViewById(R.id.knightmareView);
	}

	protected void startGame(SurfaceHolder surfaceHolder) {
		startActivity();
		// Null means the game draws through Robolectric's own fake holder.
		holder = surfaceHolder != null ? surfaceHolder : shadowOf(view).getFakeSurfaceHolder();
		for (SurfaceHolder.Callback callback : shadowOf(view).getFakeSurfaceHolder().getCallbacks()) {
			callback.surfaceCreated(holder);
		}
	}

	protected void tap(MahJongAnimationDraw ani) {
		// A single ACTION_DOWN at the tile's x and y, with down time and event time 0, is all a
		// tap needs here.
		view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, ani.x, ani.y, 0));
	}

	/** Runs the main looper, where the drawing thread posts its work, until the condition holds. */
	protected void waitFor(Callable<Boolean> condition) throws Exception {
		// The wait is at most 250 rounds of 20 ms, about five seconds, and then it returns without
		// failing, so the caller's assertions report a timeout; the idle after the loop runs
		// anything posted after the condition became true.
		for (int i = 0; i < 250 && !condition.call(); i++) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		shadowOf(Looper.getMainLooper()).idle();
	}
}
