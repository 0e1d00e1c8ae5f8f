package com.velrirex.fish;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class GameView extends SurfaceView implements SurfaceHolder.Callback,
		Runnable {

	public static boolean isRunning = false;
	private Paint paint;
	public int state = 0;


	private int touchX;
	private int touchY;
	MainActivity mainActivity;
	private int gameState;



	private final int cannonIndex;
	private int count;
	
	
	private int frameTick;
	private int touchZone;
	private Bitmap frameBitmap0;
	private Bitmap effectBitmapA;
	private Bitmap frameBitmap2;
	private Bitmap frameBitmap3;
	private Bitmap frameBitmap4;
	private int frameIndex;
	private Bitmap bonusBitmap;
	private Bitmap backButton;




	
	private int dragZone;
	private int offset;
	private void drawFrame(Canvas c) {
		// frameIndex selects one of five bitmaps, and a value outside 0 to 4 draws nothing here.
		// Frame 1 is the same effectBitmapA used for the overlay below.
		if (this.frameIndex == 0) {
			ScreenLayout.drawOffsetBitmap(c, this.paint , this.frameBitmap0, ScreenLayout.fishCoords[0], ScreenLayout.fishCoords[1]);
		} else if (this.frameIndex == 1) {
			ScreenLayout.drawOffsetBitmap(c, this.paint , this.effectBitmapA, ScreenLayout.fishCoords[0], ScreenLayout.fishCoords[1]);
		} else if (this.frameIndex == 2) {
			ScreenLayout.drawOffsetBitmap(c, this.paint , this.frameBitmap2, ScreenLayout.fishCoords[0], ScreenLayout.fishCoords[1]);
		} else if (this.frameIndex == 3) {
			ScreenLayout.drawOffsetBitmap(c, this.paint , this.frameBitmap3, ScreenLayout.fishCoords[0], ScreenLayout.fishCoords[1]);
		} else if (this.frameIndex == 4) {
			ScreenLayout.drawOffsetBitmap(c, this.paint , this.frameBitmap4, ScreenLayout.fishCoords[0], ScreenLayout.fishCoords[1]);
		}

		// The overlay is drawn when lastSelection is 1, but not in state 6.
		if (this.lastSelection == 1 && this.state != 6) {
			ScreenLayout.drawOffsetBitmap(c, this.paint , this.effectBitmapA,ScreenLayout.fishCoords[115], ScreenLayout.fishCoords[116]);
		}
		// The back button and bonus image are drawn only while gameState is 51.
		if (this.gameState == 51) {
			ScreenLayout.drawOffsetBitmap(c, this.paint , this.backButton, ScreenLayout.fishCoords[64], ScreenLayout.fishCoords[65]);
			ScreenLayout.drawOffsetBitmap(c, this.paint , this.bonusBitmap,ScreenLayout.fishCoords[66], ScreenLayout.fishCoords[67]);
		}
		this.frameTick += 1;
		// The animation advances only on every second call; frameTick then resets to 0.
		if (this.frameTick >= 2) {
			// When lastSelection is 5, 7 or 8, frameIndex toggles between 0 and 1. When it is 6,
			// frameIndex cycles 0 to 4 and wraps to 0. Any other value holds frame 0.
			if (!(this.lastSelection == 5 || this.lastSelection == 7 || this.lastSelection == 8)) {
				if (this.lastSelection == 6) {
					if (this.frameIndex == 4) {
						this.frameIndex = 0;
					} else {
						this.frameIndex += 1;
					}
				} else {
					this.frameIndex = 0;
				}
			} else if (this.frameIndex == 1) {
				this.frameIndex = 0;
			} else {
				this.frameIndex += 1;
			}
			this.frameTick = 0;
		}
	}

	private void checkButtonTouch() {
		// Hit-test each button area; a later match overrides an earlier one.
		int oneX = ScreenLayout.fishCoords[52];
		int oneY = ScreenLayout.fishCoords[53];
		// Edges are inclusive. Zones 3 to 8 share the size in tableCoords[12] and [13], while zone
		// 9 uses [14] and [15]. If no area matches, touchZone keeps its previous value.
		if ( touchX >= oneX && touchY >= oneY && touchX <= (oneX + ScreenLayout.tableCoords[12]) && touchY <= (oneY + ScreenLayout.tableCoords[13])) {
			touchZone = 3;
		}
		int twoX = ScreenLayout.fishCoords[54];
		int twoY = ScreenLayout.fishCoords[55];
		if ( touchX >= twoX && touchY >= twoY && touchX <= (twoX + ScreenLayout.tableCoords[12]) && touchY <= (twoY + ScreenLayout.tableCoords[13])) {
			touchZone = 4;
		}
		int threeX = ScreenLayout.fishCoords[56];
		int threeY = ScreenLayout.fishCoords[57];
		if ( touchX >= threeX && touchY >= threeY && touchX <= (threeX + ScreenLayout.tableCoords[12]) && touchY <= (threeY + ScreenLayout.tableCoords[13])) {
			touchZone = 5;
		}
		int fourX = ScreenLayout.fishCoords[58];
		int fourY = ScreenLayout.fishCoords[59];
		if ( touchX >= fourX && touchY >= fourY && touchX <= (fourX + ScreenLayout.tableCoords[12] ) && touchY <= (fourY + ScreenLayout.tableCoords[13] )) {
			touchZone = 6;
		}
		int fiveX = ScreenLayout.fishCoords[60];
		int fiveY = ScreenLayout.fishCoords[61];
		if ( touchX >= fiveX && touchY >= fiveY && touchX <= (fiveX + ScreenLayout.tableCoords[12] ) && touchY <= (fiveY + ScreenLayout.tableCoords[13]) ) {
			touchZone = 7;
		}
		int sixX = ScreenLayout.fishCoords[62];
		int sixY = ScreenLayout.fishCoords[63];
		if ( touchX >= sixX && touchY >= sixY && touchX <= (sixX + ScreenLayout.tableCoords[12] ) && touchY <= (sixY + ScreenLayout.tableCoords[13]) ) {
			touchZone = 8;
		}
		int sevenX = ScreenLayout.fishCoords[46];
		int sevenY = ScreenLayout.fishCoords[47];
		if ( touchX >= sevenX && touchY >= sevenY && touchX <= (sevenX + ScreenLayout.tableCoords[14] ) && touchY <= (sevenY + ScreenLayout.tableCoords[15] ) ) {
			touchZone = 9;
		}
	}


	/**
	 * Every failure is only printed, so the caller cannot tell whether loading worked. Ids outside
	 * 0 to 8 do nothing.
	 */
	private void runAction(int id) {
		switch (id) {
		case 0:
			// An exception ends the whole case, so if one recycleImages call throws, the later
			// groups stay loaded and the music does not change.
			try {
				recycleImages(1);
				recycleImages(5);
				recycleImages(6);
				recycleImages(7);
				recycleImages(8);

				this.mainActivity.playBgm(11);
				System.gc();
				return;
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
		case 1:
		case 2:
		case 3:
		case 4:
			try {
				loadImages(id);
				return;
			} catch (Exception e2) {
				e2.printStackTrace();
				return;
			}
		case 5:
			try {
				loadShopImages(1);
				return;
			} catch (Exception e22) {
				e22.printStackTrace();
				return;
			}
		case 6:
			try {
				loadShopImages(2);
				return;
			} catch (Exception e222) {
				e222.printStackTrace();
				return;
			}
		case 7:
			try {
				loadPoleImages();
				return;
			} catch (Exception e2222) {
				e2222.printStackTrace();
				return;
			}
		case 8:
			try {
				selectFireType();
				return;
			} catch (Exception e22222) {
				e22222.printStackTrace();
				return;
			}
		default:
			return;
		}
	}

	private int lastSelection;

	long elapsedTime = 0L;
}
