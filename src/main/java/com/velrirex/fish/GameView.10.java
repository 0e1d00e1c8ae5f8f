package com.velrirex.fish;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Game surface that takes SurfaceHolder callbacks and runs as a Runnable. The methods here draw
 * the tool board and hint panel, test touches against button zones, and load bitmaps for the score
 * and chart screens.
 */
public class GameView extends SurfaceView implements SurfaceHolder.Callback, Runnable
{
    private int currentLevel;
    private Bitmap boardBitmap;
    private Bitmap arrowBitmap;
    private Bitmap chartCm;
    private Bitmap chartFish1;
    private Bitmap chartFish2;
    private Bitmap chartFish3;
    private Bitmap chartFish4;
    private Bitmap chartFish5;
    private Bitmap chartNo;
    private Bitmap row1Icon;
    private Bitmap tool1Icon;
    private Bitmap row2Icon;
    private Bitmap tool2Icon;
    private Bitmap row3Icon;
    private Bitmap tool3Icon;
    private Bitmap row4Icon;
    private Bitmap tool4Icon;
    private Bitmap separatorIcon;
    private Bitmap tool5Icon;
    private Bitmap toolBgBitmap;
    private Bitmap hudBackground;//得分
    private Bitmap scoreBg2;
    private Bitmap chartBack01;
    private Bitmap hintBitmapB;
    private Bitmap hudIcon;
    private Bitmap[] scoreFishBitmaps;
    private Bitmap hudBitmap;//鱼名字
    private Bitmap scoreFishName01;
    private Bitmap hintBitmapA;
    private int frameCounter;
    private Bitmap fireType2Image;
    /**
     * Selected cell for each tool row and for tool5; -1 means none is selected.
     */
    private int activeTypeA, activeTypeB, activeTypeC, activeTypeD, levelIndex;
	/**
	 * Per-tool counts for the four rows. The index is the icon cell, and rows 1 to 3 show only
	 * positive counts.
	 */
	private int[] ammoType1, ammoType2, ammoType3, ammoType4;
	private boolean animating;
    private int touchX, touchY;
    private int gameState;
    public int state = 0;
    private final int fixedSetting;
    /**
     * Set to 1, 2 or 3 by hitTestButtons2.
     */
    private int touchZone;
    /**
     * Number of frames the hint panel stays visible.
     */
    private int panelFrames;
    private Paint paint;


    private void drawToolHints(Canvas canvas)
    {
    	ScreenLayout.drawBitmap(canvas, paint, toolBgBitmap, ScreenLayout.fishCoords[0], ScreenLayout.fishCoords[1]);//道具板子
    	int k = 0;
    	// Rows 1 to 3 skip zero counts and pack the rest into consecutive slots k. A tool's screen
    	// slot therefore depends on how many earlier tools are in stock, while its icon cell is
    	// still chosen by its index i3. Example: counts {0,2,5} draw cell 1 at numberCoords[0],[1]
    	// and cell 2 at numberCoords[2],[3].
    	for (int i3 = 0; i3 <= ammoType1.length-1; i3++)
    		if (ammoType1[i3] > 0) {
    			// The icon sheet is a strip of equal cells, tableCoords[30] wide and
    			// tableCoords[31] high. Cell i3 starts at x = i3*tableCoords[30], e.g. i3 = 3 with
    			// width 40 reads x 120 to 160.
    			ScreenLayout.drawBitmapRegion(canvas, paint, row1Icon, ScreenLayout.numberCoords[k*2+0], ScreenLayout.numberCoords[k*2+0+1]+65, i3*ScreenLayout.tableCoords[30], 0, ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]); //道具字
    			drawCountText(canvas, String.valueOf(ammoType1[i3]), ScreenLayout.numberCoords[k*2+0], ScreenLayout.numberCoords[k*2+0+1]+65);//道具文字
    			k++;
    		}

