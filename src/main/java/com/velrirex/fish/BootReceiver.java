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
		// If LogActivity has not run onCreate in this process, the width and height are still 0
		// and the id and code keep their initial values.
		// 创建安帝推送的类实例
		com.andipush.androidsdk.a push = new com.andipush.androidsdk.a(
				context, LogActivity.appId, LogActivity.appCode, LogActivity.screenWidth, LogActivity.screenHeight);
		com.andipush.androidsdk.a.a(1);
		com.andipush.androidsdk.a.b(5);
		push.b();
		com.andipush.androidsdk.a.a();
	}
}
