package com.velrirex.fish;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.Random;

/**
 * Draws the fishing game on a SurfaceView. Each step method draws one frame and advances its own
 * counters, so it must be called exactly once per frame.
 */
public class GameView extends SurfaceView   implements SurfaceHolder.Callback,   Runnable 
{
	long elapsedTime=0; 
	public static boolean debugFlag=false;
	public static  boolean isRunning;
	public   int state = 0;
	
	/**
	 * Plays the catch sequence one step per call, then hands off to state 53.
	 */
	private void drawBonusStep(Canvas canvas){
		drawWaves2(canvas);	
		if(lastSelection==2){
			GameUtil.drawBitmap(canvas, paint, effectBitmapA, GameUtil.scenePos[117], GameUtil.scenePos[118]+bobHeightTable[waveIndex]);		
		}
		
		
		drawFrame(canvas);	
		drawFishGroup(canvas);
		
		
		// roundTimer advances once per call and stops at 16. Steps 0–4 show hudFrames[roundTimer],
		// 5–10 pull the fish down by dragSpeed each frame, 11 plays effect 4 once, and 12–16
		// animate the catch. hudFrames needs at least 9 entries and fishFrames 15.
		if(roundTimer<=4){			
			
			if(roundTimer==1){
				mainActivity.playEffect(3);
			}
			GameUtil.drawBitmap(canvas, paint, hudFrames[roundTimer], GameUtil.scenePos[0], GameUtil.scenePos[1]+50);
		}else if(roundTimer>4 && roundTimer<=10){
			drawFishAt(canvas, aimX, dragOffset,1);			
			paint.setColor(-14285563); 
			GameUtil.drawLine(canvas, paint, aimX+2, 0, aimX+2, dragOffset-3);
			GameUtil.drawLine(canvas, paint, GameUtil.scenePos[119], GameUtil.scenePos[120]+50, aimX+20, -10);	
		    GameUtil.drawBitmap(canvas, paint, hudFrames[5], GameUtil.scenePos[0], GameUtil.scenePos[1]+50);
		    dragOffset+=dragSpeed;
		}else if(roundTimer==11){ 
			drawFishAt(canvas, aimX, dragOffset,1);
			drawHookAt(canvas, GameUtil.scenePos[89], GameUtil.scenePos[90], aimX, dragOffset);			
	        GameUtil.drawBitmap(canvas, paint, hudFrames[6], GameUtil.scenePos[0], GameUtil.scenePos[1]+50);
	        mainActivity.playEffect(4);
	         
			
		}else if(roundTimer==12){
			//按Y坐标所在区段选择鱼的图片
			if(dragOffset<GameUtil.scenePos[86]){
				// The frame index is the timer column (12 to 16 give 0 to 4) plus 5 per depth
				// band, split at scenePos[86] and [87]. For example, timer 13 in the middle band
				// shows fishFrames[6].
				GameUtil.drawBitmap(canvas, paint, fishFrames[0], aimX-GameUtil.imageSize[54]/2 , dragOffset-GameUtil.imageSize[55]/2);
			} else if(dragOffset>=GameUtil.scenePos[86] && dragOffset<GameUtil.scenePos[87]){
				GameUtil.drawBitmap(canvas, paint, fishFrames[5], aimX-GameUtil.imageSize[56]/2 , dragOffset-GameUtil.imageSize[57]/2);
			} else if(dragOffset>=GameUtil.scenePos[87]){
				GameUtil.drawBitmap(canvas, paint, fishFrames[10], aimX-GameUtil.imageSize[58]/2 , dragOffset-GameUtil.imageSize[59]/2);
			}
			
				drawHookAt(canvas, GameUtil.scenePos[91], GameUtil.scenePos[92], aimX, dragOffset);
	        	
	            GameUtil.drawBitmap(canvas, paint, hudFrames[7], GameUtil.scenePos[0], GameUtil.scenePos[1]+50);
		
		
		
		}else if(roundTimer==13){
			
			if(dragOffset<GameUtil.scenePos[86]){
				GameUtil.drawBitmap(canvas, paint, fishFrames[1], aimX-GameUtil.imageSize[54]/2 , dragOffset-GameUtil.imageSize[55]/2);
			} else if(dragOffset>=GameUtil.scenePos[86] && dragOffset<GameUtil.scenePos[87]){
				GameUtil.drawBitmap(canvas, paint, fishFrames[6], aimX-GameUtil.imageSize[56]/2 , dragOffset-GameUtil.imageSize[57]/2);
			} else if(dragOffset>=GameUtil.scenePos[87]){
				GameUtil.drawBitmap(canvas, paint, fishFrames[11], aimX-GameUtil.imageSize[58]/2 , dragOffset-GameUtil.imageSize[59]/2);
			}
			drawHookAt(canvas, GameUtil.scenePos[93], GameUtil.scenePos[94], aimX, dragOffset);
			            
         GameUtil.drawBitmap(canvas, paint, hudFrames[8], GameUtil.scenePos[0], GameUtil.scenePos[1]+50);
		
		
		
		}else if(roundTimer==14){
			if(dragOffset<GameUtil.scenePos[86]){
				GameUtil.drawBitmap(canvas, paint, fishFrames[2], aimX-GameUtil.imageSize[54]/2 , dragOffset-GameUtil.imageSize[55]/2);
			} else if(dragOffset>=GameUtil.scenePos[86] && dragOffset<GameUtil.scenePos[87]){
				GameUtil.drawBitmap(canvas, paint, fishFrames[7], aimX-GameUtil.imageSize[56]/2 , dragOffset-GameUtil.imageSize[57]/2);
			} else if(dragOffset>=GameUtil.scenePos[87]){
				GameUtil.drawBitmap(canvas, paint, fishFrames[12], aimX-GameUtil.imageSize[58]/2 , dragOffset-GameUtil.imageSize[59]/2);
			}
			drawHookAt(canvas, GameUtil.scenePos[93], GameUtil.scenePos[94], aimX, dragOffset);
			            
         GameUtil.drawBitmap(canvas, paint, hudFrames[8], GameUtil.scenePos[0], GameUtil.scenePos[1]+50);
		
		
		
	}else if(roundTimer==15){
			if(dragOffset<GameUtil.scenePos[86]){
				GameUtil.drawBitmap(canvas, paint, fishFrames[3], aimX-GameUtil.imageSize[54]/2 , dragOffset-GameUtil.imageSize[55]/2);
			} else if(dragOffset>=GameUtil.scenePos[86] && dragOffset<GameUtil.scenePos[87]){
				GameUtil.drawBitmap(canvas, paint, fishFrames[8], aimX-GameUtil.imageSize[56]/2 , dragOffset-GameUtil.imageSize[57]/2);
			} else if(dragOffset>=GameUtil.scenePos[87]){
				GameUtil.drawBitmap(canvas, paint, fishFrames[13], aimX-GameUtil.imageSize[58]/2 , dragOffset-GameUtil.imageSize[59]/2);
			}
			drawHookAt(canvas, GameUtil.scenePos[93], GameUtil.scenePos[94], aimX, dragOffset);
			            
         GameUtil.drawBitmap(canvas, paint, hudFrames[8], GameUtil.scenePos[0], GameUtil.scenePos[1]+50);
		
		
		
	}else if(roundTimer==16){
			if(dragOffset<GameUtil.scenePos[86]){
				GameUtil.drawBitmap(canvas, paint, fishFrames[4], aimX-GameUtil.imageSize[54]/2 , dragOffset-GameUtil.imageSize[55]/2);
			} else if(dragOffset>=GameUtil.scenePos[86] && dragOffset<GameUtil.scenePos[87]){
				GameUtil.drawBitmap(canvas, paint, fishFrames[9], aimX-GameUtil.imageSize[56]/2 , dragOffset-GameUtil.imageSize[57]/2);
			} else if(dragOffset>=GameUtil.scenePos[87]){
				GameUtil.drawBitmap(canvas, paint, fishFrames[14], aimX-GameUtil.imageSize[58]/2 , dragOffset-GameUtil.imageSize[59]/2);
			}
			drawHookAt(canvas, GameUtil.scenePos[93], GameUtil.scenePos[94], aimX, dragOffset);	
		            
         GameUtil.drawBitmap(canvas, paint, hudFrames[8], GameUtil.scenePos[0], GameUtil.scenePos[1]+50);
		
		
	}
		
		
  // isRunning is static, so clearing it here affects every GameView.
  if(isRunning){
	   isRunning=false;
    }
	
      if(roundTimer==16){
	roundTimer=16;
	}else{
	roundTimer++;
	}
	
	//动画播完后进入下一状态
	if(roundTimer==16){
		gameState=53;
		blinkFrame=0;
		spinCounter=initialTimer;
		bonusEnabled=false;
		extraCounter=0;
		aiming=true;
	}

	}

	
	/**
	 * 处理响应触屏事件的操作
	 */
	private void handleTouch(){
		// Taps move animY by 18 between four ranges (0–9, 10–18, 19–27, 28 up), each with its own
		// hit box quadrant. For example 5 goes to 23 and back to 5, 12 goes to 30 and back to 12,
		// and 18 wraps to 0.
		if(animY<=9){
			//第一轮的处理方式 		
			if(touchX>=GameUtil.shopPos[12]-reelOffsetX[animY]-10 && touchX<=GameUtil.shopPos[12]-reelOffsetX[animY]+GameUtil.imageSize[42]+10 && touchY>=GameUtil.shopPos[13]-reelOffsetY[animY]-15 && touchY<=GameUtil.shopPos[13]-reelOffsetY[animY]+GameUtil.imageSize[43]+15){
				animY+=18;
				animFrame=0;
				resetTimer=1;
			}
		} else if(animY>=10 && animY<=18){
			//第二轮的处理方式 		
			if(touchX>=GameUtil.shopPos[10]+reelOffsetX[animY]-10 && touchX<=GameUtil.shopPos[10]+reelOffsetX[animY]+GameUtil.imageSize[42]+10 && touchY>=GameUtil.shopPos[11]-reelOffsetY[animY]-15 && touchY<=GameUtil.shopPos[11]-reelOffsetY[animY]+GameUtil.imageSize[43]+15){
				if(animY==18){
					animY=0;
				}else{
					animY+=18;
				}				
				animFrame=0;
				resetTimer=1;
			}
		} else if(animY>=19 && animY<=27){
			//第三轮的处理方式 		
			if(touchX>=GameUtil.shopPos[10]+reelOffsetX[animY]-10 && touchX<=GameUtil.shopPos[10]+reelOffsetX[animY]+GameUtil.imageSize[42]+10 && touchY>=GameUtil.shopPos[11]+reelOffsetY[animY]-15 && touchY<=GameUtil.shopPos[11]+reelOffsetY[animY]+GameUtil.imageSize[43]+15){
				animY-=18;
				animFrame=0;
				resetTimer=1;
			}
		}else if(touchX>=GameUtil.shopPos[12]-reelOffsetX[animY]-10 && touchX<=GameUtil.shopPos[12]-reelOffsetX[animY]+GameUtil.imageSize[42]+10 && touchY>=GameUtil.shopPos[13]+reelOffsetY[animY]-15 && touchY<=GameUtil.shopPos[13]+reelOffsetY[animY]+GameUtil.imageSize[43]+15){
			//第四轮的处理方式 		
				animY-=18;
				animFrame=0;
				resetTimer=1;			
		}
		// Stored whether or not the tap hit a box.
		lastTouchX=touchX;
		lastTouchY=touchY;
	}
	
