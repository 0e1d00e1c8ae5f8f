package com.velrirex.fish;

import android.content.Intent;

import cn.emagsoftware.gamebilling.api.GameInterface;

/**
 * Opening animation callback: stores the sound setting, then starts MainActivity
 * and closes the splash activity.
 */
final class SplashCompleteListener
  implements GameInterface.AnimationCompleteCallback
{
  final LogActivity activity;

  SplashCompleteListener(LogActivity activity)
  {
    this.activity = activity;
  }

  @Override
public final void onAnimationCompleted(boolean soundOn)
  {
    // The flag is copied before MainActivity starts, so its sound methods see the final value.
    if(soundOn)
      LogActivity.soundEnabled = true;
    else
      LogActivity.soundEnabled = false;
    this.activity.startActivity(new Intent(this.activity, MainActivity.class));
    // finish removes the splash activity from the back stack, so Back does not return to it.
    this.activity.finish();
  }
}
