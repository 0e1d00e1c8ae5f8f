/*
 * Launches the game on the 320x569 display shadow through GameHost and checks the first screens
 * and the saved profile. It covers the splash, the move to MainActivity and the menu, and a save
 * that round-trips through loadData and saveData across a restart. It also checks that an activity
 * recreated from saved state reaches the menu again.
 */
package com.velrirex.fish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.SharedPreferences;

import cn.emagsoftware.gamebilling.api.GameInterface;
import com.andipush.androidsdk.a;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h569dp", shadows = ShadowScreenSurfaceView.class)
public class LaunchTest {
	@Test
	public void splashLeadsToTheMainMenu() {
		// Emptied first so that entries from earlier tests cannot satisfy the contains check
		// below.
		a.log.clear();
		GameHost host = GameHost.launch();
		SharedPreferences prefs = host.activity().getPreferences(Activity.MODE_PRIVATE);
		// The stored size matches the screen the @Config qualifiers ask for, 320 by 569.
		assertEquals(320, prefs.getInt("screenW", 0));
		assertEquals(569, prefs.getInt("screenH", 0));
		assertTrue(a.log.contains("a(login, login, 0)"));
		assertNotNull(GameInterface.lastInitializeApp);
		host.tap(160, 470); // sound off
		assertFalse(LogActivity.soundEnabled);
		assertTrue(host.activity() instanceof MainActivity);
		assertTrue(host.reach(1));
		host.frames(2);
		// shows compares screen pixel (10+10, 260+18) = (20, 278) with pixel (10, 18) of
		// mainstr_bg drawn at (10, 260).
		assertTrue(MenuTest.shows(R.drawable.mainstr_bg, 10, 260, 10, 18));
	}

	@Test
	public void firstRunWritesTheDefaultProfileAndALaterRunReadsItBack() {
		GameHost host = GameHost.start(true);
		assertTrue(host.reach(1));
		// The saved text ends with "@", and String.split drops trailing empty strings, so exactly
		// 47 fields remain.
		String[] saved = host.main.loadData().split("@");
		assertEquals(47, saved.length);
		assertEquals("1000", saved[0]);
		assertEquals("99", saved[2]); // the first bait, unlimited
		assertEquals("-1", saved[20]); // an empty high-score table
		assertEquals(ScreenLayout.getDateString(), saved[45]);

		saved[0] = "777";
		// A save this long passes 1024 bytes, so loading it must take more than one read.
		saved[45] = "n".repeat(1100); // a save longer than one 1024-byte read
		// The trailing "@" keeps the same layout as the saved text, so the equality check at the
		// end compares like with like.
		String whole = String.join("@", saved) + "@";
		host.main.saveData(whole);
		host.restart();
		host.tap(160, 100);
		assertTrue(host.reach(1));
		assertEquals(whole, host.main.loadData());
	}

	@Test
	public void aGameRecreatedFromItsSavedStateStartsAgain() {
		GameHost host = GameHost.start(true);
		assertTrue(host.reach(1));
		host.current.recreate(); // as after the process was killed in the background
		// recreate builds a new activity, so the host's main and gameView are pointed at it; the
		// old ones belong to the destroyed activity.
		host.main = (MainActivity) host.current.get();
		host.gameView = host.main.gameView;
		assertTrue(host.reach(1));
		host.pause();
	}

}