	private int level;
	
	private int vibrateMode;
	
	MainActivity mainActivity=null;

	private boolean bonusEnabled;
	private int extraCounter;
	private boolean aiming;
	
	private int blinkFrame;  
	
	private int initialTimer;
	private int hookedTimer;
	private int resetTimer;
	
	private int randomRoll;
	private final int cannonIndex;

	private int gameState;
	private int nextState;
	private boolean roundOver;
	private int lastSelection;
	private int[] reelOffsetX;
	private int[] reelOffsetY;
	private Bitmap aimNormalBitmap;
	private Bitmap aimFlashBitmap;

	private Bitmap digitSprites;


	private Paint paint;

	private Bitmap backgroundOverlayBitmap;

	
	private int animFrame; //动画用计数器
	private int animY;
	private Bitmap panelBackgroundBitmap;
	
	
	private Bitmap levelIcon7;
	private Bitmap levelIcon6;
	private Bitmap selectionBitmap;
	private Bitmap levelIcon1;
	private Bitmap levelIcon2;  
	private Bitmap levelIcon3; 
	private Bitmap levelIcon4;
	private Bitmap dialogBitmap;//对话框
	private Bitmap confirmButtonBitmap;//购买按钮
	
	private Bitmap toolBackgroundBitmap;
	private Bitmap tool1Bitmap;
	private Bitmap tool2Bitmap;
	private Bitmap tool3Bitmap;
	private Bitmap tool4Bitmap;
	private Bitmap tool5Bitmap;
	private Bitmap tool1Icon;
	private Bitmap tool2Icon;
	private Bitmap tool3Icon;
	private Bitmap tool4Icon;
	private Bitmap tool5Icon;
	
