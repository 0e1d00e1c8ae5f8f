package com.velrirex.fish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.MotionEvent;

import cn.emagsoftware.gamebilling.api.GameInterface;

import java.time.LocalDate;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Fishing (cast, bite, strike), the fight on the reel, the landed fish's record and the purchase
 * check, played through the game's own screens. The fish, the bite and the fight are random:
 * the tests cast at the school they see and repeat, within bounds, until a branch comes up.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h569dp", shadows = ShadowScreenSurfaceView.class)
public class FishingTest {
	// Colours of the placeholder art, as drawn on the screen.
	private static final int FLOAT = 0xffbf6b1d; // pole2m*: the float of the fitted line
	private static final int LINE = 0xff260505;
	private static final int FLASH = 0xfffffacc; // gamepoletouch3: the sight when a fish bites
	private static final int TENSION = 0xfff22424; // firehp, first band
	private static java.util.Map<Integer, Integer> FIGHT_FISH;
	private GameHost host;
	/** The kind of the fish last seen fighting on the line. */
	private int fightKind = -1;
	private boolean schoolSeen;
	/** The float's box on the first frame drawn after the cast landed, or null. */
	private volatile Rect landed;
	/** Whether a fish bit on that first frame. */
	private volatile boolean bitOnLanding;

	@Before
	public void reset() {
		GameInterface.reset();
		com.andipush.androidsdk.a.log.clear();
	}

	// 1. Casting

	@Test
	public void tapsAndFlicksCastWhereAimedAndTheFloatDriftsThatWay() throws Exception {
		host = GameHost.start(false);
		toScene();
		host.tap(160, 60); // above the water: no cast
		host.frames(3);
		assertEquals(51, state());
		Rect first = castAndLand(() -> {
			host.tap(60, 200); // left third: aims left (zone 1), so the float drifts right
			assertEquals(511, state());
			assertTrue(waitState(52, 20));
		});
		assertNotNull("the float is in the water", first);
		assertTrue("lands at the tap: " + first, landsAt(first, 60, 200));
		host.frames(15);
		Rect later = floatBox(10);
		assertTrue("drifts right: " + first + " -> " + later, state() != 53 || later != null && later.left > first.left);
		backToScene();

		host.tilt(0, 0, 0);
		host.tilt(0, 0, 5); // a rise of 5 is no flick
		host.waitMs(150);
		host.tilt(0, 0, 15); // a rise, but more than 100 ms after the last reading
		host.frames(3);
		assertEquals(51, state());
		first = castAndLand(() -> flick(-4)); // tilted right: x 160 + 80 = 240, the right quarter (zone 3), drifts left
		assertNotNull(first);
		// the whole cast: 6 drops of 20 from -10, as on a first cast
		assertTrue("flick lands at 240, depth 110: " + first, landsAt(first, 240, 110));
		host.frames(15);
		later = floatBox(10);
		assertTrue("drifts left: " + first + " -> " + later, state() != 53 || later != null && later.left < first.left);
		backToScene();

		first = castAndLand(() -> flick(0)); // level: straight ahead at 160
		assertTrue("flick lands at 160: " + first, landsAt(first, 160, 110));
	}

	// 2. The bite and the strike

	@Test
	public void aStrikeHooksOrLosesABitingFishAndWithoutOneSaysSo() throws Exception {
		host = GameHost.start(false);
		toScene();
		boolean none = false, lost = false, hooked = false;
		for (int i = 0; i < 40 && !(none && lost && hooked); i++) {
			if (!none) {
				// strike at once, before anything bites: "no fish on the hook, cast again"
				host.tap(160, 250);
				assertTrue(waitState(53, 50));
				assertNotNull("the float", floatBox(20));
				assertNotNull("the line", seen(LINE, new Rect(70, 200, 160, 440), 10));
				host.tap(160, 470);
			} else if (castAtSchool()) {
				host.tap(160, 470);
			} else {
				continue;
			}
			int outcome = outcome();
			none |= outcome == 4;
			lost |= outcome == 2;
			if (outcome == 3) {
				hooked = true;
				backToScene();
			}
		}
		assertTrue("the school swims by", schoolSeen);
		assertTrue("no fish: its message, back to the scene", none);
		assertTrue("a biting fish is lost now and then", lost);
		assertTrue("a biting fish is hooked mostly", hooked);
	}

