/*
 * Exit-dialog callback for the billing SDK: confirming builds a push SDK instance from
 * LogActivity's static values, reports an "exit" event, then finishes the game activity;
 * cancelling leaves the game running.
 */
package com.velrirex.fish;

import cn.emagsoftware.gamebilling.api.GameInterface;

final class GameExitConfirmListener 
  implements GameInterface.GameExitCallback
{
  final GameView gameView;
  
  GameExitConfirmListener(GameView gameView)
  {
    this.gameView = gameView;
  }

  @Override
public final void onCancelExit()
  {

  }
  
  @Override
public final void onConfirmExit()
  {
	new com.andipush.androidsdk.a(MainActivity.instance, LogActivity.appId, LogActivity.appCode, LogActivity.screenWidth,LogActivity.screenHeight);
	com.andipush.androidsdk.a.a("exit","exit","1");
    gameView.mainActivity.finish();
  }
}