	private int touchX;
	private int touchY;
	private int lastTouchX;
	private int lastTouchY;
	
	private Bitmap[] fishFrames;
	private Bitmap effectBitmapA; 
	private Bitmap[] hudFrames;
	
	/*水面波浪效果*/
	private int waveIndex;//波浪索引
	private int[] bobHeightTable;//波浪偏移Y轴
	
	private int[] fishPositionsX;
	private int[] fishPositionsY;
	
	private int baitType;
	private int lineType;
	private int reelType;
	private int hookType;
	
	private int fishKind;
	private int sizeClass;
	private int fishWeight;
	private int pullStrength;
	private int fishScore;
	
	private int swimDirection;//1:向右 2:直行 3:向左

	private int dragZone;
	private int dragOffset;
	private int aimX;
	private int roundTimer;
	private int dragSpeed;//拖拽的速度
	
	private  int spinCounter;
	
	
	//加载商店的相关图片
	private void loadShopImages(int type){
		try{
			//如果是商店页面
			if(type	==1)			 
			{
				panelBackgroundBitmap= BitmapFactory.decodeResource(getResources(), R.drawable.storebg);
				levelIcon7 =BitmapFactory.decodeResource(getResources(), R.drawable.storetool);
				levelIcon6=BitmapFactory.decodeResource(getResources(), R.drawable.storego);
				selectionBitmap=BitmapFactory.decodeResource(getResources(), R.drawable.storeeye);
				levelIcon1 =BitmapFactory.decodeResource(getResources(), R.drawable.store1);
				levelIcon2 =BitmapFactory.decodeResource(getResources(), R.drawable.store2);
				levelIcon3 =BitmapFactory.decodeResource(getResources(), R.drawable.store3); 
				levelIcon4 =BitmapFactory.decodeResource(getResources(), R.drawable.store4);
				dialogBitmap=BitmapFactory.decodeResource(getResources(), R.drawable.storemsg);   
				backgroundOverlayBitmap	= BitmapFactory.decodeResource(getResources(), R.drawable.storesel);
				digitSprites				= BitmapFactory.decodeResource(getResources(), R.drawable.storenum);			 
				confirmButtonBitmap		= BitmapFactory.decodeResource(getResources(), R.drawable.storecheckout);
			}							
			
			//如果是工具栏选择页面
			if(type	==2)			 
			{
				toolBackgroundBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.toolbg);
				
				//工具栏
				tool1Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.tool1);
				tool2Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.tool2);
				tool3Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.tool3);
				tool4Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.tool4);
				tool5Bitmap = BitmapFactory.decodeResource(getResources(), R.drawable.tool5); 
				tool1Icon  = BitmapFactory.decodeResource(getResources(), R.drawable.tool1sel);
				tool2Icon  = BitmapFactory.decodeResource(getResources(), R.drawable.tool2sel);
				tool3Icon  = BitmapFactory.decodeResource(getResources(), R.drawable.tool3sel);
				tool4Icon  = BitmapFactory.decodeResource(getResources(), R.drawable.tool4sel);
				tool5Icon  = BitmapFactory.decodeResource(getResources(), R.drawable.tool5sel);
			}
			

		}catch (Exception e) {			
			Log.d("loadShopToolImage", e.getMessage());	
		}
	}
	
	
	/**
	 * 钓鱼过程：判断是否上钩，移动鱼并绘制
	 * */
	private void drawFishingStep(Canvas canvas){
		drawWaves2(canvas);
		if(lastSelection==2){
			GameUtil.drawBitmap(canvas, paint, effectBitmapA, GameUtil.scenePos[117], GameUtil.scenePos[118]+bobHeightTable[waveIndex]);
		}
		//波浪索引循环
		if(waveIndex==bobHeightTable.length-1){
			waveIndex=0;
		}else{
			waveIndex++;
		}
		drawFrame(canvas);
		drawFishGroup(canvas);
		
		if(aiming && !bonusEnabled){
			// sizeClass restarts at 0 on each aiming frame, before any bite is checked.
			sizeClass=0;
			boolean hooked=false;
			// Every fish in reach rolls on its own, and a failed roll clears hooked again, so only
			// the last fish within 50 px in array order decides the bite.
			for(int k=0;k<fishPositionsX.length;k++){
				if(Math.abs(aimX-fishPositionsX[k])<=50 && Math.abs(dragOffset-fishPositionsY[k])<=50){
					if(GameUtil.randomInt(100)>90){
						bonusEnabled=true;
						int roll=GameUtil.randomInt(100);
						//按选择决定鱼的种类
						if(lastSelection<=3){
							if(roll<30){
								fishKind=0;
							}else if(roll<60){
								fishKind=3;
							}else{
								fishKind=4;
							}
						}else if(lastSelection==4 || lastSelection==5){
							if(roll<10){
								fishKind=0;
							}else if(roll<30){
								fishKind=1;
							}else if(roll<60){
								fishKind=3;
							}else{
								fishKind=4;
							}
						}else if(lastSelection==6 || lastSelection==7){
							if(roll<10){
								fishKind=0;
							}else if(roll<20){
								fishKind=1;
							}else if(roll<70){
								fishKind=2;
							}else if(roll<80){
								fishKind=3;
							}else{
								fishKind=4;
							}
						}
						hooked=true;
					}else{
						bonusEnabled=false;
						hooked=false;
					}
				}
			}
			
			if(hooked){
				// Bait 3 or 4 cannot land kinds 1 or 2; such a bite is dropped as if nothing bit.
				if((baitType==3 || baitType==4) && (fishKind==2 || fishKind==1)){
					bonusEnabled=false;
					hooked=false;
				}else{
					if(baitType==3 || baitType==4){
						// The line and reel switch below overwrites this for lineType 0–2 with
						// reelType 0–2, so the random size only stays for other combinations.
						sizeClass=GameUtil.randomInt(2)+1;
					}
					//按线和渔轮决定大小等级
					switch(lineType){
					case 0:
						if(reelType==0){
							sizeClass=1;
						}else if(reelType==1 || reelType==2){
							sizeClass=0;
						}
						break;
					case 1:
						if(reelType==0){
							sizeClass=2;
						}else if(reelType==1 || reelType==2){
							sizeClass=1;
						}
						break;
					case 2:
						if(reelType==0 || reelType==1){
							sizeClass=2;
						}else if(reelType==2){
							sizeClass=1;
						}
						break;
					default:
						break;
					}
					// Applied after line and reel, so hook 0 forces the smallest class and hook 1
					// caps it at 1, whatever the line allowed.
					switch(hookType){
					case 0:
						sizeClass=0;
						break;
					case 1:
						if(sizeClass>1){
							sizeClass=1;
						}
						break;
					default:
						break;
					}
					
					//鱼的重量
					switch(fishKind){
					case 0:
						if(sizeClass==0){
							fishWeight=GameUtil.randomInt(5)+5;
						}else if(sizeClass==1){
							fishWeight=GameUtil.randomInt(61)+11;
						}else if(sizeClass==2){
							fishWeight=GameUtil.randomInt(61)+60;
						}
						break;
					case 1:
						if(sizeClass==0){
							fishWeight=GameUtil.randomInt(15)+5;
						}else if(sizeClass==1){
							fishWeight=GameUtil.randomInt(21)+20;
						}else if(sizeClass==2){
							fishWeight=GameUtil.randomInt(10)+40;
						}
						break;
					case 2:
					case 3:
					case 4:
						if(sizeClass==0){
							fishWeight=GameUtil.randomInt(5)+5;
						}else if(sizeClass==1){
							fishWeight=GameUtil.randomInt(10)+11;
						}else if(sizeClass==2){
							fishWeight=GameUtil.randomInt(10)+20;
						}
						break;
					default:
						break;
					}
					
					//拉力，最大为10
					if(sizeClass==0){
						pullStrength=GameUtil.randomInt(3)+1;
					}else if(sizeClass==1){
						pullStrength=GameUtil.randomInt(4)+4;
					}else{
						pullStrength=GameUtil.randomInt(3)+8;
					}
					if(pullStrength>10){
						pullStrength=10;
					}
					// Ten points per weight unit with a floor of 100. For example, weight 35
					// scores 350 and weight 7 scores 100.
					if(fishWeight<10){
						fishScore=100;
					}else{
						fishScore=fishWeight*10;
					}
					extraCounter=1;
					// spinCounter now counts fight frames; when it reaches zero below, the fish
					// escapes.
					spinCounter=hookedTimer;
				}
			}
			bonusEnabled=hooked;
		}
		
		if(!bonusEnabled){
			//未上钩：鱼钩下沉
			int sinkSpeed;
			// Sink speed grows with lastSelection. Selections above 8, and line types outside
			// these branches, leave the hook still.
			if(baitType!=3 && baitType!=4 && lineType==0){
				if(lastSelection<=4){
					sinkSpeed=GameUtil.randomInt(1)+1;
				}else if(lastSelection==5 || lastSelection==6){
					sinkSpeed=GameUtil.randomInt(2)+1;
					if(GameUtil.randomInt(10)>8){
						extraCounter = extraCounter==2 ? 0 : 2;
					}
				}else if(lastSelection==7 || lastSelection==8){
					sinkSpeed=GameUtil.randomInt(3)+1;
					if(GameUtil.randomInt(10)>5){
						extraCounter = extraCounter==2 ? 0 : 2;
					}
				}else{
					sinkSpeed=0;
				}
			}else if(baitType==3 || baitType==4 || lineType==1 || lineType==2 || lineType==3){
				if(lastSelection<=4){
					sinkSpeed=GameUtil.randomInt(1)+1;
				}else if(lastSelection==5 || lastSelection==6){
					sinkSpeed=GameUtil.randomInt(2)+1;
				}else if(lastSelection==7 || lastSelection==8){
					sinkSpeed=GameUtil.randomInt(3)+1;
				}else{
					sinkSpeed=0;
				}
			}else{
				sinkSpeed=0;
			}
			dragOffset+=sinkSpeed;
			if(swimDirection==2){
				aimX+=GameUtil.randomInt(3)-1;
			}else if(swimDirection==1){
				aimX+=GameUtil.randomInt(3);
			}else if(swimDirection==3){
				aimX-=GameUtil.randomInt(3);
			}
			// Edges at 20 px reverse the drift. Direction 2 is never restored here, so after the
			// first bounce the fish keeps moving one way.
			if(aimX>GameUtil.screenWidth-20){
				swimDirection=3;
			}else if(aimX<20){
				swimDirection=1;
			}
			drawFishAt(canvas, aimX, dragOffset, 2);
		}else{
			//已上钩：鱼挣扎
			aiming=false;
			spinCounter--;
			dragOffset+=GameUtil.randomInt(3);
			if(swimDirection==2){
				aimX+=GameUtil.randomShift(6);
			}else if(swimDirection==1){
				aimX+=GameUtil.randomInt(5)+5;
			}else if(swimDirection==3){
				aimX-=GameUtil.randomInt(5)+5;
			}
			if(aimX>GameUtil.screenWidth-20){
				swimDirection=3;
			}else if(aimX<20){
				swimDirection=1;
			}
			drawFishAt(canvas, aimX, dragOffset, 3);
			//按拉力震动
			if(pullStrength<=3){
				// extraCounter is 1 right after a bite, so light pulls buzz briefly every frame.
				if(extraCounter==1){
					mainActivity.vibrator.vibrate(100L);
				}
			}else if(pullStrength<=6){
				if(extraCounter==2){
					mainActivity.vibrator.vibrate(500L);
				}
			}else{
				// Strong pulls vibrate on every other frame through this toggle.
				vibrateMode = vibrateMode==1 ? 2 : 1;
				if(vibrateMode==2){
					mainActivity.vibrator.vibrate(500L);
				}
			}
			if(spinCounter<=0){
				bonusEnabled=false;
				extraCounter=0;
			}
		}
		
		drawHookAt(canvas, GameUtil.scenePos[93], GameUtil.scenePos[94], aimX, dragOffset);
		GameUtil.drawBitmap(canvas, paint, hudFrames[8], GameUtil.scenePos[0], GameUtil.scenePos[1]+bobHeightTable[waveIndex]+50);
		
		//上钩时瞄准星闪烁
		if(bonusEnabled){
			// The flash image shows at most once per 100 ms; other frames draw the normal sight.
			if(System.currentTimeMillis()-elapsedTime>100L){
				elapsedTime=System.currentTimeMillis();
				GameUtil.drawBitmap(canvas, paint, aimFlashBitmap, GameUtil.scenePos[84]+15+blinkFrame, GameUtil.scenePos[85]-35);
			}else{
				GameUtil.drawBitmap(canvas, paint, aimNormalBitmap, GameUtil.scenePos[84]+15+blinkFrame, GameUtil.scenePos[85]-35);
			}
			// A new Random is made on each hooked frame; randomRoll keeps only the last frame's
			// value.
			randomRoll=new Random().nextInt(100);
		}else{
			GameUtil.drawBitmap(canvas, paint, aimNormalBitmap, GameUtil.scenePos[84]+15+blinkFrame, GameUtil.scenePos[85]-35);
		}
		// Toggles between 0 and 1, shifting the sight by one pixel each frame.
		blinkFrame++;
		if(blinkFrame>1){
			blinkFrame=0;
		}
		
		//超出范围则结束本轮
		if(dragOffset>=GameUtil.scenePos[88] || aimX<=0 || aimX>=GameUtil.maxX){
			roundOver=true;
			gameState=54;
			roundTimer=0;
			extraCounter=0;
			nextState=4;
		}
	}

}
