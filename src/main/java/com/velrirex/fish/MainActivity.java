/*
 * Hosts the game view and feeds it sensor input, sound and save storage. onCreate measures the
 * display, derives ScreenLayout's centring offsets and finds the game view; onResume registers the
 * accelerometer listener and restarts the view, and onPause unregisters it and pauses the view.
 * Key presses go straight to the game view. Each sound method manages one MediaPlayer field, and
 * game data is kept as a string in one private file.
 */
package com.velrirex.fish;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.hardware.Sensor;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;

public class MainActivity extends Activity {
	/* ************变量、常量声明start************ */
	public static MainActivity instance = null;
	private SensorManager sensorManager;
	/**
	 * Built at field initialisation with this activity, so the sensor callback can write
	 * sensorX/Y/Z and reach gameView; it is registered only between onResume and onPause.
	 */
	private final SensorEventListener sensorListener = new AccelerometerListener(
			this);
	public Vibrator vibrator;

	private MediaPlayer bgmPlayer;
	private MediaPlayer reelPlayer;
	private MediaPlayer effectPlayer;
	private MediaPlayer reelOutPlayer;

	/**
	 * Overwritten on each accelerometer event, so after the first event they hold the latest
	 * reading.
	 */
	public float sensorX, sensorY, sensorZ;
	public GameView gameView;

	/* ************方法声明start************ */
	/**
	 * 声音播放设置
	 * */
	// 停止背景音乐
	public final void stopBgm() {
		// The whole body, release included, is skipped while sound is disabled.
		if (LogActivity.soundEnabled)
			try {
				if (bgmPlayer != null) {
					bgmPlayer.stop();
					bgmPlayer.release();
					bgmPlayer = null;
				}
			} catch (Exception e) {
			}
	}

	// 播放背景音乐
	public final void playBgm(int id) {
		if (LogActivity.soundEnabled)
			try {
				if (bgmPlayer != null) {
					bgmPlayer.stop();
					bgmPlayer.release();
					bgmPlayer = null;
				}
				// The old track is released first, so at most one background player exists. Ids
				// 3/4, 5/6, 7/8 and 10/11 share files, e.g. playBgm(6) loops bgsel56; ids with no
				// case, such as 0 or 9, leave bgmPlayer null and so act as a stop.
				switch (id) {
				case 1:
					bgmPlayer = MediaPlayer.create(this, R.raw.bgsel1);
					break;
				case 2:
					bgmPlayer = MediaPlayer.create(this, R.raw.bgsel2);
					break;
				case 3:
				case 4:
					bgmPlayer = MediaPlayer.create(this, R.raw.bgsel34);
					break;
				case 5:
				case 6:
					bgmPlayer = MediaPlayer.create(this, R.raw.bgsel56);
					break;
				case 7:
				case 8:
					bgmPlayer = MediaPlayer.create(this, R.raw.bgsel78);
					break;
				case 10:
					bgmPlayer = MediaPlayer.create(this, R.raw.game);
					break;
				case 11:
					bgmPlayer = MediaPlayer.create(this, R.raw.game);
					break;
				case 12:
					bgmPlayer = MediaPlayer.create(this, R.raw.fire);
					break;
				}
				// MediaPlayer.create returns null when the resource cannot be prepared, hence the
				// check.
				if (bgmPlayer != null) {
					bgmPlayer.setLooping(true);
					bgmPlayer.start();
				}
			} catch (Exception e) {
				Log.d("player", e.getMessage());
			}
	}

	/**
	 * 数据处理方法
	 * */
	// save File
	public final void saveData(String data) {
		try {
			// Each save replaces the whole file; the string is encoded with the platform default
			// charset, which loadData's toString also uses, and errors are only logged, so callers
			// get no failure signal.
			FileOutputStream outFile = openFileOutput("fisherman.dat",
					Context.MODE_PRIVATE);
			outFile.write(data.getBytes());
			outFile.close();
		} catch (Exception e) {
			Log.d("writeerror", e.getMessage());
		}
	}

	// read File
	public final String loadData() {
		// Starts empty so a missing file and a read error both return "", which callers cannot
		// tell apart from an empty save.
		String data = "";
		File file = new File(getFilesDir().getPath() + "/fisherman.dat");
		if (file.exists()) {
			try {
				FileInputStream inFile = openFileInput("fisherman.dat");
				byte[] buffer = new byte[1024];
				ByteArrayOutputStream outStream = new ByteArrayOutputStream();
				int result;
				// Reads in 1024-byte chunks until read returns -1; a 2500-byte file arrives as
				// 1024, 1024 and 452 bytes.
				while ((result = inFile.read(buffer)) > 0) {
					outStream.write(buffer, 0, result);
				}
				inFile.close();
				outStream.close();
				data = outStream.toString();
			} catch (Exception e) {
				data = "";
				Log.d("readerror", e.getMessage());
			}
		}
		return data;
	}