	// 3. The fight

	@Test
	public void theReelPullsAgainstTheFishAndTheLineBreaksOrTheFishEscapes() throws Exception {
		// bait 0 (5 in stock) breaks the line at 60: the reel's 50 and a fish pulling 10 or more
		startWithSave(save(new int[] { -1, -1, -1, -1, -1 }, new int[5], new int[5], new String[] { "", "", "", "", "" },
				0, today(), 0));
		toScene();
		hook();
		Bitmap s = ShopTest.snapshot();
		assertEquals("fight backdrop", drawableColour("firesta", 0.5f, 0.25f), colourAt(s, 10, 45));
		assertEquals("reel", drawableColour("firereels1", 0.5f, 0.25f), colourAt(s, 100, 350));
		assertTrue("the hooked fish", fightFishKind(s) >= 0);
		// left alone the line goes slack and the fish gets away
		assertTrue(waitState(573, 60));
		host.frames(3);
		assertEquals(drawableColour("msg_sw", 0.5f, 0.5f), colourAt(ShopTest.snapshot(), 70, 250));
		host.tap(160, 300);
		assertEquals(59, state());
		assertTrue(waitState(51, 3000));

		boolean broke = false;
		for (int i = 0; i < 12 && !broke; i++) {
			hook();
			int before = tension(ShopTest.snapshot());
			reelOnce();
			host.frames(1);
			Bitmap after = ShopTest.snapshot();
			assertTrue("reeling raises the tension", state() != 56 || tension(after) > before);
			int end = reel(50);
			if (end == 572) {
				broke = true;
				host.frames(3);
				assertEquals(drawableColour("msg", 0.5f, 0.5f), colourAt(ShopTest.snapshot(), 70, 250));
				host.tap(160, 300);
				assertEquals(59, state());
				assertTrue(waitState(51, 3000));
			} else {
				backToScene(); // a fish too weak to break this line is landed
			}
		}
		assertTrue("full tension breaks the line on a fish pulling 2 or more", broke);
	}

	// 4. A landed fish

