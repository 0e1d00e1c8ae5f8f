package com.velrirex.fish;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * This is a SurfaceView that receives its own surface callbacks and can run as a Runnable. The
 * part here holds the fire fish animation frames and loads one fish type at a time.
 */
public class GameView extends SurfaceView implements SurfaceHolder.Callback,Runnable{
	
	// 资源文件缩放级别
	private int scaleLevel;
	// 不小于10时直接使用原始图片，否则按缩放级别缩放
	private int level;
	/**
	 * fireFishFrame1 to fireFishFrame7 hold the seven frames of the type loaded last. Each call to
	 * loadFireFishFrames replaces them rather than keeping one set per type.
	 */
	private Bitmap fireFishFrame3;
	private Bitmap fireFishFrame4;
	private Bitmap fireFishFrame5;
	private Bitmap fireFishFrame6;
	/**
	 * flippedFireFishFrameN is the horizontal mirror of fireFishFrameN, at the same size. It is
	 * rebuilt whenever that frame is reloaded.
	 */
	private Bitmap flippedFireFishFrame1;
	private Bitmap flippedFireFishFrame2;
	private Bitmap flippedFireFishFrame3;
	private Bitmap flippedFireFishFrame4;
	private Bitmap flippedFireFishFrame5;
	private Bitmap flippedFireFishFrame6;
	private Bitmap fireFishFrame7;
	private Bitmap flippedFireFishFrame7;
	private Bitmap fireFishFrame1;
	private Bitmap fireFishFrame2;

