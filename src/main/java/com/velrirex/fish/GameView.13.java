package com.velrirex.fish;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

public class GameView extends SurfaceView implements SurfaceHolder.Callback, Runnable {

	public static boolean debugFlag;
	private boolean aiming;
	private int offsetX;
	private int idleCounter;
	private int energyBar;                  //能量条第二段
	private int frameTimer;
	/**
	 * Column index into patternTable[level - 1]. It never exceeds that row's last index.
	 */
	private int phase;
	private int posX;
	private int posY;
	private int scaleLevel;
	private int level;
	private int type;
	private Bitmap fireFishFrame3;
	private Bitmap fireFishFrame4;
	private Bitmap fireFishFrame5;
	private Bitmap fireFishFrame6;
	private Bitmap flippedFireFishFrame1;
	private Bitmap flippedFireFishFrame2;
	private Bitmap flippedFireFishFrame3;
	private Bitmap flippedFireFishFrame4;
	private Bitmap flippedFireFishFrame5;
	private Bitmap flippedFireFishFrame6;
	private Bitmap fireFishFrame7;
	private Bitmap flippedFireFishFrame7;
	private Bitmap energyBarSheet; //能量条图片
	private Bitmap panel;
	private Bitmap[] smallFishBitmaps;
	private Bitmap[] smallFishMirrored;
	private Bitmap backdrop;			//底部背景
	private Bitmap alertIcon;		//能量条提示图片
	private Bitmap fireFishFrame1;
	private Bitmap fireFishFrame2;
	private int cooldown;
	private int facing;
	private int animFrame;
	private int verticalDir;
	private int pendingResult;
	private Bitmap firType2Image;		//焚毁类型图片
	private Bitmap firType3Image;		//炸鱼类型图片
	private Bitmap firType1Image;		//普通炮弹类型图片
	private int activeTypeA;
	private int activeTypeB;
	private int activeTypeC;
	private int activeTypeD;
	private int[] ammoType1;
	private int[] ammoType2;
	private int[] ammoType3;
	private int[] ammoType4;
	/**
	 * Equal to energyBar plus cooldown, capped at energyMax.
	 */
	private int energyTotal;				//能量槽当前值
	private int enterDirection;
	private int entrySpeed;
	private int[] entryFrames;
	private int[] entryX;
	private int[] entryY;
	private int gameState;
	private long lastTimeA;
	private long frameStartMs;
	public int coinCount = 0;
	private final int num;
	private boolean running;
	private int state;
	private int energyMax;				//能量槽最大值
	private int resetTimer;
	private int frameInterval;
	private int[][] patternTable;
	private int levelIndex;
	private int[] availableType1;
	private int[] availableType2;
	private int[] availableType3;
	private int[] availableType4;
	private boolean entryActive;
	private boolean vibrateRequested;
	MainActivity mainActivity;
	private Paint paint;

