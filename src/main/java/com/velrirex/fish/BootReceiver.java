package com.velrirex.fish;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * <p>
 * 启动广播接收器
 * <p>
 * 收到广播时初始化安帝推送
 */
public class BootReceiver extends BroadcastReceiver {
	@Override
	public void onReceive(Context context, Intent intent) {
		// 从LogActivity中获取游戏参数信息
		String appId0 = LogActivity.appId;
		String appCode0 = LogActivity.appCode;
		int screenHeight0 = LogActivity.screenHeight;
		// If LogActivity has not run onCreate in this process, the width and height are still 0
		// and the id and code keep their initial values.
		int screenWidth0 = LogActivity.screenWidth;
		// 创建安帝推送的类实例
		com.andipush.androidsdk.a andiAxa = new com.andipush.androidsdk.a(
				context, appId0, appCode0, screenWidth0, screenHeight0);
		com.andipush.androidsdk.a.a(1);
		com.andipush.androidsdk.a.b(5);
		andiAxa.b();
		com.andipush.androidsdk.a.a();
	}
}
