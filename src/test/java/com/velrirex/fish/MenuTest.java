/*
 * Checks each main menu button and the screen it opens, starting from the menu that toTheMenu
 * reaches before every test. The buttons share x 80 and are 46 pixels apart from y 278 down: 278,
 * 324, 370, 416, 462 and 508. Screens are recognised by the states GameHost reaches and by shows,
 * which compares one pixel of a drawable with the shared screen under its lock. LaunchTest also
 * calls shows, so it is static and reads resources through MainActivity.instance.
 */
package com.velrirex.fish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import cn.emagsoftware.gamebilling.api.GameInterface;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The main menu's six buttons and the screens behind them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h569dp", shadows = ShadowScreenSurfaceView.class)
public class MenuTest {
	private GameHost host;

	@Before
	public void toTheMenu() {
		GameInterface.reset();
		// Emptied so that the exit entry checked later can only come from this test.
		com.andipush.androidsdk.a.log.clear();
		host = GameHost.start(true);
		assertTrue(host.reach(1));
	}

	@Test
	public void startLoadsTheMapWithItsMarkers() {
		host.tap(80, 278);
		assertTrue(host.reach(20));
		// game_main is drawn at (0, 0); its pixel (5, 560) is checked at screen (5, 560).
		assertTrue(showsSoon(R.drawable.game_main, 0, 0, 5, 560));
		// the twelve-frame marker cycles at spot 1 (fishCoords 52/53): each frame is looked at
		boolean[] seen = new boolean[2];
		// afterFrame runs on the drawing thread while it still holds the screen lock, and shows
		// takes that ReentrantLock again on the same thread, so no deadlock follows.
		ShadowScreenSurfaceView.afterFrame = () -> {
			// Frames drawn at (160, 50) are compared at screen (175, 87) against image pixel (15,
			// 37).
			seen[0] |= shows(R.drawable.gamey01, 160, 50, 15, 37);
			seen[1] |= shows(R.drawable.gamey07, 160, 50, 15, 37);
		};
		assertTrue("marker frames 1 and 7 both shown", host.until(() -> seen[0] && seen[1], 30));
	}

	@Test
	public void helpTurnsItsTwoPagesAndGoesBack() {
		host.tap(80, 324);
		assertTrue(host.reach(11));
		assertTrue(showsSoon(R.drawable.help1, 50, 120, 100, 150));
		host.tap(290, 470); // right
		assertTrue(showsSoon(R.drawable.help2, 50, 120, 100, 150));
		host.tap(210, 470); // left
		assertTrue(showsSoon(R.drawable.help1, 50, 120, 100, 150));
		host.tap(40, 470); // back
		assertTrue(host.reach(1));
	}

	@Test
	public void aboutHasOnlyBack() {
		host.tap(80, 370);
		assertTrue(host.reach(13));
		assertTrue(showsSoon(R.drawable.about, 0, 0, 160, 300));
		host.tap(290, 470); // no button there
		host.waitMs(200);
		assertEquals(13, host.gameView.state);
		host.tap(140, 470);
		assertTrue(host.reach(1));
	}

	@Test
	public void fishInfoShowsEachFishOnTwoPages() {
		host.tap(80, 416);
		assertTrue(host.reach(14));
		int[][] pages = { { R.drawable.fishinfo_show1, R.drawable.fishinfo11, R.drawable.fishinfo12 },
				{ R.drawable.fishinfo_show2, R.drawable.fishinfo21, R.drawable.fishinfo22 },
				{ R.drawable.fishinfo_show3, R.drawable.fishinfo31, R.drawable.fishinfo32 },
				{ R.drawable.fishinfo_show4, R.drawable.fishinfo41, R.drawable.fishinfo42 },
				{ R.drawable.fishinfo_show5, R.drawable.fishinfo51, R.drawable.fishinfo52 } };
		int[] rowY = { 127, 192, 257, 323, 388 };
		for (int fish = 0; fish < 5; fish++) {
			// Tapping 29 pixels below each row's top lands inside that fish's row.
			host.tap(150, rowY[fish] + 29);
			assertTrue(host.reach(15));
			// The fish index in the message names which of the five rows failed.
			assertTrue("fish " + (fish + 1), showsSoon(pages[fish][0], 90, 2, 60, 60));
			assertTrue(showsSoon(pages[fish][1], 55, 212, 100, 100));
			host.tap(290, 475); // right: page two
			assertTrue(showsSoon(pages[fish][2], 55, 212, 100, 100));
			host.tap(40, 470); // back to the list
			assertTrue(host.reach(14));
		}
		// A tap below the list at y 490 returns to the menu.
		host.tap(150, 490);
		assertTrue(host.reach(1));
	}

	@Test
	public void moreGamesGoesToTheStoreWithTheActivity() {
		host.tap(80, 462);
		// assertSame requires the very activity instance, not just an equal object.
		assertSame(host.main, GameInterface.lastMoreGamesContext);
		// The menu stays in state 1, since the store is reached through GameInterface.
		assertEquals(1, host.gameView.state);
	}

	@Test
	public void exitIsConfirmedAndFinishesTheGame() {
		host.tap(80, 508);
		assertTrue(com.andipush.androidsdk.a.log.contains("a(exit, exit, 1)"));
		assertTrue(host.main.isFinishing());
	}

	@Test
	public void aPressOutsideEveryButtonDoesNothing() {
		// One tap right of the buttons and one left of them; neither may change state or finish
		// the activity.
		host.tap(250, 100);
		host.tap(5, 270);
		host.waitMs(300);
		assertEquals(1, host.gameView.state);
		assertTrue(host.main.isFinishing() == false);
	}


	/**
	 * Polls shows until it holds or host.until gives up after 20.
	 */
	private boolean showsSoon(int drawable, int x, int y, int dx, int dy) {
		return host.until(() -> shows(drawable, x, y, dx, dy), 20);
	}

	/** Whether the screen holds the image's pixel (dx, dy) where the image is drawn at (x, y). */
	static boolean shows(int drawable, int x, int y, int dx, int dy) {
		// Decoded on each call; MainActivity.instance supplies resources, so callers outside this
		// class need no host.
		Bitmap image = BitmapFactory.decodeResource(MainActivity.instance.getResources(), drawable);
		ShadowScreenSurfaceView.lock.lock();
		try {
			// Example: the image drawn at (10, 260) with offset (10, 18) compares screen (20, 278)
			// with image pixel (10, 18).
			return ShadowScreenSurfaceView.screen.getPixel(x + dx, y + dy) == image.getPixel(dx, dy);
		} finally {
			ShadowScreenSurfaceView.lock.unlock();
		}
	}
}