	/**
	 * 播放音效
	 * 
	 * 先停止并释放上一个音效播放器，再创建新的播放器
	 * */
	public final void playEffect(int id) {
		if (LogActivity.soundEnabled) {
			// Any current effect is stopped first, so a new effect cuts the old one off; ids 5, 6
			// and unknown ids do only this stop.
			if (effectPlayer != null) {
				effectPlayer.stop();
				effectPlayer.release();
				effectPlayer = null;
			}
			try {
				if (id == 1)
					effectPlayer = MediaPlayer.create(this, R.raw.button);
				else if (id == 2)
					effectPlayer = MediaPlayer.create(this, R.raw.buy);
				else if (id == 3)
					effectPlayer = MediaPlayer.create(this, R.raw.pole);
				else if (id == 4)
					effectPlayer = MediaPlayer.create(this, R.raw.bgsel78);
				else if (id == 5)
					effectPlayer = null;
				else if (id == 6)
					effectPlayer = null;
				else if (id == 7)
					effectPlayer = MediaPlayer.create(this, R.raw.miss);

				if (effectPlayer != null) {
					effectPlayer.setLooping(false);
					effectPlayer.start();
				}
			} catch (Exception e) {
				Log.d("player", e.getMessage());
			}
		}
	}

	/**
	 * Operate codes: 1 creates a non-looping player without starting it, 2 pauses if playing, 3
	 * starts or resumes if not playing, 4 stops and releases. Codes 2 to 4 need an earlier 1, so a
	 * typical sequence is 1, 3, 2, 3, 4.
	 */
	public final void playReel(int operate) {
		if (LogActivity.soundEnabled)

			try {
				if (operate == 1) {
					reelPlayer = MediaPlayer.create(this, R.raw.reel);
					reelPlayer.setLooping(false);
				}
				if (operate == 2) {
					if (reelPlayer.isPlaying()) {
						reelPlayer.pause();
					}
				}
				if (operate == 3) {
					if (!reelPlayer.isPlaying()) {
						reelPlayer.start();
					}
				}
				if (operate == 4) {
					reelPlayer.stop();
					reelPlayer.release();
					reelPlayer = null;
				}

			} catch (Exception e) {
				Log.d("player", e.getMessage());
			}
	}

	/**
	 * Same operate codes as playReel, but this runs whether or not sound is enabled.
	 */
	public final void playReelOut(int operate) {
		try {
			if (operate == 1) {
				reelOutPlayer = MediaPlayer.create(this, R.raw.reelout);
				reelOutPlayer.setLooping(false);
			}
			if (operate == 2) {
				if (reelOutPlayer.isPlaying()) {
					reelOutPlayer.pause();
				}
			}
			if (operate == 3) {
				if (!reelOutPlayer.isPlaying()) {
					reelOutPlayer.start();
				}
			}
			if (operate == 4) {
				reelOutPlayer.stop();
				reelOutPlayer.release();
				reelOutPlayer = null;
			}

		} catch (Exception e) {
			Log.d("player", e.getMessage());
		}
	}

	/**
	 * Runs before onCreate, so the exit listeners can use instance as a Context; it refers to the
	 * most recently constructed activity.
	 */
	public MainActivity() {
		instance = this;
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);

		if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {

		} else if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {

		}

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// sensorManager and gameView are set on every start, a recreation with saved state
		// included. onResume, onPause and onKeyDown rely on both.
		// 音量键控制媒体音量
		this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
		sensorManager = (SensorManager) getSystemService(SENSOR_SERVICE);
		vibrator = (Vibrator) getApplication().getSystemService(
				VIBRATOR_SERVICE);
		// Window features must be requested before setContentView below.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		Window window = this.getWindow();
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		window.setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
				WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		// 以下代码用于初始化屏幕尺寸
		DisplayMetrics displayMetrics = new DisplayMetrics();
		this.getWindowManager().getDefaultDisplay()
				.getMetrics(displayMetrics);
		ScreenLayout.screenWidth = displayMetrics.widthPixels;
		ScreenLayout.screenHeight = displayMetrics.heightPixels;
		ScreenLayout.offsetX = (ScreenLayout.screenWidth - ScreenLayout.designWidth) / 2;
		// Centres the design area: a 480 by 854 display gives offsetX (480 - 320) / 2 = 80 and
		// offsetY (854 - 569) / 2 = 142; displays smaller than the design give negative offsets.
		ScreenLayout.offsetY = (ScreenLayout.screenHeight - ScreenLayout.designHeight) / 2;

		this.setContentView(R.layout.main);
		// 初始化游戏视图
		gameView = findViewById(R.id.game_view);
		// These flags are static and outlive an activity instance; setting them here restores them
		// for each new activity.
		GameView.flingHintPending = true;
		GameView.rotateHintPending = true;
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The game view's return value decides whether the key counts as consumed.
		return gameView.onKeyDown(keyCode, event);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The listener is removed before the view pauses, so no further reading reaches a paused
		// view.
		sensorManager.unregisterListener(sensorListener);
		gameView.pause();
	}

	@Override
	public void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		sensorManager.registerListener(sensorListener,
				sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
				SensorManager.SENSOR_DELAY_GAME);

		gameView.resume();
		gameView.start();
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);

	}

}