	/**
	 * Because this field is static, one flag is shared by every GameView instance rather than kept
	 * per view.
	 */
	public static boolean isRunning;
	public int state = 0;
	/**
	 * 加载火泡鱼的贴图及其水平翻转的贴图
	 * type：0~4，对应 firefish1xx~firefish5xx
	 * */
	private void loadFireFishFrames(int type) {
		// These are scratch values reused for each frame's target size. The starting 0.0 values,
		// and the one given to fishImgScale, are always overwritten before they are read.
		Float stateRealWidth = new Float(0.0);
		Float stateRealHeight = new Float(0.0);
		Float fishImgScale = new Float(0.0);
		
		// The scale factor is used only on the path where level is below 10. scaleLevel 0 gives
		// 0.4, 1 gives 0.7, and any other value, negatives included, gives 1.0. At 0.4 a 200 by
		// 100 frame becomes 80 by 40.
		if(scaleLevel == 0){
			fishImgScale = 0.4f;
		}else if(scaleLevel == 1){
			fishImgScale = 0.7f;
		}else{
			fishImgScale = 1f;
		}
		try	{
			// The branches differ only in their resource group. Type 0 uses firefish101 to
			// firefish107, type 1 uses firefish201 to firefish207, and so on up to type 4 with
			// firefish501 to firefish507. A type outside 0 to 4 matches no branch and leaves every
			// frame field untouched, with no error or log.
			if (type == 0)	{
				// At level 10 or higher fishImgScale is never applied, so scaleLevel has no effect
				// on these frames.
				if (level >= 10){
					// decodeResource may still apply the resource's density scaling. No further
					// scaling is done on this path.
					this.fireFishFrame1 = BitmapFactory.decodeResource(getResources(), R.drawable.firefish101);
					this.fireFishFrame2 = BitmapFactory.decodeResource(getResources(), R.drawable.firefish102);
					this.fireFishFrame3 = BitmapFactory.decodeResource(getResources(),R.drawable.firefish103);
					this.fireFishFrame4 = BitmapFactory.decodeResource(getResources(),R.drawable.firefish104);
					this.fireFishFrame5 = BitmapFactory.decodeResource(getResources(),R.drawable.firefish105);
					this.fireFishFrame6 = BitmapFactory.decodeResource(getResources(),R.drawable.firefish106);
					this.fireFishFrame7 = BitmapFactory.decodeResource(getResources(), R.drawable.firefish107);
					// setScale(-1, 1) mirrors along the x axis only. createBitmap moves the
					// mirrored result back into positive coordinates, so each flipped frame has
					// the same width and height as its source.
					Matrix localMatrix = new Matrix();
			        localMatrix.setScale(-1.0F, 1.0F);
			        // The flipped frames read the fields assigned just above, so they must be
			        // built after all seven frames are decoded. Built any earlier, they would
			        // mirror the previous type's frames or hit a null field.
			        this.flippedFireFishFrame1 = Bitmap.createBitmap(this.fireFishFrame1, 0, 0, this.fireFishFrame1.getWidth(), this.fireFishFrame1.getHeight(), localMatrix, true);
			        this.flippedFireFishFrame2 = Bitmap.createBitmap(this.fireFishFrame2, 0, 0, this.fireFishFrame2.getWidth(), this.fireFishFrame2.getHeight(), localMatrix, true);
			        this.flippedFireFishFrame3 = Bitmap.createBitmap(this.fireFishFrame3, 0, 0, this.fireFishFrame3.getWidth(), this.fireFishFrame3.getHeight(), localMatrix, true);
			        this.flippedFireFishFrame4 = Bitmap.createBitmap(this.fireFishFrame4, 0, 0, this.fireFishFrame4.getWidth(), this.fireFishFrame4.getHeight(), localMatrix, true);
			        this.flippedFireFishFrame5 = Bitmap.createBitmap(this.fireFishFrame5, 0, 0, this.fireFishFrame5.getWidth(), this.fireFishFrame5.getHeight(), localMatrix, true);
			        this.flippedFireFishFrame6 = Bitmap.createBitmap(this.fireFishFrame6, 0, 0, this.fireFishFrame6.getWidth(), this.fireFishFrame6.getHeight(), localMatrix, true);
			        this.flippedFireFishFrame7 = Bitmap.createBitmap(this.fireFishFrame7, 0, 0, this.fireFishFrame7.getWidth(), this.fireFishFrame7.getHeight(), localMatrix, true);
				}else{
					//原始图片
					Bitmap fireFishFramea = BitmapFactory.decodeResource(getResources(), R.drawable.firefish101);
					// The locals fireFishFramea to fireFishFrameg are only sources for scaling.
					// The fields receive the scaled copies made from them, never these decoded
					// originals.
					Bitmap fireFishFrameb = BitmapFactory.decodeResource(getResources(), R.drawable.firefish102);
					Bitmap fireFishFramec = BitmapFactory.decodeResource(getResources(),R.drawable.firefish103);
					Bitmap fireFishFramed = BitmapFactory.decodeResource(getResources(),R.drawable.firefish104);
					Bitmap fireFishFramee = BitmapFactory.decodeResource(getResources(),R.drawable.firefish105);
					Bitmap fireFishFramef = BitmapFactory.decodeResource(getResources(),R.drawable.firefish106);
					Bitmap fireFishFrameg = BitmapFactory.decodeResource(getResources(), R.drawable.firefish107);
					// Each frame is scaled from its own decoded size, so frames of different sizes
					// keep their relative proportions. The product is truncated by intValue, not
					// rounded. For example, a 201 by 99 frame at scale 0.7 gives 140.7 by 69.3,
					// which becomes 140 by 69.
					stateRealWidth = fireFishFramea.getWidth() * fishImgScale;
					stateRealHeight = fireFishFramea.getHeight() * fishImgScale;
					// A side that truncates to 0 makes createScaledBitmap throw
					// IllegalArgumentException. For example, a 2 pixel side at scale 0.4 gives
					// 0.8, which truncates to 0. The catch below then ends loading, leaving the
					// remaining frames unchanged.
					fireFishFrame1 = Bitmap.createScaledBitmap(fireFishFramea, stateRealWidth.intValue(),stateRealHeight.intValue(), true);
					stateRealWidth = fireFishFrameb.getWidth() * fishImgScale;
					stateRealHeight = fireFishFrameb.getHeight() * fishImgScale;
					fireFishFrame2 = Bitmap.createScaledBitmap(fireFishFrameb, stateRealWidth.intValue(),stateRealHeight.intValue(), true);
					stateRealWidth = fireFishFramec.getWidth() * fishImgScale;
					stateRealHeight = fireFishFramec.getHeight() * fishImgScale;
					fireFishFrame3 = Bitmap.createScaledBitmap(fireFishFramec, stateRealWidth.intValue(),stateRealHeight.intValue(), true);
					stateRealWidth = fireFishFramed.getWidth() * fishImgScale;
					stateRealHeight = fireFishFramed.getHeight() * fishImgScale;
					fireFishFrame4 = Bitmap.createScaledBitmap(fireFishFramed, stateRealWidth.intValue(),stateRealHeight.intValue(), true);
					stateRealWidth = fireFishFramee.getWidth() * fishImgScale;
					stateRealHeight = fireFishFramee.getHeight() * fishImgScale;
					fireFishFrame5 = Bitmap.createScaledBitmap(fireFishFramee, stateRealWidth.intValue(),stateRealHeight.intValue(), true);
					stateRealWidth = fireFishFramef.getWidth() * fishImgScale;
					stateRealHeight = fireFishFramef.getHeight() * fishImgScale;
					fireFishFrame6 = Bitmap.createScaledBitmap(fireFishFramef, stateRealWidth.intValue(),stateRealHeight.intValue(), true);
					stateRealWidth = fireFishFrameg.getWidth() * fishImgScale;
					stateRealHeight = fireFishFrameg.getHeight() * fishImgScale;
					fireFishFrame7 = Bitmap.createScaledBitmap(fireFishFrameg, stateRealWidth.intValue(),stateRealHeight.intValue(), true);
					// Flipping comes after scaling, so each mirrored frame is made from the scaled
					// bitmap and matches the size of its unflipped partner. Flipping the unscaled
					// locals instead would give mirrored frames of a different size.
					Matrix localMatrix = new Matrix();
					localMatrix.setScale(-1.0F, 1.0F);
					// This reads fireFishFrame1 as it was just reassigned to the scaled copy, so
					// it must stay after the scaling lines above.
					this.flippedFireFishFrame1 = Bitmap.createBitmap(this.fireFishFrame1, 0, 0, this.fireFishFrame1.getWidth(), this.fireFishFrame1.getHeight(), localMatrix, true);
				    this.flippedFireFishFrame2 = Bitmap.createBitmap(this.fireFishFrame2, 0, 0, this.fireFishFrame2.getWidth(), this.fireFishFrame2.getHeight(), localMatrix, true);
				    this.flippedFireFishFrame3 = Bitmap.createBitmap(this.fireFishFrame3, 0, 0, this.fireFishFrame3.getWidth(), this.fireFishFrame3.getHeight(), localMatrix, true);
				    this.flippedFireFishFrame4 = Bitmap.createBitmap(this.fireFishFrame4, 0, 0, this.fireFishFrame4.getWidth(), this.fireFishFrame4.getHeight(), localMatrix, true);
				    this.flippedFireFishFrame5 = Bitmap.createBitmap(this.fireFishFrame5, 0, 0, this.fireFishFrame5.getWidth(), this.fireFishFrame5.getHeight(), localMatrix, true);
				    this.flippedFireFishFrame6 = Bitmap.createBitmap(this.fireFishFrame6, 0, 0, this.fireFishFrame6.getWidth(), this.fireFishFrame6.getHeight(), localMatrix, true);
				    this.flippedFireFishFrame7 = Bitmap.createBitmap(this.fireFishFrame7, 0, 0, this.fireFishFrame7.getWidth(), this.fireFishFrame7.getHeight(), localMatrix, true);
				}
			}else if (type == 1){
				if (level >= 10){
					this.fireFishFrame1 = BitmapFactory.decodeResource(getResources(), R.drawable.firefish201);
					this.fireFishFrame2 = BitmapFactory.decodeResource(getResources(), R.drawable.firefish202);
					this.fireFishFrame3 = BitmapFactory.decodeResource(getResources(), R.drawable.firefish203);
					this.fireFishFrame4 = BitmapFactory.decodeResource(getResources(), R.drawable.firefish204);
					this.fireFishFrame5 = BitmapFactory.decodeResource(getResources(), R.drawable.firefish205);
					this.fireFishFrame6 = BitmapFactory.decodeResource(getResources(), R.drawable.firefish206);
					this.fireFishFrame7 = BitmapFactory.decodeResource(getResources(), R.drawable.firefish207);
					Matrix localMatrix = new Matrix();
					localMatrix.setScale(-1.0F, 1.0F);
				    this.flippedFireFishFrame1 = Bitmap.createBitmap(this.fireFishFrame1, 0, 0, this.fireFishFrame1.getWidth(), this.fireFishFrame1.getHeight(), localMatrix, true);
				    this.flippedFireFishFrame2 = Bitmap.createBitmap(this.fireFishFrame2, 0, 0, this.fireFishFrame2.getWidth(), this.fireFishFrame2.getHeight(), localMatrix, true);
				    this.flippedFireFishFrame3 = Bitmap.createBitmap(this.fireFishFrame3, 0, 0, this.fireFishFrame3.getWidth(), this.fireFishFrame3.getHeight(), localMatrix, true);
				    this.flippedFireFishFrame4 = Bitmap.createBitmap(this.fireFishFrame4, 0, 0, this.fireFishFrame4.getWidth(), this.fireFishFrame4.getHeight(), localMatrix, true);
				    this.flippedFireFishFrame5 = Bitmap.createBitmap(this.fireFishFrame5, 0, 0, this.fireFishFrame5.getWidth(), this.fireFishFrame5.getHeight(), localMatrix, true);
				    this.flippedFireFishFrame6 = Bitmap.createBitmap(this.fireFishFrame6, 0, 0, this.fireFishFrame6.getWidth(), this.fireFishFrame6.getHeight(), localMatrix, true);
				    this.flippedFireFishFrame7 = Bitmap.createBitmap(this.fireFishFrame7, 0, 0, this.fireFishFrame7.getWidth(), this.fireFishFrame7.getHeight(), localMatrix, true);
				}else{
					//原始图片
					Bitmap fireFishFramea = BitmapFactory.decodeResource(getResources(), R.drawable.firefish201);
					Bitmap fireFishFrameb = BitmapFactory.decodeResource(getResources(), R.drawable.firefish202);
					Bitmap fireFishFramec = BitmapFactory.decodeResource(getResources(),R.drawable.firefish203);
					Bitmap fireFishFramed = BitmapFactory.decodeResource(getResources(),R.drawable.firefish204);
					Bitmap fireFishFramee = BitmapFactory.decodeResource(getResources(),R.drawable.firefish205);
					Bitmap fireFishFramef = BitmapFactory.decodeResource(getResources(),R.drawable.firefish206);
					Bitmap fireFishFrameg = BitmapFactory.decodeResource(getResources(), R.drawable.firefish207);
					stateRealWidth = fireFishFramea.getWidth() * fishImgScale;
					stateRealHeight = fireFishFramea.getHeight() * fishImgScale;
					fireFishFrame1 = Bitmap.createScaledBitmap(fireFishFramea, stateRealWidth.intValue(),stateRealHeight.intValue(), true);
					stateRealWidth = fireFishFrameb.getWidth() * fishImgScale;
					stateRealHeight = fireFishFrameb.getHeight() * fishImgScale;
					fireFishFrame2 = Bitmap.createScaledBitmap(fireFishFrameb, stateRealWidth.intValue(),stateRealHeight.intValue(), true);
					stateRealWidth = fireFishFramec.getWidth() * fishImgScale;
					stateRealHeight = fireFishFramec.getHeight() * fishImgScale;
					fireFishFrame3 = Bitmap.createScaledBitmap(fireFishFramec, stateRealWidth.intValue(),stateRealHeight.intValue(), true);
					stateRealWidth = fireFishFramed.getWidth() * fishImgScale;
					stateRealHeight = fireFishFramed.getHeight() * fishImgScale;
					fireFishFrame4 = Bitmap.createScaledBitmap(fireFishFramed, stateRealWidth.intValue(),stateRealHeight.intValue(), true);
					stateRealWidth = fireFishFramee.getWidth() * fishImgScale;
					stateRealHeight = fireFishFramee.getHeight() * fishImgScale;
					fireFishFrame5 = Bitmap.createScaledBitmap(fireFishFramee, stateRealWidth.intValue(),stateRealHeight.intValue(), true);
					stateRealWidth = fireFishFramef.getWidth() * fishImgScale;
					stateRealHeight = fireFishFramef.getHeight() * fishImgScale;
					fireFishFrame6 = Bitmap.createScaledBitmap(fireFishFramef, stateRealWidth.intValue(),stateRealHeight.intValue(), true);
					stateRealWidth = fireFishFrameg.getWidth() * fishImgScale;
					stateRealHeight = fireFishFrameg.getHeight() * fishImgScale;
					fireFishFrame7 = Bitmap.createScaledBitmap(fireFishFrameg, stateRealWidth.intValue(),stateRealHeight.intValue(), true);
					Matrix localMatrix = new Matrix();
					localMatrix.setScale(-1.0F, 1.0F);
					this.flippedFireFishFrame1 = Bitmap.createBitmap(this.fireFishFrame1, 0, 0, this.fireFishFrame1.getWidth(), this.fireFishFrame1.getHeight(), localMatrix, true);
				    this.flippedFireFishFrame2 = Bitmap.createBitmap(this.fireFishFrame2, 0, 0, this.fireFishFrame2.getWidth(), this.fireFishFrame2.getHeight(), localMatrix, true);
				    this.flippedFireFishFrame3 = Bitmap.createBitmap(this.fireFishFrame3, 0, 0, this.fireFishFrame3.getWidth(), this.fireFishFrame3.getHeight(), localMatrix, true);
				    this.flippedFireFishFrame4 = Bitmap.createBitmap(this.fireFishFrame4, 0, 0, this.fireFishFrame4.getWidth(), this.fireFishFrame4.getHeight(), localMatrix, true);
				    this.flippedFireFishFrame5 = Bitmap.createBitmap(this.fireFishFrame5, 0, 0, this.fireFishFrame5.getWidth(), this.fireFishFrame5.getHeight(), localMatrix, true);
				    this.flippedFireFishFrame6 = Bitmap.createBitmap(this.fireFishFrame6, 0, 0, this.fireFishFrame6.getWidth(), this.fireFishFrame6.getHeight(), localMatrix, true);
				    this.flippedFireFishFrame7 = Bitmap.createBitmap(this.fireFishFrame7, 0, 0, this.fireFishFrame7.getWidth(), this.fireFishFrame7.getHeight(), localMatrix, true);
				}
			}else if (type == 2){
				if (level >= 10){
					this.fireFishFrame1 = BitmapFactory.decodeResource(getResources(), R.drawable.firefish301);
					this.fireFishFrame2 = BitmapFactory.decodeResource(getResources(), R.drawable.firefish302);
					this.fireFishFrame3 = BitmapFactory.decodeResource(getResources(), R.drawable.firefish303);
					this.fireFishFrame4 = BitmapFactory.decodeResource(getResources(), R.drawable.firefish304);
					this.fireFishFrame5 = BitmapFactory.decodeResource(getResources(), R.drawable.firefish305);
					this.fireFishFrame6 = BitmapFactory.decodeResource(getResources(), R.drawable.firefish306);
					this.fireFishFrame7 = BitmapFactory.decodeResource(getResources(), R.drawable.firefish307);
					Matrix localMatrix = new Matrix();
					localMatrix.setScale(-1.0F, 1.0F);
				    this.flippedFireFishFrame1 = Bitmap.createBitmap(this.fireFishFrame1, 0, 0, this.fireFishFrame1.getWidth(), this.fireFishFrame1.getHeight(), localMatrix, true);
				    this.flippedFireFishFrame2 = Bitmap.createBitmap(this.fireFishFrame2, 0, 0, this.fireFishFrame2.getWidth(), this.fireFishFrame2.getHeight(), localMatrix, true);
				    this.flippedFireFishFrame3 = Bitmap.createBitmap(this.fireFishFrame3, 0, 0, this.fireFishFrame3.getWidth(), this.fireFishFrame3.getHeight(), localMatrix, true);
				    this.flippedFireFishFrame4 = Bitmap.createBitmap(this.fireFishFrame4, 0, 0, this.fireFishFrame4.getWidth(), this.fireFishFrame4.getHeight(), localMatrix, true);
				    this.flippedFireFishFrame5 = Bitmap.createBitmap(this.fireFishFrame5, 0, 0, this.fireFishFrame5.getWidth(), this.fireFishFrame5.getHeight(), localMatrix, true);
				    this.flippedFireFishFrame6 = Bitmap.createBitmap(this.fireFishFrame6, 0, 0, this.fireFishFrame6.getWidth(), this.fireFishFrame6.getHeight(), localMatrix, true);
				    this.flippedFireFishFrame7 = Bitmap.createBitmap(this.fireFishFrame7, 0, 0, this.fireFishFrame7.getWidth(), this.fireFishFrame7.getHeight(), localMatrix, true);
				}else{
					//原始图片
					Bitmap fireFishFramea = BitmapFactory.decodeResource(getResources(), R.drawable.firefish301);
					Bitmap fireFishFrameb = BitmapFactory.decodeResource(getResources(), R.drawable.firefish302);
					Bitmap fireFishFramec = BitmapFactory.decodeResource(getResources(),R.drawable.firefish303);
					Bitmap fireFishFramed = BitmapFactory.decodeResource(getResources(),R.drawable.firefish304);
					Bitmap fireFishFramee = BitmapFactory.decodeResource(getResources(),R.drawable.firefish305);
					Bitmap fireFishFramef = BitmapFactory.decodeResource(getResources(),R.drawable.firefish306);
					Bitmap fireFishFrameg = BitmapFactory.decodeResource(getResources(), R.drawable.firefish307);
					stateRealWidth = fireFishFramea.getWidth() * fishImgScale;
					stateRealHeight = fireFishFramea.getHeight() * fishImgScale;
					fireFishFrame1 = Bitmap.createScaledBitmap(fireFishFramea, stateRealWidth.intValue(),stateRealHeight.intValue(), true);
					stateRealWidth = fireFishFrameb.getWidth() * fishImgScale;
					stateRealHeight = fireFishFrameb.getHeight() * fishImgScale;
					fireFishFrame2 = Bitmap.createScaledBitmap(fireFishFrameb, stateRealWidth.intValue(),stateRealHeight.intValue(), true);
					stateRealWidth = fireFishFramec.getWidth() * fishImgScale;
					stateRealHeight = fireFishFramec.getHeight() * fishImgScale;
					fireFishFrame3 = Bitmap.createScaledBitmap(fireFishFramec, stateRealWidth.intValue(),stateRealHeight.intValue(), true);
					stateRealWidth = fireFishFramed.getWidth() * fishImgScale;
					stateRealHeight = fireFishFramed.getHeight() * fishImgScale;
					fireFishFrame4 = Bitmap.createScaledBitmap(fireFishFramed, stateRealWidth.intValue(),stateRealHeight.intValue(), true);
					stateRealWidth = fireFishFramee.getWidth() * fishImgScale;
					stateRealHeight = fireFishFramee.getHeight() * fishImgScale;
					fireFishFrame5 = Bitmap.createScaledBitmap(fireFishFramee, stateRealWidth.intValue(),stateRealHeight.intValue(), true);
					stateRealWidth = fireFishFramef.getWidth() * fishImgScale;
					stateRealHeight = fireFishFramef.getHeight() * fishImgScale;
					fireFishFrame6 = Bitmap.createScaledBitmap(fireFishFramef, stateRealWidth.intValue(),stateRealHeight.intValue(), true);
					stateRealWidth = fireFishFrameg.getWidth() * fishImgScale;
					stateRealHeight = fireFishFrameg.getHeight() * fishImgScale;
					fireFishFrame7 = Bitmap.createScaledBitmap(fireFishFrameg, stateRealWidth.intValue(),stateRealHeight.intValue(), true);
					Matrix localMatrix = new Matrix();
					localMatrix.setScale(-1.0F, 1.0F);
					this.flippedFireFishFrame1 = Bitmap.createBitmap(this.fireFishFrame1, 0, 0, this.fireFishFrame1.getWidth(), this.fireFishFrame1.getHeight(), localMatrix, true);
				    this.flippedFireFishFrame2 = Bitmap.createBitmap(this.fireFishFrame2, 0, 0, this.fireFishFrame2.getWidth(), this.fireFishFrame2.getHeight(), localMatrix, true);
				    this.flippedFireFishFrame3 = Bitmap.createBitmap(this.fireFishFrame3, 0, 0, this.fireFishFrame3.getWidth(), this.fireFishFrame3.getHeight(), localMatrix, true);
				    this.flippedFireFishFrame4 = Bitmap.createBitmap(this.fireFishFrame4, 0, 0, this.fireFishFrame4.getWidth(), this.fireFishFrame4.getHeight(), localMatrix, true);
				    this.flippedFireFishFrame5 = Bitmap.createBitmap(this.fireFishFrame5, 0, 0, this.fireFishFrame5.getWidth(), this.fireFishFrame5.getHeight(), localMatrix, true);
				    this.flippedFireFishFrame6 = Bitmap.createBitmap(this.fireFishFrame6, 0, 0, this.fireFishFrame6.getWidth(), this.fireFishFrame6.getHeight(), localMatrix, true);
				    this.flippedFireFishFrame7 = Bitmap.createBitmap(this.fireFishFrame7, 0, 0, this.fireFishFrame7.getWidth(), this.fireFishFrame7.getHeight(), localMatrix, true);
				}
			}else if (type == 3){
				if (level >= 10){
					this.fireFishFrame1 = BitmapFactory.decodeResource(getResources(), R.drawable.firefish401);
					this.fireFishFrame2 = BitmapFactory.decodeResource(getResources(), R.drawable.firefish402);
					this.fireFishFrame3 = BitmapFactory.decodeResource(getResources(), R.drawable.firefish403);
					this.fireFishFrame4 = BitmapFactory.decodeResource(getResources(), R.drawable.firefish404);
					this.fireFishFrame5 = BitmapFactory.decodeResource(getResources(), R.drawable.firefish405);
					this.fireFishFrame6 = BitmapFactory.decodeResource(getResources(), R.drawable.firefish406);
					this.fireFishFrame7 = BitmapFactory.decodeResource(getResources(), R.drawable.firefish407);
					Matrix localMatrix = new Matrix();
					localMatrix.setScale(-1.0F, 1.0F);
				    this.flippedFireFishFrame1 = Bitmap.createBitmap(this.fireFishFrame1, 0, 0, this.fireFishFrame1.getWidth(), this.fireFishFrame1.getHeight(), localMatrix, true);
				    this.flippedFireFishFrame2 = Bitmap.createBitmap(this.fireFishFrame2, 0, 0, this.fireFishFrame2.getWidth(), this.fireFishFrame2.getHeight(), localMatrix, true);
				    this.flippedFireFishFrame3 = Bitmap.createBitmap(this.fireFishFrame3, 0, 0, this.fireFishFrame3.getWidth(), this.fireFishFrame3.getHeight(), localMatrix, true);
				    this.flippedFireFishFrame4 = Bitmap.createBitmap(this.fireFishFrame4, 0, 0, this.fireFishFrame4.getWidth(), this.fireFishFrame4.getHeight(), localMatrix, true);
				    this.flippedFireFishFrame5 = Bitmap.createBitmap(this.fireFishFrame5, 0, 0, this.fireFishFrame5.getWidth(), this.fireFishFrame5.getHeight(), localMatrix, true);
				    this.flippedFireFishFrame6 = Bitmap.createBitmap(this.fireFishFrame6, 0, 0, this.fireFishFrame6.getWidth(), this.fireFishFrame6.getHeight(), localMatrix, true);
				    this.flippedFireFishFrame7 = Bitmap.createBitmap(this.fireFishFrame7, 0, 0, this.fireFishFrame7.getWidth(), this.fireFishFrame7.getHeight(), localMatrix, true);
				}else{
					//原始图片
					Bitmap fireFishFramea = BitmapFactory.decodeResource(getResources(), R.drawable.firefish401);
					Bitmap fireFishFrameb = BitmapFactory.decodeResource(getResources(), R.drawable.firefish402);
					Bitmap fireFishFramec = BitmapFactory.decodeResource(getResources(),R.drawable.firefish403);
					Bitmap fireFishFramed = BitmapFactory.decodeResource(getResources(),R.drawable.firefish404);
					Bitmap fireFishFramee = BitmapFactory.decodeResource(getResources(),R.drawable.firefish405);
					Bitmap fireFishFramef = BitmapFactory.decodeResource(getResources(),R.drawable.firefish406);
					Bitmap fireFishFrameg = BitmapFactory.decodeResource(getResources(), R.drawable.firefish407);
					stateRealWidth = fireFishFramea.getWidth() * fishImgScale;
					stateRealHeight = fireFishFramea.getHeight() * fishImgScale;
					fireFishFrame1 = Bitmap.createScaledBitmap(fireFishFramea, stateRealWidth.intValue(),stateRealHeight.intValue(), true);
					stateRealWidth = fireFishFrameb.getWidth() * fishImgScale;
					stateRealHeight = fireFishFrameb.getHeight() * fishImgScale;
					fireFishFrame2 = Bitmap.createScaledBitmap(fireFishFrameb, stateRealWidth.intValue(),stateRealHeight.intValue(), true);
					stateRealWidth = fireFishFramec.getWidth() * fishImgScale;
					stateRealHeight = fireFishFramec.getHeight() * fishImgScale;
					fireFishFrame3 = Bitmap.createScaledBitmap(fireFishFramec, stateRealWidth.intValue(),stateRealHeight.intValue(), true);
					stateRealWidth = fireFishFramed.getWidth() * fishImgScale;
					stateRealHeight = fireFishFramed.getHeight() * fishImgScale;
					fireFishFrame4 = Bitmap.createScaledBitmap(fireFishFramed, stateRealWidth.intValue(),stateRealHeight.intValue(), true);
					stateRealWidth = fireFishFramee.getWidth() * fishImgScale;
					stateRealHeight = fireFishFramee.getHeight() * fishImgScale;
					fireFishFrame5 = Bitmap.createScaledBitmap(fireFishFramee, stateRealWidth.intValue(),stateRealHeight.intValue(), true);
					stateRealWidth = fireFishFramef.getWidth() * fishImgScale;
					stateRealHeight = fireFishFramef.getHeight() * fishImgScale;
					fireFishFrame6 = Bitmap.createScaledBitmap(fireFishFramef, stateRealWidth.intValue(),stateRealHeight.intValue(), true);
					stateRealWidth = fireFishFrameg.getWidth() * fishImgScale;
					stateRealHeight = fireFishFrameg.getHeight() * fishImgScale;
					fireFishFrame7 = Bitmap.createScaledBitmap(fireFishFrameg, stateRealWidth.intValue(),stateRealHeight.intValue(), true);
					Matrix localMatrix = new Matrix();
					localMatrix.setScale(-1.0F, 1.0F);
					this.flippedFireFishFrame1 = Bitmap.createBitmap(this.fireFishFrame1, 0, 0, this.fireFishFrame1.getWidth(), this.fireFishFrame1.getHeight(), localMatrix, true);
				    this.flippedFireFishFrame2 = Bitmap.createBitmap(this.fireFishFrame2, 0, 0, this.fireFishFrame2.getWidth(), this.fireFishFrame2.getHeight(), localMatrix, true);
				    this.flippedFireFishFrame3 = Bitmap.createBitmap(this.fireFishFrame3, 0, 0, this.fireFishFrame3.getWidth(), this.fireFishFrame3.getHeight(), localMatrix, true);
				    this.flippedFireFishFrame4 = Bitmap.createBitmap(this.fireFishFrame4, 0, 0, this.fireFishFrame4.getWidth(), this.fireFishFrame4.getHeight(), localMatrix, true);
				    this.flippedFireFishFrame5 = Bitmap.createBitmap(this.fireFishFrame5, 0, 0, this.fireFishFrame5.getWidth(), this.fireFishFrame5.getHeight(), localMatrix, true);
				    this.flippedFireFishFrame6 = Bitmap.createBitmap(this.fireFishFrame6, 0, 0, this.fireFishFrame6.getWidth(), this.fireFishFrame6.getHeight(), localMatrix, true);
				    this.flippedFireFishFrame7 = Bitmap.createBitmap(this.fireFishFrame7, 0, 0, this.fireFishFrame7.getWidth(), this.fireFishFrame7.getHeight(), localMatrix, true);
				}
			}else if (type == 4){
				if (level >= 10){
					this.fireFishFrame1 = BitmapFactory.decodeResource(getResources(), R.drawable.firefish501);
					this.fireFishFrame2 = BitmapFactory.decodeResource(getResources(), R.drawable.firefish502);
					this.fireFishFrame3 = BitmapFactory.decodeResource(getResources(), R.drawable.firefish503);
					this.fireFishFrame4 = BitmapFactory.decodeResource(getResources(), R.drawable.firefish504);
					this.fireFishFrame5 = BitmapFactory.decodeResource(getResources(), R.drawable.firefish505);
					this.fireFishFrame6 = BitmapFactory.decodeResource(getResources(), R.drawable.firefish506);
					this.fireFishFrame7 = BitmapFactory.decodeResource(getResources(), R.drawable.firefish507);
					Matrix localMatrix = new Matrix();
					localMatrix.setScale(-1.0F, 1.0F);
				    this.flippedFireFishFrame1 = Bitmap.createBitmap(this.fireFishFrame1, 0, 0, this.fireFishFrame1.getWidth(), this.fireFishFrame1.getHeight(), localMatrix, true);
				    this.flippedFireFishFrame2 = Bitmap.createBitmap(this.fireFishFrame2, 0, 0, this.fireFishFrame2.getWidth(), this.fireFishFrame2.getHeight(), localMatrix, true);
				    this.flippedFireFishFrame3 = Bitmap.createBitmap(this.fireFishFrame3, 0, 0, this.fireFishFrame3.getWidth(), this.fireFishFrame3.getHeight(), localMatrix, true);
				    this.flippedFireFishFrame4 = Bitmap.createBitmap(this.fireFishFrame4, 0, 0, this.fireFishFrame4.getWidth(), this.fireFishFrame4.getHeight(), localMatrix, true);
				    this.flippedFireFishFrame5 = Bitmap.createBitmap(this.fireFishFrame5, 0, 0, this.fireFishFrame5.getWidth(), this.fireFishFrame5.getHeight(), localMatrix, true);
				    this.flippedFireFishFrame6 = Bitmap.createBitmap(this.fireFishFrame6, 0, 0, this.fireFishFrame6.getWidth(), this.fireFishFrame6.getHeight(), localMatrix, true);
				    this.flippedFireFishFrame7 = Bitmap.createBitmap(this.fireFishFrame7, 0, 0, this.fireFishFrame7.getWidth(), this.fireFishFrame7.getHeight(), localMatrix, true);
				}else{
					//原始图片
					Bitmap fireFishFramea = BitmapFactory.decodeResource(getResources(), R.drawable.firefish501);
					Bitmap fireFishFrameb = BitmapFactory.decodeResource(getResources(), R.drawable.firefish502);
					Bitmap fireFishFramec = BitmapFactory.decodeResource(getResources(),R.drawable.firefish503);
					Bitmap fireFishFramed = BitmapFactory.decodeResource(getResources(),R.drawable.firefish504);
					Bitmap fireFishFramee = BitmapFactory.decodeResource(getResources(),R.drawable.firefish505);
					Bitmap fireFishFramef = BitmapFactory.decodeResource(getResources(),R.drawable.firefish506);
					Bitmap fireFishFrameg = BitmapFactory.decodeResource(getResources(), R.drawable.firefish507);
					stateRealWidth = fireFishFramea.getWidth() * fishImgScale;
					stateRealHeight = fireFishFramea.getHeight() * fishImgScale;
					fireFishFrame1 = Bitmap.createScaledBitmap(fireFishFramea, stateRealWidth.intValue(),stateRealHeight.intValue(), true);
					stateRealWidth = fireFishFrameb.getWidth() * fishImgScale;
					stateRealHeight = fireFishFrameb.getHeight() * fishImgScale;
					fireFishFrame2 = Bitmap.createScaledBitmap(fireFishFrameb, stateRealWidth.intValue(),stateRealHeight.intValue(), true);
					stateRealWidth = fireFishFramec.getWidth() * fishImgScale;
					stateRealHeight = fireFishFramec.getHeight() * fishImgScale;
					fireFishFrame3 = Bitmap.createScaledBitmap(fireFishFramec, stateRealWidth.intValue(),stateRealHeight.intValue(), true);
					stateRealWidth = fireFishFramed.getWidth() * fishImgScale;
					stateRealHeight = fireFishFramed.getHeight() * fishImgScale;
					fireFishFrame4 = Bitmap.createScaledBitmap(fireFishFramed, stateRealWidth.intValue(),stateRealHeight.intValue(), true);
					stateRealWidth = fireFishFramee.getWidth() * fishImgScale;
					stateRealHeight = fireFishFramee.getHeight() * fishImgScale;
					fireFishFrame5 = Bitmap.createScaledBitmap(fireFishFramee, stateRealWidth.intValue(),stateRealHeight.intValue(), true);
					stateRealWidth = fireFishFramef.getWidth() * fishImgScale;
					stateRealHeight = fireFishFramef.getHeight() * fishImgScale;
					fireFishFrame6 = Bitmap.createScaledBitmap(fireFishFramef, stateRealWidth.intValue(),stateRealHeight.intValue(), true);
					stateRealWidth = fireFishFrameg.getWidth() * fishImgScale;
					stateRealHeight = fireFishFrameg.getHeight() * fishImgScale;
					fireFishFrame7 = Bitmap.createScaledBitmap(fireFishFrameg, stateRealWidth.intValue(),stateRealHeight.intValue(), true);
					Matrix localMatrix = new Matrix();
					localMatrix.setScale(-1.0F, 1.0F);
					this.flippedFireFishFrame1 = Bitmap.createBitmap(this.fireFishFrame1, 0, 0, this.fireFishFrame1.getWidth(), this.fireFishFrame1.getHeight(), localMatrix, true);
				    this.flippedFireFishFrame2 = Bitmap.createBitmap(this.fireFishFrame2, 0, 0, this.fireFishFrame2.getWidth(), this.fireFishFrame2.getHeight(), localMatrix, true);
				    this.flippedFireFishFrame3 = Bitmap.createBitmap(this.fireFishFrame3, 0, 0, this.fireFishFrame3.getWidth(), this.fireFishFrame3.getHeight(), localMatrix, true);
				    this.flippedFireFishFrame4 = Bitmap.createBitmap(this.fireFishFrame4, 0, 0, this.fireFishFrame4.getWidth(), this.fireFishFrame4.getHeight(), localMatrix, true);
				    this.flippedFireFishFrame5 = Bitmap.createBitmap(this.fireFishFrame5, 0, 0, this.fireFishFrame5.getWidth(), this.fireFishFrame5.getHeight(), localMatrix, true);
				    this.flippedFireFishFrame6 = Bitmap.createBitmap(this.fireFishFrame6, 0, 0, this.fireFishFrame6.getWidth(), this.fireFishFrame6.getHeight(), localMatrix, true);
				    this.flippedFireFishFrame7 = Bitmap.createBitmap(this.fireFishFrame7, 0, 0, this.fireFishFrame7.getWidth(), this.fireFishFrame7.getHeight(), localMatrix, true);
				}
			}
		}catch (Exception localException){
			// The failure is only printed. The caller gets no return value or exception, so it
			// cannot assume all fourteen bitmaps were replaced after this call.
			localException.printStackTrace();
		}
	}
	
}
