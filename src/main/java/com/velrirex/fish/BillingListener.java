/*
 * Reacts to the billing SDK's purchase result: each of the three outcomes sends a "pay_jh" event
 * through the push SDK with its own status code, and a user cancel also closes the game activity.
 */
package com.velrirex.fish;

import cn.emagsoftware.gamebilling.api.GameInterface;

/**
 * Billing result callback; each outcome is reported to the push SDK.
 */
final class BillingListener
  implements GameInterface.BillingCallback
{
  @Override
public final void onBillingFail()
  {
    com.andipush.androidsdk.a.a("pay_jh","pay_jh","22");
    System.out.println("fail");  

  }
  
  final GameView gameView;
  
  BillingListener(GameView gameView)
  {
    this.gameView = gameView;
    // Building the push SDK object reads LogActivity's static screen size and app values, which
    // hold their initial values until LogActivity.onCreate has run in this process.
    analytics = new com.andipush.androidsdk.a(gameView.mainActivity, LogActivity.appId, LogActivity.appCode, LogActivity.screenWidth,LogActivity.screenHeight);
  }
  com.andipush.androidsdk.a analytics;
  @Override
public final void onBillingSuccess()
  {
   
    com.andipush.androidsdk.a.a("pay_jh","pay_jh","2");
    System.out.println("OK");  

  }

  @Override
public final void onUserOperCancel()
  {

    com.andipush.androidsdk.a.a("pay_jh","pay_jh","21");
    gameView.mainActivity.finish();
  }

}
