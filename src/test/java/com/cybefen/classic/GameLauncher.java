/*
 * Gives the surface a holder whose canvas is one bitmap of GameUtil.w by GameUtil.h. It waits for
 * the first frame to lock it and lets the loop draw for 300 ms. It then destroys the surface,
 * draws the window's views over the bitmap and writes it out as a PNG.
 */
package com.cybefen.classic;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSurfaceView;

/**
 * Starts the game and saves what the screen shows to target/screen.png: the surface's frame with
 * the layout's views over it. Run it with: mvn -B test -Dtest=GameLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameLauncher extends GameCase {

	private Bitmap screen;

	@Test
	public void launch() throws Exception {
		startGame(new ShadowSurfaceView.FakeSurfaceHolder() {
			@Override
			public Canvas lockCanvas() {
				// The bitmap is made on the first lock only, so every frame draws over the same
				// image, and screen turning non-null is the sign that drawing has begun.
				if (screen == null) {
					screen = Bitmap.createBitmap((int) GameUtil.w, (int) GameUtil.h, Bitmap.Config.ARGB_8888);
				}
				return new Canvas(screen);
			}

			@Override
			public void unlockCanvasAndPost(Canvas canvas) {
			}
		});
		waitFor(() -> screen != null);
		Thread.sleep(300);
		// This also clears the holder, so the @After call does not send surfaceDestroyed a second
		// time.
		destroySurface();
		// Lets the loop finish the frame it is drawing before the views go over it.
		Thread.sleep(100);
		activity.findViewById(android.R.id.content).draw(new Canvas(screen));
		try (FileOutputStream out = new FileOutputStream(new File("target/screen.png"))) {
			screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Level " + Setting.currentLevel + " dealt, screen saved to target/screen.png");
	}
}