	@Test
	public void aLandedFishIsWeighedScoredRankedSavedAndReadBack() throws Exception {
		int[] kinds = { 0, 1, 2, 3, -1 }, weights = { 60, 50, 40, 4, 0 }, scores = { 600, 500, 400, 100, 0 };
		String[] names = { "2020/1/1", "2020/1/2", "2020/1/3", "2020/1/4", "" };
		startWithSave(save(kinds, weights, scores, names, 1, today(), 50));
		toScene();
		hook();
		fightKind = -1;
		assertEquals("landed", 58, reel(48));
		int kind = fightKind;
		assertTrue("the hooked fish fought on screen", kind >= 0);
		host.frames(3);
		assertEquals(drawableColour("msg_kx", 0.5f, 0.5f), colourAt(ShopTest.snapshot(), 70, 250));
		host.tap(160, 300);
		assertTrue(waitState(61, 30));
		host.frames(4);

		// a fish of 5 to 19 takes row 3 (it beats 4, not 40); row 3 moves down, row 4 drops out
		String[] f = host.main.loadData().split("@", -1);
		int w = Integer.parseInt(f[28]), score = Integer.parseInt(f[33]);
		assertTrue("weight " + w, w >= 5 && w <= 19);
		assertEquals(w < 10 ? 100 : w * 10, score);
		assertEquals(kind, Integer.parseInt(f[23]));
		assertEquals(today(), f[38]);
		assertEquals("0@1@2@" + kind + "@3", join(f, 20, 25));
		assertEquals("60@50@40@" + w + "@4", join(f, 25, 30));
		assertEquals("600@500@400@" + score + "@100", join(f, 30, 35));
		assertEquals("2020/1/1@2020/1/2@2020/1/3@" + today() + "@2020/1/4", join(f, 35, 40));
		assertEquals(50 + score, Integer.parseInt(f[46]));
		Bitmap s = ShopTest.snapshot();
		assertEquals("the kind's name", drawableColour("scorefishname" + (kind + 1), 0.5f, 0.25f), colourAt(s, 165, 386));
		Bitmap bg = drawable("scorebg");
		assertTrue("weight", showsNumber(s, bg, w, 90, 420));
		assertTrue("score", showsNumber(s, bg, score, 260, 425));
		assertTrue("total", showsNumber(s, bg, 50 + score, 135, 470));
		assertTrue("under 300 no purchase is asked", GameInterface.billingRequests.isEmpty());

		host.tap(236, 339); // the chart
		assertEquals(62, state());
		host.frames(3);
		s = ShopTest.snapshot();
		bg = drawable("chartbg");
		int[] rowKinds = { 0, 1, 2, kind, 3 }, rowWeights = { 60, 50, 40, w, 4 };
		for (int i = 0; i < 5; i++) {
			int y = ScreenLayout.netCoords[21 + i * 2];
			assertEquals("row " + i, drawableColour("chartfish" + (rowKinds[i] + 1), 0.5f, 0.25f), colourAt(s, 200, y + 9));
			assertTrue("row " + i, showsNumber(s, bg, rowWeights[i], 282, y + 7));
		}
		host.tap(160, 476); // back
		assertEquals(61, state());
		// keep fishing, here while the net shows its third frame
		int net3 = drawableColour("scorefish" + (kind + 1) + "03", 0.5f, 0.25f);
		assertTrue("the net's third frame", host.until(() -> colourAt(ShopTest.snapshot(), 75, 273) == net3, 60));
		host.tap(238, 295);
		assertEquals(59, state());
		assertTrue(waitState(51, 3000));

		// the scene works, and the next fight starts afresh: the fish's full strength, a slack line
		hook();
		Bitmap fight = ShopTest.snapshot();
		assertTrue("strength " + strength(fight), strength(fight) >= 5);
		assertTrue("tension " + tension(fight), tension(fight) <= 3);
		assertTrue(waitState(573, 80));
		host.tap(160, 300);
		assertTrue(waitState(51, 30));

		// the tab page shows the session's points beside the coins
		host.back();
		assertTrue(waitState(20, 30));
		host.tap(280, 430);
		assertTrue(waitState(30, 30));
		host.tap(70, 158);
		assertTrue(waitState(31, 30));
		host.frames(2);
		assertEquals(String.valueOf(score), ShopTest.digits(ShopTest.snapshot(), ScreenLayout.menuCoords[44], ScreenLayout.menuCoords[45]));

		// the next start reads the table and the total back: the next fish is added to them
		host.restart();
		host.tap(160, 470);
		assertTrue(waitState(1, 50));
		toScene();
		hook();
		assertEquals(58, reel(48));
		host.tap(160, 300);
		assertTrue(waitState(61, 30));
		host.frames(3);
		String[] g = host.main.loadData().split("@", -1);
		int score2 = Integer.parseInt(g[46]) - (50 + score);
		assertEquals("the first three rows and kinds stay", "60@50@40", join(g, 25, 28));
		assertEquals("0@1@2", join(g, 20, 23));
		// the second fish goes above or below the first one's row, and the row of 4 drops out
		int a = Integer.parseInt(g[28]), b = Integer.parseInt(g[29]);
		int w2 = a >= w && b == w ? a : b;
		assertTrue(join(g, 25, 30), (a >= w && b == w) || (a == w && b < w && b >= 5));
		assertEquals("the total goes on from the saved one", w2 < 10 ? 100 : w2 * 10, score2);
	}

