package com.velrirex.fish;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class GameView extends SurfaceView implements SurfaceHolder.Callback,Runnable{
	 
	/**
	 * Static, so every instance reads and writes the same value.
	 */
	public static boolean isRunning = false;
	 
    public static boolean debugFlag=false;
    MainActivity mainActivity;
    private Paint paint;
    
    private Bitmap panel;
    private Bitmap reelBitmap2;
	private Bitmap[] reelFrames2;
	private Bitmap reelBitmap3;
	private Bitmap[] pointerFrames;
    private Bitmap energyBarSheet;      //能量条
	private Bitmap backdrop; 
	private Bitmap alertIcon;
	private Bitmap orbitBitmap; 
	private Bitmap[] smallFishBitmaps;
	private Bitmap[] smallFishMirrored;    //水平镜像
	private Bitmap[] glowFrames;
	private Bitmap bgBitmap1;
	private Bitmap bgBitmap2;
	private Bitmap bgBitmap3;
	private Bitmap gameSelBase;
	private Bitmap chartNo;
	/**
	 * Selection that picks the backgrounds in step 1 and the wave table in drawWaves2. Values 5
	 * and 6 use tideHeightTable.
	 */
	private int lastSelection; 
	/**
	 * Per-angle centring shifts for the 36 rotation positions, filled in loading step 3. The
	 * reelOffset arrays follow pointerFrames and the frameOffset arrays follow reelFrames2.
	 */
	private int[] reelOffsetX;
	private int[] frameOffsetX;
	private int[] reelOffsetY;
	private int[] frameOffsetY;
	private int rarity;
	private int stepCount;
	 
	/**
	 * Wave phase, an index into whichever height table drawWaves2 uses. It must stay below that
	 * table's length.
	 */
	private int counterEn = 0;
	//	波浪X偏移table
	private int[] waveHeightTable;
	private int[] tideHeightTable;
	
	/**
	 * 逐级读取游戏资源
	 * @param stage
	 *            从0~6
	 */
	private void loadAssets(int stage) {
	    try {
	        switch (stage) {
	            case 0:
	                loadFrames(2);
	                loadFrames(3);
	                loadFrames(4);
	                loadFrames(5);
	                loadFrames(6);
	                loadFrames(7);
	                loadFrames(8);
	                mainActivity.playBgm(12);
	                mainActivity.playReel(1);
	                mainActivity.playReelOut(1);
	                // Asks the VM to collect after the frame loads and sound starts, before the
	                // large decodes of the later steps.
	                System.gc();
	                break;
	            case 1:
	            case 2:
	            case 3:
	            case 4:
	            case 5:

	                if (stage == 1) {
	                				 
	                	// Values 1 to 8 all pick the same three backgrounds. Any other value
	                	// leaves bgBitmap1..3 unassigned.
	                	if (lastSelection >0 && lastSelection <=4) {
	                		bgBitmap1 = BitmapFactory.decodeResource(getResources(),  R.drawable.firebg1);
    	                	bgBitmap2 = BitmapFactory.decodeResource(getResources(),  R.drawable.firebg2);
    	                	bgBitmap3 = BitmapFactory.decodeResource(getResources(),  R.drawable.firebg3);
	                	}
	                	else if (lastSelection ==5 || lastSelection ==6) {
	                		bgBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.firebg1);
	                		bgBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.firebg2);
	                		bgBitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.firebg3);
			
	                	}
	                	else if(lastSelection ==7 || lastSelection ==8){
	    	                bgBitmap1 = BitmapFactory.decodeResource(getResources(), R.drawable.firebg1);
			    	        bgBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.firebg2);
			    	        bgBitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.firebg3);
	                	}
	                				
	                	backdrop =BitmapFactory.decodeResource(getResources(), R.drawable.firesta);
	               
	                energyBarSheet =BitmapFactory.decodeResource(getResources(), R.drawable.firehp);
	                

	                alertIcon =BitmapFactory.decodeResource(getResources(), R.drawable.firew);
	             
	                panel = BitmapFactory.decodeResource(getResources(), R.drawable.firereels1);
	                reelBitmap2 = BitmapFactory.decodeResource(getResources(), R.drawable.firereels2);
	                reelBitmap3 = BitmapFactory.decodeResource(getResources(), R.drawable.firereels3);
	                orbitBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.firereels4);
	                // Five glow frames, indexed 0 to 4.
	                glowFrames = new Bitmap[5];
	                glowFrames[0] = BitmapFactory.decodeResource(getResources(), R.drawable.xuanzhuan1);
	                glowFrames[1] = BitmapFactory.decodeResource(getResources(), R.drawable.xuanzhuan2);
	                glowFrames[2] = BitmapFactory.decodeResource(getResources(), R.drawable.xuanzhuan3);
	                
	                glowFrames[3] = BitmapFactory.decodeResource(getResources(), R.drawable.xuanzhuan4);
	                glowFrames[4] = BitmapFactory.decodeResource(getResources(), R.drawable.xuanzhuan5);
	                
	               }else if(stage == 2){
	                // Eighteen copies of the reel, rotated in 10-degree steps from 0 to 170
	                // degrees. With filtering on, each rotated copy gets a larger bounding box,
	                // except at 0 degrees.
	                reelFrames2 = new Bitmap[18];
	                Matrix mat = new Matrix();
	           
		                mat.setRotate(0.0f);
		                reelFrames2[0] = Bitmap.createBitmap(reelBitmap2,
		                        0, 0, 
		                        reelBitmap2.getWidth(),
		                        reelBitmap2.getHeight(),
		                        mat, true);
		                mat.setRotate(10.0f);
		                reelFrames2[1] = Bitmap.createBitmap(reelBitmap2,
		                        0, 0, 
		                        reelBitmap2.getWidth(),
		                        reelBitmap2.getHeight(),
		                        mat, true);
		                mat.setRotate(20.0f);
		                reelFrames2[2] = Bitmap.createBitmap(reelBitmap2,
		                        0, 0, 
		                        reelBitmap2.getWidth(),
		                        reelBitmap2.getHeight(),
		                        mat, true);
		                mat.setRotate(30.0f);
		                reelFrames2[3] = Bitmap.createBitmap(reelBitmap2,
		                        0, 0, 
		                        reelBitmap2.getWidth(),
		                        reelBitmap2.getHeight(),
		                        mat, true);
		                mat.setRotate(40.0f);
		                reelFrames2[4] = Bitmap.createBitmap(reelBitmap2,
		                        0, 0, 
		                        reelBitmap2.getWidth(),
		                        reelBitmap2.getHeight(),
		                        mat, true);
		                mat.setRotate(50.0f);
		                reelFrames2[5] = Bitmap.createBitmap(reelBitmap2,
		                        0, 0, 
		                        reelBitmap2.getWidth(),
		                        reelBitmap2.getHeight(),
		                        mat, true);
		                
		                mat.setRotate(60.0f);
		                reelFrames2[6] = Bitmap.createBitmap(reelBitmap2,
		                        0, 0, 
		                        reelBitmap2.getWidth(),
		                        reelBitmap2.getHeight(),
		                        mat, true);
		                mat.setRotate(70.0f);
		                reelFrames2[7] = Bitmap.createBitmap(reelBitmap2,
		                        0, 0, 
		                        reelBitmap2.getWidth(),
		                        reelBitmap2.getHeight(),
		                        mat, true);
		                mat.setRotate(80.0f);
		                reelFrames2[8] = Bitmap.createBitmap(reelBitmap2,
		                        0, 0, 
		                        reelBitmap2.getWidth(),
		                        reelBitmap2.getHeight(),
		                        mat, true);
		             
		                mat.setRotate(90.0f);
		                reelFrames2[9] = Bitmap.createBitmap(reelBitmap2,
		                        0, 0, 
		                        reelBitmap2.getWidth(),
		                        reelBitmap2.getHeight(),
		                        mat, true);
		                mat.setRotate(100.0f);
		                reelFrames2[10] = Bitmap.createBitmap(reelBitmap2,
		                        0, 0, 
		                        reelBitmap2.getWidth(),
		                        reelBitmap2.getHeight(),
		                        mat, true);
		                
		                mat.setRotate(110.0f);
		                reelFrames2[11] = Bitmap.createBitmap(reelBitmap2,
		                        0, 0, 
		                        reelBitmap2.getWidth(),
		                        reelBitmap2.getHeight(),
		                        mat, true);
		                
		                mat.setRotate(120.0f);
		                reelFrames2[12] = Bitmap.createBitmap(reelBitmap2,
		                        0, 0, 
		                        reelBitmap2.getWidth(),
		                        reelBitmap2.getHeight(),
		                        mat, true);
		                
		                mat.setRotate(130.0f);
		                reelFrames2[13] = Bitmap.createBitmap(reelBitmap2,
		                        0, 0, 
		                        reelBitmap2.getWidth(),
		                        reelBitmap2.getHeight(),
		                        mat, true);
		                
		                mat.setRotate(140.0f);
		                reelFrames2[14] = Bitmap.createBitmap(reelBitmap2,
		                        0, 0, 
		                        reelBitmap2.getWidth(),
		                        reelBitmap2.getHeight(),
		                        mat, true);
		               
		                mat.setRotate(150.0f);
		                reelFrames2[15] = Bitmap.createBitmap(reelBitmap2,
		                        0, 0, 
		                        reelBitmap2.getWidth(),
		                        reelBitmap2.getHeight(),
		                        mat, true);
		              
		                mat.setRotate(160.0f);
		                reelFrames2[16] = Bitmap.createBitmap(reelBitmap2,
		                        0, 0, 
		                        reelBitmap2.getWidth(),
		                        reelBitmap2.getHeight(),
		                        mat, true);
		                
		                mat.setRotate(170.0f);
		                reelFrames2[17] = Bitmap.createBitmap(reelBitmap2,
		                        0, 0, 
		                        reelBitmap2.getWidth(),
		                        reelBitmap2.getHeight(),
		                        mat, true);
		               
		
	                // Releases the source after its frames are built. Running step 2 again without
	                // step 1 throws on the null source, and the catch swallows it.
	                reelBitmap2 = null;
	
	               } 
	                
	                if(stage == 3){
	                /**
	                 * 指针18帧旋转
	                 */
	                pointerFrames = new Bitmap[18];
	                Matrix m = new Matrix();

	                m.setRotate(0.0f);
	                pointerFrames[0] = Bitmap.createBitmap(reelBitmap3,
	                        0, 0, 
	                        reelBitmap3.getWidth(),
	                        reelBitmap3.getHeight(),
	                        m, true);
	                m.setRotate(10.0f);
	                pointerFrames[1] = Bitmap.createBitmap(reelBitmap3,
	                        0, 0, 
	                        reelBitmap3.getWidth(),
	                        reelBitmap3.getHeight(),
	                        m, true);
	                m.setRotate(20.0f);
	                pointerFrames[2] = Bitmap.createBitmap(reelBitmap3,
	                        0, 0, 
	                        reelBitmap3.getWidth(),
	                        reelBitmap3.getHeight(),
	                        m, true);
	                m.setRotate(30.0f);
	                pointerFrames[3] = Bitmap.createBitmap(reelBitmap3,
	                        0, 0, 
	                        reelBitmap3.getWidth(),
	                        reelBitmap3.getHeight(),
	                        m, true);
	                m.setRotate(40.0f);
	                pointerFrames[4] = Bitmap.createBitmap(reelBitmap3,
	                        0, 0, 
	                        reelBitmap3.getWidth(),
	                        reelBitmap3.getHeight(),
	                        m, true);
	                m.setRotate(50.0f);
	                pointerFrames[5] = Bitmap.createBitmap(reelBitmap3,
	                        0, 0, 
	                        reelBitmap3.getWidth(),
	                        reelBitmap3.getHeight(),
	                        m, true);
	                
	                m.setRotate(60.0f);
	                pointerFrames[6] = Bitmap.createBitmap(reelBitmap3,
	                        0, 0, 
	                        reelBitmap3.getWidth(),
	                        reelBitmap3.getHeight(),
	                        m, true);
	                m.setRotate(70.0f);
	                pointerFrames[7] = Bitmap.createBitmap(reelBitmap3,
	                        0, 0, 
	                        reelBitmap3.getWidth(),
	                        reelBitmap3.getHeight(),
	                        m, true);
	                m.setRotate(80.0f);
	                pointerFrames[8] = Bitmap.createBitmap(reelBitmap3,
	                        0, 0, 
	                        reelBitmap3.getWidth(),
	                        reelBitmap3.getHeight(),
	                        m, true);
	             
	                m.setRotate(90.0f);
	                pointerFrames[9] = Bitmap.createBitmap(reelBitmap3,
	                        0, 0, 
	                        reelBitmap3.getWidth(),
	                        reelBitmap3.getHeight(),
	                        m, true);
	                m.setRotate(100.0f);
	                pointerFrames[10] = Bitmap.createBitmap(reelBitmap3,
	                        0, 0, 
	                        reelBitmap3.getWidth(),
	                        reelBitmap3.getHeight(),
	                        m, true);
	                
	                m.setRotate(110.0f);
	                pointerFrames[11] = Bitmap.createBitmap(reelBitmap3,
	                        0, 0, 
	                        reelBitmap3.getWidth(),
	                        reelBitmap3.getHeight(),
	                        m, true);
	                
	                m.setRotate(120.0f);
	                pointerFrames[12] = Bitmap.createBitmap(reelBitmap3,
	                        0, 0, 
	                        reelBitmap3.getWidth(),
	                        reelBitmap3.getHeight(),
	                        m, true);
	                
	                m.setRotate(130.0f);
	                pointerFrames[13] = Bitmap.createBitmap(reelBitmap3,
	                        0, 0, 
	                        reelBitmap3.getWidth(),
	                        reelBitmap3.getHeight(),
	                        m, true);
	                
	                m.setRotate(140.0f);
	                pointerFrames[14] = Bitmap.createBitmap(reelBitmap3,
	                        0, 0, 
	                        reelBitmap3.getWidth(),
	                        reelBitmap3.getHeight(),
	                        m, true);
	               
	                m.setRotate(150.0f);
	                pointerFrames[15] = Bitmap.createBitmap(reelBitmap3,
	                        0, 0, 
	                        reelBitmap3.getWidth(),
	                        reelBitmap3.getHeight(),
	                        m, true);
	              
	                m.setRotate(160.0f);
	                pointerFrames[16] = Bitmap.createBitmap(reelBitmap3,
	                        0, 0, 
	                        reelBitmap3.getWidth(),
	                        reelBitmap3.getHeight(),
	                        m, true);
	                
	                m.setRotate(170.0f);
	                pointerFrames[17] = Bitmap.createBitmap(reelBitmap3,
	                        0, 0, 
	                        reelBitmap3.getWidth(),
	                        reelBitmap3.getHeight(),
	                        m, true);
	                // Like step 2, this releases the source, so step 3 can only run once after
	                // each step 1.
	                reelBitmap3 = null;
	                
	                /**
	             	要再重新计算轮盘的偏移量
	                 */
	                reelOffsetX = new int[36];
	                reelOffsetY = new int[36];
	                frameOffsetX = new int[36];
	                frameOffsetY = new int[36];
	
	                // Frame 0 is unrotated and is the size reference, so its shift is zero.
	                reelOffsetX[0] = 0;
	                reelOffsetY[0] = 0;
	                frameOffsetX[0] = 0;
	                frameOffsetY[0] = 0;
	
	
	                // Each offset is the shift that keeps a rotated frame centred where frame 0
	                // sits. It is zero or negative, since rotated frames are never smaller. For
	                // example, a 100-pixel-wide source turned 40 degrees is about 141 wide, giving
	                // (100 - 141) / 2 = -20, because int division truncates toward zero.
	                for (int i = 1; i <= 35; i++) {
	
	                    if (i <= 17) {
	                        reelOffsetX[i] = (pointerFrames[0].getWidth() - pointerFrames[i].getWidth()) / 2;
	                        reelOffsetY[i] = (pointerFrames[0].getHeight() - pointerFrames[i].getHeight()) / 2;
	                        frameOffsetX[i] = (reelFrames2[0].getWidth() - reelFrames2[i].getWidth()) / 2;
	                        frameOffsetY[i] = (reelFrames2[0].getHeight() - reelFrames2[i].getHeight()) / 2;
	                    } else {
	                        // For i from 18 to 35, i - 18 maps back onto the 0..17 frame range.
	                        // For example, entry 22 (220 degrees) uses frame 4 (40 degrees).
	                        reelOffsetX[i] = (pointerFrames[0].getWidth() - pointerFrames[i - 18].getWidth()) / 2;
	                        reelOffsetY[i] = (pointerFrames[0].getHeight() - pointerFrames[i - 18].getHeight()) / 2;
	                        frameOffsetX[i] = (reelFrames2[0].getWidth() - reelFrames2[i - 18].getWidth()) / 2;
	                        frameOffsetY[i] = (reelFrames2[0].getHeight() - reelFrames2[i - 18].getHeight()) / 2;
	                    }
	                }
	              }
	               if (stage == 4) {
	                smallFishBitmaps = new Bitmap[6];
	                smallFishMirrored = new Bitmap[6];
	                smallFishBitmaps[0] =BitmapFactory.decodeResource(getResources(), R.drawable.firesmallfish1);
	                smallFishBitmaps[1] =BitmapFactory.decodeResource(getResources(), R.drawable.firesmallfish2);
	                smallFishBitmaps[2] =BitmapFactory.decodeResource(getResources(), R.drawable.firesmallfish3);
	                smallFishBitmaps[3] =BitmapFactory.decodeResource(getResources(), R.drawable.firesmallfish4);
	                smallFishBitmaps[4] =BitmapFactory.decodeResource(getResources(), R.drawable.firesmallfish5);
	                smallFishBitmaps[5] =BitmapFactory.decodeResource(getResources(), R.drawable.firesmallfish6);
	                
	                /**
	              * 左右镜像
	                 */        	
	                Matrix matrix = new Matrix();
	                // A scale of -1 on x flips each fish horizontally. createBitmap then shifts
	                // the result back into positive coordinates, so each mirrored fish keeps its
	                // source size.
	                matrix.setScale(-1, 1);
	                smallFishMirrored[0] = Bitmap.createBitmap(smallFishBitmaps[0], 0, 0, smallFishBitmaps[0].getWidth(), smallFishBitmaps[0].getHeight(), matrix, true);
	                smallFishMirrored[1] = Bitmap.createBitmap(smallFishBitmaps[1], 0, 0, smallFishBitmaps[1].getWidth(), smallFishBitmaps[1].getHeight(), matrix, true);
	                smallFishMirrored[2] = Bitmap.createBitmap(smallFishBitmaps[2], 0, 0, smallFishBitmaps[2].getWidth(), smallFishBitmaps[2].getHeight(), matrix, true);
	                smallFishMirrored[3] = Bitmap.createBitmap(smallFishBitmaps[3], 0, 0, smallFishBitmaps[3].getWidth(), smallFishBitmaps[3].getHeight(), matrix, true);
	                smallFishMirrored[4] = Bitmap.createBitmap(smallFishBitmaps[4], 0, 0, smallFishBitmaps[4].getWidth(), smallFishBitmaps[4].getHeight(), matrix, true);
	                smallFishMirrored[5] = Bitmap.createBitmap(smallFishBitmaps[5], 0, 0, smallFishBitmaps[5].getWidth(), smallFishBitmaps[5].getHeight(), matrix, true);
	                
	               }
	                break;
	            case 6:
	                // Only this step depends on rarity, so rarity must be set before step 6 runs.
	                loadFireFishFrames(rarity);
	                break;
	        }
	    } catch (Exception e) {
	        e.printStackTrace();
	    }
	}
	
	
	/**
	 * Draws the whole base image once, then redraws it in 2-pixel-high horizontal strips. Each
	 * strip is shifted sideways by the next table value, which makes the image ripple. Selections
	 * 5 and 6 use tideHeightTable and all others use waveHeightTable. The chosen table must be
	 * non-empty, and counterEn must be below its length, because the wrap checks only for
	 * equality.
	 */
	private void drawWaves2(Canvas g) {
		ScreenLayout.drawOffsetBitmap(g, paint, gameSelBase, ScreenLayout.fishCoords[0], ScreenLayout.fishCoords[1]);

		// Strips start at the current phase and advance one table entry each. For example, with a
		// 4-entry table and counterEn 3, the strips use entries 3, 0, 1, 2, 3 and so on.
		int tempCounter = counterEn;
		int imageItemH = gameSelBase.getHeight();
		for (int i = 0; i < imageItemH; i += 2) 
		{
			if(lastSelection!=5 && lastSelection!=6){
				// 绘制海浪水平切片
				ScreenLayout.drawClippedBitmap(g, paint, gameSelBase, waveHeightTable[tempCounter] + ScreenLayout.fishCoords[0], i + ScreenLayout.fishCoords[1], 0, i,
						ScreenLayout.designWidth, 2);
				tempCounter++;
				//	考虑循环播动
				if (tempCounter == waveHeightTable.length)
				{
					tempCounter = 0;
				}
			}else{
				ScreenLayout.drawClippedBitmap(g, paint, gameSelBase, tideHeightTable[tempCounter] + ScreenLayout.fishCoords[0], i + ScreenLayout.fishCoords[1], 0, i,
						ScreenLayout.designWidth, 2);
				tempCounter++;
				//	考虑循环播动
				if (tempCounter == tideHeightTable.length)
				{
					tempCounter = 0;
				}
			}
		}

        if(lastSelection!=5 && lastSelection!=6){
    		// Advancing the phase by one entry per frame makes the ripple scroll. It wraps to 0
    		// after the last index.
    		counterEn = (counterEn == waveHeightTable.length - 1) ? 0 : counterEn + 1;
		}else{
			counterEn = (counterEn == tideHeightTable.length - 1) ? 0 : counterEn + 1;
		}
	}

/**
 * Draws msg one character at a time from the chartNo digit strip. Each glyph is dimensions[48]
 * wide and dimensions[49] tall, and digit n is cut from x = n * dimensions[48]. Every character
 * must be 0 to 9, or parseInt throws NumberFormatException. An empty string draws nothing.
 */
private void drawNumber(Canvas g, String msg, int x, int y) {
	for (int i = 0; i < msg.length(); i++) {
    	int no = Integer.parseInt(msg.substring(i, i+1));

    	// Glyphs are laid out left to right with no gap. For example, with a glyph width of 20,
    	// "305" draws '3' at x, '0' at x + 20 and '5' at x + 40, with '5' cut from source x = 100.
    	ScreenLayout.drawClippedBitmap(g, paint, chartNo, ScreenLayout.dimensions[48] * i + x, y, no * ScreenLayout.dimensions[48], 0,
    			ScreenLayout.dimensions[48], ScreenLayout.dimensions[49]);
	}
}

}
