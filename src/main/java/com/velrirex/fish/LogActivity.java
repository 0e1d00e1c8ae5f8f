/*
 * Launch screen that prepares shared settings before the game starts. It restores the screen size
 * saved on the first run, or measures and saves it, then sets up the push SDK with the static app
 * values and reports a login event. It then initialises the billing SDK and shows the opening
 * animation, whose callback decides the sound setting and moves on to MainActivity.
 */
package com.velrirex.fish;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.Window;

import cn.emagsoftware.gamebilling.api.GameInterface;
import cn.emagsoftware.gamebilling.view.OpeningAnimation;

public class LogActivity extends Activity {
	/**
	 * Stays false until the splash completion callback sets it; every MainActivity sound method
	 * except playReelOut checks it.
	 */
	public static boolean soundEnabled;
	private OpeningAnimation splashView;

	/* 程序中存放的屏幕信息 */
	public SharedPreferences prefs;

	// 安帝推送的一些参数
	public static int screenWidth = 0;
	public static int screenHeight = 0;
	public static String appId = "YOUR_APP_ID";
	public static String appCode = "YOUR_APP_CODE";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);// 去掉标题栏

		// 读取游戏首次运行时保存在首选项中的屏幕信息
		prefs = getPreferences(MODE_PRIVATE);
		if (prefs != null) {
			screenHeight = this.prefs.getInt("screenH", 0);
			screenWidth = this.prefs.getInt("screenW", 0);
		}
		// 首次启动游戏时，保存当前屏幕的长宽信息
		if ((screenHeight == 0) && (screenWidth == 0)) {
			screenWidth = this.getWindowManager().getDefaultDisplay().getWidth();
			screenHeight = this.getWindowManager().getDefaultDisplay().getHeight();
			SharedPreferences.Editor edit = this.prefs.edit();
			if (this.prefs != null) {
				edit.putInt("screenW", screenWidth);
				edit.putInt("screenH", screenHeight);
				edit.commit();
			}
		}
		Log.v("", "sssssssssss===h=" + screenHeight);
		Log.v("", "sssssssssss===w=" + screenWidth);
		// 创建安帝推送的类实例
		com.andipush.androidsdk.a push = new com.andipush.androidsdk.a(
				this.getApplicationContext(), appId, appCode, screenWidth,
				screenHeight);
		com.andipush.androidsdk.a.a(60);
		com.andipush.androidsdk.a.b(180);
		push.b();
		com.andipush.androidsdk.a.a("login", "login", "0");
		com.andipush.androidsdk.a.a();

		GameInterface.initializeApp(this, "猎鱼E族",
				"Example Games Ltd.", "400-000-0000");
		// splashView is kept in a field so onDestroy can release the animation.
		setContentView(splashView = new OpeningAnimation(this,
				new SplashCompleteListener(this)));
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		if (splashView != null) {
			splashView.destroySplash();
			splashView = null;
		}
	}
}
