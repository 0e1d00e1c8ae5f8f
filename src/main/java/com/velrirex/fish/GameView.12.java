package com.velrirex.fish;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class GameView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
	public static boolean debugFlag;
	public static boolean sharedFlag;
	private int offsetX;
	private int bonusTimer;
	private int idleCounter;
	private int energyBar;
	private int frameTimer;
	private int stageIndex;
	private int posX;
	private int posY;
	private int level;
	private Bitmap set6Bitmap03;
	private Bitmap set6Bitmap04;
	private Bitmap set6Bitmap05;
	private Bitmap set6Bitmap06;
	private Bitmap set6Bitmap08;
	private Bitmap set6Bitmap09;
	private Bitmap set6Bitmap10;
	private Bitmap set6Bitmap11;
	private Bitmap set6Bitmap12;
	private Bitmap set6Bitmap13;
	private Bitmap set6Bitmap07;
	private Bitmap set6Bitmap14;
	private Bitmap set5Bitmap03;
	private Bitmap set5Bitmap05;
	private Bitmap set5Bitmap06;
	private Bitmap[] set5Frames02;
	private Bitmap set5Bitmap07;
	private Bitmap[] set5Frames03;
	private Bitmap set5Bitmap08;
	private Bitmap[] set5Frames04;
	private Bitmap[] set5Frames05;
	private Bitmap set5Bitmap02;
	private Bitmap set5Bitmap04;
	private Bitmap[] set2Frames05;
	private Bitmap[] set2Frames06;
	private Bitmap[] set2Frames08;
	private Bitmap[] set4Frames;
	private Bitmap set8Bitmap01;
	private Bitmap set8Bitmap02;
	private Bitmap set8Bitmap03;
	private Bitmap set8Bitmap05;
	private Bitmap set8Bitmap06;
	private Bitmap set8Bitmap07;
	private Bitmap set8Bitmap08;
	private Bitmap set8Bitmap09;
	private Bitmap set8Bitmap04;
	private Bitmap set5Bitmap01;
	private Bitmap set6Bitmap01;
	private Bitmap set6Bitmap02;
	private Bitmap set4Bitmap01;
	private Bitmap set4Bitmap07;
	private Bitmap set4Bitmap25;
	private Bitmap set4Bitmap16;
	private Bitmap set4Bitmap08;
	private Bitmap set4Bitmap26;
	private Bitmap set4Bitmap17;
	private Bitmap set4Bitmap09;
	private Bitmap set4Bitmap27;
	private Bitmap set4Bitmap18;
	private Bitmap set4Bitmap02;
	private Bitmap set2Bitmap16;
	private Bitmap set4Bitmap10;
	private Bitmap set4Bitmap28;
	private Bitmap set4Bitmap19;
	private Bitmap set4Bitmap11;
	private Bitmap set4Bitmap29;
	private Bitmap set4Bitmap20;
	private Bitmap set4Bitmap12;
	private Bitmap set4Bitmap30;
	private Bitmap set4Bitmap21;
	private Bitmap set4Bitmap03;
	private Bitmap set4Bitmap13;
	private Bitmap set4Bitmap31;
	private Bitmap set4Bitmap22;
	private Bitmap set4Bitmap14;
	private Bitmap[] set2Frames09;
	private Bitmap[] set2Frames07;
	private Bitmap[] set2Frames10;
	private Bitmap[] set2Frames11;
	private Bitmap[] set2Frames04;
	private Bitmap set2Bitmap02;
	private Bitmap set2Bitmap03;
	private Bitmap set2Bitmap11;
	private Bitmap set2Bitmap12;
	private Bitmap effectBitmapA;
	private Bitmap set2Bitmap13;
	private Bitmap set2Bitmap14;
	private Bitmap set2Bitmap15;
	private Bitmap set2Bitmap09;
	private Bitmap[] set2Frames02;
	private Bitmap set2Bitmap01;
	private Bitmap[] set2Frames03;
	private Bitmap set2Bitmap10;
	private Bitmap set2Bitmap04;
	private Bitmap set2Bitmap05;
	private Bitmap[] set2Frames01;
	private Bitmap poleBitmap;
	private Bitmap[] hudFrames;
	private Bitmap set2Bitmap06;
	private Bitmap set2Bitmap07;
	private Bitmap set2Bitmap08;
	private Bitmap set3Bitmap07;
	private Bitmap set3Bitmap08;
	private Bitmap set3Bitmap12;
	private Bitmap set3Bitmap11;
	private Bitmap set3Bitmap10;
	private Bitmap set3Bitmap01;
	private Bitmap set3Bitmap04;
	private Bitmap set3Bitmap03;
	private Bitmap set3Bitmap09;
	private Bitmap set3Bitmap02;
	private Bitmap set3Bitmap14;
	private Bitmap set3Bitmap19;
	private Bitmap set3Bitmap15;
	private Bitmap set3Bitmap20;
	private Bitmap set3Bitmap16;
	private Bitmap set3Bitmap21;
	private Bitmap set3Bitmap17;
	private Bitmap set3Bitmap22;
	private Bitmap set3Bitmap18;
	private Bitmap set3Bitmap23;
	private Bitmap set3Bitmap13;
	private Bitmap set1Bitmap10;
	private Bitmap set1Bitmap05;
	private Bitmap set1Bitmap06;
	private Bitmap set1Bitmap04;
	private Bitmap set1Bitmap11;
	private Bitmap set4Bitmap32;
	private Bitmap set4Bitmap23;
	private Bitmap set4Bitmap15;
	private Bitmap set4Bitmap33;
	private Bitmap set4Bitmap24;
	private Bitmap set4Bitmap04;
	private Bitmap set4Bitmap05;
	private Bitmap set4Bitmap34;
	private Bitmap set4Bitmap35;
	private Bitmap set4Bitmap36;
	private Bitmap set4Bitmap06;
	private Bitmap set4Bitmap37;
	private Bitmap set4Bitmap38;
	private Bitmap set4Bitmap39;
	private Bitmap set7Bitmap01;
	private Bitmap set7Bitmap02;
	private Bitmap fireIcon;
	private Bitmap set7Bitmap06;
	private Bitmap set7Bitmap07;
	private Bitmap set7Bitmap08;
	private Bitmap[] set7Frames;
	private Bitmap set7Bitmap04;
	private Bitmap set7Bitmap03;
	private Bitmap set7Bitmap05;
	private Bitmap set3Bitmap05;
	private Bitmap set3Bitmap06;
	private int nextState;
	private int lastSelection;
	private int animX;
	private int animY;
	private Bitmap set1Bitmap13;
	private Bitmap set1Bitmap14;
	private Bitmap set1Bitmap15;
	private Bitmap set1Bitmap16;
	private Bitmap set1Bitmap17;
	private Bitmap set1Bitmap12;
	private Bitmap set1Bitmap19;
	private Bitmap set1Bitmap20;
	private Bitmap set1Bitmap18;
	private Bitmap set1Bitmap07;
	private Bitmap bitBg;
	private Bitmap bitGd1;
	private Bitmap set1Bitmap01;
	private Bitmap set1Bitmap02;
	private Bitmap set1Bitmap03;
	private Bitmap bitGd2;
	private Bitmap fireType3Image;
	private Bitmap set1Bitmap09;
	private Bitmap set1Bitmap08;
	private Bitmap[] set5Frames01;
	private int activeTypeD;
	private int[] ammoType4;
	private boolean animating;
	private int blinkFrame;
	private int touchX;
	private int touchY;
	private int gameState;
	private int count;
	private int touchZone;

	// 检测菜单两个按钮的点击区域
	private void checkMenuTouch() {
		// Bounds are inclusive, and both buttons use the same size (touchAreaSize[50], [51]). The
		// second test runs after the first, so where the areas overlap touchZone ends up as 2. A
		// touch outside both leaves touchZone as it was.
		if(touchX>=ScreenUtil.touchAreaPos[12]&&touchY>=ScreenUtil.touchAreaPos[13]&&touchX<=ScreenUtil.touchAreaPos[12]+ScreenUtil.touchAreaSize[50]&&touchY<=ScreenUtil.touchAreaPos[13]+ScreenUtil.touchAreaSize[51]){
			touchZone = 1;
		}
		if(touchX>=ScreenUtil.touchAreaPos[14]&&touchY>=ScreenUtil.touchAreaPos[15]&&touchX<=ScreenUtil.touchAreaPos[14]+ScreenUtil.touchAreaSize[50]&&touchY<=ScreenUtil.touchAreaPos[15]+ScreenUtil.touchAreaSize[51]){
			touchZone = 2;
		}
	}

	// 按分组释放图片资源
	private void releaseBitmaps(int value) {
		if (value == 0) {
			this.bitBg = null;
			this.bitGd1 = null;
			this.bitGd2 = null;
		} else if (value == 1) {
			set1Bitmap01 = null;
			set1Bitmap02 = null;
			set1Bitmap03 = null;
			set1Bitmap04 = null;
			set1Bitmap05 = null;
			set1Bitmap06 = null;
			set1Bitmap07 = null;
			set1Bitmap08 = null;
			set1Bitmap09 = null;
			set1Bitmap10 = null;
			set1Bitmap11 = null;
			set1Bitmap12 = null;
			set1Bitmap13 = null;
			set1Bitmap14 = null;
			set1Bitmap15 = null;
			set1Bitmap16 = null;
			set1Bitmap17 = null;
			set1Bitmap18 = null;
			set1Bitmap19 = null;
			set1Bitmap20 = null;
		} else if (value == 2) {
			// Group 2 also clears the last three group-1 bitmaps, so releasing 2 affects group 1
			// as well.
			set1Bitmap18 = null;
			set1Bitmap19 = null;
			set1Bitmap20 = null;
			set2Bitmap01 = null;
			set2Frames01 = null;
			set2Bitmap02 = null;
			set2Bitmap03 = null;
			set2Bitmap04 = null;
			set2Bitmap05 = null;
			poleBitmap = null;
			set2Bitmap06 = null;
			set2Bitmap07 = null;
			set2Bitmap08 = null;
			hudFrames = null;
			set2Frames02 = null;
			set2Frames03 = null;
			set2Bitmap09 = null;
			set2Bitmap10 = null;
			set2Bitmap11 = null;
			set2Bitmap12 = null;
			effectBitmapA = null;
			set2Bitmap13 = null;
			set2Bitmap14 = null;
			set2Bitmap15 = null;
			set2Frames04 = null;
			set2Frames05 = null;
			set2Frames06 = null;
			set2Frames07 = null;
			set2Frames08 = null;
			set2Frames09 = null;
			set2Frames10 = null;
			set2Frames11 = null;
			set2Bitmap16 = null;
		} else if (value == 3) {
			set3Bitmap01 = null;
			set3Bitmap02 = null;
			set3Bitmap03 = null;
			set3Bitmap04 = null;
			set3Bitmap05 = null;
			set3Bitmap06 = null;
			set3Bitmap07 = null;
			set3Bitmap08 = null;
			set3Bitmap09 = null;
			set3Bitmap10 = null;
			set3Bitmap11 = null;
			set3Bitmap12 = null;
			set3Bitmap13 = null;
			set3Bitmap14 = null;
			set3Bitmap15 = null;
			set3Bitmap16 = null;
			set3Bitmap17 = null;
			set3Bitmap18 = null;
			set3Bitmap19 = null;
			set3Bitmap20 = null;
			set3Bitmap21 = null;
			set3Bitmap22 = null;
			set3Bitmap23 = null;
		} else if (value == 4) {
			set4Bitmap01 = null;
			set4Bitmap02 = null;
			set4Bitmap03 = null;
			set4Bitmap04 = null;
			set4Bitmap05 = null;
			set4Bitmap06 = null;
			set4Bitmap07 = null;
			set4Bitmap08 = null;
			set4Bitmap09 = null;
			set4Bitmap10 = null;
			set4Bitmap11 = null;
			set4Bitmap12 = null;
			set4Bitmap13 = null;
			set4Bitmap14 = null;
			set4Bitmap15 = null;
			set4Bitmap16 = null;
			set4Bitmap17 = null;
			set4Bitmap18 = null;
			set4Bitmap19 = null;
			set4Bitmap20 = null;
			set4Bitmap21 = null;
			set4Bitmap22 = null;
			set4Bitmap23 = null;
			set4Bitmap24 = null;
			set4Bitmap25 = null;
			set4Bitmap26 = null;
			set4Bitmap27 = null;
			set4Bitmap28 = null;
			set4Bitmap29 = null;
			set4Bitmap30 = null;
			set4Bitmap31 = null;
			set4Bitmap32 = null;
			set4Bitmap33 = null;
			set4Bitmap34 = null;
			set4Bitmap35 = null;
			set4Bitmap36 = null;
			set4Bitmap37 = null;
			set4Bitmap38 = null;
			set4Bitmap39 = null;
			set4Frames = null;
		} else if (value == 5) {
			set5Bitmap01 = null;
			set5Bitmap02 = null;
			set5Bitmap03 = null;
			set5Bitmap04 = null;
			set5Bitmap05 = null;
			set5Frames01 = null;
			set5Bitmap06 = null;
			set5Bitmap07 = null;
			set5Bitmap08 = null;
			set5Frames02 = null;
			set5Frames03 = null;
			set5Frames04 = null;
			set5Frames05 = null;
		} else if (value == 6) {
			set6Bitmap01 = null;
			set6Bitmap02 = null;
			set6Bitmap03 = null;
			set6Bitmap04 = null;
			set6Bitmap05 = null;
			set6Bitmap06 = null;
			set6Bitmap07 = null;
			set6Bitmap08 = null;
			set6Bitmap09 = null;
			set6Bitmap10 = null;
			set6Bitmap11 = null;
			set6Bitmap12 = null;
			set6Bitmap13 = null;
			set6Bitmap14 = null;
		} else if (value == 7) {
			set7Bitmap01 = null;
			set7Bitmap02 = null;
			set7Bitmap03 = null;
			set7Frames = null;
			set7Bitmap04 = null;
			set7Bitmap05 = null;
			set7Bitmap06 = null;
			set7Bitmap07 = null;
			set7Bitmap08 = null;
		} else if (value == 8) {
			set8Bitmap01 = null;
			set8Bitmap02 = null;
			set8Bitmap03 = null;
			set8Bitmap04 = null;
			set8Bitmap05 = null;
			set8Bitmap06 = null;
			set8Bitmap07 = null;
			set8Bitmap08 = null;
			set8Bitmap09 = null;
			// set4Frames is shared with group 4, so releasing either group clears it for both.
			set4Frames = null;
		}
	}

	// 绘制欢迎界面
	private void drawIntro(Canvas canvas) {
		drawWaves2(canvas);

		// Bobs with the wave: its y is shifted by bobHeightTable[waveIndex].
		if (lastSelection == 2) {
			ScreenUtil.drawBitmap(canvas, paint, effectBitmapA, ScreenUtil.drawPos[117], ScreenUtil.drawPos[118]
					+ bobHeightTable[waveIndex]);
		}

		// Drawn after the waves and the effect so that the frame and fish sit on top; the
		// countdown art is drawn last.
		drawFrame(canvas);
		drawFishGroup(canvas);

		// roundTimer 小于等于8 则递增
		if (roundTimer <= 8) {
			roundTimer++;
		}

		// 根据 roundTimer 显示对应的画面
		if (roundTimer <= 1) {
			this.drawRegion(canvas, ScreenUtil.drawPos[93], ScreenUtil.drawPos[94], aimX, dragOffset);

			ScreenUtil.drawBitmap(canvas, paint, hudFrames[8], ScreenUtil.drawPos[0], ScreenUtil.drawPos[1] + 50);
		} else if (roundTimer == 2) {

			this.drawRegion(canvas, ScreenUtil.drawPos[95], ScreenUtil.drawPos[96], aimX, dragOffset);

			ScreenUtil.drawBitmap(canvas, paint, hudFrames[9], ScreenUtil.drawPos[76], ScreenUtil.drawPos[77] + 50);
		} else if (roundTimer == 3) {
			this.drawRegion(canvas, ScreenUtil.drawPos[97], ScreenUtil.drawPos[98], aimX, dragOffset);

			ScreenUtil.drawBitmap(canvas, paint, hudFrames[10], ScreenUtil.drawPos[78], ScreenUtil.drawPos[79] + 50);
		} else if (roundTimer == 4) {

			// From frame 4 on, the region's y also gets the extra 50, unlike frames 1 to 3.
			this.drawRegion(canvas, ScreenUtil.drawPos[99], ScreenUtil.drawPos[100] + 50, aimX, dragOffset);

			ScreenUtil.drawBitmap(canvas, paint, hudFrames[11], ScreenUtil.drawPos[80], ScreenUtil.drawPos[81] + 50);
		} else if (roundTimer >= 5 && roundTimer <= 7) {
			this.drawRegion(canvas, ScreenUtil.drawPos[101], ScreenUtil.drawPos[102] + 50, aimX, dragOffset);

			ScreenUtil.drawBitmap(canvas, paint, hudFrames[12], ScreenUtil.drawPos[82], ScreenUtil.drawPos[83] + 50);
		} else if (roundTimer >= 8) {
			ScreenUtil.drawBitmap(canvas, paint, poleBitmap, ScreenUtil.drawPos[68], ScreenUtil.drawPos[69]);
		}

		// This block runs only once the timer has saturated. Each frame either shows the status
		// message (animating) or resolves nextState into a new gameState.
		if (roundTimer >= 9) {
			if (animating) {
				// State 101 shows fireIcon at the same spot instead of fireType3Image.
				if (nextState != 101) {
					ScreenUtil.drawBitmap(canvas, paint, fireType3Image, ScreenUtil.drawPos[103], ScreenUtil.drawPos[104]);
				}

				// 根据下一个的状态，绘制相应的状态信息文字
				if (nextState == 2) {
					ScreenUtil.drawString(canvas, paint,
							getResources()
									.getString(com.velrirex.fish.R.string.msgtype2),
							ScreenUtil.drawPos[105], ScreenUtil.drawPos[106]);
				} else if (nextState == 3) {
					ScreenUtil.drawString(canvas, paint,
							getResources().getString(
									com.velrirex.fish.R.string.msgtype3),
							ScreenUtil.drawPos[107], ScreenUtil.drawPos[108]);
				} else if (nextState == 4) {
					ScreenUtil.drawString(canvas,
							paint,
							getResources()
									.getString(
											com.velrirex.fish.R.string.msgtype14ine1),
							ScreenUtil.drawPos[105], ScreenUtil.drawPos[106]);

					ScreenUtil.drawString(canvas, paint,
							getResources().getString(
									com.velrirex.fish.R.string.msgtype14ine2),
							ScreenUtil.drawPos[107], ScreenUtil.drawPos[108]);
				} else if (nextState == 101) {
					ScreenUtil.drawBitmap(canvas, paint, fireIcon, ScreenUtil.drawPos[103], ScreenUtil.drawPos[104]);
				}

			} else {
				if (nextState == 3) {

					// 帧数属于指定的值时，转为状态101并重新绘制
					if (!(frameCount != 2 && frameCount != 8 && frameCount != 52
							&& frameCount != 56 && frameCount != 51
							&& frameCount != 62 && frameCount != 72
							&& frameCount != 92 && frameCount != 43
							&& frameCount != 12 && frameCount != 65
							&& frameCount != 12 && frameCount != 21
							&& frameCount != 73 && frameCount != 69
							&& frameCount != 21 && frameCount != 49
							&& frameCount != 16 && frameCount != 81 && frameCount != 96)) {
						animating = true;
						nextState = 101;

						// 递归调用继续显示
						drawIntro(canvas);
					} else {
						// Sets up a new round in state 55: counters, offsets and position are
						// cleared before energyBar is read from the pattern table.
						bonusTimer = 0;
						gameState = 55;
						offset = 0;
						count = 8;
						animX = 0;
						animY = 0;
						// Starts horizontally centered; on a 480-pixel-wide screen posX is 240.
						posX = ScreenUtil.screenWidth / 2;
						// Start height depends on level: above 4 uses layoutPos[18], 3 to 4 uses
						// the vertical center, and 2 or below uses layoutPos[19].
						if (level > 4) {
							posY = ScreenUtil.layoutPos[18];
						} else if (level <= 4 && level > 2) {
							posY = ScreenUtil.screenHeight / 2;
						} else {
							posY = ScreenUtil.layoutPos[19];
						}

						offsetX = 320;
						frameTimer = frameInterval;
						stageIndex = 0;
						entryActive = false;
						idleCounter = 0;
						// level must be at least 1 here, because it indexes patternTable[level -
						// 1]. stageIndex was just reset to 0, so this reads the first entry of
						// that level's row.
						energyBar = patternTable[level - 1][stageIndex];
					}

				} else {
					// Any nextState other than 3 ends up in gameState 51.
					gameState = 51;
					if (activeTypeD == 0 || activeTypeD == 1) {

						// Only slots 0 and 1 are touched, and a count of 99 or more is left
						// unchanged.
						if (ammoType4[activeTypeD] < 99) {
							ammoType4[activeTypeD]--;
						}
					}
				}
			}
			// Reset on every frame once roundTimer has reached 9.
			blinkFrame = 0;
		}
	}

	// 弹出的退出菜单的时候，检测用户的点击状态
	private void checkExitTouch() {
		// Only sets touchZone to 1 on a hit; a miss leaves the previous value.
		if(touchX>=ScreenUtil.touchAreaPos[16]&&touchY>=ScreenUtil.touchAreaPos[17]&&touchX<=ScreenUtil.touchAreaPos[16]+ScreenUtil.touchAreaSize[52]&&touchY<=ScreenUtil.touchAreaPos[17]+ScreenUtil.touchAreaSize[53]){
			touchZone=1;
		}
	}

	// 根据模式和等级更新 extraCounter
	private void updateExtraCounter(int mode) {
		// Modes 1, 2 and 3 run identical logic; any other mode leaves extraCounter unchanged.
		switch (mode) {
		case 1:
			if (level <= 3) {
				// At level 3 or below, 1 becomes 0 and any other value becomes 1, so it alternates
				// between 0 and 1.
				extraCounter = extraCounter == 1 ? 0 : 1;
			} else if (level < 4 && level > 6) {
				if (timerLimit - spinCounter < 10) {
					extraCounter = extraCounter == 1 ? 2 : 1;
				} else {
					extraCounter = 2;
				}
			} else {
				// Otherwise 1 becomes 2 and any other value becomes 1. It is then forced to 2 when
				// fewer than 10 ticks remain; for example, timerLimit 60 with spinCounter 55
				// leaves 5 ticks, which gives 2.
				extraCounter = extraCounter == 1 ? 2 : 1;
				if (timerLimit - spinCounter < 10) {
					extraCounter = 2;
				}
			}
			break;
		case 2:
			if (level <= 3) {
				extraCounter = extraCounter == 1 ? 0 : 1;
			} else if (level < 4 && level > 6) {
				if (timerLimit - spinCounter < 10) {
					extraCounter = extraCounter == 1 ? 2 : 1;
				} else {
					extraCounter = 2;
				}
			} else {
				extraCounter = extraCounter == 1 ? 2 : 1;
				if (timerLimit - spinCounter < 10) {
					extraCounter = 2;
				}
			}
			break;
		case 3:
			if (level <= 3) {
				extraCounter = extraCounter == 1 ? 0 : 1;
			} else if (level < 4 && level > 6) {
				if (timerLimit - spinCounter < 10) {
					extraCounter = extraCounter == 1 ? 2 : 1;
				} else {
					extraCounter = 2;
				}
			} else {
				extraCounter = extraCounter == 1 ? 2 : 1;
				if (timerLimit - spinCounter < 10) {
					extraCounter = 2;
				}
			}
			break;
		}

	}
}
