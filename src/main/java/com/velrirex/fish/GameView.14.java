package com.velrirex.fish;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import cn.emagsoftware.gamebilling.api.GameInterface;

/**
 * 游戏视图（包含了游戏的逻辑及渲染）
 */
public class GameView extends SurfaceView implements SurfaceHolder.Callback,
		Runnable {

	public static boolean sharedFlag;
	public static boolean sharedSwitch;
	private int dragSpeed;
	private int hitDelay;
	private int currentPower; //当前火力
	private int rarity; //当前鱼类型
	private String[] playerNames; //得分纪录名字
	private int[] highScores; //得分纪录
	private int[] highRounds; //得分纪录火力
	private int[] highTypes; //得分纪录鱼种类
	private Bitmap[] fishFrames;
	private Bitmap boardBitmap; //得分版面板图
	private Bitmap boardHintBitmap;
	private Bitmap chartCm;
	private Bitmap chartFish1;
	private Bitmap chartFish2;
	private Bitmap chartFish3;
	private Bitmap chartFish4;
	private Bitmap chartFish5;
	// ------------------------鱼竿图片-------------------------------
	private Bitmap idleSpriteA;
	private Bitmap alertSpriteA;
	private Bitmap alertSpriteB;
	private Bitmap bonusSpriteA;
	private Bitmap alertSpriteC;
	private Bitmap alertSpriteD;
	private Bitmap hudBackground; //抄网背景图
	private Bitmap hintBitmapB; //文字提示B
	private Bitmap hudIcon;
	private Bitmap[] animationFrames; //抄网图标动画帧
	private Bitmap hudBitmap;
	private Bitmap hintBitmapA; //文字提示A
	private Thread gameThread; //游戏线程
	private String lastPlayerName;
	private long lastTouchTime;
	private int animX;
	private int animY;
	private Bitmap loadingBackground; //加载背景
	private Bitmap loadingBar; //加载条
	private int playerScoreIndex; //累计得分
	private int coins;
	private int activeTypeA;
	private int activeTypeB;
	private int activeTypeC;
	private int activeTypeD;
	private int levelIndex; //关卡
	private int[] ammoType1;
	private int[] ammoType2;
	private int[] ammoType3;
	private int[] ammoType4;
	private int frameIndex; //抄网动画帧index
	private int frameTick; //抄网动画计时tick
	private int frame;
	private boolean keepScore;
	private float touchX2;
	private float touchY2;
	private float touchTime;
	private int gameState; //游戏状态
	private int dragZone; //拖拽区域
	private boolean pendingFlag;
	private int aimX; //抛竿点
	private int dragOffset;
	long elapsedTime = 0L;
	public int extraValue = 0;
	private final int configValue;
	private boolean isRunning; //是否处于游戏运行状态
	private boolean optionFlag;
	private int count; //加载步骤数
	private int offset; //当前加载步骤
	private int touchZone;
	private int count1;
	private int selectionIndex;
	MainActivity mainActivity;
	private Paint paint; //画笔

	/**
	 * 分步加载资源并绘制加载进度
	 */
	private void drawLoadingStep(Canvas canvas) {
		// Integer division, so count must be nonzero and the bar may stop short of full. Count 4
		// gives 25, 50, 75, 100; count 3 gives 33, 66, 99.
		int loadingProgress = (100 / count) * (1 + offset);
		ScreenLayout.drawOffsetBitmap(canvas, paint, loadingBackground,
				ScreenLayout.fishCoords[0], ScreenLayout.fishCoords[1]);
		ScreenLayout.drawClippedBitmap(canvas, paint, loadingBar,
				ScreenLayout.fishCoords[12], ScreenLayout.fishCoords[13], 0, 0,
				loadingProgress * ScreenLayout.tableCoords[2],
				ScreenLayout.tableCoords[3]);
		try {
			switch (offset) {
			case 0:
				loadFrames(5);
				loadFrames(6);
				loadFrames(7);
				loadFrames(8);
				System.gc();
				break;
			case 1:
			case 2:
				loadBitmaps(offset);
				break;
			case 3:
				mainActivity.playBgm(10);
				break;
			default:
				break;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Advances even when the step threw, so one failed step cannot stall loading.
		offset++;
		// On the last step, switch to state 61, record the result in the table, save, and reset
		// the net animation.
		if (offset == count) {
			gameState = 61;
			// These hold, in order, the values later copied into highRounds, highTypes, highScores
			// and playerNames.
			int[] tempHitCounts = new int[5];
			int[] tempRounds = new int[5];
			int[] tempHitDelays = new int[5];
			String[] tempNames = new String[5];
			int i = 0;
			for (i = 0; i <= 4; i++) {
				// highScores is kept in descending order. The new result takes the first row it
				// equals or beats, so a tie ranks above the older entry.
				if (hitDelay >= highScores[i]) {
					tempHitCounts[i] = currentPower;
					tempRounds[i] = rarity;
					tempHitDelays[i] = hitDelay;
					tempNames[i] = ScreenLayout.getDateString();
					break;
				}
			}
			if (i > 4) {
				i = 0;
			}
			// Rows from the insertion point move down one place, and the old fifth row is dropped.
			for (int j = i; j < 4; j++) {
				tempHitCounts[j + 1] = highRounds[j];
				tempRounds[j + 1] = highTypes[j];
				tempHitDelays[j + 1] = highScores[j];
				tempNames[j + 1] = playerNames[j];
			}
			for (int j = i; j <= 4; j++) {
				highRounds[j] = tempHitCounts[j];
				highTypes[j] = tempRounds[j];
				highScores[j] = tempHitDelays[j];
				playerNames[j] = tempNames[j];
			}

			// The running total only accumulates while lastPlayerName equals the current
			// getDateString value and keepScore is false. Otherwise it restarts from this round's
			// power.
			if (lastPlayerName.equals(ScreenLayout.getDateString())) {
				if (!keepScore) {
					playerScoreIndex += currentPower;
				}
			} else {
				lastPlayerName = ScreenLayout.getDateString();
				playerScoreIndex = currentPower;
			}
			frame = frame + currentPower;
			saveGameState();

			frameIndex = 0;
			frameTick = 0;
			animX = 0;
			animY = 0;
		}
	}

	/**
	 * 加载鱼竿图片到内存
	 */
	private void loadPoleImages() {
		// A failure leaves this pole bitmap and the ones after it unassigned.
		try {
			idleSpriteA = BitmapFactory.decodeResource(getResources(),
					R.drawable.pole1);
			alertSpriteA = BitmapFactory.decodeResource(getResources(),
					R.drawable.pole2);
			alertSpriteB = BitmapFactory.decodeResource(getResources(),
					R.drawable.pole3);
			bonusSpriteA = BitmapFactory.decodeResource(getResources(),
					R.drawable.pole4);
			alertSpriteC = BitmapFactory.decodeResource(getResources(),
					R.drawable.pole5);
			alertSpriteD = BitmapFactory.decodeResource(getResources(),
					R.drawable.pole6);
		} catch (Exception e) {
			Log.d("loadPoleImage", e.getMessage());
		}

	}

	private void drawHud(Canvas canvas) {
		/**
		 * Hud背景
		 */
		ScreenLayout.drawOffsetBitmap(canvas, paint, hudBackground,
				ScreenLayout.netCoords[0], ScreenLayout.netCoords[1]);
		/**
		 * 抄网动画
		 */
		ScreenLayout.drawOffsetBitmap(canvas, paint, animationFrames[frameIndex],
				ScreenLayout.netCoords[2], ScreenLayout.netCoords[3]);
		ScreenLayout.drawOffsetBitmap(canvas, paint, hudBitmap,
				ScreenLayout.netCoords[4], ScreenLayout.netCoords[5]);
		ScreenLayout.drawOffsetBitmap(canvas, paint, hudIcon,
				ScreenLayout.netCoords[14], ScreenLayout.netCoords[15]);
		drawNumber(canvas, String.valueOf(hitDelay),
				ScreenLayout.netCoords[6], ScreenLayout.netCoords[7]);
		ScreenLayout.drawOffsetBitmap(canvas, paint, chartCm,
				ScreenLayout.netCoords[6] + 33, ScreenLayout.netCoords[7]);

		//绘制当前火力
		drawNumber(canvas, String.valueOf(currentPower),
				ScreenLayout.netCoords[8], ScreenLayout.netCoords[9]);
		//绘制累计得分
		drawNumber(canvas, String.valueOf(playerScoreIndex),
				ScreenLayout.netCoords[10], ScreenLayout.netCoords[11]);

		if (touchZone == 1) {
			ScreenLayout.drawOffsetBitmap(canvas, paint, hintBitmapA,
					ScreenLayout.netCoords[12], ScreenLayout.netCoords[13]);
		} else if (touchZone == 2) {
			ScreenLayout.drawOffsetBitmap(canvas, paint, hintBitmapB,
					ScreenLayout.netCoords[14], ScreenLayout.netCoords[15]);
		}
		//抄网动画每两次绘制切换一帧
		frameTick++;
		if (frameTick >= 2) {
			frameTick = 0;
			// Cycles through frames 0 to 11, so animationFrames needs at least 12 entries. A full
			// loop takes 24 HUD draws.
			if (frameIndex == 11) {
				frameIndex = 0;
			} else {
				frameIndex = frameIndex + 1;
			}
		}
		//累计得分达到300且未激活时调用计费
		if(playerScoreIndex >= 300 && !GameInterface.getActivateFlag("000")) {
			GameInterface.doBilling(true, false, "000", new BillingListener(this));
		}
	}

	/**
	 * 加载图片到内存
	 */
	private void loadGameImages() {
		fishFrames = null;
		fishFrames = new Bitmap[15];
		// One try covers all decodes, so if one fails, that slot and every later slot stay null.
		try {
			fishFrames[0] = BitmapFactory.decodeResource(getResources(),
					com.velrirex.fish.R.drawable.gameb1);
			fishFrames[1] = BitmapFactory.decodeResource(getResources(),
					com.velrirex.fish.R.drawable.gameb2);
			fishFrames[2] = BitmapFactory.decodeResource(getResources(),
					com.velrirex.fish.R.drawable.gameb3);
			fishFrames[3] = BitmapFactory.decodeResource(getResources(),
					com.velrirex.fish.R.drawable.gameb4);
			fishFrames[4] = BitmapFactory.decodeResource(getResources(),
					com.velrirex.fish.R.drawable.gameb5);
			fishFrames[5] = BitmapFactory.decodeResource(getResources(),
					com.velrirex.fish.R.drawable.gameb6);
			fishFrames[6] = BitmapFactory.decodeResource(getResources(),
					com.velrirex.fish.R.drawable.gameb7);
			fishFrames[7] = BitmapFactory.decodeResource(getResources(),
					com.velrirex.fish.R.drawable.gameb8);
			fishFrames[8] = BitmapFactory.decodeResource(getResources(),
					com.velrirex.fish.R.drawable.gameb9);
			fishFrames[9] = BitmapFactory.decodeResource(getResources(),
					com.velrirex.fish.R.drawable.gameb10);
			fishFrames[10] = BitmapFactory.decodeResource(getResources(),
					com.velrirex.fish.R.drawable.gameb11);
			fishFrames[11] = BitmapFactory.decodeResource(getResources(),
					com.velrirex.fish.R.drawable.gameb12);
			fishFrames[12] = BitmapFactory.decodeResource(getResources(),
					com.velrirex.fish.R.drawable.gameb13);
			fishFrames[13] = BitmapFactory.decodeResource(getResources(),
					com.velrirex.fish.R.drawable.gameb14);
			fishFrames[14] = BitmapFactory.decodeResource(getResources(),
					com.velrirex.fish.R.drawable.gameb15);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 绘制得分排行榜
	 */
	private void drawScoreBoard(Canvas canvas) {
		paint.setColor(Color.rgb(38, 5, 5));
		ScreenLayout.drawOffsetBitmap(canvas, paint, boardBitmap,
				ScreenLayout.netCoords[0], ScreenLayout.netCoords[1]);
		drawNumber(canvas, String.valueOf(highScores[0]),
				ScreenLayout.netCoords[34], ScreenLayout.netCoords[35]);
		ScreenLayout.drawOffsetBitmap(canvas, paint, chartCm,
				ScreenLayout.netCoords[34] + 35, ScreenLayout.netCoords[35]);
		// Row i uses netCoords[20 + 2i] and [21 + 2i]. The score sits 7 below the row top and the
		// name 27 below it.
		for (int i = 0; i <= 4; i++) {
			drawNumber(canvas, String.valueOf(highScores[i]),
					ScreenLayout.netCoords[31], ScreenLayout.netCoords[21 + i
							* 2]
							+ 7);
			ScreenLayout.drawOffsetBitmap(canvas, paint, chartCm,
					ScreenLayout.netCoords[31] + 35,
					ScreenLayout.netCoords[21 + i * 2] + 7);
			ScreenLayout.drawOffsetText(canvas, paint, playerNames[i],
					ScreenLayout.netCoords[30], ScreenLayout.netCoords[21 + i
							* 2]
							+ 27);
			// Types outside 0 to 4 draw no fish icon. Row 0 also shows its fish at the headline
			// position, netCoords 32 and 33.
			switch (highTypes[i]) {
			case 0:

				ScreenLayout.drawOffsetBitmap(canvas, paint, chartFish1,
						ScreenLayout.netCoords[20 + i * 2],
						ScreenLayout.netCoords[21 + i * 2]);
				if (i == 0)
					ScreenLayout.drawOffsetBitmap(canvas, paint, chartFish1,
							ScreenLayout.netCoords[32], ScreenLayout.netCoords[33]);
				break;
			case 1:
				ScreenLayout.drawOffsetBitmap(canvas, paint, chartFish2,
						ScreenLayout.netCoords[20 + i * 2],
						ScreenLayout.netCoords[21 + i * 2]);
				if (i == 0)
					ScreenLayout.drawOffsetBitmap(canvas, paint, chartFish2,
							ScreenLayout.netCoords[32], ScreenLayout.netCoords[33]);
				break;
			case 2:
				ScreenLayout.drawOffsetBitmap(canvas, paint, chartFish3,
						ScreenLayout.netCoords[20 + i * 2],
						ScreenLayout.netCoords[21 + i * 2]);
				if (i == 0)
					ScreenLayout.drawOffsetBitmap(canvas, paint, chartFish3,
							ScreenLayout.netCoords[32], ScreenLayout.netCoords[33]);
				break;
			case 3:
				ScreenLayout.drawOffsetBitmap(canvas, paint, chartFish4,
						ScreenLayout.netCoords[20 + i * 2],
						ScreenLayout.netCoords[21 + i * 2]);
				if (i == 0)
					ScreenLayout.drawOffsetBitmap(canvas, paint, chartFish4,
							ScreenLayout.netCoords[32], ScreenLayout.netCoords[33]);
				break;
			case 4:
				ScreenLayout.drawOffsetBitmap(canvas, paint, chartFish5,
						ScreenLayout.netCoords[20 + i * 2],
						ScreenLayout.netCoords[21 + i * 2]);
				if (i == 0)
					ScreenLayout.drawOffsetBitmap(canvas, paint, chartFish5,
							ScreenLayout.netCoords[32], ScreenLayout.netCoords[33]);
				break;

			default:
				break;
			}
		}
		paint.setColor(Color.rgb(38, 5, 5));
		if (touchZone == 1)
			ScreenLayout.drawOffsetBitmap(canvas, paint, boardHintBitmap,
					ScreenLayout.netCoords[16], ScreenLayout.netCoords[17]);
	}

	/**
	 * 以"@"分隔拼接存档数据并保存
	 */
	private void saveGameState() {
		// Every field, the last included, is followed by "@". A null name is written as "null",
		// and an "@" inside a name would split it into an extra field.
		String s = String.valueOf(String.valueOf(coins)) + "@";

		for (int c = 0; c <= 4; c++) {
			s = s + String.valueOf(ammoType1[c]) + "@";
		}
		for (int c = 0; c <= 4; c++) {
			s = s + String.valueOf(ammoType2[c]) + "@";
		}
		// ammoType3 contributes only four fields while the other arrays contribute five. Whatever
		// reads this string must use the same order and counts.
		for (int c = 0; c <= 3; c++) {
			s = s + String.valueOf(ammoType3[c]) + "@";
		}
		for (int c = 0; c <= 4; c++) {
			s = s + String.valueOf(ammoType4[c]) + "@";
		}
		for (int c = 0; c <= 4; c++) {
			s = s + String.valueOf(highTypes[c]) + "@";
		}
		for (int c = 0; c <= 4; c++) {
			s = s + String.valueOf(highScores[c]) + "@";
		}
		for (int c = 0; c <= 4; c++) {
			s = s + String.valueOf(highRounds[c]) + "@";
		}
		for (int c = 0; c <= 4; c++) {
			s = s + String.valueOf(playerNames[c]) + "@";
		}
		s = s + String.valueOf(activeTypeA) + "@";
		s = s + String.valueOf(activeTypeB) + "@";
		s = s + String.valueOf(activeTypeC) + "@";
		s = s + String.valueOf(activeTypeD) + "@";
		s = s + String.valueOf(levelIndex) + "@";
		s = s + lastPlayerName + "@";
		s = s + String.valueOf(playerScoreIndex) + "@";
		mainActivity.saveData(s);
	}

	public final void pause() {
		isRunning = false;
		mainActivity.stopBgm();
	}

	public final void onFlingGesture(float x1, float x2, float y1, long time2) {
		if (gameState == 51) {
			// A cast needs y1 to exceed the stored y1 by more than 5 within 100 ms of the stored
			// sample. Otherwise this call's values become the new reference sample.
			if (y1 - touchTime > 5 && time2 - lastTouchTime < 100) {
				// Example with designWidth 480 and x1 of 3: 240 - 60 = 180, then clamped to the
				// range 20 to 460.
				aimX = (int) ((ScreenLayout.designWidth / 2) - (x1 * 20));
				if (aimX >= ScreenLayout.designWidth - 20)
					aimX = ScreenLayout.designWidth - 20;
				if (aimX <= 20)
					aimX = 20;
				dragSpeed = 20;
				dragOffset = -10;
				gameState = 52;
				count1 = 0;
				// With width 480, an aimX of 360 or more is zone 3, 160 or less is zone 1, and
				// anything between is zone 2.
				if (aimX >= (ScreenLayout.designWidth / 4) * 3) {
					dragZone = 3;
				} else if (aimX <= (ScreenLayout.designWidth / 3)) {
					dragZone = 1;
				} else {
					dragZone = 2;
				}
			} else {
				touchX2 = x1;
				// touchY2 receives x2 and touchTime receives y1, which is the value compared in
				// the check above.
				touchY2 = x2;
				touchTime = y1;
				lastTouchTime = time2;
			}
		}
	}

	public final void resume() {
		isRunning = true;
	}

	public final void start() {
		gameThread = new Thread(this);
		gameThread.start();
	}

	@Override
	protected void onDraw(Canvas canvas) {
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			if (gameState <= 1) {
				GameInterface.exit(new GameExitConfirmListener(this));
			} else if (gameState > 1) {
				// A second Back in state 20 shows the dialog and reruns loading steps 0 to 3. From
				// any other state above 1, Back first moves to 20 and stops the music.
				if (gameState == 20) {
					setDialogShown(true);
					loadStep(0);
					loadStep(1);
					loadStep(2);
					loadStep(3);
				} else {
					gameState = 20;
					mainActivity.stopBgm();
				}
			}
			// Back is consumed in every state, so it is never passed on from here.
			return true;
		}
		return false;
	}

}