    	// Each row owns four x,y pairs in numberCoords: row 1 at 0-7, row 2 at 8-15, row 3 at
    	// 16-23, row 4 at 24-31. So at most four entries per row can be positive without reading
    	// the next row's slots.
    	k = 0;
    	for (int i3 = 0; i3 <= ammoType2.length-1; i3++)
    		if (ammoType2[i3] > 0) {
    			ScreenLayout.drawBitmapRegion(canvas, paint, row2Icon, ScreenLayout.numberCoords[k*2+8+0], ScreenLayout.numberCoords[k*2+8+1]+58, i3*ScreenLayout.tableCoords[30], 0, ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
    			drawCountText(canvas, String.valueOf(ammoType2[i3]), ScreenLayout.numberCoords[k*2+8+0], ScreenLayout.numberCoords[k*2+8+1]+58);
    			k++;
    		}

    	k = 0;
    	for (int i3 = 0; i3 <= ammoType3.length-1; i3++)
    		if (ammoType3[i3] > 0) {
    			ScreenLayout.drawBitmapRegion(canvas, paint, row3Icon, ScreenLayout.numberCoords[k*2+16+0], ScreenLayout.numberCoords[k*2+16+1]+53, i3*ScreenLayout.tableCoords[30], 0, ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
    			drawCountText(canvas, String.valueOf(ammoType3[i3]), ScreenLayout.numberCoords[k*2+16+0], ScreenLayout.numberCoords[k*2+16+1]+53);
    			k++;
    		}

    	k = 0;
    	// Unlike rows 1 to 3, row 4 draws every entry, zero counts included, so slot k always
    	// equals i3.
    	for (int i3 = 0; i3 <= ammoType4.length-1; i3++){
    		ScreenLayout.drawBitmapRegion(canvas, paint, row4Icon, ScreenLayout.numberCoords[k*2+24+0], ScreenLayout.numberCoords[k*2+24+1]+48, i3*ScreenLayout.tableCoords[30], 0, ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
			drawCountText(canvas, String.valueOf(ammoType4[i3]), ScreenLayout.numberCoords[k*2+24+0], ScreenLayout.numberCoords[k*2+24+1]+48);
        	k++;
    	}
    	
    	// The separator sheet holds three cells, drawn at slots 32, 34 and 36 from x offsets of
    	// zero, one and two cell widths.
    	ScreenLayout.drawBitmapRegion(canvas, paint, separatorIcon, ScreenLayout.numberCoords[32], ScreenLayout.numberCoords[32+1]+44, 0, 0, ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
    	
    	ScreenLayout.drawBitmapRegion(canvas, paint, separatorIcon, ScreenLayout.numberCoords[34], ScreenLayout.numberCoords[34+1]+44, ScreenLayout.tableCoords[30], 0, ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
    	ScreenLayout.drawBitmapRegion(canvas, paint, separatorIcon, ScreenLayout.numberCoords[36], ScreenLayout.numberCoords[36+1]+44, ScreenLayout.tableCoords[30]*2, 0, ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);

    	// Each active icon is drawn only for cell indexes 0 and up; -1 hides it and selects the
    	// matching panel text below.
    	if(activeTypeA>=0)
    		ScreenLayout.drawBitmapRegion(canvas, paint, tool1Icon, ScreenLayout.numberCoords[6], ScreenLayout.numberCoords[6+1]+63, activeTypeA*ScreenLayout.tableCoords[30], 0, ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
    	if(activeTypeB>=0)
    		ScreenLayout.drawBitmapRegion(canvas, paint, tool2Icon, ScreenLayout.numberCoords[14], ScreenLayout.numberCoords[14+1]+57, activeTypeB*ScreenLayout.tableCoords[30], 0, ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
    	if(activeTypeC>=0)
    		ScreenLayout.drawBitmapRegion(canvas, paint, tool3Icon, ScreenLayout.numberCoords[22], ScreenLayout.numberCoords[22+1]+52, activeTypeC*ScreenLayout.tableCoords[30], 0, ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
    	if(activeTypeD>=0)
    		ScreenLayout.drawBitmapRegion(canvas, paint, tool4Icon, ScreenLayout.numberCoords[30], ScreenLayout.numberCoords[30+1]+49, activeTypeD*ScreenLayout.tableCoords[30], 0, ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
    	// levelIndex picks the cell of tool5Icon the same way the four active tool types pick
    	// theirs.
    	if(levelIndex>=0)
    		ScreenLayout.drawBitmapRegion(canvas, paint, tool5Icon, ScreenLayout.numberCoords[38], ScreenLayout.numberCoords[38+1]+43, levelIndex*ScreenLayout.tableCoords[30], 0, ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
    	
    	// The hint panel stays up for panelFrames calls. frameCounter is not reset here, so code
    	// that sets animating must clear it first. Otherwise a count already at panelFrames closes
    	// the panel after one frame.
    	if(animating)
    	{
    		ScreenLayout.drawBitmap(canvas, paint, fireType2Image, ScreenLayout.fishCoords[103], ScreenLayout.fishCoords[103+1]);//面板图片
    		// A value of -1 marks which tool the panel describes. These checks are independent and
    		// all draw at fishCoords 105 to 110, so if several are -1 at once, the later block's
    		// text is drawn over the earlier one.
    		if(activeTypeA==-1)
    		{
    			// With A at -1, a B value of 3 or 4 picks its own three lines; any other B value
    			// falls back to the tool1 lines.
    			if(activeTypeB==3)
    			{
    				ScreenLayout.drawString(canvas, paint, this.getResources().getString(R.string.tool6), ScreenLayout.fishCoords[105], ScreenLayout.fishCoords[105+1]);
    				ScreenLayout.drawString(canvas, paint, this.getResources().getString(R.string.tool61), ScreenLayout.fishCoords[107], ScreenLayout.fishCoords[107+1]);
    				ScreenLayout.drawString(canvas, paint, this.getResources().getString(R.string.tool611), ScreenLayout.fishCoords[109], ScreenLayout.fishCoords[109+1]);
    			}
    			else if(activeTypeB==4)
    			{
    				ScreenLayout.drawString(canvas, paint, this.getResources().getString(R.string.tool8), ScreenLayout.fishCoords[105], ScreenLayout.fishCoords[105+1]);
    				ScreenLayout.drawString(canvas, paint, this.getResources().getString(R.string.tool81), ScreenLayout.fishCoords[107], ScreenLayout.fishCoords[107+1]);
    				ScreenLayout.drawString(canvas, paint, this.getResources().getString(R.string.tool811), ScreenLayout.fishCoords[109], ScreenLayout.fishCoords[109+1]);
    			}
    			else
    			{
    				ScreenLayout.drawString(canvas, paint, this.getResources().getString(R.string.tool1), ScreenLayout.fishCoords[105], ScreenLayout.fishCoords[105+1]);
    				ScreenLayout.drawString(canvas, paint, this.getResources().getString(R.string.tool11), ScreenLayout.fishCoords[107], ScreenLayout.fishCoords[107+1]);
    				ScreenLayout.drawString(canvas, paint, this.getResources().getString(R.string.tool111), ScreenLayout.fishCoords[109], ScreenLayout.fishCoords[109+1]);
    			}
    		}
    		if(activeTypeB==-1)
    		{
    			// This mirrors the block above with A and B swapped; the 3 and 4 variants here
    			// have only two lines.
    			if(activeTypeA==3)
    			{
    				ScreenLayout.drawString(canvas, paint, this.getResources().getString(R.string.tool7), ScreenLayout.fishCoords[105], ScreenLayout.fishCoords[105+1]);
    				ScreenLayout.drawString(canvas, paint, this.getResources().getString(R.string.tool71), ScreenLayout.fishCoords[107], ScreenLayout.fishCoords[107+1]);
    			}
    			else if(activeTypeA==4)
    			{
    				ScreenLayout.drawString(canvas, paint, this.getResources().getString(R.string.tool9), ScreenLayout.fishCoords[105], ScreenLayout.fishCoords[105+1]);
    				ScreenLayout.drawString(canvas, paint, this.getResources().getString(R.string.tool91), ScreenLayout.fishCoords[107], ScreenLayout.fishCoords[107+1]);
    			}
    			else
    			{
    				ScreenLayout.drawString(canvas, paint, this.getResources().getString(R.string.tool2), ScreenLayout.fishCoords[105], ScreenLayout.fishCoords[105+1]);
    				ScreenLayout.drawString(canvas, paint, this.getResources().getString(R.string.tool21), ScreenLayout.fishCoords[107], ScreenLayout.fishCoords[107+1]);
    				ScreenLayout.drawString(canvas, paint, this.getResources().getString(R.string.tool111), ScreenLayout.fishCoords[109], ScreenLayout.fishCoords[109+1]);
    			}
    		}
    		if(activeTypeC==-1)
    		{
    			ScreenLayout.drawString(canvas, paint, this.getResources().getString(R.string.tool3), ScreenLayout.fishCoords[105], ScreenLayout.fishCoords[105+1]);
				ScreenLayout.drawString(canvas, paint, this.getResources().getString(R.string.tool31), ScreenLayout.fishCoords[107], ScreenLayout.fishCoords[107+1]);
				ScreenLayout.drawString(canvas, paint, this.getResources().getString(R.string.tool111), ScreenLayout.fishCoords[109], ScreenLayout.fishCoords[109+1]);
    		}
    		if(activeTypeD==-1)
    		{
    			ScreenLayout.drawString(canvas, paint, this.getResources().getString(R.string.tool4), ScreenLayout.fishCoords[105], ScreenLayout.fishCoords[105+1]);
				ScreenLayout.drawString(canvas, paint, this.getResources().getString(R.string.tool41), ScreenLayout.fishCoords[107], ScreenLayout.fishCoords[107+1]);
				ScreenLayout.drawString(canvas, paint, this.getResources().getString(R.string.tool111), ScreenLayout.fishCoords[109], ScreenLayout.fishCoords[109+1]);
    		}
    		if(levelIndex==-1)
    		{
    			ScreenLayout.drawString(canvas, paint, this.getResources().getString(R.string.tool5), ScreenLayout.fishCoords[105], ScreenLayout.fishCoords[105+1]);
				ScreenLayout.drawString(canvas, paint, this.getResources().getString(R.string.tool51), ScreenLayout.fishCoords[107], ScreenLayout.fishCoords[107+1]);
    		}
    		frameCounter++;
    		if(frameCounter>=panelFrames)
    		{
    			animating = false;
    		}
    	}
    }
    
    /**
     * The tests are not exclusive, so where zones overlap the last match wins (3 over 2 over 1). A
     * touch outside all zones leaves touchZone unchanged, so a stale zone remains unless it is
     * reset before the call.
     */
    private void hitTestButtons2()
    {
    	// Bounds are inclusive. Zones 1 and 2 are origin plus size, e.g. origin (100,200) with
    	// size (80,40) accepts x 100 to 180 and y 200 to 240. Zone 3 is given by two corners,
    	// fishCoords[111..112] and [113..114].
    	if (touchX >= ScreenLayout.fishCoords[64] && touchY >= ScreenLayout.fishCoords[64 + 1]&& touchX <= ScreenLayout.fishCoords[64] + ScreenLayout.tableCoords[16] && touchY <= ScreenLayout.fishCoords[64 + 1] + ScreenLayout.tableCoords[16 + 1])
    		touchZone = 1;
    	if (touchX >= ScreenLayout.fishCoords[66] && touchY >= ScreenLayout.fishCoords[66 + 1]&& touchX <= ScreenLayout.fishCoords[66] + ScreenLayout.tableCoords[18] && touchY <= ScreenLayout.fishCoords[66 + 1] + ScreenLayout.tableCoords[18 + 1])
    		touchZone = 2;
    	if (touchX >= ScreenLayout.fishCoords[111] && touchY >= ScreenLayout.fishCoords[111 + 1]&& touchX <= ScreenLayout.fishCoords[113] && touchY <= ScreenLayout.fishCoords[113 + 1])
    		touchZone = 3;
    }
	
	// 1: score screen bitmaps for the current level, 2: chart screen bitmaps
	private void loadBitmaps(int i)
    {
        // An Exception from any decode is printed and stops the rest of the loading, leaving the
        // remaining fields as they were. Errors are not caught. decodeResource itself returns null
        // for an image it cannot decode.
        try
        {
            if (i == 1)
            {
                // A new array is made on every call. For currentLevel outside 0 to 4, all twelve
                // entries stay null and hudBitmap keeps its previous bitmap.
                scoreFishBitmaps = new Bitmap[12];
                hudBackground = BitmapFactory.decodeResource(getResources(), R.drawable.scorebg);
                scoreBg2 = BitmapFactory.decodeResource(getResources(), R.drawable.scorebg2);
                scoreFishName01 = BitmapFactory.decodeResource(getResources(), R.drawable.scorefishname01);
                hintBitmapA = BitmapFactory.decodeResource(getResources(), R.drawable.scorekeep);
                chartBack01 = BitmapFactory.decodeResource(getResources(), R.drawable.chartback01);
                hintBitmapB = BitmapFactory.decodeResource(getResources(), R.drawable.scorechart);
                hudIcon = BitmapFactory.decodeResource(getResources(), R.drawable.scorechartno);
                // Each level uses its own name image and twelve fish images; the resource suffix
                // is the level plus one, followed by the fish number 01 to 12.
                if (currentLevel == 0)
                {
                    hudBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.scorefishname1);
                    scoreFishBitmaps[0] = BitmapFactory.decodeResource(getResources(), R.drawable.scorefish101);
                    scoreFishBitmaps[1] = BitmapFactory.decodeResource(getResources(), R.drawable.scorefish102);
                    scoreFishBitmaps[2] = BitmapFactory.decodeResource(getResources(), R.drawable.scorefish103);
                    scoreFishBitmaps[3] = BitmapFactory.decodeResource(getResources(), R.drawable.scorefish104);
                    scoreFishBitmaps[4] = BitmapFactory.decodeResource(getResources(), R.drawable.scorefish105);
                    scoreFishBitmaps[5] = BitmapFactory.decodeResource(getResources(), R.drawable.scorefish106);
                    scoreFishBitmaps[6] = BitmapFactory.decodeResource(getResources(), R.drawable.scorefish107);
                    scoreFishBitmaps[7] = BitmapFactory.decodeResource(getResources(), R.drawable.scorefish108);
                    scoreFishBitmaps[8] = BitmapFactory.decodeResource(getResources(), R.drawable.scorefish109);
                    scoreFishBitmaps[9] = BitmapFactory.decodeResource(getResources(), R.drawable.scorefish110);
                    scoreFishBitmaps[10] = BitmapFactory.decodeResource(getResources(), R.drawable.scorefish111);
                    scoreFishBitmaps[11] = BitmapFactory.decodeResource(getResources(), R.drawable.scorefish112);
                }
                else if (currentLevel == 1)
                {
                    hudBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.scorefishname2);
                    scoreFishBitmaps[0] = BitmapFactory.decodeResource(getResources(), R.drawable.scorefish201);
                    scoreFishBitmaps[1] = BitmapFactory.decodeResource(getResources(), R.drawable.scorefish202);
                    scoreFishBitmaps[2] = BitmapFactory.decodeResource(getResources(), R.drawable.scorefish203);
                    scoreFishBitmaps[3] = BitmapFactory.decodeResource(getResources(), R.drawable.scorefish204);
                    scoreFishBitmaps[4] = BitmapFactory.decodeResource(getResources(), R.drawable.scorefish205);
                    scoreFishBitmaps[5] = BitmapFactory.decodeResource(getResources(), R.drawable.scorefish206);
                    scoreFishBitmaps[6] = BitmapFactory.decodeResource(getResources(), R.drawable.scorefish207);
                    scoreFishBitmaps[7] = BitmapFactory.decodeResource(getResources(), R.drawable.scorefish208);
                    scoreFishBitmaps[8] = BitmapFactory.decodeResource(getResources(), R.drawable.scorefish209);
                    scoreFishBitmaps[9] = BitmapFactory.decodeResource(getResources(), R.drawable.scorefish210);
                    scoreFishBitmaps[10] = BitmapFactory.decodeResource(getResources(), R.drawable.scorefish211);
                    scoreFishBitmaps[11] = BitmapFactory.decodeResource(getResources(), R.drawable.scorefish212);
                }
                else if (currentLevel == 2)
                {
                    hudBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.scorefishname3);
                    scoreFishBitmaps[0] = BitmapFactory.decodeResource(getResources(), R.drawable.scorefish301);
                    scoreFishBitmaps[1] = BitmapFactory.decodeResource(getResources(), R.drawable.scorefish302);
                    scoreFishBitmaps[2] = BitmapFactory.decodeResource(getResources(), R.drawable.scorefish303);
                    scoreFishBitmaps[3] = BitmapFactory.decodeResource(getResources(), R.drawable.scorefish304);
                    scoreFishBitmaps[4] = BitmapFactory.decodeResource(getResources(), R.drawable.scorefish305);
                    scoreFishBitmaps[5] = BitmapFactory.decodeResource(getResources(), R.drawable.scorefish306);
                    scoreFishBitmaps[6] = BitmapFactory.decodeResource(getResources(), R.drawable.scorefish307);
                    scoreFishBitmaps[7] = BitmapFactory.decodeResource(getResources(), R.drawable.scorefish308);
                    scoreFishBitmaps[8] = BitmapFactory.decodeResource(getResources(), R.drawable.scorefish309);
                    scoreFishBitmaps[9] = BitmapFactory.decodeResource(getResources(), R.drawable.scorefish310);
                    scoreFishBitmaps[10] = BitmapFactory.decodeResource(getResources(), R.drawable.scorefish311);
                    scoreFishBitmaps[11] = BitmapFactory.decodeResource(getResources(), R.drawable.scorefish312);
                }
                else if (currentLevel == 3)
                {
                    hudBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.scorefishname4);
                    scoreFishBitmaps[0] = BitmapFactory.decodeResource(getResources(), R.drawable.scorefish401);
                    scoreFishBitmaps[1] = BitmapFactory.decodeResource(getResources(), R.drawable.scorefish402);
                    scoreFishBitmaps[2] = BitmapFactory.decodeResource(getResources(), R.drawable.scorefish403);
                    scoreFishBitmaps[3] = BitmapFactory.decodeResource(getResources(), R.drawable.scorefish404);
                    scoreFishBitmaps[4] = BitmapFactory.decodeResource(getResources(), R.drawable.scorefish405);
                    scoreFishBitmaps[5] = BitmapFactory.decodeResource(getResources(), R.drawable.scorefish406);
                    scoreFishBitmaps[6] = BitmapFactory.decodeResource(getResources(), R.drawable.scorefish407);
                    scoreFishBitmaps[7] = BitmapFactory.decodeResource(getResources(), R.drawable.scorefish408);
                    scoreFishBitmaps[8] = BitmapFactory.decodeResource(getResources(), R.drawable.scorefish409);
                    scoreFishBitmaps[9] = BitmapFactory.decodeResource(getResources(), R.drawable.scorefish410);
                    scoreFishBitmaps[10] = BitmapFactory.decodeResource(getResources(), R.drawable.scorefish411);
                    scoreFishBitmaps[11] = BitmapFactory.decodeResource(getResources(), R.drawable.scorefish412);
                }
                else if (currentLevel == 4)
                {
                    hudBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.scorefishname5);
                    scoreFishBitmaps[0] = BitmapFactory.decodeResource(getResources(), R.drawable.scorefish501);
                    scoreFishBitmaps[1] = BitmapFactory.decodeResource(getResources(), R.drawable.scorefish502);
                    scoreFishBitmaps[2] = BitmapFactory.decodeResource(getResources(), R.drawable.scorefish503);
                    scoreFishBitmaps[3] = BitmapFactory.decodeResource(getResources(), R.drawable.scorefish504);
                    scoreFishBitmaps[4] = BitmapFactory.decodeResource(getResources(), R.drawable.scorefish505);
                    scoreFishBitmaps[5] = BitmapFactory.decodeResource(getResources(), R.drawable.scorefish506);
                    scoreFishBitmaps[6] = BitmapFactory.decodeResource(getResources(), R.drawable.scorefish507);
                    scoreFishBitmaps[7] = BitmapFactory.decodeResource(getResources(), R.drawable.scorefish508);
                    scoreFishBitmaps[8] = BitmapFactory.decodeResource(getResources(), R.drawable.scorefish509);
                    scoreFishBitmaps[9] = BitmapFactory.decodeResource(getResources(), R.drawable.scorefish510);
                    scoreFishBitmaps[10] = BitmapFactory.decodeResource(getResources(), R.drawable.scorefish511);
                    scoreFishBitmaps[11] = BitmapFactory.decodeResource(getResources(), R.drawable.scorefish512);
                }
            }
            else if (i == 2)
            {
                // Any i other than 1 or 2 loads nothing.
                boardBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.chartbg);
                arrowBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.chartback);
                chartCm = BitmapFactory.decodeResource(getResources(), R.drawable.chartcm);
                chartNo = BitmapFactory.decodeResource(getResources(), R.drawable.cjartno);
                chartFish1 = BitmapFactory.decodeResource(getResources(), R.drawable.chartfish1);
                chartFish2 = BitmapFactory.decodeResource(getResources(), R.drawable.chartfish2);
                chartFish3 = BitmapFactory.decodeResource(getResources(), R.drawable.chartfish3);
                chartFish4 = BitmapFactory.decodeResource(getResources(), R.drawable.chartfish4);
                chartFish5 = BitmapFactory.decodeResource(getResources(), R.drawable.chartfish5);
            }
        }
        catch(Exception exception)
        {
            exception.printStackTrace();
        }
    }
}
