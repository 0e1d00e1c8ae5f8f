/*
 * Pushes every accelerometer reading into the game: the three axis values are copied onto
 * MainActivity's sensor fields, then handed with the current millisecond time to the game view's
 * fling handler.
 */
package com.velrirex.fish;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

final class AccelerometerListener 
  implements SensorEventListener
{
  final MainActivity activity;
  
  AccelerometerListener(MainActivity activity)
  {
    this.activity = activity;
  }

  /**
   * Accuracy changes are ignored; only readings matter here.
   */
  @Override
public final void onAccuracyChanged(Sensor sensor, int accuracy)
  {
  }

  @Override
public final void onSensorChanged(SensorEvent sensorEvent)
  {
    activity.sensorX = sensorEvent.values[0];
    activity.sensorY = sensorEvent.values[1];
    activity.sensorZ = sensorEvent.values[2];
    activity.gameView.onFlingGesture(activity.sensorX, activity.sensorY, activity.sensorZ, System.currentTimeMillis());
  }
}
