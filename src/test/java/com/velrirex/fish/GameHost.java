package com.velrirex.fish;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.SensorBuilder;
import org.robolectric.shadows.SensorEventBuilder;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.time.Duration;
import java.time.Instant;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/**
 * The device for tests and GameConsole: runs LogActivity, brings up each activity that one
 * starts, and sends taps, keys, sensor readings and lifecycle changes, as a person would.
 * Coordinates are screen pixels; the screen is ShadowScreenSurfaceView.screen.
 */
public final class GameHost {
	/** The activity in front (LogActivity's splash, then MainActivity), or null once all have finished. */
	public ActivityController<? extends Activity> current;
	public MainActivity main;
	public GameView gameView;
	private boolean paused;
	/** The game last brought up: a new launch stops its loop, as a phone runs one game at a time. */
	private static GameView lastGame;

	/** Launches LogActivity: the splash is shown; tap it to go on. The device's clock shows the real date and time. */
	public static GameHost launch() {
		SystemClock.setCurrentTimeMillis(Instant.now().toEpochMilli()); // Robolectric's clock starts in 1970
		ShadowScreenSurfaceView.afterFrame = null;
		return new GameHost().open();
	}

	/** Launches and taps the splash: upper half sound on, lower half off. MainActivity is then up. */
	public static GameHost start(boolean soundOn) {
		GameHost host = launch();
		host.tap(160, soundOn ? 100 : 470);
		return host;
	}

	/** Press and release at (x, y) on the view in front. */
	public void tap(float x, float y) {
		long down = SystemClock.uptimeMillis();
		touch(down, MotionEvent.ACTION_DOWN, x, y);
		touch(down, MotionEvent.ACTION_UP, x, y);
		settle();
	}

	/** Press at (x1, y1), four moves to (x2, y2) 30 ms apart, release. */
	public void drag(float x1, float y1, float x2, float y2) {
		long down = SystemClock.uptimeMillis();
		touch(down, MotionEvent.ACTION_DOWN, x1, y1);
		for (int i = 1; i <= 4; i++) {
			waitMs(30);
			touch(down, MotionEvent.ACTION_MOVE, x1 + (x2 - x1) * i / 4, y1 + (y2 - y1) * i / 4);
		}
		touch(down, MotionEvent.ACTION_UP, x2, y2);
		settle();
	}

	/** The back key, as MainActivity receives it; returns whether it was consumed. */
	public boolean back() {
		boolean consumed = main != null && current != null && current.get() == main
				&& main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		settle();
		return consumed;
	}

	/** One accelerometer reading to the registered listeners. */
	public void tilt(float x, float y, float z) {
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		Sensor accelerometer = sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder(accelerometer, new float[] { x, y, z })
				.setTimestamp(System.nanoTime()).build());
		settle();
	}

	public void pause() {
		if (current != null && !paused) {
			current.pause();
			paused = true;
		}
		settle();
	}

	public void resume() {
		if (current != null && paused) {
			current.resume();
			paused = false;
		}
		settle();
	}

	/** Finishes the activity in front and launches again; the app's files stay. */
	public void restart() {
		if (current != null) {
			current.get().finish();
			settle();
		}
		main = null;
		gameView = null;
		open();
	}

	/** Sends the boot broadcast; returns how many push SDK calls BootReceiver made. */
	public int boot() {
		int before = com.andipush.androidsdk.a.log.size();
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		settle();
		return com.andipush.androidsdk.a.log.size() - before;
	}

	/** Lets ms of real time pass for the game's thread, running the main looper meanwhile. */
	public void waitMs(long ms) {
		long end = System.currentTimeMillis() + ms;
		for (long left = ms; left > 0; left = end - System.currentTimeMillis()) {
			long slice = Math.min(20, left);
			try {
				Thread.sleep(slice);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
				return;
			}
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(slice));
			settle();
		}
	}

	/** Lets the game draw n more frames. */
	public void frames(int n) {
		until(() -> false, n);
	}

	/**
	 * Waits until the condition holds, while the game draws n frames at most (or two minutes pass with
	 * too few); returns whether it holds. The game moves on by frames, so counting frames rather than
	 * milliseconds gives the same answer on a busy machine.
	 */
	public boolean until(BooleanSupplier condition, int n) {
		int start = ShadowScreenSurfaceView.frames;
		for (long end = System.nanoTime() + TimeUnit.MINUTES.toNanos(2); !condition.getAsBoolean(); waitMs(20))
			if (ShadowScreenSurfaceView.frames - start >= n || System.nanoTime() > end)
				return condition.getAsBoolean();
		return true;
	}

	/** Waits, 150 frames at most, until the game is in the given state; returns whether it got there. */
	public boolean reach(int state) {
		return until(() -> gameView.state == state, 150);
	}

	/** Writes the screen as a PNG; an activity in front other than the game (the splash) is drawn on it first. */
	public void shot(File file) throws Exception {
		boolean locked = ShadowScreenSurfaceView.lock.tryLock(1, TimeUnit.SECONDS);
		try (OutputStream out = new FileOutputStream(file)) {
			if (activity() != null && activity() != main)
				activity().getWindow().getDecorView().draw(new Canvas(ShadowScreenSurfaceView.screen));
			ShadowScreenSurfaceView.screen.compress(Bitmap.CompressFormat.PNG, 100, out);
		} finally {
			if (locked)
				ShadowScreenSurfaceView.lock.unlock();
		}
	}

	public Activity activity() {
		return current == null ? null : current.get();
	}

	private void touch(long downTime, int action, float x, float y) {
		Activity activity = activity();
		if (activity == null)
			return;
		View view = activity == main ? gameView : activity.findViewById(android.R.id.content);
		int[] at = new int[2];
		view.getLocationOnScreen(at);
		MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x - at[0], y - at[1], 0);
		view.dispatchTouchEvent(event);
		event.recycle();
	}

	private GameHost open() {
		if (lastGame != null)
			lastGame.pause();
		lastGame = null;
		ShadowScreenSurfaceView.screen.eraseColor(0);
		SensorManager sensors = (SensorManager) RuntimeEnvironment.getApplication().getSystemService(Context.SENSOR_SERVICE);
		if (sensors.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) == null)
			shadowOf(sensors).addSensor(SensorBuilder.newBuilder().setType(Sensor.TYPE_ACCELEROMETER).build());
		current = Robolectric.buildActivity(LogActivity.class).setup();
		paused = false;
		settle();
		return this;
	}

	/** Runs the main looper, closes a finished activity and brings up the one it started. */
	private void settle() {
		shadowOf(Looper.getMainLooper()).idle();
		Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		if (next != null && next.getComponent() == null)
			next = null; // nothing here answers an implicit intent
		ActivityController<? extends Activity> old = current;
		if (old == null || (next == null && !old.get().isFinishing()))
			return;
		if (!paused)
			old.pause();
		current = null;
		if (next != null) {
			try {
				Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
				current = Robolectric.buildActivity(type, next).setup();
			} catch (ClassNotFoundException e) {
				throw new IllegalStateException(e);
			}
			if (current.get() instanceof MainActivity) {
				main = (MainActivity) current.get();
				gameView = main.gameView;
			lastGame = gameView;
			}
		}
		paused = false;
		old.stop();
		if (old.get().isFinishing())
			old.destroy();
		shadowOf(Looper.getMainLooper()).idle();
	}
}