	@Test
	public void aFishLighterThanAFullTableLeavesItAsItWas() throws Exception {
		String rows = "0@1@2@3@4@60@50@40@30@20@600@500@400@300@200@2020/1/1@2020/1/2@2020/1/3@2020/1/4@2020/1/5";
		startWithSave(save(new int[] { 0, 1, 2, 3, 4 }, new int[] { 60, 50, 40, 30, 20 }, new int[] { 600, 500, 400, 300, 200 },
				new String[] { "2020/1/1", "2020/1/2", "2020/1/3", "2020/1/4", "2020/1/5" }, 1, today(), 50));
		toScene();
		hook();
		assertEquals(58, reel(48)); // a fish of 5 to 19 beats no row
		host.tap(160, 300);
		assertTrue(waitState(61, 30));
		host.frames(3);
		String[] f = host.main.loadData().split("@", -1);
		assertEquals(rows, join(f, 20, 40));
		assertTrue("the total still grows", Integer.parseInt(f[46]) >= 150);
		host.tap(236, 339); // the chart shows the five rows and goes back
		assertEquals(62, state());
		host.frames(3);
		Bitmap s = ShopTest.snapshot();
		for (int i = 0; i < 5; i++)
			assertTrue("row " + i, showsNumber(s, drawable("chartbg"), 60 - 10 * i, 282, ScreenLayout.netCoords[21 + i * 2] + 7));
		host.tap(160, 476);
		assertEquals(61, state());
	}

	// 5. The purchase check

	@Test
	public void threeHundredPointsAskForThePurchaseUntilPaid() throws Exception {
		startWithSave(save(new int[] { -1, -1, -1, -1, -1 }, new int[5], new int[5], new String[] { "", "", "", "", "" },
				1, today(), 250));
		toScene();
		hook();
		assertEquals(58, reel(48));
		host.tap(160, 300);
		assertTrue(waitState(61, 30));
		// unpaid: asked for point 000 (again and again), the game goes on
		assertTrue(host.until(() -> GameInterface.billingRequests.size() >= 2, 5));
		assertTrue(Integer.parseInt(host.main.loadData().split("@")[46]) >= 350);
		for (String point : GameInterface.billingRequests.toArray(new String[0]))
			assertEquals("000", point);
		assertEquals(61, state());
		assertFalse(host.main.isFinishing());
		// paid: 000 is activated and the asking stops
		GameInterface.setBillingResult(GameInterface.SUCCESS);
		assertTrue(host.until(() -> GameInterface.getActivateFlag("000"), 5));
		int asked = GameInterface.billingRequests.size();
		host.frames(5);
		assertEquals(asked, GameInterface.billingRequests.size());
		assertEquals(61, state());
		// not activated again (a fresh stand-in), and the player cancels: the game ends
		GameInterface.reset();
		GameInterface.setBillingResult(GameInterface.CANCEL);
		assertTrue("MainActivity ended", host.until(() -> host.activity() == null, 5));
		assertEquals("000", GameInterface.billingRequests.get(0));
	}

	// ---- the player's moves

	private int state() {
		return host.gameView.state;
	}

	/** Waits until the game is in the wanted state, while it draws the given number of frames at most. */
	private boolean waitState(int wanted, int frames) {
		return host.until(() -> state() == wanted, frames);
	}

	private static int frames() {
		return ShadowScreenSurfaceView.frames;
	}

	/** Menu → start → map → the third spot; the scene's first-entry tips are let go. */
	private void toScene() {
		assertTrue(waitState(1, 50));
		host.tap(80, 278);
		assertTrue(waitState(20, 50));
		host.tap(175, 80);
		assertTrue(waitState(51, 50));
		host.frames(4);
	}

	/** First start writes the default save; the given one replaces it and the game starts again. */
	private void startWithSave(String data) {
		host = GameHost.start(false);
		assertTrue(waitState(1, 50));
		host.main.saveData(data);
		host.restart();
		host.tap(160, 470);
	}

	/** Two accelerometer readings close together, the third value rising by 10. */
	private void flick(float x) {
		for (int i = 0; i < 5 && state() == 51; i++) {
			host.tilt(x, 0, 0);
			host.tilt(x, 0, 10);
		}
		assertEquals(52, state());
	}