	/**
	 * 游戏主场景
	 */
	private void drawGame(Canvas canvas){
		drawWaves(canvas);
		//背景图
		if (ScreenLayout.screenHeight==480){//在部分分辨率下微调位置
			// On 480-pixel-high screens the backdrop sits 100 px lower instead of 40.
			ScreenLayout.drawOffsetBitmap(canvas, paint, backdrop, ScreenLayout.buttonCoords[2], ScreenLayout.buttonCoords[3]+100);   
			ScreenLayout.drawOffsetBitmap(canvas, paint, panel, ScreenLayout.buttonCoords[4], ScreenLayout.buttonCoords[5]);	
		}else{
			ScreenLayout.drawOffsetBitmap(canvas, paint, backdrop, ScreenLayout.buttonCoords[2], ScreenLayout.buttonCoords[3]+40); 
			ScreenLayout.drawOffsetBitmap(canvas, paint, panel, ScreenLayout.buttonCoords[4], ScreenLayout.buttonCoords[5]);			
		}
		// Only one spawn is active at a time. It ends as soon as any fish crosses its exit edge,
		// and another may then spawn on a later frame.
		if (!entryActive){                     //生成小鱼
 	        if (ScreenLayout.randomBelow(10) > 8){				//每次循环有1/10的概率
 	        	entryActive = true;
 	        	aiming = true;
 	        	// Each array holds one entry per fish in the group. Entry i is placed relative to
 	        	// entry i-1.
 	        	entryX = new int[1];
	            entryY = new int[1];
	            entryFrames = new int[1];
	            entrySpeed = ScreenLayout.randomBelow(15) + 10;
	            enterDirection = (ScreenLayout.randomBelow(2));
	            entryFrames[0] = 0;
 	        	if (enterDirection == 0){                  //从右进入
	            	entryY[0] = ScreenLayout.randomBelow(ScreenLayout.buttonCoords[18]) + ScreenLayout.buttonCoords[19];
	            	entryX[0] = ScreenLayout.designWidth+25;
	            }else if (enterDirection == 1){			//从左进入
	            	entryY[0] = ScreenLayout.randomBelow(ScreenLayout.buttonCoords[18]) + ScreenLayout.buttonCoords[19];
	            	entryX[0] = -25;
	            }
	            if(entryX.length>=2){
	            	for(int i=1;i<=entryX.length-1;i++){
	            		entryFrames[i] = ScreenLayout.randomBelow(4);
	            		if(enterDirection == 0){
	            			entryY[i]=entryY[i-1]+ScreenLayout.randomBelow(5)+20;
	            			entryX[i]=entryX[i-1]+ScreenLayout.randomBelow(15)+30;
	            		}else if(enterDirection == 1){
	            			entryY[i]=entryY[i-1]-ScreenLayout.randomBelow(5)+20;
	            			entryX[i]=entryX[i-1]+ScreenLayout.randomBelow(15)-30;
	            		}
	            	}
	            }
	        }
        }else{
        	if(enterDirection==0){
        		for (int i=0;i<=entryX.length-1;i++){
        			entryX[i] -= entrySpeed;
        			if (entryX[i] <= -30){
        				entryActive = false;
        			}       			
        			ScreenLayout.drawOffsetBitmap(canvas, paint, smallFishBitmaps[entryFrames[i]], entryX[i], entryY[i]); 
        			// This index wraps at 5, so smallFishBitmaps needs at least six frames.
        			entryFrames[i] = ((entryFrames[i] == 5) ? 0 : entryFrames[i] + 1);
        		}
        	}else if(enterDirection==1){
        		for(int i=0;i<=entryX.length-1;i++){
        			entryX[i]+=entrySpeed;
        			if(entryX[i]>=ScreenLayout.designWidth){
        				entryActive=false;
        			}
        			ScreenLayout.drawOffsetBitmap(canvas, paint, smallFishMirrored[entryFrames[i]], entryX[i], entryY[i]); 
        			// This index wraps at 3, so smallFishMirrored needs at least four frames.
        			entryFrames[i]=((entryFrames[i]==3)?0:(entryFrames[i]+1));
        		}
        	}
        }
		// Frame 6 is the turn pose. Facing flips on the frame after it was drawn, and the cycle
		// restarts.
		if (animFrame == 6){                                //转向
			facing = ((facing == 0) ? 1 : 0);
	        animFrame = 0;
	    }

	    //切换动画帧
	    animFrame = ((animFrame == 5) ? 0 : animFrame + 1);
        // Set when the phase advances. This forces a turn and picks a vertical drift: 2 (down, +3)
        // at the top bound, 1 (up, -3) at the bottom bound, otherwise either one at random.
        if (vibrateRequested){
	    	animFrame = 6;
            vibrateRequested = false;
            if (posY <= ScreenLayout.buttonCoords[17]) {
	            verticalDir = 2;
	        }else if (posY >= ScreenLayout.buttonCoords[18]) {
	            verticalDir = 1;
	        }else {
	            verticalDir = (ScreenLayout.randomBelow(2) + 1);
	        }
        }else if (level<=3) {
        		// Levels 1 to 3 turn on draws 7, 8 or 9; later levels only on 9.
        		if (ScreenLayout.randomBelow(10) >= 7) {
        			animFrame = 6;
        		}
        }else {
	        	if (ScreenLayout.randomBelow(10) >= 9) {
	        		animFrame = 6;
	        	}
        }
	    	//移动速度
	    	int velocity = (ScreenLayout.randomBelow(10) + 10 + patternTable[level - 1][phase]);
	    	if(level<=3)velocity=velocity+3;
	    	// On the last phase the speed drops to 1–2 once cooldown reaches 45, otherwise 3–4.
	    	if (phase == patternTable[level - 1].length - 1 ){
	    		if(cooldown >= 45)
	    			velocity = ScreenLayout.randomBelow(2) + 1;
	    		else
	    			velocity = ScreenLayout.randomBelow(2) + 3;
	    	}
	    	//横向移动
    		if (facing == 0) {
    			// offsetX moves with posX but is clamped separately. The forced turn waits until
    			// offsetX also reaches its bound, so a larger offsetX delays the turn.
    			posX = posX - velocity;
    			offsetX = offsetX-velocity;
    			if (posX <= ScreenLayout.buttonCoords[14]) {
    				posX = ScreenLayout.buttonCoords[14];
    				if(offsetX <=ScreenLayout.buttonCoords[14]){
    					offsetX = ScreenLayout.buttonCoords[14];
    					animFrame = 6;
    				}
    			}
    		}else {
    			posX = (posX + velocity);
    			offsetX = (offsetX + velocity);
    			// The right bound keeps the whole fish width plus the margin on screen.
    			if (posX >= ScreenLayout.designWidth - fireFishFrame1.getWidth() - ScreenLayout.buttonCoords[14]) {
    				posX = (ScreenLayout.designWidth - fireFishFrame1.getWidth() - ScreenLayout.buttonCoords[14]);
    				if (offsetX >= ScreenLayout.buttonCoords[16]) {
    					offsetX = ScreenLayout.buttonCoords[16];
    					animFrame = 6;
    				}
    			}
    		}
    		
    		//纵向移动	    		
    		int temp=0;
    		if (verticalDir == 1){
    			temp=-3;
    		}else if (verticalDir == 2) {
    			temp=3;
    		}
    		// On the last phase verticalDir is 0, so this makes the fish rise 6 px per frame.
    		if(phase == patternTable[level - 1].length - 1&&cooldown >= 45)temp=temp-6;
    		posY = posY + temp;
    		if (posY <= ScreenLayout.buttonCoords[17]) {
	            // Phase is capped at the last index below, so this clamp never applies and the
	            // fish may rise past the top edge. The escape check at the end of this method
	            // depends on that.
	            if (phase > patternTable[level - 1].length - 1) {
	                posY = ScreenLayout.buttonCoords[17];
	            }
	        } else if (posY >= ScreenLayout.buttonCoords[18]) {
	            posY = ScreenLayout.buttonCoords[18];
	        }
    		
    	    //按动画帧绘制
    		switch (animFrame) {
    	    case 0:
    	    	if (facing == 0){
    	    		ScreenLayout.drawOffsetBitmap(canvas, paint, fireFishFrame1, posX, posY);
    	    	}else {
    	    		ScreenLayout.drawOffsetBitmap(canvas, paint, flippedFireFishFrame1, posX, posY);
    	    	}
    	    	
    	    	break;
    	    case 1:
    	    	if (facing == 0){
    	    		ScreenLayout.drawOffsetBitmap(canvas, paint, fireFishFrame2, posX, posY);
    	    	}else {
    	    		ScreenLayout.drawOffsetBitmap(canvas, paint, flippedFireFishFrame2, posX, posY);
    	    	}
    	    	
    	    	break;
    	    case 2:
    	    	if (facing == 0){
    	    		ScreenLayout.drawOffsetBitmap(canvas, paint, fireFishFrame3, posX, posY);
    	    	}else {
    	    		ScreenLayout.drawOffsetBitmap(canvas, paint, flippedFireFishFrame3, posX, posY);
    	    	}
    	    	
    	    	break;
    	    case 3:
    	    	if (facing == 0){
    	    		ScreenLayout.drawOffsetBitmap(canvas, paint, fireFishFrame4, posX, posY);
    	    	}else {
    	    		ScreenLayout.drawOffsetBitmap(canvas, paint, flippedFireFishFrame4, posX, posY);
    	    	}
    	    	
    	    	break;
    	    case 4:
    	    	if (facing == 0){
    	    		ScreenLayout.drawOffsetBitmap(canvas, paint, fireFishFrame5, posX, posY);
    	    	}else {
    	    		ScreenLayout.drawOffsetBitmap(canvas, paint, flippedFireFishFrame5, posX, posY);
    	    	}
    	    	
    	    	break;
    	    case 5:
    	    	if (facing == 0){
    	    		ScreenLayout.drawOffsetBitmap(canvas, paint, fireFishFrame6, posX, posY);
    	    	}else {
    	    		ScreenLayout.drawOffsetBitmap(canvas, paint, flippedFireFishFrame6, posX, posY);
    	    	}

    	    	break;
    	    case 6:
    	    	if (facing == 0){
    	    		ScreenLayout.drawOffsetBitmap(canvas, paint, flippedFireFishFrame7,  posX, posY);
    	    	}else {
    	    		ScreenLayout.drawOffsetBitmap(canvas, paint, fireFishFrame7,  posX, posY);
    	    	}

    	    	break;
    	    }
		
		//绘制连线
		paint.setColor(0xFF260505);
	    Float v_1=new Float(0.0f);v_1=0.4f;
	    Float v_2=new Float(0.0f);v_2=0.7f;
	    Float v_3=new Float(0.0f);v_3=1.0f;
	    Float scaleTempX=new Float(0.0f);
	    Float scaleTempY=new Float(0.0f);
	    Float scaleTemp=null;
	    // scaleLevel 0 gives 0.4, 1 gives 0.7, and any other value gives 1.0.
	    if(scaleLevel==0)scaleTemp = v_1;
	    else if(scaleLevel==1)scaleTemp = v_2;
	    else scaleTemp = v_3;

    	// Types outside 0–4 leave both offsets at 0, so the line ends at posX, posY. For example,
    	// an offset of 50 at scale 0.4 gives 20 px.
    	if (animFrame <= 5){
    		switch(type){
    			case 0:
	        		scaleTempX=ScreenLayout.buttonCoords[28]*scaleTemp;
	        		scaleTempY=ScreenLayout.buttonCoords[29]*scaleTemp;
	        		break;
	        	case 1:
	        		scaleTempX=ScreenLayout.buttonCoords[32]*scaleTemp;
	        		scaleTempY=ScreenLayout.buttonCoords[33]*scaleTemp;
	        		break;
	        	case 2:
	        		scaleTempX=ScreenLayout.buttonCoords[36]*scaleTemp;
	        		scaleTempY=ScreenLayout.buttonCoords[37]*scaleTemp;
	        		break;
	        	case 3:
	        		scaleTempX=ScreenLayout.buttonCoords[40]*scaleTemp;
	        		scaleTempY=ScreenLayout.buttonCoords[41]*scaleTemp;
		    		break;
	        	case 4:
	        		scaleTempX=ScreenLayout.buttonCoords[44]*scaleTemp;
	        		scaleTempY=ScreenLayout.buttonCoords[45]*scaleTemp;
		    		break;
    		}
    	}else {
    		switch(type){
				case 0:
	        		scaleTempX=ScreenLayout.buttonCoords[30]*scaleTemp;
	        		scaleTempY=ScreenLayout.buttonCoords[31]*scaleTemp;
					break;
				case 1:
					scaleTempX=ScreenLayout.buttonCoords[34]*scaleTemp;
	        		scaleTempY=ScreenLayout.buttonCoords[35]*scaleTemp;
					break;
				case 2:
					scaleTempX=ScreenLayout.buttonCoords[38]*scaleTemp;
	        		scaleTempY=ScreenLayout.buttonCoords[39]*scaleTemp;
					break;
				case 3:
					scaleTempX=ScreenLayout.buttonCoords[42]*scaleTemp;
	        		scaleTempY=ScreenLayout.buttonCoords[43]*scaleTemp;
					break;
				case 4:
					scaleTempX=ScreenLayout.buttonCoords[46]*scaleTemp;
	        		scaleTempY=ScreenLayout.buttonCoords[47]*scaleTemp;
					break;
			}
    	}
    	// For the mirrored image the x offset is measured from the right edge. The turn frame
    	// inverts this to match the swapped images above.
    	if (animFrame <= 5){
    		if (facing == 0){
    			ScreenLayout.drawOffsetLine(canvas,paint,ScreenLayout.screenWidth/2, 0,scaleTempX.intValue()+posX, posY+scaleTempY.intValue());
    		}else {
    			ScreenLayout.drawOffsetLine(canvas,paint,ScreenLayout.screenWidth/2, 0,flippedFireFishFrame1.getWidth()-scaleTempX.intValue()+posX, posY+scaleTempY.intValue());
    		}
    	}else if (facing == 1){
    		ScreenLayout.drawOffsetLine(canvas,paint,ScreenLayout.screenWidth/2, 0,scaleTempX.intValue()+posX, posY+scaleTempY.intValue());
    	}else {
    		ScreenLayout.drawOffsetLine(canvas,paint,ScreenLayout.screenWidth/2, 0,fireFishFrame7.getWidth()-scaleTempX.intValue()+posX, posY+scaleTempY.intValue());
    	}
    		
    	paint.setColor(0xFF260505);

	    drawScene(canvas);
	    
	    // Cooldown only decays while resetTimer is not positive, and it never drops below 0.
	    if (resetTimer >0){
	    }else {
	    	cooldown = ((cooldown == 0) ? 0 : cooldown - 1);
	    }
	    //计算能量条进度
	    energyBar = patternTable[level - 1][phase] * 5;
	    frameTimer--; 
	    if(frameTimer <= 0) {
	        frameTimer = frameInterval;
	        // The phase advances once per frameInterval frames and stays on the last index. Only
	        // non-final steps vibrate and force a turn. Reaching the last step stops vertical
	        // drift.
	        phase = (phase == patternTable[level - 1].length - 1) ? patternTable[level - 1].length - 1 : phase + 1;
	        if(phase<patternTable[level-1].length-1){
	        	mainActivity.vibrator.vibrate(100L);
	        	vibrateRequested = true;
	        } else {
	        	verticalDir = 0;
	        }
	    }
	    // For example, 30 + 40 = 70, kept if energyMax is at least 70.
	    energyTotal = energyBar+cooldown;
	    energyTotal = (energyTotal >= energyMax)?energyMax:energyTotal;
	    if (ScreenLayout.screenHeight==480){
	    	//能量条第一段
		    ScreenLayout.drawClippedBitmap(canvas,paint,energyBarSheet, ScreenLayout.buttonCoords[20], ScreenLayout.buttonCoords[21]+100, 0, 0, cooldown * ScreenLayout.tableCoords[47], ScreenLayout.tableCoords[46]);    
		    //能量条第二段
		    ScreenLayout.drawClippedBitmap(canvas,paint,energyBarSheet, ScreenLayout.buttonCoords[22], ScreenLayout.buttonCoords[23]+100, 0,ScreenLayout.tableCoords[46] * 2, energyBar * ScreenLayout.tableCoords[47], ScreenLayout.tableCoords[46]);  
		    //能量条第三段
		    ScreenLayout.drawClippedBitmap(canvas,paint,energyBarSheet, ScreenLayout.buttonCoords[24], ScreenLayout.buttonCoords[25]+100, 0, ScreenLayout.tableCoords[46], energyTotal, ScreenLayout.tableCoords[46]);
	    } else {
	    	//能量条第一段
		    ScreenLayout.drawClippedBitmap(canvas,paint,energyBarSheet, ScreenLayout.buttonCoords[20], ScreenLayout.buttonCoords[21]+40, 0, 0, cooldown * ScreenLayout.tableCoords[47], ScreenLayout.tableCoords[46]);    
		    //能量条第二段
		    ScreenLayout.drawClippedBitmap(canvas,paint,energyBarSheet, ScreenLayout.buttonCoords[22], ScreenLayout.buttonCoords[23]+40, 0,ScreenLayout.tableCoords[46] * 2, energyBar * ScreenLayout.tableCoords[47], ScreenLayout.tableCoords[46]);  
		    //能量条第三段
		    ScreenLayout.drawClippedBitmap(canvas,paint,energyBarSheet, ScreenLayout.buttonCoords[24], ScreenLayout.buttonCoords[25]+41, 0, ScreenLayout.tableCoords[46], energyTotal, ScreenLayout.tableCoords[46]);
	    }	    
	    
	    // The threshold depends on activeTypeA: 0 needs 50, 1 needs 70, and any other value
	    // (including -1) needs 80. Testing frameTimer parity makes the icon blink.
	    if(activeTypeA==0){
	    	if (energyTotal >= 50) {  
	        	if(frameTimer % 2 == 0){
	        		ScreenLayout.drawOffsetBitmap(canvas, paint, alertIcon, ScreenLayout.buttonCoords[26], ScreenLayout.buttonCoords[27]);
	        	}  
	        }
	    }else if (activeTypeA==1) {
	    	if (energyTotal >= 70) {  
	        	if(frameTimer % 2 == 0){
	        		ScreenLayout.drawOffsetBitmap(canvas, paint, alertIcon, ScreenLayout.buttonCoords[26], ScreenLayout.buttonCoords[27]);
	        	}  
	        }
		}else {
			if (energyTotal >= 80) {  
	        	if(frameTimer % 2 == 0){
	        		ScreenLayout.drawOffsetBitmap(canvas, paint, alertIcon, ScreenLayout.buttonCoords[26], ScreenLayout.buttonCoords[27]);
	        	}  
	        }
		}
	    
	    // 20 consecutive frames with cooldown at 3 or below end the round as 573, and the refresh
	    // below is skipped on that path.
	    if(cooldown <= 3){
	        idleCounter++;
	    }else{
	        idleCounter = 0;
	    }
	    if(idleCounter >= 20){ 
	        gameState=573;
	        // Counts at 99 or above are never decremented. A count that falls to 0 makes
	        // refreshActiveTypes pick another index.
	        if(activeTypeD >= 0&&ammoType4[activeTypeD]<99){
	        	ammoType4[activeTypeD] -= 1;
	        }
	        
	    }else{		
	    	//能量点满60时
    		if(activeTypeA == 0){
    			// Reaching the threshold spends one round of every active category whose index is
    			// not -1.
    			if(energyTotal>=60){
    				gameState=572;
    		        if(activeTypeA >= 0&&ammoType1[activeTypeA]<99){
    		        	ammoType1[activeTypeA] -= 1;
    		        }
    		        if(activeTypeB >= 0&&ammoType2[activeTypeB]<99){
    		        	ammoType2[activeTypeB] -= 1;
    		        }
    		        if(activeTypeC >= 0&&ammoType3[activeTypeC]<99){
    		        	ammoType3[activeTypeC] -= 1;
    		        }
    		        if(activeTypeD >= 0&&ammoType4[activeTypeD]<99){
    		        	ammoType4[activeTypeD] -= 1;
    		        }
    			}
    		}
    		//能量点满80或90时
    		if(activeTypeA == 1){
    			if(energyTotal>=80){
    				gameState=572;
    				if(activeTypeA >= 0&&ammoType1[activeTypeA]<99){
    		        	ammoType1[activeTypeA] -= 1;
    		        }
    		        if(activeTypeB >= 0&&ammoType2[activeTypeB]<99){
    		        	ammoType2[activeTypeB] -= 1;
    		        }
    		        if(activeTypeC >= 0&&ammoType3[activeTypeC]<99){
    		        	ammoType3[activeTypeC] -= 1;
    		        }
    		        if(activeTypeD >= 0&&ammoType4[activeTypeD]<99){
    		        	ammoType4[activeTypeD] -= 1;
    		        }
    			}
    		}else if(energyTotal>=90){
				gameState=572;
				if(activeTypeA >= 0&&ammoType1[activeTypeA]<99){
		        	ammoType1[activeTypeA] -= 1;
		        }
		        if(activeTypeB >= 0&&ammoType2[activeTypeB]<99){
		        	ammoType2[activeTypeB] -= 1;
		        }
		        if(activeTypeC >= 0&&ammoType3[activeTypeC]<99){
		        	ammoType3[activeTypeC] -= 1;
		        }
		        if(activeTypeD >= 0&&ammoType4[activeTypeD]<99){
		        	ammoType4[activeTypeD] -= 1;
		        }
			}
    		refreshActiveTypes();
    		//进入结果界面
    		if(gameState==572||gameState==573){
    			pendingResult = 0;
    			mainActivity.playEffect(7);
    		}
	    }
	    // This runs after the 572/573 checks, so an escape in the same frame overrides that state
	    // with 58.
	    if (phase == patternTable[level - 1].length - 1 && cooldown >= 45 && posY <= -fireFishFrame1.getHeight()/2){
	    	gameState = 58;
	    	pendingResult = 0;
	    	if(activeTypeD >= 0&&ammoType4[activeTypeD]<99){
	    		ammoType4[activeTypeD] -= 1;
	        }
	    } 
	}

