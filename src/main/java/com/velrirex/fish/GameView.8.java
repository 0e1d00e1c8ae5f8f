package com.velrirex.fish;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Surface-backed view that draws the game screens from decoded bitmaps. state holds the
 * game-selection screen that loadGameSel last set.
 */
public class GameView extends SurfaceView implements SurfaceHolder.Callback,
		Runnable {
	private Bitmap[] fishDownFrames;
	private Bitmap[] fishLeftFrames;
	private Bitmap[] fishDownLeftFrames;
	private Bitmap[] fishUpLeftFrames;
	private Bitmap[] fishRightFrames;
	private Bitmap[] fishDownRightFrames;
	private Bitmap[] fishUpRightFrames;
	private Bitmap[] fishUpFrames;
	public int state = 0;
	private Bitmap gameSelBase;
	private Bitmap frameBitmap0;
	private Bitmap effectBitmapA;
	private Bitmap frameBitmap2;
	private Bitmap frameBitmap3;
	private Bitmap frameBitmap4;
	private Bitmap aboutBitmap;
	private Bitmap buttonBitmapA;
	private Bitmap buttonBitmapB;
	private Bitmap helpBg;
	private Bitmap fishInfoBg;
	private Bitmap fireIcon;
	private int lastSelection;
	private boolean bonusActive;
	private Bitmap fishInfoSel1;
	private Bitmap fishInfoSel2;
	private Bitmap fishInfoSel3;
	private Bitmap fishInfoSel4;
	private Bitmap fishInfoSel5;
	private Bitmap fishInfoShow;
	private Bitmap leftSel;
	private Bitmap loadingBackground;
	private Bitmap loadingBar;
	private Bitmap headerBitmap;
	private Bitmap mainStrBg;
	private Bitmap mainStrSel;
	private Bitmap fireType2Image;
	private Bitmap msgBitmap2;
	private Bitmap fireType3Image;
	private Bitmap fireType1Image;
	private Bitmap optionBitmapC;
	private Bitmap optionBitmapB;
	private int enterDirection;
	private int entrySpeed;
	private int[] entryFrames;
	private int[] entryX;
	private int[] entryY;
	private int touchX;
	private int touchY;
	private boolean bonusEnabled;
	private final int cannonIndex;
	int frameCount;
	private boolean dialogShown;
	private int count;
	private int menuChoice;
	private boolean entryActive;
	MainActivity mainActivity;
	private Paint paint;

	private void loadGameSel(int num) {
		// Every layer is cleared first. States 3 and 4 load only two layers and would otherwise
		// keep the extra layers from the previous state.
		this.gameSelBase = null;
		this.frameBitmap0 = null;
		this.effectBitmapA = null;
		this.frameBitmap2 = null;
		this.frameBitmap3 = null;
		this.frameBitmap4 = null;
		// state changes before any decoding. A failed decode therefore leaves the new state set,
		// with any layers not yet reached left null. Values outside 1 to 8 leave all six layers
		// null.
		this.state = num;
		try {
			if (this.state == 1) {
				this.gameSelBase = BitmapFactory.decodeResource(getResources(),
						R.drawable.gamesel1);
				this.frameBitmap0 = BitmapFactory.decodeResource(getResources(),
						R.drawable.gamesel1t1);
				this.effectBitmapA = BitmapFactory.decodeResource(
						getResources(), R.drawable.gamesel1t2);
			} else if (this.state == 2) {
				this.gameSelBase = BitmapFactory.decodeResource(getResources(),
						R.drawable.gamesel2);
				this.frameBitmap0 = BitmapFactory.decodeResource(getResources(),
						R.drawable.gamesel2t1);
				this.effectBitmapA = BitmapFactory.decodeResource(
						getResources(), R.drawable.gamesel2t2);
			} else if (this.state == 3) {
				this.gameSelBase = BitmapFactory.decodeResource(getResources(),
						R.drawable.gamesel3);
				this.frameBitmap0 = BitmapFactory.decodeResource(getResources(),
						R.drawable.gamesel3t1);
			} else if (this.state == 4) {
				this.gameSelBase = BitmapFactory.decodeResource(getResources(),
						R.drawable.gamesel4);
				this.frameBitmap0 = BitmapFactory.decodeResource(getResources(),
						R.drawable.gamesel4t1);
			} else if (this.state == 5) {
				this.gameSelBase = BitmapFactory.decodeResource(getResources(),
						R.drawable.gamesel5);
				this.frameBitmap0 = BitmapFactory.decodeResource(getResources(),
						R.drawable.gamesel5t1);
				this.effectBitmapA = BitmapFactory.decodeResource(
						getResources(), R.drawable.gamesel5t2);
			} else if (this.state == 6) {
				this.gameSelBase = BitmapFactory.decodeResource(getResources(),
						R.drawable.gamesel6);
				this.frameBitmap0 = BitmapFactory.decodeResource(getResources(),
						R.drawable.gamesel6t1);
				// State 6 decodes the same drawable into five fields, once for each field.
				this.effectBitmapA = BitmapFactory.decodeResource(
						getResources(), R.drawable.gamesel6t1);
				this.frameBitmap2 = BitmapFactory.decodeResource(getResources(),
						R.drawable.gamesel6t1);
				this.frameBitmap3 = BitmapFactory.decodeResource(getResources(),
						R.drawable.gamesel6t1);
				this.frameBitmap4 = BitmapFactory.decodeResource(getResources(),
						R.drawable.gamesel6t1);
			} else if (this.state == 7) {
				this.gameSelBase = BitmapFactory.decodeResource(getResources(),
						R.drawable.gamesel7);
				this.frameBitmap0 = BitmapFactory.decodeResource(getResources(),
						R.drawable.gamesel7t1);
				this.effectBitmapA = BitmapFactory.decodeResource(
						getResources(), R.drawable.gamesel7t2);
			} else if (this.state == 8) {
				this.gameSelBase = BitmapFactory.decodeResource(getResources(),
						R.drawable.gamesel8);
				this.frameBitmap0 = BitmapFactory.decodeResource(getResources(),
						R.drawable.gamesel8t1);
				this.effectBitmapA = BitmapFactory.decodeResource(
						getResources(), R.drawable.gamesel8t2);
			}
		} catch (Exception e) {
			// Decoding failures are only logged, and the view continues with whatever layers were
			// set before the failure.
			Log.d("loadGameSelImage", e.getMessage());
		}
	}

	// Spawns a school of fish at a screen edge, or moves and draws the current
	// school along one of eight directions until it leaves the screen.
	private void drawFishGroup(Canvas canvas) {
		if (this.entryActive) {
			if (this.enterDirection == 0) {
				for (int i = 0; i <= this.entryX.length - 1; i++) {
					this.entryY[i] -= this.entrySpeed;
					// The end test reads the last fish, which is placed furthest behind the
					// leader, so a school is retired only once its trailing fish passes the far
					// limit. That fish moves only on the final pass of this loop, so earlier
					// passes test its position from the previous frame.
					if (this.entryY[this.entryX.length - 1] <= ScreenLayout.fishCoords[70]) {
						this.entryActive = false;
					}
					// Only fish strictly between fishCoords[112] and fishCoords[114] vertically
					// are drawn. X is not clipped here, and fish outside the band still move and
					// animate.
					if (this.entryY[i] > ScreenLayout.fishCoords[112]
							&& this.entryY[i] < ScreenLayout.fishCoords[114]) {
						// The frame counter runs 0, 1, 2, 3, but 3 shows frame 1, so the swim
						// cycle plays 0, 1, 2, 1. Every direction array therefore needs at least
						// three frames.
						if (this.entryFrames[i] == 3) {
							ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.fishUpFrames[1],
									this.entryX[i], this.entryY[i]);
						} else {
							ScreenLayout.drawOffsetBitmap(canvas, this.paint,
									this.fishUpFrames[this.entryFrames[i]],
									this.entryX[i], this.entryY[i]);
						}
					}
					// The frame advances after drawing, so a fish's first drawn frame is the one
					// set at spawn.
					int nextFrame;
					if (this.entryFrames[i] == 3) {
						nextFrame = 0;
					} else {
						nextFrame = this.entryFrames[i] + 1;
					}
					this.entryFrames[i] = nextFrame;
				}
			} else if (this.enterDirection == 1) {
				for (int i = 0; i <= this.entryX.length - 1; i++) {
					this.entryY[i] += this.entrySpeed;
					if (this.entryY[this.entryX.length - 1] >= ScreenLayout.fishCoords[71]) {
						this.entryActive = false;
					}
					if (this.entryY[i] > ScreenLayout.fishCoords[112]
							&& this.entryY[i] < ScreenLayout.fishCoords[114]) {
						if (this.entryFrames[i] == 3) {
							ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.fishDownFrames[1],
									this.entryX[i], this.entryY[i]);
						} else {
							ScreenLayout.drawOffsetBitmap(canvas, this.paint,
									this.fishDownFrames[this.entryFrames[i]],
									this.entryX[i], this.entryY[i]);
						}
					}
					int nextFrame;
					if (this.entryFrames[i] == 3) {
						nextFrame = 0;
					} else {
						nextFrame = this.entryFrames[i] + 1;
					}
					this.entryFrames[i] = nextFrame;
				}
			} else if (this.enterDirection == 2) {
				for (int i = 0; i <= this.entryX.length - 1; i++) {
					this.entryX[i] -= this.entrySpeed;
					if (this.entryX[this.entryX.length - 1] <= ScreenLayout.fishCoords[72]) {
						this.entryActive = false;
					}
					if (this.entryY[i] > ScreenLayout.fishCoords[112]
							&& this.entryY[i] < ScreenLayout.fishCoords[114]) {
						if (this.entryFrames[i] == 3) {
							ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.fishLeftFrames[1],
									this.entryX[i], this.entryY[i]);
						} else {
							ScreenLayout.drawOffsetBitmap(canvas, this.paint,
									this.fishLeftFrames[this.entryFrames[i]],
									this.entryX[i], this.entryY[i]);
						}
					}
					int nextFrame;
					if (this.entryFrames[i] == 3) {
						nextFrame = 0;
					} else {
						nextFrame = this.entryFrames[i] + 1;
					}
					this.entryFrames[i] = nextFrame;
				}
			} else if (this.enterDirection == 3) {
				for (int i = 0; i <= this.entryX.length - 1; i++) {
					this.entryX[i] += this.entrySpeed;
					if (this.entryX[this.entryX.length - 1] >= ScreenLayout.fishCoords[73]) {
						this.entryActive = false;
					}
					if (this.entryY[i] > ScreenLayout.fishCoords[112]
							&& this.entryY[i] < ScreenLayout.fishCoords[114]) {
						if (this.entryFrames[i] == 3) {
							ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.fishRightFrames[1],
									this.entryX[i], this.entryY[i]);
						} else {
							ScreenLayout.drawOffsetBitmap(canvas, this.paint,
									this.fishRightFrames[this.entryFrames[i]],
									this.entryX[i], this.entryY[i]);
						}
					}
					int nextFrame;
					if (this.entryFrames[i] == 3) {
						nextFrame = 0;
					} else {
						nextFrame = this.entryFrames[i] + 1;
					}
					this.entryFrames[i] = nextFrame;
				}
			} else if (this.enterDirection == 4) {
				for (int i = 0; i <= this.entryX.length - 1; i++) {
					this.entryY[i] -= this.entrySpeed;
					this.entryX[i] -= this.entrySpeed;
					// A diagonal school ends as soon as its trailing fish crosses either limit,
					// whichever comes first.
					if (this.entryX[this.entryX.length - 1] <= ScreenLayout.fishCoords[72]
							|| this.entryY[this.entryX.length - 1] <= ScreenLayout.fishCoords[70]) {
						this.entryActive = false;
					}
					if (this.entryY[i] > ScreenLayout.fishCoords[112]
							&& this.entryY[i] < ScreenLayout.fishCoords[114]) {
						if (this.entryFrames[i] == 3) {
							ScreenLayout.drawOffsetBitmap(canvas, this.paint,
									this.fishUpLeftFrames[1],
									this.entryX[i], this.entryY[i]);
						} else {
							ScreenLayout.drawOffsetBitmap(canvas, this.paint,
									this.fishUpLeftFrames[this.entryFrames[i]],
									this.entryX[i], this.entryY[i]);
						}
					}
					int nextFrame;
					if (this.entryFrames[i] == 3) {
						nextFrame = 0;
					} else {
						nextFrame = this.entryFrames[i] + 1;
					}
					this.entryFrames[i] = nextFrame;
				}
			} else if (this.enterDirection == 5) {
				for (int i = 0; i <= this.entryX.length - 1; i++) {
					this.entryY[i] += this.entrySpeed;
					this.entryX[i] -= this.entrySpeed;
					if (this.entryX[this.entryX.length - 1] <= ScreenLayout.fishCoords[72]
							|| this.entryY[this.entryX.length - 1] >= ScreenLayout.fishCoords[71]) {
						this.entryActive = false;
					}
					if (this.entryY[i] > ScreenLayout.fishCoords[112]
							&& this.entryY[i] < ScreenLayout.fishCoords[114]) {
						if (this.entryFrames[i] == 3) {
							ScreenLayout.drawOffsetBitmap(canvas, this.paint,
									this.fishDownLeftFrames[1], this.entryX[i],
									this.entryY[i]);
						} else {
							ScreenLayout.drawOffsetBitmap(
									canvas,
									this.paint,
									this.fishDownLeftFrames[this.entryFrames[i]],
									this.entryX[i], this.entryY[i]);
						}
					}
					int nextFrame;
					if (this.entryFrames[i] == 3) {
						nextFrame = 0;
					} else {
						nextFrame = this.entryFrames[i] + 1;
					}
					this.entryFrames[i] = nextFrame;
				}
			} else if (this.enterDirection == 6) {
				for (int i = 0; i <= this.entryX.length - 1; i++) {
					this.entryY[i] -= this.entrySpeed;
					this.entryX[i] += this.entrySpeed;
					if (this.entryX[this.entryX.length - 1] >= ScreenLayout.fishCoords[73]
							|| this.entryY[this.entryX.length - 1] <= ScreenLayout.fishCoords[70]) {
						this.entryActive = false;
					}
					if (this.entryY[i] > ScreenLayout.fishCoords[112]
							&& this.entryY[i] < ScreenLayout.fishCoords[114]) {
						if (this.entryFrames[i] == 3) {
							ScreenLayout.drawOffsetBitmap(canvas, this.paint,
									this.fishUpRightFrames[1],
									this.entryX[i], this.entryY[i]);
						} else {
							ScreenLayout.drawOffsetBitmap(
									canvas,
									this.paint,
									this.fishUpRightFrames[this.entryFrames[i]],
									this.entryX[i], this.entryY[i]);
						}
					}
					int nextFrame;
					if (this.entryFrames[i] == 3) {
						nextFrame = 0;
					} else {
						nextFrame = this.entryFrames[i] + 1;
					}
					this.entryFrames[i] = nextFrame;
				}
			} else if (this.enterDirection == 7) {
				for (int i = 0; i <= this.entryX.length - 1; i++) {
					this.entryY[i] += this.entrySpeed;
					this.entryX[i] += this.entrySpeed;
					if (this.entryX[this.entryX.length - 1] >= ScreenLayout.fishCoords[73]
							|| this.entryY[this.entryX.length - 1] >= ScreenLayout.fishCoords[71]) {
						this.entryActive = false;
					}
					if (this.entryY[i] > ScreenLayout.fishCoords[112]
							&& this.entryY[i] < ScreenLayout.fishCoords[114]) {
						if (this.entryFrames[i] == 3) {
							ScreenLayout.drawOffsetBitmap(
									canvas, this.paint,
									this.fishDownRightFrames[1],
									this.entryX[i], this.entryY[i]);
						} else {
							ScreenLayout.drawOffsetBitmap(
									canvas,
									this.paint,
									this.fishDownRightFrames[this.entryFrames[i]],
									this.entryX[i], this.entryY[i]);
						}
					}
					int nextFrame;
					if (this.entryFrames[i] == 3) {
						nextFrame = 0;
					} else {
						nextFrame = this.entryFrames[i] + 1;
					}
					this.entryFrames[i] = nextFrame;
				}
			}
			// bonusEnabled is cleared only when a school finishes its run.
			if (!this.entryActive) {
				this.bonusEnabled = false;
			}
		} else if (ScreenLayout.randomBelow(10) > 5) {
			// groupSize is randomBelow(5) + 3, and the three arrays below are sized to match it.
			int groupSize = ScreenLayout.randomBelow(5) + 3;
			this.bonusActive = false;
			this.entryActive = true;
			this.entryX = new int[groupSize];
			this.entryY = new int[groupSize];
			this.entryFrames = new int[groupSize];
			if (this.lastSelection <= 4) {
				this.entrySpeed = ScreenLayout.randomBelow(4) + 2;
			} else if (this.lastSelection < 5 || this.lastSelection > 6) {
				this.entrySpeed = ScreenLayout.randomBelow(6) + 4;
			} else {
				this.entrySpeed = ScreenLayout.randomBelow(5) + 3;
			}
			this.enterDirection = ScreenLayout.randomBelow(8);
			this.entryFrames[0] = 0;
			// Each direction starts on the limit where the opposite direction's run ends.
			// fishCoords[70] and [71] are the vertical limits, and [72] and [73] the horizontal
			// ones. So direction 0 starts at [71] and ends at [70].
			if (this.enterDirection == 0) {
				this.entryY[0] = ScreenLayout.fishCoords[71];
				this.entryX[0] = ScreenLayout.randomBelow(ScreenLayout.designWidth - 25) + 25;
			} else if (this.enterDirection == 1) {
				this.entryY[0] = ScreenLayout.fishCoords[70];
				this.entryX[0] = ScreenLayout.randomBelow(ScreenLayout.designWidth - 25) + 25;
			} else if (this.enterDirection == 2 || this.enterDirection == 4
					|| this.enterDirection == 5) {
				this.entryX[0] = ScreenLayout.fishCoords[73];
				this.entryY[0] = ScreenLayout.randomBelow(ScreenLayout.designHeight - 250) + ScreenLayout.fishCoords[70];
			} else if (this.enterDirection == 3 || this.enterDirection == 6
					|| this.enterDirection == 7) {
				this.entryX[0] = ScreenLayout.fishCoords[72];
				this.entryY[0] = ScreenLayout.randomBelow(ScreenLayout.designHeight - 250) + ScreenLayout.fishCoords[70];
			}
			if (this.entryX.length >= 2) {
				for (int i = 1; i <= this.entryX.length - 1; i++) {
					// Followers get a random start frame so the school does not flap in step. The
					// leader always starts at frame 0.
					this.entryFrames[i] = ScreenLayout.randomBelow(4);
					// Each follower is placed behind the previous fish, opposite to the travel
					// direction. For direction 0 (moving up) it goes about 40 units lower, with
					// jitter. This keeps the highest index as the trailing fish that the end test
					// relies on.
					if (this.enterDirection == 0) {
						this.entryY[i] = this.entryY[i - 1] + ScreenLayout.randomSigned(10) + 40;
						this.entryX[i] = this.entryX[i - 1] + ScreenLayout.randomSigned(20);
					} else if (this.enterDirection == 1) {
						this.entryY[i] = this.entryY[i - 1] - ScreenLayout.randomSigned(10) - 40;
						this.entryX[i] = this.entryX[i - 1] + ScreenLayout.randomSigned(20);
					} else if (this.enterDirection == 2) {
						this.entryX[i] = this.entryX[i - 1] + ScreenLayout.randomSigned(10) + 40;
						this.entryY[i] = this.entryY[i - 1] + ScreenLayout.randomSigned(20);
					} else if (this.enterDirection == 3) {
						this.entryX[i] = this.entryX[i - 1] - ScreenLayout.randomSigned(10) - 40;
						this.entryY[i] = this.entryY[i - 1] + ScreenLayout.randomSigned(20);
					} else if (this.enterDirection == 4) {
						// Diagonal followers step about 30 units back on both axes. For example,
						// up-left (4) puts each follower 30 to the right and 30 lower than the one
						// before, plus jitter.
						this.entryX[i] = this.entryX[i - 1] + ScreenLayout.randomSigned(20) + 30;
						this.entryY[i] = this.entryY[i - 1] + ScreenLayout.randomSigned(20) + 30;
					} else if (this.enterDirection == 5) {
						this.entryX[i] = this.entryX[i - 1] - ScreenLayout.randomSigned(20) + 30;
						this.entryY[i] = this.entryY[i - 1] + ScreenLayout.randomSigned(20) - 30;
					} else if (this.enterDirection == 6) {
						this.entryX[i] = this.entryX[i - 1] + ScreenLayout.randomSigned(20) - 30;
						this.entryY[i] = this.entryY[i - 1] + ScreenLayout.randomSigned(20) + 30;
					} else if (this.enterDirection == 7) {
						this.entryX[i] = this.entryX[i - 1] + ScreenLayout.randomSigned(20) - 30;
						this.entryY[i] = this.entryY[i - 1] + ScreenLayout.randomSigned(20) - 30;
					}
				}
			}
		}
	}

	private void checkMenuTouch() {
		// Hit boxes are inclusive on all four sides. Their positions come from menuCoords and
		// their sizes from tableCoords.
		if (this.touchX >= ScreenLayout.menuCoords[60] && this.touchY >= ScreenLayout.menuCoords[61]
				&& this.touchX <= ScreenLayout.menuCoords[60] + ScreenLayout.tableCoords[36] && this.touchY <= ScreenLayout.menuCoords[61] + ScreenLayout.tableCoords[37]) {
			this.menuChoice = 1;
		}
		// This box is tested after the first one, so where the two overlap, choice 2 wins. A touch
		// outside both leaves menuChoice unchanged.
		if (this.touchX >= ScreenLayout.menuCoords[62] && this.touchY >= ScreenLayout.menuCoords[63]
				&& this.touchX <= ScreenLayout.menuCoords[62] + ScreenLayout.tableCoords[38] && this.touchY <= ScreenLayout.menuCoords[63] + ScreenLayout.tableCoords[39]) {
			this.menuChoice = 2;
		}
	}

	/**
	 * Runs one loading stage per call, numbered 0 to 3; any other value does nothing. Each stage
	 * catches its own exceptions, so a failure leaves that stage's fields null without blocking
	 * later calls.
	 */
	private void loadStep(int which) {
		switch (which) {
		case 0:
			try {
				// An exception in one level skips the levels after it within this stage.
				loadLevelImages(2);
				loadLevelImages(3);
				loadLevelImages(4);
				loadLevelImages(5);
				loadLevelImages(6);
				loadLevelImages(7);
				loadLevelImages(8);
				return;
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
		case 1:
			try {
				this.headerBitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.main);
				this.mainStrBg = BitmapFactory.decodeResource(getResources(),
						R.drawable.mainstr_bg);
				this.mainStrSel = BitmapFactory.decodeResource(getResources(),
						R.drawable.mainstr_sel);
				this.loadingBackground = BitmapFactory.decodeResource(
						getResources(), R.drawable.loading);
				this.loadingBar = BitmapFactory.decodeResource(getResources(),
						R.drawable.loading_sta);
				this.helpBg = BitmapFactory.decodeResource(getResources(),
						R.drawable.helpbg);
				this.buttonBitmapA = BitmapFactory.decodeResource(getResources(),
						R.drawable.help1);
				this.buttonBitmapB = BitmapFactory.decodeResource(getResources(),
						R.drawable.help2);
				this.leftSel = BitmapFactory.decodeResource(getResources(),
						R.drawable.left_sel);
				this.optionBitmapB = BitmapFactory.decodeResource(
						getResources(), R.drawable.right_sel);
				this.optionBitmapC = BitmapFactory.decodeResource(
						getResources(), R.drawable.return_sel);
				this.aboutBitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.about);
				this.fireType2Image = BitmapFactory.decodeResource(
						getResources(), R.drawable.msg);
				this.msgBitmap2 = BitmapFactory.decodeResource(getResources(),
						R.drawable.msg2);
				this.fireType3Image = BitmapFactory.decodeResource(
						getResources(), R.drawable.msg_sw);
				this.fireIcon = BitmapFactory.decodeResource(getResources(),
						R.drawable.firexie101);
				this.fireType1Image = BitmapFactory.decodeResource(
						getResources(), R.drawable.msg_kx);
				this.fishInfoBg = BitmapFactory.decodeResource(getResources(),
						R.drawable.fishinfo_bg);
				this.fishInfoShow = BitmapFactory.decodeResource(
						getResources(), R.drawable.fishinfo_show);
				this.fishInfoSel1 = BitmapFactory.decodeResource(
						getResources(), R.drawable.fishinfo1_sel);
				this.fishInfoSel2 = BitmapFactory.decodeResource(
						getResources(), R.drawable.fishinfo2_sel);
				this.fishInfoSel3 = BitmapFactory.decodeResource(
						getResources(), R.drawable.fishinfo3_sel);
				this.fishInfoSel4 = BitmapFactory.decodeResource(
						getResources(), R.drawable.fishinfo4_sel);
				this.fishInfoSel5 = BitmapFactory.decodeResource(
						getResources(), R.drawable.fishinfo5_sel);
				return;
			} catch (Exception e2) {
				try {
					e2.printStackTrace();
					return;
				} catch (Exception e3) {
					e3.printStackTrace();
					return;
				}
			}
		case 2:
			try {
				loadBitmaps(2);
				return;
			} catch (Exception e4) {
				e4.printStackTrace();
				return;
			}
		case 3:
			try {
				this.mainActivity.playBgm(10);
				return;
			} catch (Exception e5) {
				e5.printStackTrace();
				return;
			}
		default:
			return;
		}
	}
}