	/** Casts where the school on screen is heading, waits for a bite; false if none comes soon. */
	private boolean castAtSchool() throws Exception {
		Rect fish = null, before = null;
		int at = frames(), beforeAt = at;
		for (int i = 0; i < 60 && (fish == null || before == null); i++) {
			before = fish;
			beforeAt = at;
			at = frames();
			fish = findSchool(ShopTest.snapshot());
			host.frames(1);
		}
		if (fish == null) {
			host.tap(160, 250);
		} else {
			// the float lands about 18 frames after the tap: aim where the school will be by then
			int x = fish.centerX(), y = fish.centerY();
			if (before != null && at > beforeAt) {
				x += (fish.centerX() - before.centerX()) * 18 / (at - beforeAt);
				y += (fish.centerY() - before.centerY()) * 18 / (at - beforeAt);
			}
			host.tap(Math.max(25, Math.min(295, x)), Math.max(115, Math.min(365, y)));
		}
		if (!waitState(53, 50))
			return false;
		for (int start = frames(); frames() - start < 60 && state() == 53;) {
			Bitmap s = ShopTest.snapshot();
			schoolSeen |= findSchool(s) != null;
			if (colourAt(s, 118, 428) == FLASH)
				return true;
			host.waitMs(20);
		}
		backToScene();
		return false;
	}

	/**
	 * After a strike: 3 when the fight opens (hooked), 2 for "the fish got away" (one line), 4 for
	 * "no fish" (two lines); a message is tapped away and the scene must come back. 0 when the float
	 * left the water just before the strike: the game ends that round itself, and may show no message.
	 */
	private int outcome() throws Exception {
		assertTrue(waitState(54, 20));
		int panel = drawableColour("msg_sw", 0.5f, 0.5f);
		for (int start = frames(); frames() - start < 40;) {
			if (state() == 51)
				return 0;
			if (state() == 55 || state() == 56) {
				assertTrue(waitState(56, 30));
				return 3;
			}
			Bitmap s = ShopTest.snapshot();
			if (state() == 54 && colourAt(s, 70, 250) == panel) {
				host.frames(3);
				assertEquals("the message waits for a tap", 54, state());
				boolean secondLine = find(s, LINE, new Rect(91, 311, 260, 326)) != null;
				assertNotNull("first line", find(s, LINE, new Rect(91, 291, 260, 306)));
				host.tap(160, 300);
				assertTrue(waitState(51, 20));
				return secondLine ? 4 : 2;
			}
			host.waitMs(20);
		}
		throw new AssertionError("no outcome, state " + state());
	}

	/** Casts and strikes until a fish is hooked and the fight is on. */
	private void hook() throws Exception {
		for (int i = 0; i < 40; i++) {
			assertTrue(waitState(51, 300));
			if (castAtSchool()) {
				host.tap(160, 470);
				if (outcome() == 3) {
					host.frames(3);
					return;
				}
			}
		}
		throw new AssertionError("no fish hooked");
	}

	/** One turn of the reel: right along its upper half, left along its lower half. */
	private void reelOnce() {
		if (state() != 56)
			return; // a press once the fight is over would tap its message away
		long down = SystemClock.uptimeMillis();
		touch(down, MotionEvent.ACTION_DOWN, 60, 350);
		for (int i = 1; i <= 12; i++) {
			host.waitMs(10);
			touch(down, MotionEvent.ACTION_MOVE, 60 + 20 * i, 350);
		}
		for (int i = 1; i <= 12; i++) {
			host.waitMs(10);
			touch(down, MotionEvent.ACTION_MOVE, 300 - 20 * i, 430);
		}
		touch(down, MotionEvent.ACTION_UP, 60, 430);
	}

	private void touch(long down, int action, float x, float y) {
		MotionEvent e = MotionEvent.obtain(down, SystemClock.uptimeMillis(), action, x, y, 0);
		host.gameView.dispatchTouchEvent(e);
		e.recycle();
	}