	private void drawResult(Canvas canvas){
        //绘制背景图片
		drawWaves(canvas);
		if (ScreenLayout.screenHeight==480){//在部分分辨率下微调位置
			ScreenLayout.drawOffsetBitmap(canvas, paint, backdrop, ScreenLayout.buttonCoords[2], ScreenLayout.buttonCoords[3]+100);   
			ScreenLayout.drawOffsetBitmap(canvas, paint, panel, ScreenLayout.buttonCoords[4], ScreenLayout.buttonCoords[5]);	
		}else{
			ScreenLayout.drawOffsetBitmap(canvas, paint, backdrop, ScreenLayout.buttonCoords[2], ScreenLayout.buttonCoords[3]+40); 
			ScreenLayout.drawOffsetBitmap(canvas, paint, panel, ScreenLayout.buttonCoords[4], ScreenLayout.buttonCoords[5]);			
		}
        drawScene(canvas);
        //绘制结果图片
        if(gameState==572){
        	ScreenLayout.drawOffsetBitmap(canvas, paint, firType2Image, ScreenLayout.fishCoords[103], ScreenLayout.fishCoords[104]);
            ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.firetype2), ScreenLayout.fishCoords[107], ScreenLayout.fishCoords[108]);
        } else if(gameState==573) {
        	ScreenLayout.drawOffsetBitmap(canvas, paint, firType3Image, ScreenLayout.fishCoords[103], ScreenLayout.fishCoords[104]);
            ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.firetype3), ScreenLayout.fishCoords[107], ScreenLayout.fishCoords[108]);
		}
        // Cleared on every result frame.
        debugFlag = false;
	}
	/**
	 * 检测是否刷新武器的类型
	 * @return 总是 true
	 */
	private boolean refreshActiveTypes(){
		// Only one category is refreshed per call because of the else-if chain. The rescan keeps
		// the highest index whose count is positive, or -1 if none is.
		if (activeTypeA>=0 && ammoType1[activeTypeA] <= 0) {					//第一类炮弹刷新
			activeTypeA = -1;
			for(int i=0;i<ammoType1.length;i++){
    			if(ammoType1[i]>0)activeTypeA=i;
    		}
		}else if (activeTypeB>=0 && ammoType2[activeTypeB] <= 0) {			//第二类炮弹刷新
			activeTypeB = -1; 
			for(int i=0;i<ammoType2.length;i++){
    			if(ammoType2[i]>0)activeTypeB=i;
    		}
		}else if(activeTypeC>=0 && ammoType3[activeTypeC] <= 0){			//第三类炮弹刷新
			activeTypeC = -1; 
			for(int i=0;i<ammoType3.length;i++){
    			if(ammoType3[i]>0)activeTypeC=i;
    		}
		}else if(activeTypeD>=0 && ammoType4[activeTypeD] <= 0){			//第四类炮弹刷新
			activeTypeD = -1; 
			for(int i=0;i<ammoType4.length;i++){
    			if(ammoType4[i]>0)activeTypeD=i;
    		}
		}
		// When A is 3 or 4, B is tied to the same index of ammoType2, so ammoType2 must have at
		// least five entries.
		if(activeTypeA==3){
			if(ammoType2[3]>0){
				activeTypeB = 3;
			}else {
				activeTypeB = -1;
			}
		}
		if(activeTypeA==4){
			if(ammoType2[4]>0){
				activeTypeB = 4;
			}else {
				activeTypeB = -1;
			}
		}
		// A matching 3/3 or 4/4 pair clears C, D and levelIndex.
		if((activeTypeA==3&&activeTypeB==3)||(activeTypeA==4&&activeTypeB==4)){
			activeTypeC = -1; 
			activeTypeD = -1; 
			levelIndex = -1;
		}else if(activeTypeA!=-1&&activeTypeB!=-1&&activeTypeC!=-1){
		}
		// The return value is always true and carries no information.
		return true;
	}

	/**
     * 检测可用的武器类型，用标记加入数组
     */
    private void collectAvailableTypes(){
    	int p=0;
    	availableType1 = new int[]{-1,-1,-1};
    	availableType2 = new int[]{-1,-1,-1};
    	availableType3 = new int[]{-1,-1,-1};
    	availableType4 = new int[]{-1,-1,-1};
    	// Each result array has three slots. A fourth positive count in one ammo array throws
    	// ArrayIndexOutOfBoundsException, and unused slots stay -1. Indices are stored in
    	// ascending order.
    	for(int i=0;i<=ammoType1.length-1;i++){
    		if(ammoType1[i]>0){
    			availableType1[p]=i;
    			p++;
    		}
    	}
    	p=0;
    	for(int i=0;i<=ammoType2.length-1;i++){
    		if(ammoType2[i]>0){
    			availableType2[p]=i;
    			p++;
    		}
    	}
    	p=0;
    	for(int i=0;i<=ammoType3.length-1;i++){
    		if(ammoType3[i]>0){
    			availableType3[p]=i;
    			p++;
    		}
    	}
    	p=0;
    	for(int i=0;i<=ammoType4.length-1;i++){
    		if(ammoType4[i]>0){
    			availableType4[p]=i;
    			p++;
    		}
    	}    	
    }
    
    private void drawFireType1(Canvas canvas){
    	//绘制背景图片
    	drawWaves(canvas);
    	if (ScreenLayout.screenHeight==480){//在部分分辨率下微调位置
			ScreenLayout.drawOffsetBitmap(canvas, paint, backdrop, ScreenLayout.buttonCoords[2], ScreenLayout.buttonCoords[3]+100);   
			ScreenLayout.drawOffsetBitmap(canvas, paint, panel, ScreenLayout.buttonCoords[4], ScreenLayout.buttonCoords[5]);	
		}else{
			ScreenLayout.drawOffsetBitmap(canvas, paint, backdrop, ScreenLayout.buttonCoords[2], ScreenLayout.buttonCoords[3]+40); 
			ScreenLayout.drawOffsetBitmap(canvas, paint, panel, ScreenLayout.buttonCoords[4], ScreenLayout.buttonCoords[5]);			
		}
        drawScene(canvas);
        //绘制结果图片
        ScreenLayout.drawOffsetBitmap(canvas, paint, firType1Image, ScreenLayout.fishCoords[103], ScreenLayout.fishCoords[104]);
        ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.firetype1), ScreenLayout.fishCoords[107], ScreenLayout.fishCoords[108]);
        debugFlag = false;
    }
    
    /**
     * Priority order: A 3 gives 5, A 4 gives 6, then C 0, 1, 2 give 1, 2, 3. With none of these,
     * nothing is loaded.
     */
    private void selectFireType(){
    	if(activeTypeA==3){
        	loadPoleBitmaps(5);
        }else if(activeTypeA==4){
        	loadPoleBitmaps(6);
        }else if(activeTypeC==0){
        	loadPoleBitmaps(1);
        }else if(activeTypeC==1){
        	loadPoleBitmaps(2);
        }else if(activeTypeC==2){
        	loadPoleBitmaps(3);
        }
    }
}
