/*
 * Runs the game as an interactive console. main hands this class to JUnit, and its one test
 * launches the game through GameHost, then reads lines from standard input until the input ends or
 * "quit" is typed. Each line is split on whitespace and dispatched on its first word together with
 * its argument count. Most replies name the activity in front. The exit code is 0 only when the
 * run succeeded.
 */
package com.velrirex.fish;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

/**
 * The start command: launches the game under Robolectric and reads typed commands from standard
 * input, one a line. Run it with: mvn -q test-compile exec:java
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w320dp-h569dp", shadows = { ShadowScreenSurfaceView.class })
public class GameConsole {
	static final String HELP = "commands: tap X Y, drag X1 Y1 X2 Y2, back, tilt X Y Z, pause, resume, restart, boot, wait MS, shot FILE, quit";

	public static void main(String[] args) {
		// Running through JUnitCore lets the Robolectric runner set up the Android environment
		// before run starts.
		Result result = new JUnitCore().run(GameConsole.class);
		for (Failure failure : result.getFailures())
			System.out.println(failure.getTrace());
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws Exception {
		GameHost host = GameHost.launch();
		System.out.println("started: " + front(host) + " (tap 160 100 for sound on, 160 470 for off)");
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
		for (String line; (line = in.readLine()) != null;) {
			String[] w = line.trim().split("\\s+");
			// A blank line splits into one empty word and is skipped.
			if (w[0].isEmpty())
				continue;
			if (w[0].equals("quit"))
				break;
			try {
				System.out.println(line.trim() + ": " + command(host, w));
			} catch (RuntimeException e) {
				System.out.println(line.trim() + ": error " + e);
			}
		}
		System.out.println("quit");
	}

	private static String command(GameHost host, String[] w) throws Exception {
		// The key joins name and argument count, so "tap 10 20" becomes "tap 2", while "tap 10"
		// becomes "tap 1" and falls to the help text.
		switch (w[0] + " " + (w.length - 1)) {
		case "tap 2":
			host.tap(f(w[1]), f(w[2]));
			return front(host);
		case "drag 4":
			host.drag(f(w[1]), f(w[2]), f(w[3]), f(w[4]));
			return front(host);
		case "back 0":
			return (host.back() ? "consumed, " : "not consumed, ") + front(host);
		case "tilt 3":
			host.tilt(f(w[1]), f(w[2]), f(w[3]));
			return front(host);
		case "pause 0":
			host.pause();
			return "paused " + front(host);
		case "resume 0":
			host.resume();
			return "resumed " + front(host);
		case "restart 0":
			host.restart();
			return front(host);
		case "boot 0":
			return "BootReceiver made " + host.boot() + " push calls";
		case "wait 1":
			host.waitMs(Long.parseLong(w[1]));
			return "ok, " + ShadowScreenSurfaceView.frames + " frames so far";
		case "shot 1":
			host.shot(new File(w[1]));
			return "saved " + new File(w[1]).getAbsolutePath();
		default:
			return "unknown; " + HELP;
		}
	}

	private static float f(String s) {
		return Float.parseFloat(s);
	}

	private static String front(GameHost host) {
		return host.activity() == null ? "no activity (all finished; restart to launch again)"
				: host.activity().getClass().getSimpleName();
	}
}