	/** Keeps the tension near `target` (of 50) until the fight ends; returns the end state. */
	private int reel(int target) throws Exception {
		for (int start = frames(); frames() - start < 900 && state() == 56;) {
			Bitmap s = ShopTest.snapshot();
			int kind = fightFishKind(s);
			if (kind >= 0)
				fightKind = kind;
			if (tension(s) < target)
				reelOnce();
			host.frames(1); // the next decision reads the gauge as it now stands
		}
		return state();
	}

	/** Back to the idle scene from wherever a round stands (strike, dismiss, let the fish go). */
	private void backToScene() {
		for (int start = frames(); frames() - start < 400 && state() != 51;) {
			int s = state();
			if (s == 53)
				host.tap(160, 470);
			else if (s == 54 || s == 58 || s == 572 || s == 573)
				host.tap(160, 300);
			else if (s == 61)
				host.tap(238, 295);
			host.frames(1);
		}
		assertEquals(51, state());
		host.frames(2);
	}

	// ---- what the player sees

	private static int colourAt(Bitmap b, int x, int y) {
		return b.getPixel(x, y);
	}

	/** Bounding box of the pixels of one colour inside `area`, or null. */
	private static Rect find(Bitmap b, int colour, Rect area) {
		int[] px = new int[area.width() * area.height()];
		b.getPixels(px, 0, area.width(), area.left, area.top, area.width(), area.height());
		Rect box = null;
		for (int i = 0; i < px.length; i++)
			if (px[i] == colour) {
				int x = area.left + i % area.width(), y = area.top + i / area.width();
				if (box == null)
					box = new Rect(x, y, x + 1, y + 1);
				else
					box.union(x, y);
			}
		return box;
	}

	/** The float in the water, polled until it shows, for the given number of frames at most. */
	private Rect floatBox(int frames) {
		return seen(FLOAT, new Rect(0, 0, 320, 400), frames);
	}

	/** Where a colour shows in `area`, polled until it does, for the given number of frames at most. */
	private Rect seen(int colour, Rect area, int frames) {
		Rect[] box = new Rect[1];
		host.until(() -> (box[0] = find(ShopTest.snapshot(), colour, area)) != null, frames);
		return box[0];
	}

	/**
	 * Casts with `how` and returns where the float landed (see watchLanding). A fish that bites on
	 * that very frame pulls the float at once, so then it casts again.
	 */
	private Rect castAndLand(Runnable how) {
		for (int i = 0;; i++) {
			watchLanding();
			how.run();
			Rect first = landing();
			if (!bitOnLanding || i == 5)
				return first;
			backToScene();
		}
	}

	/** From now on, notes the float on the first frame that the game draws in state 53: where the cast landed. */
	private void watchLanding() {
		landed = null;
		int[] last = { state() };
		ShadowScreenSurfaceView.afterFrame = () -> {
			if (landed == null && last[0] == 53) {
				bitOnLanding = colourAt(ShadowScreenSurfaceView.screen, 118, 428) == FLASH;
				landed = find(ShadowScreenSurfaceView.screen, FLOAT, new Rect(0, 0, 320, 400));
			}
			last[0] = state();
		};
	}

	/** The float where the cast landed (see watchLanding), waited for; null if the cast never lands. */
	private Rect landing() {
		host.until(() -> landed != null, 60);
		ShadowScreenSurfaceView.afterFrame = null;
		return landed;
	}

	/** The float's body: its sprite is drawn from (x, y) down, on the first frame after landing. */
	private static boolean landsAt(Rect body, int x, int y) {
		return body.left >= x - 6 && body.left <= x + 8 && body.top >= y + 10 && body.top <= y + 30;
	}

	/** The fish of the school (blue, unlike the water) in the cast zone: their bounding box. */
	private static Rect findSchool(Bitmap b) {
		Rect box = null;
		for (int y = 115; y < 365; y += 2)
			for (int x = 20; x < 300; x += 2) {
				int c = b.getPixel(x, y);
				if (Color.blue(c) - Color.green(c) >= 30 && Color.blue(c) - Color.red(c) >= 60) {
					if (box == null)
						box = new Rect(x, y, x + 1, y + 1);
					else
						box.union(x, y);
				}
			}
		return box;
	}

