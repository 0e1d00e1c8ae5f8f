/*
 * Exercises the game's lifecycle through GameHost while recording every MediaPlayer it makes.
 * setUp registers a create listener that fills players, and created and last read that list to
 * show which sounds were made and what state each is in. drawingThreads finds game loops by
 * scanning every thread's stack, and loopsSoon polls until the count of new loops settles. Screen
 * checks read the shared bitmap of ShadowScreenSurfaceView under its lock, so they never see half
 * a frame. stopTheGame pauses the host after each test so that its drawing thread does not run on
 * into later tests.
 */
package com.velrirex.fish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.SensorManager;

import cn.emagsoftware.gamebilling.api.GameInterface;
import com.andipush.androidsdk.a;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowMediaPlayer.MediaInfo;
import org.robolectric.shadows.ShadowMediaPlayer.State;
import org.robolectric.shadows.ShadowSensorManager;
import org.robolectric.shadows.ShadowVibrator;
import org.robolectric.shadows.util.DataSource;

/** Back key, pause and resume, the boot receiver, sound and vibration (jobs 10-13). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h569dp", shadows = ShadowScreenSurfaceView.class)
public class LifecycleTest {
	/** Every MediaPlayer the game creates, in order; its resource id is read after create returns. */
	private final List<ShadowMediaPlayer> players = Collections.synchronizedList(new ArrayList<>());
	/**
	 * Set by each test; left null when a test fails before starting the game, which stopTheGame
	 * allows for.
	 */
	private GameHost host;

	@Before
	public void setUp() throws Exception {
		GameInterface.reset();
		a.log.clear();
		// The listener fires once per created player. The synchronized list is iterated only
		// inside synchronized(players), which Collections.synchronizedList requires for iteration.
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
		// Robolectric prepares only data sources it knows: make every raw sound known.
		for (Field f : R.raw.class.getFields())
			ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://com.velrirex.fish/" + f.getInt(null)),
					new MediaInfo());
	}

	@After
	public void stopTheGame() {
		if (host != null)
			host.pause(); // ends this test's drawing thread
	}

	@Test
	public void backInTheMenuExitsThroughTheBillingSdk() {
		host = GameHost.start(true);
		assertTrue(host.reach(1));
		// back reports true here; the activity then finishes, and host.activity() has none to
		// return.
		assertTrue(host.back());
		assertTrue(host.main.isFinishing());
		assertNull(host.activity());
		// Passing the log as the message shows its entries if the check fails.
		assertTrue(a.log.toString(), a.log.contains("a(exit, exit, 1)"));
	}

	@Test
	public void backLeadsFromShopAndSceneToTheMapStoppingTheMusicAndFromTheMapToTheMenu() {
		host = GameHost.start(true);
		assertTrue(host.reach(1));
		host.tap(80, 278); // START
		assertTrue(host.reach(20));
		host.tap(280, 430); // shop
		assertTrue(host.reach(30));
		host.back();
		assertTrue(host.reach(20));
		host.tap(175, 80); // first spot: scene 3
		assertTrue(host.reach(51));
		// last picks the newest player for this track, so a player left over from an earlier visit
		// is not the one checked.
		ShadowMediaPlayer music = last(R.raw.bgsel34);
		assertEquals(State.STARTED, music.getState());
		host.back();
		assertEquals(20, host.gameView.state);
		assertEquals(State.END, music.getState()); // stopped and released
		// game_main is drawn from the origin, so its pixel (5, 560) must appear at screen (5,
		// 560).
		assertTrue(showsSoon(R.drawable.game_main, 5, 560));
		host.back();
		assertTrue(host.reach(1));
		assertTrue(showsSoon(R.drawable.main, 160, 150));
		assertEquals(State.STARTED, last(R.raw.game).getState()); // the menu's music again
	}

	@Test
	public void pauseStopsSensorLoopAndMusicAndResumeRunsOneFreshLoop() {
		// Threads that earlier tests in this JVM left running are taken out of every count below.
		Set<Thread> earlier = drawingThreads(); // left running by other tests
		host = GameHost.start(true);
		assertTrue(host.reach(1));
		ShadowSensorManager sensors = shadowOf((SensorManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.SENSOR_SERVICE));
		assertEquals(1, sensors.getListeners().size());
		// loopsSoon waits up to 250 × 20 ms, about 5 seconds, for exactly one new loop.
		assertEquals(1, loopsSoon(earlier, 1));
		ShadowMediaPlayer music = last(R.raw.game);
		assertEquals(State.STARTED, music.getState());

		host.pause();
		assertTrue(sensors.getListeners().isEmpty());
		assertEquals(State.END, music.getState()); // stopped and released
		assertEquals(0, loopsSoon(earlier, 0));
		// No frame may be posted in 300 ms once paused, but only when no older loop exists to post
		// frames of its own.
		int frames = ShadowScreenSurfaceView.frames;
		host.waitMs(300);
		if (earlier.isEmpty()) // loops other tests left running post frames too
			assertEquals(frames, ShadowScreenSurfaceView.frames);

		host.resume();
		assertEquals(1, sensors.getListeners().size());
		assertEquals(1, loopsSoon(earlier, 1));
		assertEquals(1, host.gameView.state);

		// A quick pause and resume, while the loop still sleeps between two frames.
		host.waitMs(150);
		host.pause();
		host.resume();
		host.waitMs(500);
		assertEquals(1, loopsSoon(earlier, 1));
		assertEquals(1, sensors.getListeners().size());
	}

	@Test
	public void bootBroadcastStartsThePushSdkWithLogActivitysParameters() {
		host = GameHost.launch();
		// The file Activity.getPreferences writes for LogActivity is named after its class, so the
		// boot path can read what the launch stored.
		SharedPreferences saved = RuntimeEnvironment.getApplication().getSharedPreferences("LogActivity", Context.MODE_PRIVATE);
		assertTrue(saved.getInt("screenW", 0) > 0);
		a.log.clear();
		assertEquals(5, host.boot());
		// The expected first entry is built from LogActivity's appId, appCode and the stored
		// screen size, so the check also shows which values the boot path passed on.
		assertEquals(Arrays.asList("new a(" + LogActivity.appId + ", " + LogActivity.appCode + ", " + saved.getInt("screenW", 0)
				+ ", " + saved.getInt("screenH", 0) + ")", "a(1)", "b(5)", "b()", "a()"), a.log);
	}

	@Test
	public void soundOnPlaysEachScreensMusicAndButtonEffectsAndSoundOffNone() {
		host = GameHost.start(true);
		assertTrue(host.reach(1));
		// At the menu only the menu music exists.
		assertEquals(Arrays.asList(R.raw.game), created());
		host.tap(80, 278); // START
		assertTrue(host.reach(20));
		// START adds a button effect and then a new menu-music player for the map.
		assertEquals(Arrays.asList(R.raw.game, R.raw.button, R.raw.game), created());
		// Spots for scenes 3 to 8; scenes 3-4, 5-6 and 7-8 share bgsel34, bgsel56 and bgsel78.
		int[][] spots = { { 175, 80 }, { 225, 150 }, { 175, 210 }, { 150, 280 }, { 135, 340 }, { 105, 420 } };
		int[] music = { R.raw.bgsel34, R.raw.bgsel34, R.raw.bgsel56, R.raw.bgsel56, R.raw.bgsel78, R.raw.bgsel78 };
		for (int i = 0; i < spots.length; i++) {
			host.tap(spots[i][0], spots[i][1]);
			assertTrue(host.reach(51));
			List<Integer> ids = created();
			assertEquals("scene " + (i + 3), music[i], (int) ids.get(ids.size() - 1));
			assertEquals(State.STARTED, last(music[i]).getState());
			host.back();
			assertTrue(host.reach(20));
		}
		// 3 players from the menu and map plus one music player per scene: 3 + 6 = 9.
		assertEquals(9, created().size());

		// players is not cleared by the restart, so an unchanged count of 9 means nothing new
		// played with sound off.
		host.restart();
		host.tap(160, 470); // sound off
		assertTrue(host.reach(1));
		host.tap(80, 278);
		assertTrue(host.reach(20));
		host.tap(175, 80);
		assertTrue(host.reach(51));
		assertEquals(9, created().size());
	}

	@Test
	public void strongPullsVibrateAndOnlyTheReelOutSoundPlaysWithSoundOff() throws Exception {
		// A saved profile with rod 1, float 2 and groundbait 2 fitted: every bite is a strong pull (pullStrength 8-10).
		String[] f = new String[47];
		// Fields default to "0"; fields 20-24 get "-1", the empty high-score value LaunchTest
		// sees, and fields 35-39 get "".
		Arrays.fill(f, "0");
		f[2] = f[7] = f[12] = f[13] = f[15] = f[17] = "99"; // reserves of the fitted tackle
		Arrays.fill(f, 20, 25, "-1");
		Arrays.fill(f, 35, 40, "");
		f[40] = "1"; // bait
		f[41] = "1"; // rod
		f[42] = "2"; // float
		f[43] = "2"; // groundbait
		f[45] = "player";
		try (OutputStream out = RuntimeEnvironment.getApplication().openFileOutput("fisherman.dat", Context.MODE_PRIVATE)) {
			// The trailing "@" follows the layout LaunchTest reads back from a first run.
			out.write((String.join("@", f) + "@").getBytes());
		}
		host = GameHost.start(false);
		assertTrue(host.reach(1));
		host.tap(80, 278);
		assertTrue(host.reach(20));
		host.tap(175, 80);
		assertTrue(host.reach(51));
		host.tap(160, 300); // closes the tip
		ShadowVibrator vibrator = shadowOf(host.main.vibrator);
		// Up to ten casts, stopping as soon as a hooked fish brings state 56.
		for (int cast = 0; cast < 10 && host.gameView.state != 56; cast++) {
			assertTrue(host.reach(51));
			int[] fish = fishInTheWater();
			// ShadowVibrator.reset clears the last duration, so a 500 seen after this cast comes
			// from this cast.
			ShadowVibrator.reset();
			host.tap(fish[0], fish[1]); // cast where the fish swim
			// Waits for either a failed cast's outcome (54) or a 500 ms vibration, whichever comes
			// first.
			host.until(() -> host.gameView.state == 54 || vibrator.getMilliseconds() == 500, 300);
			if (host.gameView.state == 53)
				host.tap(160, 450); // strike
			// Each poll closes an outcome message if one shows, until the scene (51) or the fight
			// (56) is reached.
			host.until(() -> {
				if (host.gameView.state == 54)
					host.tap(160, 300); // closes the outcome message
				return host.gameView.state == 51 || host.gameView.state == 56;
			}, 100);
		}
		assertEquals("a hooked fish reaches the fight", 56, host.gameView.state);
		assertEquals(500, vibrator.getMilliseconds()); // the strong pull of the hooked fish
		host.until(() -> host.gameView.state != 56 || vibrator.getMilliseconds() == 100, 60);
		assertEquals(100, vibrator.getMilliseconds()); // the fight's pulls
		// With this run's settings no music or button player was made; reelout is the only sound
		// created.
		assertEquals(Arrays.asList(R.raw.reelout), created());
	}

	/** Where the screen shows a fish of the school in the water, within a few seconds; else mid-water. */
	private int[] fishInTheWater() {
		// The centre pixel of each fish image stands for that fish; a 40 by 20 image, for example,
		// gives pixel (20, 10).
		Set<Integer> colours = new HashSet<>();
		for (int fish : new int[] { R.drawable.gamefishu1, R.drawable.gamefishd1, R.drawable.gamefishl1, R.drawable.gamefishld1,
				R.drawable.gamefishlu1 }) {
			Bitmap image = BitmapFactory.decodeResource(host.main.getResources(), fish);
			colours.add(image.getPixel(image.getWidth() / 2, image.getHeight() / 2));
		}
		// Up to 50 frames are searched, scanning every second pixel of the water area; when no
		// fish is found it returns mid-water.
		for (int t = 0; t < 50; t++) {
			ShadowScreenSurfaceView.lock.lock();
			try {
				for (int y = 130; y < 350; y += 2)
					for (int x = 30; x < 290; x += 2)
						if (colours.contains(ShadowScreenSurfaceView.screen.getPixel(x, y)))
							return new int[] { x, y };
			} finally {
				ShadowScreenSurfaceView.lock.unlock();
			}
			host.frames(1);
		}
		return new int[] { 160, 200 };
	}


	/**
	 * Resource ids of all players so far, in creation order.
	 */
	private List<Integer> created() {
		synchronized (players) {
			return players.stream().map(ShadowMediaPlayer::getSourceResId).collect(Collectors.toList());
		}
	}

	private ShadowMediaPlayer last(int raw) {
		synchronized (players) {
			// Searches from the end, so the newest player of that track wins.
			for (int i = players.size() - 1; i >= 0; i--)
				if (players.get(i).getSourceResId() == raw)
					return players.get(i);
		}
		throw new AssertionError("no player for " + raw);
	}

	/** Live threads inside GameView.run, the drawing loop. */
	private static Set<Thread> drawingThreads() {
		Set<Thread> loops = new HashSet<>();
		// A thread counts when GameView.run appears anywhere on its stack, not only at the top.
		Thread.getAllStackTraces().forEach((thread, stack) -> {
			for (StackTraceElement e : stack)
				if (e.getClassName().equals(GameView.class.getName()) && e.getMethodName().equals("run"))
					loops.add(thread);
		});
		return loops;
	}

	private static int loops(Set<Thread> earlier) {
		Set<Thread> loops = drawingThreads();
		loops.removeAll(earlier);
		return loops.size();
	}

	private int loopsSoon(Set<Thread> earlier, int expected) {
		// Returns the final count even when it never matches, so the caller's assertEquals reports
		// the real number.
		for (int i = 0; i < 250 && loops(earlier) != expected; i++)
			host.waitMs(20);
		return loops(earlier);
	}

	private boolean showsSoon(int drawable, int x, int y) {
		// The image is compared at the same coordinates it has on screen, so this only holds for
		// art drawn from the origin.
		int colour = BitmapFactory.decodeResource(host.main.getResources(), drawable).getPixel(x, y);
		return host.until(() -> {
			ShadowScreenSurfaceView.lock.lock();
			try {
				return ShadowScreenSurfaceView.screen.getPixel(x, y) == colour;
			} finally {
				ShadowScreenSurfaceView.lock.unlock();
			}
		}, 30);
	}
}
