/*
 * Handles the billing SDK's exit prompt the same way GameExitConfirmListener does: on confirm it
 * sets up the push SDK, sends an "exit" event and finishes MainActivity; on cancel nothing
 * happens.
 */
package com.velrirex.fish;

import cn.emagsoftware.gamebilling.api.GameInterface;

final class GameExitListener 
  implements GameInterface.GameExitCallback
{
  final GameView gameView;
  
  GameExitListener(GameView gameView)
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