	/** The tension gauge: half the length of the first bar of the fight. */
	private static int tension(Bitmap b) {
		int n = 0;
		for (int x = 27; x < 127; x++)
			if (b.getPixel(x, 63) == TENSION)
				n++;
		return n / 2;
	}

	/** The fish's pull: half the length of the second bar of the fight. */
	private static int strength(Bitmap b) {
		int pull = drawableColour("firehp", 0.01f, 15 / 18f), n = 0;
		for (int x = 191; x < 291; x++)
			if (b.getPixel(x, 65) == pull)
				n++;
		return n / 2;
	}

	/** The kind (0-4) whose fight frames show on screen, or -1. */
	private static int fightFishKind(Bitmap b) {
		if (FIGHT_FISH == null) {
			FIGHT_FISH = new java.util.HashMap<>();
			for (int k = 0; k < 5; k++)
				for (int frame = 1; frame <= 7; frame++)
					FIGHT_FISH.put(drawableColour("firefish" + (k + 1) + "0" + frame, 0.1f, 0.25f), k);
		}
		int[] px = new int[320 * 340];
		b.getPixels(px, 0, 320, 0, 0, 320, 340);
		for (int c : px)
			if (FIGHT_FISH.containsKey(c))
				return FIGHT_FISH.get(c);
		return -1;
	}

	/** Whether `value` is drawn with the chart digits (10 x 15 each) at (x, y) over `background`. */
	private static boolean showsNumber(Bitmap screen, Bitmap background, int value, int x, int y) {
		String digits = String.valueOf(value);
		Bitmap glyphs = drawable("cjartno");
		Bitmap expected = Bitmap.createBitmap(10 * digits.length(), 15, Bitmap.Config.ARGB_8888);
		Canvas c = new Canvas(expected);
		c.drawBitmap(background, -x, -y, null);
		for (int i = 0; i < digits.length(); i++) {
			c.save();
			c.clipRect(10 * i, 0, 10 * i + 10, 15);
			c.drawBitmap(glyphs, 10 * i - (digits.charAt(i) - '0') * 10, 0, null);
			c.restore();
		}
		for (int j = 0; j < 15; j++)
			for (int i = 0; i < expected.getWidth(); i++) {
				int a = expected.getPixel(i, j), b = screen.getPixel(x + i, y + j);
				if (Math.abs(Color.red(a) - Color.red(b)) > 8 || Math.abs(Color.green(a) - Color.green(b)) > 8
						|| Math.abs(Color.blue(a) - Color.blue(b)) > 8)
					return false;
			}
		return true;
	}

	private static Bitmap drawable(String name) {
		int id = RuntimeEnvironment.getApplication().getResources().getIdentifier(name, "drawable",
				RuntimeEnvironment.getApplication().getPackageName());
		return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), id);
	}

	private static int drawableColour(String name, float fx, float fy) {
		Bitmap b = drawable(name);
		return b.getPixel((int) (b.getWidth() * fx), (int) (b.getHeight() * fy));
	}

	// ---- the save file (47 fields, "@" after each)

	/** Today's date by the machine's own clock, as the game writes it (year/month/day, no padding). */
	private static String today() {
		LocalDate d = LocalDate.now();
		return d.getYear() + "/" + d.getMonthValue() + "/" + d.getDayOfMonth();
	}

	private static String save(int[] kinds, int[] weights, int[] scores, String[] names, int bait, String day, int total) {
		StringBuilder s = new StringBuilder("1000@");
		s.append(bait == 0 ? "5@99@0@0@0@" : "0@99@0@0@0@").append("0@99@0@0@0@").append("0@99@0@0@").append("99@0@0@0@0@");
		for (int[] row : new int[][] { kinds, weights, scores })
			for (int v : row)
				s.append(v).append('@');
		for (String n : names)
			s.append(n).append('@');
		return s.append(bait).append("@1@1@0@0@").append(day).append('@').append(total).append('@').toString();
	}

	private static String join(String[] fields, int from, int to) {
		return String.join("@", java.util.Arrays.copyOfRange(fields, from, to));
	}
}
