package com.velrirex.fish;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.media.MediaPlayer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;

/** The map, the shop and the tackle board, driven by taps on the test display (320x569). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h569dp", shadows = ShadowScreenSurfaceView.class)
public class ShopTest {
	/** The prices each tab shows and charges, item by item (tab 3 has four items). */
	private static final int[][] PRICES = { { 200, 100, 50, 300, 300 }, { 30, 30, 30, 100, 200 }, { 70, 30, 50, 10 },
			{ 50, 100, 200, 150, 50 } };

	/** Map spots (zones 3-8 load scenes 3-8), visited in the order 5, 6, 3, 4, 7, 8: scene and tap point. */
	private static final int[][] SPOTS = { { 5, 176, 222 }, { 6, 156, 272 }, { 3, 176, 88 }, { 4, 226, 152 }, { 7, 136, 347 },
			{ 8, 106, 402 } };

	@Test
	public void eachMapSpotLoadsItsOwnSceneArtAndMusic() {
		List<MediaPlayer> players = new ArrayList<>();
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
		GameHost host = toMap(GameHost.start(true));
		for (int[] spot : SPOTS) {
			int scene = spot[0];
			String tag = "scene " + scene;
			host.tap(spot[1], spot[2]);
			waitState(host, 51);
			// Spot 6 is left after 55-60 frames: past the end of the 52-entry wave table that the next
			// spot (3) reads, inside the 76-entry tide table of spots 5 and 6.
			host.frames(scene == 6 ? 55 : 10);
			assertEquals(tag, image("gamesel" + scene).getPixel(160, 100), pixel(160, 100));
			int top = pixel(160, 60); // the scene's frame: t1, or t2 on its alternate frames
			assertTrue(tag, top == image("gamesel" + scene + "t1").getPixel(160, 60)
					|| scene != 6 && scene >= 5 && top == image("gamesel" + scene + "t2").getPixel(160, 60));
			assertEquals(tag, image("gameback").getPixel(23, 85), pixel(26, 495)); // back button
			assertEquals(tag, image("gametool").getPixel(32, 65), pixel(292, 475)); // tool button
			MediaPlayer bgm = players.get(players.size() - 1);
			assertEquals(tag, scene <= 4 ? R.raw.bgsel34 : scene <= 6 ? R.raw.bgsel56 : R.raw.bgsel78,
					shadowOf(bgm).getSourceResId());
			assertTrue(tag, bgm.isPlaying());
			host.tap(26, 495); // back to the map
			waitState(host, 20);
		}
	}

	@Test
	public void eachShopTabShowsItsItemsPricesAndTheCoinsWithABlinkingCursor() {
		GameHost host = toShop(toMap(GameHost.start(false)));
		Bitmap overlay = image("storesel");
		for (int tab = 1; tab <= 4; tab++) {
			openTab(host, tab);
			Bitmap items = image("tool" + tab);
			Bitmap shot = snapshot();
			for (int k = 0; k < 5; k++) {
				int x = 34 + 53 * k, y = 273;
				if (k < PRICES[tab - 1].length) {
					assertEquals("tab " + tab + " item " + k, items.getPixel(46 * k + 23, 40), shot.getPixel(x + 23, y + 40));
					assertEquals("tab " + tab + " price " + k, String.valueOf(PRICES[tab - 1][k]),
							digits(shot, new int[] { 42, 97, 147, 202, 257 }[k], 322));
				} else { // tab 3: the fifth slot is empty
					assertEquals(overlay.getPixel(x + 23 - 15, y + 40 - 265), shot.getPixel(x + 23, y + 40));
					assertEquals("", digits(shot, 257, 322));
				}
			}
			assertEquals("1000", digits(shot, 145, 445));
			// the cursor (storeeye at 153,177) is drawn 5 frames out of 20
			int eye = image("storeeye").getPixel(25, 10);
			assertTrue("cursor blinks on tab " + tab, host.until(() -> pixel(178, 187) == eye, 40)
					&& host.until(() -> pixel(178, 187) != eye, 40));
			host.tap(100, 350); // leave the tab
			waitState(host, 30);
		}
	}

	@Test
	public void buyingTakesThePriceAddsTheAmountSavesAndShowsTheMessage() {
		GameHost host = toShop(toMap(GameHost.start(false)));
		// one item from each tab: item, gained amount, field in fisherman.dat
		int[][] buys = { { 1, 1, 10, 1 }, { 2, 4, 5, 9 }, { 3, 4, 1, 14 }, { 4, 2, 10, 16 } };
		int coins = 1000;
		for (int[] buy : buys) {
			String[] before = saved(host);
			openTab(host, buy[0]);
			tapItem(host, buy[1]);
			coins -= PRICES[buy[0] - 1][buy[1] - 1];
			waitMessage(host, 66, R.string.shop14);
			assertEquals(String.valueOf(coins), digits(snapshot(), 145, 445));
			String[] after = saved(host);
			assertEquals(String.valueOf(coins), after[0]);
			assertEquals(String.valueOf(Integer.parseInt(before[buy[3]]) + buy[2]), after[buy[3]]);
			before[0] = after[0];
			before[buy[3]] = after[buy[3]];
			assertEquals(Arrays.asList(before), Arrays.asList(after));
		}
		String[] saved = saved(host);
		host.restart();
		host.tap(160, 470);
		assertEquals(Arrays.asList(saved), Arrays.asList(saved(host)));
		toShop(toMap(host));
		assertEquals(String.valueOf(coins), digits(snapshot(), 145, 445));
		host.tap(40, 440); // the tackle board: bait 1 (10) and bait 2 (99) in row 1
		waitState(host, 40);
		assertEquals("10", digits(snapshot(), 43, 94));
		assertEquals("99", digits(snapshot(), 97, 94));
	}

	@Test
	public void eachRefusalShowsItsMessageAndChangesNothing() {
		GameHost host = toShop(toMap(GameHost.start(false)));
		// bait 2 is held from the start
		refused(host, 1, 2, "1000", 46, R.string.shop9, R.string.shop10, R.string.shop101);
		// tab 3 has four items: its fifth slot buys nothing and asks again
		refused(host, 3, 5, "1000", 66, R.string.shop1);
		buy(host, 1, 4);
		buy(host, 1, 5); // 400 left, tab 1 holds three items
		refused(host, 1, 1, "400", 46, R.string.shop7, R.string.shop8, R.string.shop81);
		buy(host, 2, 5);
		buy(host, 2, 4); // 100 left
		refused(host, 4, 3, "100", 46, R.string.shop2, R.string.shop3, R.string.shop4, R.string.shop5, R.string.shop6);
		buy(host, 4, 5);
		buy(host, 3, 3); // 0 left: a tab does not even open
		String[] before = saved(host);
		host.tap(70, 158);
		waitMessage(host, 46, R.string.shop2, R.string.shop3, R.string.shop4, R.string.shop5, R.string.shop6);
		assertEquals(30, host.gameView.state);
		assertEquals("0", digits(snapshot(), 145, 445));
		assertEquals(Arrays.asList(before), Arrays.asList(saved(host)));
	}

	@Test
	public void tackleBoardShowsTheHeldItemsFitsThemByTheKitRulesAndGoesBack() {
		GameHost host = toShop(toMap(GameHost.start(false)));
		buy(host, 1, 4); // lure 1 (bait index 3), 5 of them
		host.tap(40, 440); // tool button
		waitState(host, 40);
		Bitmap shot = snapshot();
		// row 1 holds bait 2 (99) and lure 1 (5), rows 2 and 3 their default item (99)
		assertEquals(cell("tool1", 1), shot.getPixel(43 + 23, 94 + 40));
		assertEquals("99", digits(shot, 43, 94));
		assertEquals(cell("tool1", 3), shot.getPixel(97 + 23, 94 + 40));
		assertEquals("5", digits(shot, 97, 94));
		assertEquals("99", digits(shot, 43, 168));
		assertEquals("99", digits(shot, 43, 244));
		// fitted: bait 2, rod 2, float 2, groundbait 1, small hook
		assertFitted(1, 1, 1, 0, 0);

		// lure 1 needs lure rod 1, which is not held: the rod goes and a hint says so
		host.tap(110, 100);
		waitMessage(host, 0, R.string.tool7, R.string.tool71);
		host.tap(300, 540); // a tap closes the hint
		host.frames(2);
		assertFitted(3, -1, 1, 0, 0);
		host.tap(28, 470); // back to the shop
		waitState(host, 30);

		buy(host, 2, 4); // lure rod 1 (rod index 3)
		host.tap(40, 440);
		waitState(host, 40);
		host.tap(60, 100); // bait 2 again: rod 2 comes back
		host.frames(2);
		assertFitted(1, 1, 1, 0, 0);
		host.tap(110, 100); // lure 1 with its rod: the kit clears float, groundbait and hook
		host.frames(2);
		assertFitted(3, 3, -1, -1, -1);
		host.tap(60, 255); // float 2 breaks the kit: bait goes back to bait 2
		host.frames(2);
		assertFitted(1, 3, 1, -1, -1);
		host.tap(165, 410); // large hook; the rod goes back to rod 2
		host.frames(2);
		assertFitted(1, 1, 1, -1, 2);
		host.tap(60, 330); // groundbait 1
		host.frames(2);
		assertFitted(1, 1, 1, 0, 2);

		host.tap(28, 470); // back to the shop, then the map, a scene and its tool button
		waitState(host, 30);
		host.tap(270, 440);
		waitState(host, 20);
		host.tap(176, 88);
		waitState(host, 51);
		host.frames(5);
		host.tap(292, 450);
		waitState(host, 40);
		assertFitted(1, 1, 1, 0, 2);
		host.tap(28, 470);
		waitState(host, 51);
	}

	@Test
	public void theHintOnTheTackleBoardShowsEachTime() {
		GameHost host = toShop(toMap(GameHost.start(false)));
		buy(host, 1, 4); // lure 1 without its rod
		host.tap(40, 440);
		waitState(host, 40);
		for (int time = 1; time <= 2; time++) {
			host.tap(110, 100); // lure 1: the rod goes and the hint shows
			waitMessage(host, 0, R.string.tool7, R.string.tool71);
			host.frames(10);
			assertTrue("hint still up, time " + time, shows(snapshot(), text(R.string.tool7), HINT[0], HINT[1]));
			// it closes by itself after 40 frames
			assertTrue(host.until(() -> !shows(snapshot(), text(R.string.tool7), HINT[0], HINT[1]), 60));
			host.tap(60, 100); // bait 2 and rod 2 again
			host.frames(2);
			assertFitted(1, 1, 1, 0, 0);
		}
	}

	@Test
	public void leavingTheShopByGoOrBackReturnsToTheMapWhoseSpotsStillLoad() {
		GameHost host = toMap(GameHost.start(false));
		for (boolean byGo : new boolean[] { true, false }) {
			// the map's first marker (at 160,50) on its sixth frame: the shop opens with the marker count at 6
			int marker6 = image("gamey06").getPixel(4, 60);
			assertTrue(host.until(() -> pixel(164, 110) == marker6, 30));
			toShop(host);
			host.frames(40); // some seconds in the shop, whatever its blink phase
			if (byGo)
				host.tap(270, 440);
			else
				host.back();
			waitState(host, 20);
			assertEquals(image("game_main").getPixel(30, 530), pixel(30, 530));
			host.tap(176, 88); // spot 3
			waitState(host, 51);
			host.frames(3);
			assertEquals(image("gamesel3t1").getPixel(160, 60), pixel(160, 60));
			assertEquals(image("gametool").getPixel(32, 65), pixel(292, 475));
			host.tap(26, 495); // back to the map
			waitState(host, 20);
		}
	}

	// ---- the way there

	private static GameHost toMap(GameHost host) {
		waitState(host, 1);
		host.tap(80, 278); // START
		waitState(host, 20);
		return host;
	}

	private static GameHost toShop(GameHost host) {
		host.tap(280, 430);
		waitState(host, 30);
		return host;
	}

	private static void openTab(GameHost host, int tab) {
		host.tap(70, 158 + 65 * (tab - 1));
		waitState(host, 31);
	}

	private static void tapItem(GameHost host, int item) {
		host.tap(57 + 53 * (item - 1), 296);
		waitState(host, 30);
	}

	private static void buy(GameHost host, int tab, int item) {
		String coins = digits(snapshot(), 145, 445);
		openTab(host, tab);
		tapItem(host, item);
		waitMessage(host, 66, R.string.shop14);
		assertEquals(String.valueOf(Integer.parseInt(coins) - PRICES[tab - 1][item - 1]), digits(snapshot(), 145, 445));
	}

	private static void refused(GameHost host, int tab, int item, String coins, int row, int... lines) {
		String[] before = saved(host);
		openTab(host, tab);
		tapItem(host, item);
		waitMessage(host, row, lines);
		assertEquals(coins, digits(snapshot(), 145, 445));
		assertEquals(Arrays.asList(before), Arrays.asList(saved(host)));
	}

	/** The tackle board's fitted column (x 228): bait, rod, float, groundbait and hook cells, -1 = none. */
	private static void assertFitted(int... cells) {
		Bitmap shot = snapshot();
		int[] y = { 92, 167, 243, 321, 396 };
		for (int row = 0; row < 5; row++) {
			// with none fitted: the board, or in row 4 its fourth item, which is drawn in that column
			int none = row == 3 ? cell("tool4", 3) : image("toolbg").getPixel(228 + 23, y[row] + 40);
			assertEquals("row " + (row + 1) + " " + Arrays.toString(cells),
					cells[row] < 0 ? none : cell("tool" + (row + 1) + "sel", cells[row]), shot.getPixel(228 + 23, y[row] + 40));
		}
	}

	// ---- what the screen shows

	private static void waitState(GameHost host, int state) {
		assertTrue(host.reach(state));
		host.frames(2); // the new screen is drawn
	}

	/** Where the tackle board's hint panel writes its first line (fishCoords 105, 106). */
	private static final int[] HINT = { 91, 305 };

	/**
	 * Waits until the message's lines show, one every 20 pixels from baseline `row` at x 13 (the shop's
	 * box); row 0 is the tackle board's hint panel.
	 */
	private static void waitMessage(GameHost host, int row, int... lines) {
		assertTrue("message " + text(lines[lines.length - 1]), host.until(() -> {
			Bitmap shot = snapshot();
			boolean shown = true;
			for (int n = 0; n < lines.length; n++)
				shown &= row == 0 ? shows(shot, text(lines[n]), HINT[0], HINT[1] + 20 * n)
						: shows(shot, text(lines[n]), 13, row + 20 * n);
			return shown;
		}, 30));
	}

	/** Whether the text is written from baseline (x, y) in the game's 19-pixel type. */
	private static boolean shows(Bitmap shot, String text, int x, int y) {
		Paint paint = new Paint();
		paint.setTextSize(19);
		Rect bounds = new Rect();
		paint.getTextBounds(text, 0, text.length(), bounds);
		Bitmap ink = Bitmap.createBitmap(bounds.width(), bounds.height(), Bitmap.Config.ARGB_8888);
		new Canvas(ink).drawText(text, -bounds.left, -bounds.top, paint);
		int inked = 0, dark = 0, blank = 0, stray = 0;
		for (int i = 0; i < ink.getWidth(); i++)
			for (int j = 0; j < ink.getHeight(); j++) {
				int p = shot.getPixel(x + bounds.left + i, y + bounds.top + j);
				boolean isDark = Color.red(p) + Color.green(p) + Color.blue(p) < 200;
				int a = Color.alpha(ink.getPixel(i, j));
				if (a > 200) {
					inked++;
					dark += isDark ? 1 : 0;
				} else if (a == 0) {
					blank++;
					stray += isDark ? 1 : 0;
				}
			}
		return inked > 0 && dark >= inked * 0.9 && stray <= blank * 0.1;
	}

	/** The number drawn with the storenum digits from (x, y), "" if none. */
	static String digits(Bitmap shot, int x, int y) {
		Bitmap glyphs = image("storenum");
		StringBuilder number = new StringBuilder();
		for (int at = x;; at += 10) {
			int found = -1;
			for (int d = 0; d < 10 && found < 0; d++) {
				boolean same = true;
				for (int i = 0; i < 10 && same; i++)
					for (int j = 0; j < 17 && same; j++) {
						int g = glyphs.getPixel(10 * d + i, j);
						same = Color.alpha(g) < 255 || shot.getPixel(at + i, y + j) == g;
					}
				if (same)
					found = d;
			}
			if (found < 0)
				return number.toString();
			number.append(found);
		}
	}

	private static int pixel(int x, int y) {
		ShadowScreenSurfaceView.lock.lock();
		try {
			return ShadowScreenSurfaceView.screen.getPixel(x, y);
		} finally {
			ShadowScreenSurfaceView.lock.unlock();
		}
	}

	static Bitmap snapshot() {
		ShadowScreenSurfaceView.lock.lock();
		try {
			return ShadowScreenSurfaceView.screen.copy(Bitmap.Config.ARGB_8888, false);
		} finally {
			ShadowScreenSurfaceView.lock.unlock();
		}
	}

	private static String[] saved(GameHost host) {
		return host.main.loadData().split("@");
	}

	private static String text(int id) {
		return RuntimeEnvironment.getApplication().getString(id);
	}

	/** The colour of a 46-pixel cell of an item strip, below its label. */
	private static int cell(String strip, int index) {
		return image(strip).getPixel(46 * index + 23, 40);
	}

	private static Bitmap image(String name) {
		android.content.res.Resources res = RuntimeEnvironment.getApplication().getResources();
		return BitmapFactory.decodeResource(res, res.getIdentifier(name, "drawable", RuntimeEnvironment.getApplication().getPackageName()));
	}
}
