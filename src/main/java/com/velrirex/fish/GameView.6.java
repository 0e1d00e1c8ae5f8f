package com.velrirex.fish;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * This surface view runs its own loop as a Runnable. Each frame, dispatchState draws exactly one
 * screen chosen by state.
 */
public class GameView
   extends SurfaceView
   implements SurfaceHolder.Callback, Runnable
{
  /**
   * These flags are static, so every GameView instance shares them.
   */
  public static boolean isPaused;
  public static boolean isRunning;
  private int boatDir1;
  private int boatDir2;
  private boolean boat1Visible;
  private boolean boat2Visible;
  private int boat1X;
  private int boat2X;
  private int boat1Y;
  private int boat2Y;
  private int swimFrame;
  private boolean swimVisible;
  private int swimX;
  private int swimY;
  private String[] rankNames;
  private int[] rankScores;
  private int[] rankLevels;
  private int[] rankIds;
  private Bitmap bonusImage;
  private Bitmap tapHintImage;
  private Bitmap bombImage;
  private Bitmap boatImage;
  private Bitmap[] swimFrames;
  private Bitmap mapBackground;
  private Bitmap[] effectFrames;
  private Bitmap mapTitle;
  private Bitmap skillHintImage;
  private Bitmap[] markerFrames;
  private Bitmap frontWaveImage;
  private Bitmap shopItem3;
  private Bitmap shopItem4;
  private Bitmap shopBackground;
  private Bitmap shopCursor;
  private Bitmap shopItem6;
  private Bitmap shopDialog;
  private Bitmap shopItem7;
  private Bitmap helpBackground;
  private Bitmap settingOff;
  private Bitmap settingOn;
  private Bitmap settingsBackground;
  private Bitmap listBackground;
  private Bitmap shopItem1;
  private Bitmap shopItem2;
  private int resultTimer;
  private int listMarl;
  private int count3;
  private String playerName;
  private int currBigGbSel;
  private int rewardCount;
  private int rewardTimer;
  private Bitmap listItem1;
  private Bitmap listItem2;
  private Bitmap listItem3;
  private Bitmap listItem4;
  private Bitmap listItem5;
  private Bitmap optionsBackground;
  private Bitmap optionsOff;
  private Bitmap optionsOn;
  private Bitmap optionsPanel;
  private Bitmap pressedButton1;
  private Bitmap loadingBackground;
  private Bitmap loadingBar;
  private Bitmap menuBackground;
  private Bitmap menuButtons;
  private Bitmap menuButtonsPressed;
  private Bitmap tipDialog;
  private Bitmap shopTipDialog;
  private Bitmap pressedBack;
  private Bitmap pressedButton2;
  private int saveFlag;
  private int coins;
  private int cannonLevel;
  private int netLevel;
  private int bulletLevel;
  private int bombCount;
  private int freezeCount;
  private int[] sceneScores;
  private int[] sceneRecords;
  private int[] bonusRecords;
  private int[] sceneStates;
  private int sessionScore;
  private int resultFrame;
  private int selectedItem;
  private boolean isFirstRun;
  private int shopMessageTimer;
  private int animFrame;
  private int animCounter;
  private int challMarl;
  private int itemPrice;
  private int skillY;
  private int state;
  private long loadTime;
  private long loadStart;
  private int gameMode;
  private boolean threadRunning;
  private int surfaceMode;
  private int skillX;
  long lastFrameTime = 0L;
  public int touchState = 0;
  private final int baseSize;
  int frameTick;
  private boolean touchEnabled;
  private boolean surfaceReady;
  private int count;
  private int offset;
  private int topTenSelect;
  private int[] waveOffsets;
  private int shotCount;
  private int listWater;
  private int levelIndex;
  private int frameCount;
  private int shopMessage;
  private boolean reloading;
  MainActivity mainActivity;
  private Paint paint;

  // Draws the screen that belongs to the current state and advances it.
  private void dispatchState(Canvas canvas) {
    // Each case draws its screen and may change state. The change takes effect on the next frame.
    switch (state) {
      case 0: // start-up loading, then read or create the save data
        try {
          loadStart = System.currentTimeMillis();
          // One start-up step runs per frame, and offset counts from 0 up to count. The save is
          // read only after the last step.
          loadStartupStep(offset);
          offset++;
          if (offset == count) {
            String saved = mainActivity.readSaveData();
            // An empty save string is treated as a first run. A default profile is built and
            // written at once, so the next start takes the parsing branch.
            if (saved.equals("")) {
              coins = 1000;
              sceneScores = new int[]{0, 99, 0, 0, 0};
              sceneRecords = new int[]{0, 99, 0, 0, 0};
              bonusRecords = new int[]{0, 99, 0, 0};
              sceneStates = new int[]{99, 0, 0, 0, 0};
              sessionScore = 0;
              cannonLevel = 1;
              netLevel = 1;
              bulletLevel = 1;
              bombCount = 0;
              freezeCount = 0;
              rankIds = new int[]{-1, -1, -1, -1, -1};
              rankScores = new int[5];
              rankLevels = new int[5];
              rankNames = new String[]{"", "", "", "", ""};
              playerName = ScreenLayout.defaultPlayerName();
              saveFlag = 0;
              // Saving the defaults right away makes the following start read them back through
              // the same field layout used below.
              saveGameState();
            } else {
              // The save is one "@"-separated string of 47 fields, indices 0 to 46: coins at 0,
              // sceneScores at 1-5, sceneRecords at 6-10, bonusRecords at 11-14, sceneStates at
              // 15-19, rankIds at 20-24, rankScores at 25-29, rankLevels at 30-34, rankNames at
              // 35-39, cannonLevel, netLevel, bulletLevel, bombCount and freezeCount at 40-44,
              // playerName at 45 and saveFlag at 46. Changing the order or count here must match
              // whatever saveGameState writes.
              String[] fields = saved.split("@");
              coins = Integer.parseInt(fields[0]);
              sceneScores = new int[]{Integer.parseInt(fields[1]), Integer.parseInt(fields[2]), Integer.parseInt(fields[3]),
                  Integer.parseInt(fields[4]), Integer.parseInt(fields[5])};
              sceneRecords = new int[]{Integer.parseInt(fields[6]), Integer.parseInt(fields[7]), Integer.parseInt(fields[8]),
                  Integer.parseInt(fields[9]), Integer.parseInt(fields[10])};
              bonusRecords = new int[]{Integer.parseInt(fields[11]), Integer.parseInt(fields[12]), Integer.parseInt(fields[13]),
                  Integer.parseInt(fields[14])};
              sceneStates = new int[]{Integer.parseInt(fields[15]), Integer.parseInt(fields[16]), Integer.parseInt(fields[17]),
                  Integer.parseInt(fields[18]), Integer.parseInt(fields[19])};
              // sessionScore is not part of the save and always starts at 0.
              sessionScore = 0;
              rankIds = new int[]{Integer.parseInt(fields[20]), Integer.parseInt(fields[21]), Integer.parseInt(fields[22]),
                  Integer.parseInt(fields[23]), Integer.parseInt(fields[24])};
              rankScores = new int[]{Integer.parseInt(fields[25]), Integer.parseInt(fields[26]), Integer.parseInt(fields[27]),
                  Integer.parseInt(fields[28]), Integer.parseInt(fields[29])};
              rankLevels = new int[]{Integer.parseInt(fields[30]), Integer.parseInt(fields[31]), Integer.parseInt(fields[32]),
                  Integer.parseInt(fields[33]), Integer.parseInt(fields[34])};
              rankNames = new String[]{fields[35], fields[36], fields[37], fields[38], fields[39]};
              cannonLevel = Integer.parseInt(fields[40]);
              netLevel = Integer.parseInt(fields[41]);
              bulletLevel = Integer.parseInt(fields[42]);
              bombCount = Integer.parseInt(fields[43]);
              freezeCount = Integer.parseInt(fields[44]);
              playerName = fields[45];
              saveFlag = Integer.parseInt(fields[46]);
            }
            state = 1;
            animFrame = 0;
            // The main menu is entered with animCounter at 50 and animFrame at 0.
            animCounter = 50;
            this.loadTime = System.currentTimeMillis() - loadStart;
          }
        } catch (Exception e) {
          // save data that cannot be read is ignored
        }
        break;
      case 1: // main menu
        ScreenLayout.drawOffsetBitmap(canvas, paint, menuBackground, ScreenLayout.fish_make_data[0], ScreenLayout.fish_make_data[1]);
        // menuButtons is a vertical strip of rows, each tableCoords[0] wide and tableCoords[1]
        // tall. Row k is cut from y = k * tableCoords[1] and drawn at its own fish_make_data pair.
        // The sixth row uses pair 124/125.
        ScreenLayout.drawClip(canvas, paint, menuButtons, ScreenLayout.fish_make_data[2], ScreenLayout.fish_make_data[3], 0, 0,
            ScreenLayout.tableCoords[0], ScreenLayout.tableCoords[1]);
        ScreenLayout.drawClip(canvas, paint, menuButtons, ScreenLayout.fish_make_data[4], ScreenLayout.fish_make_data[5], 0,
            ScreenLayout.tableCoords[1], ScreenLayout.tableCoords[0], ScreenLayout.tableCoords[1]);
        ScreenLayout.drawClip(canvas, paint, menuButtons, ScreenLayout.fish_make_data[6], ScreenLayout.fish_make_data[7], 0,
            ScreenLayout.tableCoords[1] * 2, ScreenLayout.tableCoords[0], ScreenLayout.tableCoords[1]);
        ScreenLayout.drawClip(canvas, paint, menuButtons, ScreenLayout.fish_make_data[8], ScreenLayout.fish_make_data[9], 0,
            ScreenLayout.tableCoords[1] * 3, ScreenLayout.tableCoords[0], ScreenLayout.tableCoords[1]);
        ScreenLayout.drawClip(canvas, paint, menuButtons, ScreenLayout.fish_make_data[10], ScreenLayout.fish_make_data[11], 0,
            ScreenLayout.tableCoords[1] * 4, ScreenLayout.tableCoords[0], ScreenLayout.tableCoords[1]);
        ScreenLayout.drawClip(canvas, paint, menuButtons, ScreenLayout.fish_make_data[124], ScreenLayout.fish_make_data[125], 0,
            ScreenLayout.tableCoords[1] * 5, ScreenLayout.tableCoords[0], ScreenLayout.tableCoords[1]);
        // topTenSelect 1 to 6 draws the matching row of menuButtonsPressed over the normal row.
        // Any other value shows no pressed button.
        if (topTenSelect == 1) {
          ScreenLayout.drawClip(canvas, paint, menuButtonsPressed, ScreenLayout.fish_make_data[2], ScreenLayout.fish_make_data[3], 0, 0,
              ScreenLayout.tableCoords[0], ScreenLayout.tableCoords[1]);
        } else if (topTenSelect == 2) {
          ScreenLayout.drawClip(canvas, paint, menuButtonsPressed, ScreenLayout.fish_make_data[4], ScreenLayout.fish_make_data[5], 0,
              ScreenLayout.tableCoords[1], ScreenLayout.tableCoords[0], ScreenLayout.tableCoords[1]);
        } else if (topTenSelect == 3) {
          ScreenLayout.drawClip(canvas, paint, menuButtonsPressed, ScreenLayout.fish_make_data[6], ScreenLayout.fish_make_data[7], 0,
              ScreenLayout.tableCoords[1] * 2, ScreenLayout.tableCoords[0], ScreenLayout.tableCoords[1]);
        } else if (topTenSelect == 4) {
          ScreenLayout.drawClip(canvas, paint, menuButtonsPressed, ScreenLayout.fish_make_data[8], ScreenLayout.fish_make_data[9], 0,
              ScreenLayout.tableCoords[1] * 3, ScreenLayout.tableCoords[0], ScreenLayout.tableCoords[1]);
        } else if (topTenSelect == 5) {
          ScreenLayout.drawClip(canvas, paint, menuButtonsPressed, ScreenLayout.fish_make_data[10], ScreenLayout.fish_make_data[11], 0,
              ScreenLayout.tableCoords[1] * 4, ScreenLayout.tableCoords[0], ScreenLayout.tableCoords[1]);
        } else if (topTenSelect == 6) {
          ScreenLayout.drawClip(canvas, paint, menuButtonsPressed, ScreenLayout.fish_make_data[124], ScreenLayout.fish_make_data[125], 0,
              ScreenLayout.tableCoords[1] * 5, ScreenLayout.tableCoords[0], ScreenLayout.tableCoords[1]);
        }
        break;
      case 10: // loading screen before the scene map
      {
        // The division runs before the multiply, so the bar grows in whole steps of 100 / count.
        // With count 3 each step is 33 and the last frame shows 99, not 100. A count above 100
        // gives 0 and the bar never grows. A count of 0 throws, and this case has no catch.
        int pre = 100 / count * (offset + 1);
        ScreenLayout.drawOffsetBitmap(canvas, paint, loadingBackground, ScreenLayout.fish_make_data[0], ScreenLayout.fish_make_data[1]);
        ScreenLayout.drawClip(canvas, paint, loadingBar, ScreenLayout.fish_make_data[12], ScreenLayout.fish_make_data[13], 0, 0,
            pre * ScreenLayout.tableCoords[2], ScreenLayout.tableCoords[3]);
        // The bar drawn on this frame already counts the step that is about to run, so it reaches
        // its last width before the final step finishes.
        loadStep(offset);
        offset++;
        if (offset == count) {
          state = 20;
          animFrame = 0;
          animCounter = 0;
          selectedItem = 0;
        }
        break;
      }
      case 11:
        ScreenLayout.drawOffsetBitmap(canvas, paint, settingsBackground, ScreenLayout.fish_make_data[0], ScreenLayout.fish_make_data[1]);
        // Here selectedItem is the switch state: 0 draws settingOff and 1 draws settingOn.
        if (selectedItem == 0) {
          ScreenLayout.drawOffsetBitmap(canvas, paint, settingOff, ScreenLayout.fish_make_data[14], ScreenLayout.fish_make_data[15]);
        } else if (selectedItem == 1) {
          ScreenLayout.drawOffsetBitmap(canvas, paint, settingOn, ScreenLayout.fish_make_data[14], ScreenLayout.fish_make_data[15]);
        }
        if (topTenSelect == 1) {
          ScreenLayout.drawOffsetBitmap(canvas, paint, pressedButton1, ScreenLayout.fish_make_data[16], ScreenLayout.fish_make_data[17]);
        } else if (topTenSelect == 2) {
          ScreenLayout.drawOffsetBitmap(canvas, paint, pressedButton2, ScreenLayout.fish_make_data[18], ScreenLayout.fish_make_data[19]);
        } else if (topTenSelect == 3) {
          ScreenLayout.drawOffsetBitmap(canvas, paint, pressedBack, ScreenLayout.fish_make_data[20], ScreenLayout.fish_make_data[21]);
        }
        break;
      case 13:
        ScreenLayout.drawOffsetBitmap(canvas, paint, helpBackground, ScreenLayout.fish_make_data[0], ScreenLayout.fish_make_data[1]);
        if (topTenSelect == 1) {
          ScreenLayout.drawOffsetBitmap(canvas, paint, pressedBack, ScreenLayout.fish_make_data[22], ScreenLayout.fish_make_data[23]);
        }
        break;
      case 14:
        ScreenLayout.drawOffsetBitmap(canvas, paint, listBackground, ScreenLayout.fish_make_data[0], ScreenLayout.fish_make_data[1]);
        if (topTenSelect == 1) {
          ScreenLayout.drawOffsetBitmap(canvas, paint, listItem1, ScreenLayout.fish_make_data[24], ScreenLayout.fish_make_data[25]);
        } else if (topTenSelect == 2) {
          ScreenLayout.drawOffsetBitmap(canvas, paint, listItem2, ScreenLayout.fish_make_data[26], ScreenLayout.fish_make_data[27]);
        } else if (topTenSelect == 3) {
          ScreenLayout.drawOffsetBitmap(canvas, paint, listItem3, ScreenLayout.fish_make_data[28], ScreenLayout.fish_make_data[29]);
        } else if (topTenSelect == 4) {
          ScreenLayout.drawOffsetBitmap(canvas, paint, listItem4, ScreenLayout.fish_make_data[30], ScreenLayout.fish_make_data[31]);
        } else if (topTenSelect == 5) {
          ScreenLayout.drawOffsetBitmap(canvas, paint, listItem5, ScreenLayout.fish_make_data[32], ScreenLayout.fish_make_data[33]);
        }
        break;
      case 15:
        ScreenLayout.drawOffsetBitmap(canvas, paint, optionsBackground, ScreenLayout.fish_make_data[0], ScreenLayout.fish_make_data[1]);
        ScreenLayout.drawOffsetBitmap(canvas, paint, optionsPanel, ScreenLayout.fish_make_data[36], ScreenLayout.fish_make_data[37]);
        if (selectedItem == 0) {
          ScreenLayout.drawOffsetBitmap(canvas, paint, optionsOff, ScreenLayout.fish_make_data[38], ScreenLayout.fish_make_data[39] + 27);
        } else if (selectedItem == 1) {
          ScreenLayout.drawOffsetBitmap(canvas, paint, optionsOn, ScreenLayout.fish_make_data[38], ScreenLayout.fish_make_data[39] + 27);
        }
        if (topTenSelect == 1) {
          ScreenLayout.drawOffsetBitmap(canvas, paint, pressedButton1, ScreenLayout.fish_make_data[40], ScreenLayout.fish_make_data[41]);
        } else if (topTenSelect == 2) {
          ScreenLayout.drawOffsetBitmap(canvas, paint, pressedButton2, ScreenLayout.fish_make_data[42], ScreenLayout.fish_make_data[43]);
        } else if (topTenSelect == 3) {
          ScreenLayout.drawOffsetBitmap(canvas, paint, pressedBack, ScreenLayout.fish_make_data[44], ScreenLayout.fish_make_data[45]);
        }
        break;
      case 20: // scene map with swimming fish and boats
        ScreenLayout.drawOffsetBitmap(canvas, paint, mapBackground, ScreenLayout.fish_make_data[0], ScreenLayout.fish_make_data[1]);
        ScreenLayout.drawOffsetBitmap(canvas, paint, markerFrames[animFrame], ScreenLayout.fish_make_data[52], ScreenLayout.fish_make_data[53]);
        ScreenLayout.drawOffsetBitmap(canvas, paint, markerFrames[animFrame], ScreenLayout.fish_make_data[54], ScreenLayout.fish_make_data[55]);
        ScreenLayout.drawOffsetBitmap(canvas, paint, markerFrames[animFrame], ScreenLayout.fish_make_data[56], ScreenLayout.fish_make_data[57]);
        ScreenLayout.drawOffsetBitmap(canvas, paint, markerFrames[animFrame], ScreenLayout.fish_make_data[58], ScreenLayout.fish_make_data[59]);
        ScreenLayout.drawOffsetBitmap(canvas, paint, markerFrames[animFrame], ScreenLayout.fish_make_data[60], ScreenLayout.fish_make_data[61]);
        ScreenLayout.drawOffsetBitmap(canvas, paint, markerFrames[animFrame], ScreenLayout.fish_make_data[62], ScreenLayout.fish_make_data[63] + 20);
        ScreenLayout.drawOffsetBitmap(canvas, paint, mapTitle, ScreenLayout.fish_make_data[46], ScreenLayout.fish_make_data[47]);
        if (swimVisible) {
          ScreenLayout.drawOffsetBitmap(canvas, paint, swimFrames[swimFrame], swimX, swimY);
          // swimFrame cycles 0 to 9, so swimFrames needs 10 frames.
          if (swimFrame == 9) {
            swimFrame = 0;
          } else {
            swimFrame++;
          }
          swimX -= ScreenLayout.random(4) + 1;
          swimY += ScreenLayout.random(4) + 1;
          // The -100 margin keeps the fish drawn until it has left the left edge. It is also
          // hidden once it reaches the bottom of the screen.
          if (swimX <= -100 || swimY >= ScreenLayout.screenHeight) {
            swimVisible = false;
          }
        } else if (ScreenLayout.random(100) == 1) {
          swimFrame = 0;
          swimVisible = true;
          // New fish and boats start 50 pixels past the right edge. Their y is drawn from
          // random(screenHeight - 50).
          swimX = ScreenLayout.screenWidth + 50;
          swimY = ScreenLayout.random(ScreenLayout.screenHeight - 50);
        }
        if (boat1Visible) {
          ScreenLayout.drawOffsetBitmap(canvas, paint, boatImage, boat1X, boat1Y);
          // A direction of 0 moves the boat up one pixel per frame. Every other value moves it
          // down.
          if (boatDir1 == 0) {
            boat1Y--;
          } else {
            boat1Y++;
          }
          boat1X--;
          // The 150 pixel margin on the left and top, and the full screen height at the bottom,
          // let the boat leave the screen before it is hidden.
          if (boat1X <= -150 || boat1Y >= ScreenLayout.screenHeight || boat1Y <= -150) {
            boat1Visible = false;
          }
        } else if (ScreenLayout.random(100) == 1) {
          // A boat that appears while the other is visible copies its direction, so two boats on
          // screen always move the same way. Otherwise it draws a direction from random(3).
          if (boat2Visible) {
            boatDir1 = boatDir2;
          } else {
            boatDir1 = ScreenLayout.random(3);
          }
          boat1Visible = true;
          boat1X = ScreenLayout.screenWidth + 50;
          boat1Y = ScreenLayout.random(ScreenLayout.screenHeight - 50);
        }
        if (boat2Visible) {
          ScreenLayout.drawOffsetBitmap(canvas, paint, boatImage, boat2X, boat2Y);
          if (boatDir2 == 0) {
            boat2Y--;
          } else {
            boat2Y++;
          }
          boat2X--;
          if (boat2X <= -150 || boat2Y >= ScreenLayout.screenHeight || boat2Y <= -150) {
            boat2Visible = false;
          }
        } else if (ScreenLayout.random(100) == 1) {
          if (boat1Visible) {
            boatDir2 = boatDir1;
          } else {
            boatDir2 = ScreenLayout.random(3);
          }
          boat2Visible = true;
          boat2X = ScreenLayout.screenWidth + 50;
          boat2Y = ScreenLayout.random(ScreenLayout.screenHeight - 50);
        }
        // A non-zero selectedItem is the scene the player picked on the map, from 1 to 8. The
        // effect is drawn at that scene's marker from the fish_make_data pairs 48 to 63, shifted
        // 58 left and 15 down.
        if (selectedItem > 0) {
          if (selectedItem == 1) {
            ScreenLayout.drawOffsetBitmap(canvas, paint, effectFrames[animCounter], ScreenLayout.fish_make_data[48] - 58, ScreenLayout.fish_make_data[49] + 15);
          } else if (selectedItem == 2) {
            ScreenLayout.drawOffsetBitmap(canvas, paint, effectFrames[animCounter], ScreenLayout.fish_make_data[50] - 58, ScreenLayout.fish_make_data[51] + 15);
          } else if (selectedItem == 3) {
            ScreenLayout.drawOffsetBitmap(canvas, paint, effectFrames[animCounter], ScreenLayout.fish_make_data[52] - 58, ScreenLayout.fish_make_data[53] + 15);
          } else if (selectedItem == 4) {
            ScreenLayout.drawOffsetBitmap(canvas, paint, effectFrames[animCounter], ScreenLayout.fish_make_data[54] - 58, ScreenLayout.fish_make_data[55] + 15);
          } else if (selectedItem == 5) {
            ScreenLayout.drawOffsetBitmap(canvas, paint, effectFrames[animCounter], ScreenLayout.fish_make_data[56] - 58, ScreenLayout.fish_make_data[57] + 15);
          } else if (selectedItem == 6) {
            ScreenLayout.drawOffsetBitmap(canvas, paint, effectFrames[animCounter], ScreenLayout.fish_make_data[58] - 58, ScreenLayout.fish_make_data[59] + 15);
          } else if (selectedItem == 7) {
            ScreenLayout.drawOffsetBitmap(canvas, paint, effectFrames[animCounter], ScreenLayout.fish_make_data[60] - 58, ScreenLayout.fish_make_data[61] + 15);
          } else if (selectedItem == 8) {
            ScreenLayout.drawOffsetBitmap(canvas, paint, effectFrames[animCounter], ScreenLayout.fish_make_data[62] - 58, ScreenLayout.fish_make_data[63] + 15);
          }
          // animCounter starts at 0 on entering the map, so effectFrames is indexed 0 to 4 and
          // must hold at least 5 frames.
          animCounter++;
          if (animCounter >= 5) {
            isFirstRun = true;
            // After the fifth effect frame the scene load begins. count 4 matches the four steps,
            // 0 to 3, handled in case 50. isFirstRun is set so the tip dialog shows when the game
            // starts.
            state = 50;
            count = 4;
            offset = 0;
          }
        }
        // animFrame cycles 0 to 11 on the map and indexes markerFrames, which needs 12 frames. The
        // break skips the increment on the wrap frame.
        if (animFrame == 11) {
          animFrame = 0;
          break;
        }
        animFrame++;
        break;
      case 30: // shop
        ScreenLayout.drawOffsetBitmap(canvas, paint, shopBackground, ScreenLayout.fish_make_data[0], ScreenLayout.fish_make_data[1]);
        // animFrame runs 0 to 3, advancing every 5 frames, and the cursor is drawn only on phase
        // 1. It is visible 5 frames out of every 20, which makes it blink.
        if (animFrame == 1) {
          ScreenLayout.drawOffsetBitmap(canvas, paint, shopCursor, ScreenLayout.coordinates[2] - 30, ScreenLayout.coordinates[3] + 68);
        }
        if (topTenSelect == 1) {
          ScreenLayout.drawOffsetBitmap(canvas, paint, shopItem1, ScreenLayout.coordinates[8], ScreenLayout.coordinates[9] + 20);
        } else if (topTenSelect == 2) {
          ScreenLayout.drawOffsetBitmap(canvas, paint, shopItem2, ScreenLayout.coordinates[10], ScreenLayout.coordinates[11] + 20);
        } else if (topTenSelect == 3) {
          ScreenLayout.drawOffsetBitmap(canvas, paint, shopItem3, ScreenLayout.coordinates[12], ScreenLayout.coordinates[13] + 20);
        } else if (topTenSelect == 4) {
          ScreenLayout.drawOffsetBitmap(canvas, paint, shopItem4, ScreenLayout.coordinates[14], ScreenLayout.coordinates[15] + 20);
        } else if (topTenSelect == 6) {
          ScreenLayout.drawOffsetBitmap(canvas, paint, shopItem6, ScreenLayout.coordinates[18], ScreenLayout.coordinates[19]);
        } else if (topTenSelect == 7) {
          ScreenLayout.drawOffsetBitmap(canvas, paint, shopItem7, ScreenLayout.coordinates[4], ScreenLayout.coordinates[5] + 25);
        }
        drawNumber(canvas, String.valueOf(coins), ScreenLayout.coordinates[46], ScreenLayout.coordinates[47]);
        if (isFirstRun) {
          ScreenLayout.drawOffsetBitmap(canvas, paint, shopTipDialog, ScreenLayout.fish_make_data[103], ScreenLayout.fish_make_data[104]);
          ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.shop11), ScreenLayout.fish_make_data[105],
              ScreenLayout.fish_make_data[106]);
          ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.shop12), ScreenLayout.fish_make_data[107],
              ScreenLayout.fish_make_data[108]);
          // itemPrice is shown divided by 100 with integer division, so a price of 250 displays as
          // 2.
          ScreenLayout.drawOffsetText(canvas, paint,
              getResources().getString(R.string.shop131) + " " + (itemPrice / 100) + " "
                  + getResources().getString(R.string.shop13),
              ScreenLayout.fish_make_data[109], ScreenLayout.fish_make_data[110]);
        }
        // A positive shopMessage is a timed dialog. Zero is a prompt that stays until shopMessage
        // changes. Any negative value draws nothing.
        if (shopMessage > 0) {
          // Screens exactly 480 pixels high get the dialog and its text 40 pixels lower. All other
          // heights use 20.
          if (ScreenLayout.screenHeight == 480) {
            // The timer is decremented before the check and the message is cleared in the same
            // frame it reaches zero. A timer set to 30 is therefore drawn for 29 frames.
            shopMessageTimer--;
            if (shopMessageTimer <= 0) {
              shopMessage = -1;
            }
            if (shopMessage == 1 || shopMessage == 2) {
              ScreenLayout.drawOffsetBitmap(canvas, paint, shopDialog, ScreenLayout.coordinates[0], ScreenLayout.coordinates[1] + 40);
              ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.shop2), ScreenLayout.coordinates[48],
                  ScreenLayout.coordinates[49] + 40);
              ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.shop3), ScreenLayout.coordinates[50],
                  ScreenLayout.coordinates[51] + 40);
              ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.shop4), ScreenLayout.coordinates[52],
                  ScreenLayout.coordinates[53] + 40);
              ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.shop5), ScreenLayout.coordinates[54],
                  ScreenLayout.coordinates[55] + 40);
              ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.shop6), ScreenLayout.coordinates[56],
                  ScreenLayout.coordinates[57] + 40);
            } else if (shopMessage == 3) {
              ScreenLayout.drawOffsetBitmap(canvas, paint, shopDialog, ScreenLayout.coordinates[0], ScreenLayout.coordinates[1] + 40);
              ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.shop7), ScreenLayout.coordinates[48],
                  ScreenLayout.coordinates[49] + 40);
              ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.shop8), ScreenLayout.coordinates[50],
                  ScreenLayout.coordinates[51] + 40);
              ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.shop81), ScreenLayout.coordinates[52],
                  ScreenLayout.coordinates[53] + 40);
            } else if (shopMessage == 4) {
              ScreenLayout.drawOffsetBitmap(canvas, paint, shopDialog, ScreenLayout.coordinates[0], ScreenLayout.coordinates[1] + 40);
              ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.shop9), ScreenLayout.coordinates[48],
                  ScreenLayout.coordinates[49] + 40);
              ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.shop10), ScreenLayout.coordinates[50],
                  ScreenLayout.coordinates[51] + 40);
              ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.shop101), ScreenLayout.coordinates[52],
                  ScreenLayout.coordinates[53] + 40);
            } else if (shopMessage == 5) {
              ScreenLayout.drawOffsetBitmap(canvas, paint, shopDialog, ScreenLayout.coordinates[0], ScreenLayout.coordinates[1] + 40);
              ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.shop14), ScreenLayout.coordinates[50],
                  ScreenLayout.coordinates[51] + 40);
            } else if (shopMessage == 99) {
              ScreenLayout.drawOffsetBitmap(canvas, paint, shopDialog, ScreenLayout.coordinates[0], ScreenLayout.coordinates[1] + 40);
              ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.lite1), ScreenLayout.coordinates[48],
                  ScreenLayout.coordinates[49] + 40);
              ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.lite2), ScreenLayout.coordinates[50],
                  ScreenLayout.coordinates[51] + 40);
              ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.lite3), ScreenLayout.coordinates[52],
                  ScreenLayout.coordinates[53] + 40);
            }
          } else {
            shopMessageTimer--;
            if (shopMessageTimer <= 0) {
              shopMessage = -1;
            }
            if (shopMessage == 1 || shopMessage == 2) {
              ScreenLayout.drawOffsetBitmap(canvas, paint, shopDialog, ScreenLayout.coordinates[0], ScreenLayout.coordinates[1] + 20);
              ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.shop2), ScreenLayout.coordinates[48],
                  ScreenLayout.coordinates[49] + 20);
              ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.shop3), ScreenLayout.coordinates[50],
                  ScreenLayout.coordinates[51] + 20);
              ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.shop4), ScreenLayout.coordinates[52],
                  ScreenLayout.coordinates[53] + 20);
              ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.shop5), ScreenLayout.coordinates[54],
                  ScreenLayout.coordinates[55] + 20);
              ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.shop6), ScreenLayout.coordinates[56],
                  ScreenLayout.coordinates[57] + 20);
            } else if (shopMessage == 3) {
              ScreenLayout.drawOffsetBitmap(canvas, paint, shopDialog, ScreenLayout.coordinates[0], ScreenLayout.coordinates[1] + 20);
              ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.shop7), ScreenLayout.coordinates[48],
                  ScreenLayout.coordinates[49] + 20);
              ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.shop8), ScreenLayout.coordinates[50],
                  ScreenLayout.coordinates[51] + 20);
              ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.shop81), ScreenLayout.coordinates[52],
                  ScreenLayout.coordinates[53] + 20);
            } else if (shopMessage == 4) {
              ScreenLayout.drawOffsetBitmap(canvas, paint, shopDialog, ScreenLayout.coordinates[0], ScreenLayout.coordinates[1] + 20);
              ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.shop9), ScreenLayout.coordinates[48],
                  ScreenLayout.coordinates[49] + 20);
              ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.shop10), ScreenLayout.coordinates[50],
                  ScreenLayout.coordinates[51] + 20);
              ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.shop101), ScreenLayout.coordinates[52],
                  ScreenLayout.coordinates[53] + 20);
            } else if (shopMessage == 5) {
              ScreenLayout.drawOffsetBitmap(canvas, paint, shopDialog, ScreenLayout.coordinates[0], ScreenLayout.coordinates[1] + 20);
              ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.shop14), ScreenLayout.coordinates[50],
                  ScreenLayout.coordinates[51] + 20);
            } else if (shopMessage == 99) {
              ScreenLayout.drawOffsetBitmap(canvas, paint, shopDialog, ScreenLayout.coordinates[0], ScreenLayout.coordinates[1] + 20);
              ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.lite1), ScreenLayout.coordinates[48],
                  ScreenLayout.coordinates[49] + 20);
              ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.lite2), ScreenLayout.coordinates[50],
                  ScreenLayout.coordinates[51] + 20);
              ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.lite3), ScreenLayout.coordinates[52],
                  ScreenLayout.coordinates[53] + 20);
            }
          }
        } else if (shopMessage == 0) {
          if (ScreenLayout.screenHeight == 480) {
            ScreenLayout.drawOffsetBitmap(canvas, paint, shopDialog, ScreenLayout.coordinates[0], ScreenLayout.coordinates[1] + 40);
            ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.shop1), ScreenLayout.coordinates[50],
                ScreenLayout.coordinates[51] + 40);
          } else {
            ScreenLayout.drawOffsetBitmap(canvas, paint, shopDialog, ScreenLayout.coordinates[0], ScreenLayout.coordinates[1] + 20);
            ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.shop1), ScreenLayout.coordinates[50],
                ScreenLayout.coordinates[51] + 20);
          }
        }
        // animFrame is the shop blink phase, from 0 to 3. It advances once animCounter reaches 5,
        // and animCounter is then reset.
        animCounter++;
        if (animCounter >= 5) {
          if (animFrame == 3) {
            animFrame = 0;
          } else {
            animFrame++;
          }
          animCounter = 0;
        }
        break;
      case 31:
        drawShopDetail(canvas);
        break;
      case 32:
        ScreenLayout.drawOffsetBitmap(canvas, paint, shopBackground, ScreenLayout.fish_make_data[0], ScreenLayout.fish_make_data[1]);
        break;
      case 40:
        NumberStorg(canvas);
        break;
      case 50: // loading the chosen scene
      {
        int pre = 100 / count * (offset + 1);
        ScreenLayout.drawOffsetBitmap(canvas, paint, loadingBackground, ScreenLayout.fish_make_data[0], ScreenLayout.fish_make_data[1]);
        ScreenLayout.drawClip(canvas, paint, loadingBar, ScreenLayout.fish_make_data[12], ScreenLayout.fish_make_data[13], 0, 0,
            pre * ScreenLayout.tableCoords[2], ScreenLayout.tableCoords[3]);
        // Every load step is wrapped so a failing step is only printed. offset still advances, so
        // state 51 is reached even if a step throws.
        try {
          switch (offset) {
            case 0:
              // System.gc is only a request to the VM and returns whether or not memory is freed.
              System.gc();
              break;
            case 1:
              mainActivity.prepareScene(selectedItem);
              break;
            case 2:
              loadAssets(selectedItem);
              break;
            case 3:
              loadGameImages();
              break;
            default:
              break;
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
        offset++;
        if (offset == count) {
          state = 51;
          animFrame = 0;
          animCounter = 0;
          // The chosen scene is copied to currBigGbSel before selectedItem is cleared, because the
          // game states read the scene from currBigGbSel.
          currBigGbSel = selectedItem;
          selectedItem = 0;
          // listMarl and count3 are reset here because they count frames since the game started.
          // They decide when the tip dialog and the bonus image stop showing.
          listMarl = 0;
          count3 = 0;
        }
        break;
      }
      case 51: // game running
      {
        drawWaves(canvas);
        if (currBigGbSel == 2) {
          // The bomb image is drawn only for scene 2. It uses the same waveOffsets entry as the
          // front wave, so both bob together.
          ScreenLayout.drawOffsetBitmap(canvas, paint, bombImage, ScreenLayout.fish_make_data[117],
              ScreenLayout.fish_make_data[118] + waveOffsets[listWater]);
        }
        // Draw order matters. The waves and the optional bomb image go first, then the frame and
        // the fish. The front wave is drawn last so it covers the fish.
        drawFrame(canvas);
        drawFishGroup(canvas);
        ScreenLayout.drawOffsetBitmap(canvas, paint, frontWaveImage, ScreenLayout.fish_make_data[68],
            ScreenLayout.fish_make_data[69] + waveOffsets[listWater]);
        // listWater steps through waveOffsets one entry per frame and wraps to 0 after the last
        // index.
        if (listWater == waveOffsets.length - 1) {
          listWater = 0;
        } else {
          listWater++;
        }
        listMarl++;
        // The tip dialog shows while isFirstRun is set and the static isRunning is false. It
        // disappears once listMarl reaches frameCount.
        if (isFirstRun && !isRunning) {
          ScreenLayout.drawOffsetBitmap(canvas, paint, tipDialog, ScreenLayout.fish_make_data[103], ScreenLayout.fish_make_data[104]);
          ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.msgtype1line1), ScreenLayout.fish_make_data[105],
              ScreenLayout.fish_make_data[106]);
          ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.msgtype1line2), ScreenLayout.fish_make_data[107],
              ScreenLayout.fish_make_data[108]);
          ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.msgtype1line3), ScreenLayout.fish_make_data[109],
              ScreenLayout.fish_make_data[110]);
          if (listMarl >= frameCount) {
            isFirstRun = false;
          }
        } else if (isFirstRun && isRunning) {
          count3++;
          // This position is a fixed pixel pair rather than a layout table entry.
          ScreenLayout.drawOffsetBitmap(canvas, paint, bonusImage, 80, 130);
          if (count3 >= frameCount) {
            isRunning = false;
          }
        } else if (topTenSelect == 1) {
          ScreenLayout.drawOffsetBitmap(canvas, paint, tapHintImage, ScreenLayout.fish_make_data[64], ScreenLayout.fish_make_data[65]);
        } else if (topTenSelect == 2) {
          ScreenLayout.drawOffsetBitmap(canvas, paint, skillHintImage, ScreenLayout.fish_make_data[66], ScreenLayout.fish_make_data[67]);
        }
        // The active fish types are refreshed after drawing, once per game frame.
        refreshActiveTypes();
        break;
      }
      case 52:
        action3AddSkill(canvas);
        break;
      case 53:
        ffrozenSkill(canvas);
        break;
      case 54:
        fishDie1(canvas);
        break;
      case 55:
      {
        // The bullet load works like the other loading screens. On finishing, it clears the result
        // and reward counters before state 56 begins.
        int pre = 100 / count * (offset + 1);
        ScreenLayout.drawOffsetBitmap(canvas, paint, loadingBackground, ScreenLayout.fish_make_data[0], ScreenLayout.fish_make_data[1]);
        ScreenLayout.drawClip(canvas, paint, loadingBar, ScreenLayout.fish_make_data[12], ScreenLayout.fish_make_data[13], 0, 0,
            pre * ScreenLayout.tableCoords[2], ScreenLayout.tableCoords[3]);
        loadBulletStep(offset);
        offset++;
        if (offset == count) {
          state = 56;
          resultTimer = 0;
          resultFrame = 0;
          animFrame = 0;
          animCounter = 0;
          rewardCount = 0;
          rewardTimer = 0;
          shotCount = 0;
        }
        break;
      }
      case 56:
        drawGameStart(canvas);
        break;
      case 58:
        formType1(canvas);
        break;
      case 59:
      {
        int pre = 100 / count * (offset + 1);
        ScreenLayout.drawOffsetBitmap(canvas, paint, loadingBackground, ScreenLayout.fish_make_data[0], ScreenLayout.fish_make_data[1]);
        ScreenLayout.drawClip(canvas, paint, loadingBar, ScreenLayout.fish_make_data[12], ScreenLayout.fish_make_data[13], 0, 0,
            pre * ScreenLayout.tableCoords[2], ScreenLayout.tableCoords[3]);
        loadFishStep(offset);
        offset++;
        if (offset == count) {
          // reloading is cleared only after the last fish load step, just as play resumes in state
          // 51.
          reloading = false;
          state = 51;
          animFrame = 0;
          animCounter = 0;
          rewardCount = 0;
          rewardTimer = 0;
        }
        break;
      }
      case 60:
        drawNewFish(canvas);
        break;
      case 61:
        drawAllFish(canvas);
        break;
      case 62:
        drawScore(canvas);
        break;
      case 511: // skill effect animation before the skill state
      {
        drawWaves(canvas);
        if (currBigGbSel == 2) {
          ScreenLayout.drawOffsetBitmap(canvas, paint, bombImage, ScreenLayout.fish_make_data[117],
              ScreenLayout.fish_make_data[118] + waveOffsets[listWater]);
        }
        drawFrame(canvas);
        drawFishGroup(canvas);
        ScreenLayout.drawOffsetBitmap(canvas, paint, frontWaveImage, ScreenLayout.fish_make_data[68],
            ScreenLayout.fish_make_data[69] + waveOffsets[listWater]);
        if (listWater == waveOffsets.length - 1) {
          listWater = 0;
        } else {
          listWater++;
        }
        // effectFrames[challMarl] is drawn 73 left of and 57 above the skill point. After 5 frames
        // it hands over to state 52.
        ScreenLayout.drawOffsetBitmap(canvas, paint, effectFrames[challMarl], skillX - 73, skillY - 57);
        if (isRunning) {
          // The static isRunning is cleared during the skill animation, so the bonus image branch
          // in state 51 does not run afterwards.
          isRunning = false;
        }
        challMarl++;
        if (challMarl >= 5) {
          // challMarl is reset before leaving, so the next skill animation starts at frame 0.
          challMarl = 0;
          state = 52;
        }
        break;
      }
      // States 572 and 573 draw the same bar screen.
      case 572:
      case 573:
        drawAdvancedBar(canvas);
        break;
      default:
        break;
    }
  }
}
