package com.velrirex.fish;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Game screen drawn on a SurfaceView. It receives surface callbacks and runs as a Runnable. Images
 * are loaded in four stages, and hit tests map touches to numbered zones.
 */
public class GameView extends SurfaceView implements
                                        SurfaceHolder.Callback, Runnable {
	
	private Bitmap backgroundBitmap, bubbleBitmap, panelBitmap,
			orbitBitmap;
	private Bitmap aimNormalBitmap, aimFlashBitmap,
			poleBitmap, modeBitmapB, bonusBitmap,
			backButton, backSelectedButton;
	/**
	 * reelFrames2 and pointerFrames are read with indices 0..17, and glowFrames with 0..3.
	 */
	private Bitmap[] effectFrames, effectFrames2, reelFrames2,
			hudFrames, pointerFrames, 
			glowFrames;
	private Bitmap[] fishDownFrames, fishUpFrames, fishLeftFrames,
			fishFrames2, fishRightFrames, fishDownLeftFrames, fishUpLeftFrames,
			fishDownRightFrames, fishUpRightFrames;
	
	/**
	 * Animation steps for the two wheels, each kept within 0..35 by drawScene.
	 */
	private int animX,
			animY;

	MainActivity mainActivity;
	
	public static boolean debugFlag;
	private Bitmap popupBitmap;
	/**
	 * Pixel offsets indexed by the full 0..35 step, so each needs 36 entries. The reel arrays are
	 * indexed by animY and the frame arrays by animX.
	 */
	private int[] reelOffsetX, 
			frameOffsetX, 
			reelOffsetY, 
			frameOffsetY;
	private int touchX, touchY;
	private int glowIndex;
	/**
	 * 1 steps the animation forward and plays the reel-in sound. 2 steps it backward and plays the
	 * reel-out sound. Any other value holds the current step.
	 */
	private int pendingResult;
	/**
	 * Set by the hit tests to the number of the touched button. Nothing here clears it when a
	 * touch misses.
	 */
	private int touchZone;
	private boolean animating;
	/**
	 * Time of the last glow frame change, compared against a 450 ms interval.
	 */
	private long lastGlowTime;

	private Paint paint;
	public int state = 0;
	int counter;
	
	
	
	/**
	 * Draws the two reel wheels, their pointer, the pair of orbiting markers and, when debugFlag
	 * is set, the glow. pendingResult 1 steps animY up by 2 each frame and pendingResult 2 steps
	 * it down by 2. Both wrap inside 0..35, so every offset table indexed by animY or animX needs
	 * 36 entries.
	 */
	private void drawScene(Canvas canvas) {
		if (this.pendingResult == 1) {
			this.animY += 2;
			// Counting up from an even value gives 0, 2, ... 34, then 36 wraps to 0.
			this.animY = this.animY >= 35 ? 0 : this.animY;
			this.mainActivity.playReel(3);
		} else if (this.pendingResult == 2) {
			this.animY -= 2;
			// Counting down from 35 gives 33, 31, ... 1, then -1 wraps back to 35. A value of 0
			// also wraps to 35.
			this.animY = this.animY <= 0 ? 35 : this.animY;
			this.mainActivity.playReelOut(3);
		}

		// animX mirrors animY so the second wheel turns the other way. For example, animY 10 gives
		// animX 26. animY 0 gives 36, which is folded to 0. While pendingResult is 0, both values
		// hold their last position.
		if (this.pendingResult > 0) {
			this.animX = 36 - this.animY;
			this.animX = this.animX > 35 ? 0 : this.animX;
		}

		// Only 18 bitmaps cover the 36-step cycle: steps 18..35 reuse frames 0..17. The offset
		// tables are still indexed by the full step. Steps 9..17 and 27..35 get an extra 4 pixel
		// nudge.
		if (this.animX <= 17) {
			if (this.animX > 8) {
				ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.reelFrames2[this.animX],
						ScreenLayout.buttonCoords[6] + this.frameOffsetX[this.animX] + 4,
						ScreenLayout.buttonCoords[7] + this.frameOffsetY[this.animX] + 4);
			} else {
				ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.reelFrames2[this.animX],
						ScreenLayout.buttonCoords[6] + this.frameOffsetX[this.animX],
						ScreenLayout.buttonCoords[7] + this.frameOffsetY[this.animX]);
			}
		} else if (this.animX > 26) {
			ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.reelFrames2[this.animX - 18],
					ScreenLayout.buttonCoords[6] + this.frameOffsetX[this.animX] + 4,
					ScreenLayout.buttonCoords[7] + this.frameOffsetY[this.animX] + 4);
		} else {
			ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.reelFrames2[this.animX - 18],
					ScreenLayout.buttonCoords[6] + this.frameOffsetX[this.animX],
					ScreenLayout.buttonCoords[7] + this.frameOffsetY[this.animX]);
		}

		// The pointer reuses its 18 frames the same way as the wheel, with positions taken from
		// the animY offset tables.
		if (this.animY <= 17) {
			ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pointerFrames[this.animY],
					ScreenLayout.buttonCoords[8] + this.reelOffsetX[this.animY],
					ScreenLayout.buttonCoords[9] + this.reelOffsetY[this.animY]);
		} else {
			ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pointerFrames[this.animY - 18],
					ScreenLayout.buttonCoords[8] + this.reelOffsetX[this.animY],
					ScreenLayout.buttonCoords[9] + this.reelOffsetY[this.animY]);
		}

		// The two markers are drawn point-symmetric about buttonCoords[10..13]. Each uses the same
		// offset with opposite signs. Which Y sign applies depends on the quarter of the cycle
		// animY is in. Inside each quarter the markers are pushed 5 pixels further out.
		if (this.animY > 9) {
			if (this.animY >= 10 && this.animY <= 18) {
				// Within 10..18, only 11..16 get the 5 pixel push. Steps 10, 17 and 18 use the
				// plain offsets.
				if (this.animY > 10 && this.animY < 17) {
					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.orbitBitmap,
							ScreenLayout.buttonCoords[10] + this.reelOffsetX[this.animY] + 5,
							ScreenLayout.buttonCoords[11] - this.reelOffsetY[this.animY] - 5);
					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.orbitBitmap,
							ScreenLayout.buttonCoords[12] - this.reelOffsetX[this.animY] - 5,
							ScreenLayout.buttonCoords[13] + this.reelOffsetY[this.animY] + 5);
				} else {
					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.orbitBitmap,
							ScreenLayout.buttonCoords[10] + this.reelOffsetX[this.animY],
							ScreenLayout.buttonCoords[11] - this.reelOffsetY[this.animY]);
					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.orbitBitmap,
							ScreenLayout.buttonCoords[12] - this.reelOffsetX[this.animY],
							ScreenLayout.buttonCoords[13] + this.reelOffsetY[this.animY]);
				}
			} else if (this.animY >= 19 && this.animY <= 27) {
				if (this.animY > 19 && this.animY < 27) {
					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.orbitBitmap,
							ScreenLayout.buttonCoords[10] + this.reelOffsetX[this.animY] + 5,
							ScreenLayout.buttonCoords[11] + this.reelOffsetY[this.animY] + 5);
					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.orbitBitmap,
							ScreenLayout.buttonCoords[12] - this.reelOffsetX[this.animY] - 5,
							ScreenLayout.buttonCoords[13] - this.reelOffsetY[this.animY] - 5);
				} else {
					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.orbitBitmap,
							ScreenLayout.buttonCoords[10] + this.reelOffsetX[this.animY],
							ScreenLayout.buttonCoords[11] + this.reelOffsetY[this.animY]);
					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.orbitBitmap,
							ScreenLayout.buttonCoords[12] - this.reelOffsetX[this.animY],
							ScreenLayout.buttonCoords[13] - this.reelOffsetY[this.animY]);
				}
			} else if (this.animY > 28 && this.animY < 35) {
				ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.orbitBitmap,
						ScreenLayout.buttonCoords[10] + this.reelOffsetX[this.animY] + 5,
						ScreenLayout.buttonCoords[11] - this.reelOffsetY[this.animY] - 5);
				ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.orbitBitmap,
						ScreenLayout.buttonCoords[12] - this.reelOffsetX[this.animY] - 5,
						ScreenLayout.buttonCoords[13] + this.reelOffsetY[this.animY] + 5);
			} else {
				ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.orbitBitmap,
						ScreenLayout.buttonCoords[10] + this.reelOffsetX[this.animY],
						ScreenLayout.buttonCoords[11] - this.reelOffsetY[this.animY]);
				ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.orbitBitmap,
						ScreenLayout.buttonCoords[12] - this.reelOffsetX[this.animY],
						ScreenLayout.buttonCoords[13] + this.reelOffsetY[this.animY]);
			}
		} else if (this.animY > 0 && this.animY < 8) {
			ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.orbitBitmap,
					ScreenLayout.buttonCoords[10] + this.reelOffsetX[this.animY] + 5,
					ScreenLayout.buttonCoords[11] + this.reelOffsetY[this.animY] + 5);
			ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.orbitBitmap,
					ScreenLayout.buttonCoords[12] - this.reelOffsetX[this.animY] - 5,
					ScreenLayout.buttonCoords[13] - this.reelOffsetY[this.animY] - 5);
		} else {
			ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.orbitBitmap,
					ScreenLayout.buttonCoords[10] + this.reelOffsetX[this.animY],
					ScreenLayout.buttonCoords[11] + this.reelOffsetY[this.animY]);
			ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.orbitBitmap,
					ScreenLayout.buttonCoords[12] - this.reelOffsetX[this.animY],
					ScreenLayout.buttonCoords[13] - this.reelOffsetY[this.animY]);
		}

		// The glow advances one frame every 450 ms and cycles through indices 0..3, so glowFrames
		// needs 4 bitmaps. On a tick the current frame is drawn first and the index advances
		// afterwards. Between ticks the same frame is redrawn so the glow does not flicker.
		if (debugFlag) {
			if (System.currentTimeMillis() - this.lastGlowTime >= 450L) {
				this.lastGlowTime = System.currentTimeMillis();
				ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.glowFrames[this.glowIndex],
						ScreenLayout.buttonCoords[4] - 30,
						ScreenLayout.buttonCoords[5] - 45);
				++this.glowIndex;
				if (this.glowIndex >= 4) {
					this.glowIndex = 0;
				}
			} else {
				ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.glowFrames[this.glowIndex],
						ScreenLayout.buttonCoords[4] - 30,
						ScreenLayout.buttonCoords[5] - 45);
			}
		}

	}
	
	 //
    // Touch detection routines
    //
	private void hitTestToolbar() {
		// Each rectangle includes both edges. The checks run in order, so where rectangles overlap
		// the later zone overwrites the earlier one. If no rectangle contains the point, touchZone
		// keeps its previous value. Zones 1 to 5 share the size in tableCoords[30..31].
		if (touchX >= ScreenLayout.menuCoords[22] && touchY >= ScreenLayout.menuCoords[23]
				&& touchX <= ScreenLayout.menuCoords[22] + ScreenLayout.tableCoords[30]
				&& touchY <= ScreenLayout.menuCoords[23] + ScreenLayout.tableCoords[31]) {
			touchZone = 1;
		}
		if (touchX >= ScreenLayout.menuCoords[24] && touchY >= ScreenLayout.menuCoords[25]
				&& touchX <= ScreenLayout.menuCoords[24] + ScreenLayout.tableCoords[30]
				&& touchY <= ScreenLayout.menuCoords[25] + ScreenLayout.tableCoords[31]) {
			touchZone = 2;
		}
		if (touchX >= ScreenLayout.menuCoords[26] && touchY >= ScreenLayout.menuCoords[27]
				&& touchX <= ScreenLayout.menuCoords[26] + ScreenLayout.tableCoords[30]
				&& touchY <= ScreenLayout.menuCoords[27] + ScreenLayout.tableCoords[31]) {
			touchZone = 3;
		}
		if (touchX >= ScreenLayout.menuCoords[28] && touchY >= ScreenLayout.menuCoords[29]
				&& touchX <= ScreenLayout.menuCoords[28] + ScreenLayout.tableCoords[30]
				&& touchY <= ScreenLayout.menuCoords[29] + ScreenLayout.tableCoords[31]) {
			touchZone = 4;
		}
		if (touchX >= ScreenLayout.menuCoords[30] && touchY >= ScreenLayout.menuCoords[31]
				&& touchX <= ScreenLayout.menuCoords[30] + ScreenLayout.tableCoords[30]
				&& touchY <= ScreenLayout.menuCoords[31] + ScreenLayout.tableCoords[31]) {
			touchZone = 5;
		}
		// Zone 6 has its own size in tableCoords[32..33].
		if (touchX >= ScreenLayout.menuCoords[32] && touchY >= ScreenLayout.menuCoords[33]
				&& touchX <= ScreenLayout.menuCoords[32] + ScreenLayout.tableCoords[32]
				&& touchY <= ScreenLayout.menuCoords[33] + ScreenLayout.tableCoords[33]) {
			touchZone = 6;
		}
	}
	
	/**
	 * Tests the touch point against the buttons, unless an animation is running. In that case
	 * touchZone is left untouched. Zone 5 is never set here. Rectangles include both edges, and a
	 * later match overwrites an earlier one.
	 */
	private void hitTestButtons() {

		if (!this.animating) {
			// Zones 1 to 4 share the size in tableCoords[22..23].
			if (touchX >= ScreenLayout.menuCoords[8] && touchY >= ScreenLayout.menuCoords[9]
					&& touchX <= ScreenLayout.menuCoords[8] + ScreenLayout.tableCoords[22]
					&& touchY <= ScreenLayout.menuCoords[9] + ScreenLayout.tableCoords[23]) {
				touchZone = 1;
			}

			if (touchX >= ScreenLayout.menuCoords[10] && touchY >= ScreenLayout.menuCoords[11]
					&& touchX <= ScreenLayout.menuCoords[10] + ScreenLayout.tableCoords[22]
					&& touchY <= ScreenLayout.menuCoords[11] + ScreenLayout.tableCoords[23]) {
				touchZone = 2;
			}

			if (touchX >= ScreenLayout.menuCoords[12] && touchY >= ScreenLayout.menuCoords[13]
					&& touchX <= ScreenLayout.menuCoords[12] + ScreenLayout.tableCoords[22]
					&& touchY <= ScreenLayout.menuCoords[13] + ScreenLayout.tableCoords[23]) {
				touchZone = 3;
			}

			if (touchX >= ScreenLayout.menuCoords[14] && touchY >= ScreenLayout.menuCoords[15]
					&& touchX <= ScreenLayout.menuCoords[14] + ScreenLayout.tableCoords[22]
					&& touchY <= ScreenLayout.menuCoords[15] + ScreenLayout.tableCoords[23]) {
				touchZone = 4;
			}

			// Zone 6 is sized by tableCoords[26..27].
			if (touchX >= ScreenLayout.menuCoords[18] && touchY >= ScreenLayout.menuCoords[19]
					&& touchX <= ScreenLayout.menuCoords[18] + ScreenLayout.tableCoords[26]
					&& touchY <= ScreenLayout.menuCoords[19] + ScreenLayout.tableCoords[27]) {
				touchZone = 6;
			}

			// Zone 7 is checked last, so it wins over any overlapping zone above.
			if (touchX >= ScreenLayout.menuCoords[4] && touchY >= ScreenLayout.menuCoords[5]
					&& touchX <= ScreenLayout.menuCoords[4] + ScreenLayout.tableCoords[28]
					&& touchY <= ScreenLayout.menuCoords[5] + ScreenLayout.tableCoords[29]) {
				touchZone = 7;
			}
		}

	}
	
	// Loads the game images in stages 1 to 4
	private void loadImages(int state) {
		
		// Any exception ends the current stage. Bitmaps not yet decoded in that stage stay null,
		// and only a debug log records the failure.
		try {
			if (state == 1) {
				// These arrays are allocated here but effectFrames and effectFrames2 are filled in
				// stage 2. Stage 2 must therefore run after stage 1, or every write to them fails.
				this.fishFrames2 = new Bitmap[12];
				this.effectFrames = new Bitmap[10];
				this.effectFrames2 = new Bitmap[5];
				this.backgroundBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.game_main);
				
				this.fishFrames2[0] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamey01);
				fishFrames2[1] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamey02);
				fishFrames2[2] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamey03);
				fishFrames2[3] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamey04);
				fishFrames2[4] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamey05);
				fishFrames2[5] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamey06);
				fishFrames2[6] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamey07);
				fishFrames2[7] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamey08);
				fishFrames2[8] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamey09);
				fishFrames2[9] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamey10);
				fishFrames2[10] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamey11);
				fishFrames2[11] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamey12);
				
			} else if (state == 2) {
				this.bubbleBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamec);
				this.panelBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.gameshop);
				
				this.effectFrames[0] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamee01);
				this.effectFrames[1] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamee02);
				this.effectFrames[2] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamee03);
				this.effectFrames[3] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamee04);
				this.effectFrames[4] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamee05);
				this.effectFrames[5] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamee06);
				this.effectFrames[6] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamee07);
				this.effectFrames[7] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamee08);
				this.effectFrames[8] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamee09);
				this.effectFrames[9] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamee10);
				
				this.effectFrames2[0] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamesel01);
				this.effectFrames2[1] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamesel02);
				this.effectFrames2[2] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamesel03);
				this.effectFrames2[3] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamesel04);
				this.effectFrames2[4] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamesel05);
				
				this.backButton = BitmapFactory.decodeResource(this.getResources(), R.drawable.gameback);
				this.backSelectedButton = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamebacksel);
				this.bonusBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.gametool);
				this.modeBitmapB = BitmapFactory.decodeResource(this.getResources(), R.drawable.gametoolsel);
				this.poleBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamepole);
				this.aimNormalBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamepoletouch);
				this.aimFlashBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamepoletouch2);
				this.aimFlashBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamepoletouch3);
				
			} else if (state == 3) {
				// All eight direction arrays hold 3 animation frames each.
				this.fishUpFrames = new Bitmap[3];
				this.fishDownFrames = new Bitmap[3];
				this.fishLeftFrames = new Bitmap[3];
				this.fishRightFrames = new Bitmap[3];
				this.fishDownRightFrames = new Bitmap[3];
				this.fishUpRightFrames = new Bitmap[3];
				this.fishDownLeftFrames = new Bitmap[3];
				this.fishUpLeftFrames = new Bitmap[3];
				// Horizontal mirror used to derive the right-facing frames from the left-facing ones
				Matrix matrix = new Matrix();
				matrix.setScale(-1.0F, 1.0F);
				this.fishUpFrames[0] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamefishu1);
				this.fishUpFrames[1] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamefishu2);
				this.fishUpFrames[2] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamefishu3);
				this.fishDownFrames[0] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamefishd1);
				this.fishDownFrames[1] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamefishd2);
				this.fishDownFrames[2] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamefishd3);
				this.fishLeftFrames[0] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamefishl1);
				this.fishLeftFrames[1] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamefishl2);
				this.fishLeftFrames[2] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamefishl3);
				// Right-facing frames are mirrored copies of the left-facing ones. The left-facing
				// bitmaps must be decoded before this point.
				this.fishRightFrames[0] = Bitmap.createBitmap(this.fishLeftFrames[0], 0, 0, this.fishLeftFrames[0].getWidth(),
						this.fishLeftFrames[0].getHeight(), matrix, true);
				this.fishRightFrames[1] = Bitmap.createBitmap(this.fishLeftFrames[1], 0, 0, this.fishLeftFrames[1].getWidth(),
						this.fishLeftFrames[1].getHeight(), matrix, true);
				this.fishRightFrames[2] = Bitmap.createBitmap(this.fishLeftFrames[2], 0, 0, this.fishLeftFrames[2].getWidth(),
						this.fishLeftFrames[2].getHeight(), matrix, true);
				this.fishDownLeftFrames[0] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamefishld1);
				this.fishDownLeftFrames[1] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamefishld2);
				this.fishDownLeftFrames[2] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamefishld3);
				this.fishUpLeftFrames[0] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamefishlu1);
				this.fishUpLeftFrames[1] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamefishlu2);
				this.fishUpLeftFrames[2] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamefishlu3);
				// Down-right and up-right frames come from mirroring the down-left and up-left
				// bitmaps decoded just above.
				this.fishDownRightFrames[0] = Bitmap.createBitmap(this.fishDownLeftFrames[0], 0, 0,
						this.fishDownLeftFrames[0].getWidth(), this.fishDownLeftFrames[0].getHeight(), matrix, true);
				this.fishDownRightFrames[1] = Bitmap.createBitmap(this.fishDownLeftFrames[1], 0, 0,
						this.fishDownLeftFrames[1].getWidth(), this.fishDownLeftFrames[1].getHeight(), matrix, true);
				this.fishDownRightFrames[2] = Bitmap.createBitmap(this.fishDownLeftFrames[2], 0, 0,
						this.fishDownLeftFrames[2].getWidth(), this.fishDownLeftFrames[2].getHeight(), matrix, true);
				this.fishUpRightFrames[0] = Bitmap.createBitmap(this.fishUpLeftFrames[0], 0, 0, this.fishUpLeftFrames[0].getWidth(),
						this.fishUpLeftFrames[0].getHeight(), matrix, true);
				this.fishUpRightFrames[1] = Bitmap.createBitmap(this.fishUpLeftFrames[1], 0, 0, this.fishUpLeftFrames[1].getWidth(),
						this.fishUpLeftFrames[1].getHeight(), matrix, true);
				this.fishUpRightFrames[2] = Bitmap.createBitmap(this.fishUpLeftFrames[2], 0, 0, this.fishUpLeftFrames[2].getWidth(),
						this.fishUpLeftFrames[2].getHeight(), matrix, true);
			} else if (state == 4) {
				// 13 frames are loaded for this animation, indices 0..12.
				this.hudFrames = new Bitmap[13];
				this.hudFrames[0] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamepole1);
				this.hudFrames[1] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamepole2);
				this.hudFrames[2] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamepole3);
				this.hudFrames[3] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamepole4);
				this.hudFrames[4] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamepole5);
				this.hudFrames[5] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamepole6);
				this.hudFrames[6] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamepole7);
				this.hudFrames[7] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamepole8);
				this.hudFrames[8] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamepole9);
				this.hudFrames[9] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamepole10);
				this.hudFrames[10] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamepole11);
				this.hudFrames[11] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamepole12);
				this.hudFrames[12] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamepole13);
				this.popupBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.shuaichu);
			}
		} catch (Exception e) {
			Log.d("loadImageError", e.getMessage());
		}

	}

}
