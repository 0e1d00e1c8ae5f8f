package com.velrirex.fish;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import cn.emagsoftware.gamebilling.api.GameInterface;

/**
 * This is a touch-driven state machine for the game screens. state picks both which hit boxes a
 * press tests and what its release does, and run() redraws the current state in a loop.
 */
public class GameView extends SurfaceView implements
		SurfaceHolder.Callback, Runnable {

	public static boolean isRunning;
	private int dragSpeed;
	private int level;
	private int scrollIndex;
	private int lastTouchX;
	private int lastTouchY;
	private int animFrame;
	private int animTick;
	private int desc;
	private int pendingResult;
	private Bitmap fishInfoBitmapOne;
	private Bitmap fishInfoBitmapTwo;
	private Bitmap fishInfoShowBitmap;
	private int coins;
	private int activeType1;
	private int activeType2;
	private int activeType3;
	private int activeType4;
	private int cannonIndex;
	private int ammoReserve1[];
	private int ammoReserve2[];
	private int ammoReserve3[];
	private int ammoReserve4[];
	private int scrollIdle;
	private int pendingAction;
	private int panelState;
	private int shopTab;
	private boolean animating;
	private int msgTimer;
	private int starBackground;
	private int infoFishType;
	private int fishAnimSpeed;
	private int touchX;
	private int touchY;
	private int bonusCoins;
	private int dragStartY;
	private boolean keepScore;
	private int state;
	private long timeStamp;
	private int dragZone;
	private boolean hasTarget;
	private int aimX;
	private int dragOffset;
	private int selectedItem;
	private int itemPrice;
	long elapsedTime = 0;
	public int status = 0;
	private final int baseValue;
	int frameCount;
	private boolean bonusFired;
	private boolean running;
	private boolean dialogShow;
	private int count;
	private int offset;
	private int touchZone;
	private int roundTimer;
	private int bonusIndex;
	private int maxScrollIndex;
	private int scrollIdleMax;
	private int cooldown;
	private int priceTier1[];
	private int priceTier2[];
	private int priceTier3[];
	private int priceTier4[];
	private int costTier1[];
	private int costTier2[];
	private int costTier3[];
	private int costTier4[];
	private int slotTypes1[];
	private int slotTypes2[];
	private int slotTypes3[];
	private int slotTypes4[];
	private int dialogType;
	private int currentTime;
	private boolean inRound;
	MainActivity mainActivity;
	/**
	 * This is the holder whose canvas run() locks and posts every frame.
	 */
	private SurfaceHolder sh;

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Subtracting the screen offset converts the touch to layout coordinates, which is the
		// space all hit boxes below use.
		touchX = (int) event.getX() - ScreenLayout.offsetX;
		touchY = (int) event.getY() - ScreenLayout.offsetY;
		// A press only records which hit box was touched in touchZone. The release acts on it and
		// resets it to 0, so an action needs press and release in the same state.
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN: // 按下
			switch (state) {
			// In these states a touch anywhere arms zone 1.
			case 572:
			case 573:
				touchZone = 1;
				break;

			case 53:
				// The hit box is padded 90 to the left and 30 above and below the label.
				if (touchX >= ScreenLayout.buttonCoords[74] - 90
						&& touchY >= ScreenLayout.buttonCoords[75] - 30
						&& touchX <= ScreenLayout.buttonCoords[74]
								+ ScreenLayout.labelSizes[50]
						&& touchY <= ScreenLayout.buttonCoords[75]
								+ ScreenLayout.labelSizes[21] + 30) {
					touchZone = 1;
				}
				break;

			// The boxes are tested in turn without else, so if two overlap the later one wins.
			case 1:
				if (touchX >= ScreenLayout.buttonCoords[2]
						&& touchY >= ScreenLayout.buttonCoords[3]
						&& touchX <= ScreenLayout.buttonCoords[2]
								+ ScreenLayout.labelSizes[0]
						&& touchY <= ScreenLayout.buttonCoords[3]
								+ ScreenLayout.labelSizes[1]) {
					touchZone = 1;
				}
				if (touchX >= ScreenLayout.buttonCoords[4]
						&& touchY >= ScreenLayout.buttonCoords[5]
						&& touchX <= ScreenLayout.buttonCoords[4]
								+ ScreenLayout.labelSizes[0]
						&& touchY <= ScreenLayout.buttonCoords[5]
								+ ScreenLayout.labelSizes[1]) {
					touchZone = 2;
				}
				if (touchX >= ScreenLayout.buttonCoords[6]
						&& touchY >= ScreenLayout.buttonCoords[7]
						&& touchX <= ScreenLayout.buttonCoords[6]
								+ ScreenLayout.labelSizes[0]
						&& touchY <= ScreenLayout.buttonCoords[7]
								+ ScreenLayout.labelSizes[1]) {
					touchZone = 3;
				}
				if (touchX >= ScreenLayout.buttonCoords[8]
						&& touchY >= ScreenLayout.buttonCoords[9]
						&& touchX <= ScreenLayout.buttonCoords[8]
								+ ScreenLayout.labelSizes[0]
						&& touchY <= ScreenLayout.buttonCoords[9]
								+ ScreenLayout.labelSizes[1]) {
					touchZone = 4;
				}
				if (touchX >= ScreenLayout.buttonCoords[10]
						&& touchY >= ScreenLayout.buttonCoords[11]
						&& touchX <= ScreenLayout.buttonCoords[10]
								+ ScreenLayout.labelSizes[0]
						&& touchY <= ScreenLayout.buttonCoords[11]
								+ ScreenLayout.labelSizes[1]) {
					touchZone = 5;
				}
				if (touchX >= ScreenLayout.buttonCoords[124]
						&& touchY >= ScreenLayout.buttonCoords[125]
						&& touchX <= ScreenLayout.buttonCoords[124]
								+ ScreenLayout.labelSizes[0]
						&& touchY <= ScreenLayout.buttonCoords[125]
								+ ScreenLayout.labelSizes[1]) {
					touchZone = 6;
				}
				break;

			case 11:
				if (touchX >= ScreenLayout.buttonCoords[16]
						&& touchY >= ScreenLayout.buttonCoords[17]
						&& touchX <= ScreenLayout.buttonCoords[16]
								+ ScreenLayout.labelSizes[4]
						&& touchY <= ScreenLayout.buttonCoords[17]
								+ ScreenLayout.labelSizes[5]) {
					// panelState is toggled between 0 and 1 on press, not on release. Any other
					// value is stepped down by one here and up by one in the next box.
					if (panelState == 0) {
						panelState = 1;
					} else {
						panelState--;
					}
					touchZone = 1;
				}

				if (touchX >= ScreenLayout.buttonCoords[18]
						&& touchY >= ScreenLayout.buttonCoords[19]
						&& touchX <= ScreenLayout.buttonCoords[18]
								+ ScreenLayout.labelSizes[4]
						&& touchY <= ScreenLayout.buttonCoords[19]
								+ ScreenLayout.labelSizes[5]) {
					if (panelState == 1) {
						panelState = 0;
					} else {
						panelState++;
					}
					touchZone = 2;
				}
				if (touchX >= ScreenLayout.buttonCoords[20]
						&& touchY >= ScreenLayout.buttonCoords[21]
						&& touchX <= ScreenLayout.buttonCoords[20]
								+ ScreenLayout.labelSizes[6]
						&& touchY <= ScreenLayout.buttonCoords[21]
								+ ScreenLayout.labelSizes[7]) {
					touchZone = 3;
				}
				break;

			case 12:
				if (touchX >= ScreenLayout.netCoords[16]
						&& touchY >= ScreenLayout.netCoords[17]
						&& touchX <= ScreenLayout.netCoords[16]
								+ ScreenLayout.labelSizes[52]
						&& touchY <= ScreenLayout.netCoords[17]
								+ ScreenLayout.labelSizes[53]) {
					touchZone = 1;
				}
				break;	
				
			case 13:
				if (touchX >= ScreenLayout.buttonCoords[22]
						&& touchY >= ScreenLayout.buttonCoords[23]
						&& touchX <= ScreenLayout.buttonCoords[22]
								+ ScreenLayout.labelSizes[6]
						&& touchY <= ScreenLayout.buttonCoords[23]
								+ ScreenLayout.labelSizes[7]) {
					touchZone = 1;
				}
				break;

			case 14:
				if (touchX >= ScreenLayout.buttonCoords[24]
						&& touchY >= ScreenLayout.buttonCoords[25]
						&& touchX <= ScreenLayout.buttonCoords[24]
								+ ScreenLayout.labelSizes[8]
						&& touchY <= ScreenLayout.buttonCoords[25]
								+ ScreenLayout.labelSizes[9]) {
					touchZone = 1;
				}
				if (touchX >= ScreenLayout.buttonCoords[26]
						&& touchY >= ScreenLayout.buttonCoords[27]
						&& touchX <= ScreenLayout.buttonCoords[26]
								+ ScreenLayout.labelSizes[8]
						&& touchY <= ScreenLayout.buttonCoords[27]
								+ ScreenLayout.labelSizes[9]) {
					touchZone = 2;
				}

				if (touchX >= ScreenLayout.buttonCoords[28]
						&& touchY >= ScreenLayout.buttonCoords[29]
						&& touchX <= ScreenLayout.buttonCoords[28]
								+ ScreenLayout.labelSizes[8]
						&& touchY <= ScreenLayout.buttonCoords[29]
								+ ScreenLayout.labelSizes[9]) {
					touchZone = 3;
				}

				if (touchX >= ScreenLayout.buttonCoords[30]
						&& touchY >= ScreenLayout.buttonCoords[31]
						&& touchX <= ScreenLayout.buttonCoords[30]
								+ ScreenLayout.labelSizes[8]
						&& touchY <= ScreenLayout.buttonCoords[31]
								+ ScreenLayout.labelSizes[9]) {
					touchZone = 4;
				}
				if (touchX >= ScreenLayout.buttonCoords[32]
						&& touchY >= ScreenLayout.buttonCoords[33]
						&& touchX <= ScreenLayout.buttonCoords[32]
								+ ScreenLayout.labelSizes[8]
						&& touchY <= ScreenLayout.buttonCoords[33]
								+ ScreenLayout.labelSizes[9]) {
					touchZone = 5;
				}
				if (touchX >= ScreenLayout.buttonCoords[34]
						&& touchY >= ScreenLayout.buttonCoords[35]
						&& touchX <= ScreenLayout.buttonCoords[34]
								+ ScreenLayout.labelSizes[10]
						&& touchY <= ScreenLayout.buttonCoords[35]
								+ ScreenLayout.labelSizes[11]) {
					touchZone = 6;
				}
				break;

			case 15:
				if (touchX >= ScreenLayout.buttonCoords[40]
						&& touchY >= ScreenLayout.buttonCoords[41]
						&& touchX <= ScreenLayout.buttonCoords[40]
								+ ScreenLayout.labelSizes[4]
						&& touchY <= ScreenLayout.buttonCoords[41]
								+ ScreenLayout.labelSizes[5]) {
					touchZone = 1;
					if (panelState == 0) {
						panelState = 1;
					} else {
						panelState--;
					}
				}
				if (touchX >= ScreenLayout.buttonCoords[42]
						&& touchY >= ScreenLayout.buttonCoords[43]
						&& touchX <= ScreenLayout.buttonCoords[42]
								+ ScreenLayout.labelSizes[4]
						&& touchY <= ScreenLayout.buttonCoords[43]
								+ ScreenLayout.labelSizes[5]) {
					touchZone = 2;
					if (panelState == 1) {
						panelState = 0;
					} else {
						panelState++;
					}
				}

				if (touchX >= ScreenLayout.buttonCoords[44]
						&& touchY >= ScreenLayout.buttonCoords[45]
						&& touchX <= ScreenLayout.buttonCoords[44]
								+ ScreenLayout.labelSizes[6]
						&& touchY <= ScreenLayout.buttonCoords[45]
								+ ScreenLayout.labelSizes[7]) {
					touchZone = 3;
				}
				break;

			case 30:
				hitTestShop();
				break;

			case 31:
				hitTestShopItems();
				break;

			case 32:
				hitTestShopDialog();
				break;

			case 40:
				updateTouchZone();
				break;

			case 51:
				hitTestButtons2();
				break;

			case 56:
				handleTouch();
				break;

			case 58:
				touchZone = 1;
				break;

			case 61:
				hitTestResult();
				break;

			case 62:
				hitTestScoreBoard();
				break;

			case 20:
				checkButtonTouch();
				break;
			}
			break;

		case MotionEvent.ACTION_UP: // 抬起
			switch (state) {
			case 15:
				if (touchZone == 3) {
					state = 14;
					mainActivity.playEffect(1);
				}
				touchZone = 0;
				return true;

			case 1:
				switch (touchZone) {
				case 1:
					state = 10;
					count = 9; 
					offset = 0; 
					mainActivity.playEffect(1);
					break;
				case 2:
					state = 11; 
					panelState = 0; 
					mainActivity.playEffect(1);
					
					break;
				case 3:
					state = 13;
					panelState = 0; 
					mainActivity.playEffect(1);
					break;
				case 4:
					state = 14;
					panelState = 0; 
					mainActivity.playEffect(1);
					break;
				case 5:
					GameInterface.viewMoreGames(mainActivity);
					break;
				case 6:
					GameInterface.exit(new GameExitListener(this));
					break;
				}
				touchZone = 0;
				return true;

			case 11:
				if (touchZone == 3) {
					state = 1;
					mainActivity.playEffect(1);
					
				}
				touchZone = 0;
				return true;

			case 12:
				if (touchZone == 1) {
					state = 1;
					mainActivity.playEffect(1);
				}
				touchZone = 0;
				return true;

			case 13:
				if (touchZone == 1) {
					state = 1;
					mainActivity.playEffect(1);
				}
				touchZone = 0;
				return true;

			case 14:
				if (touchZone == 6) {
					infoFishType = 0; 
					state = 1;
					mainActivity.playEffect(1);
				} else if (touchZone > 0 && touchZone <= 5) {
					// The old bitmaps are dropped first so they can be reclaimed before the new
					// ones decode. If a decode throws, the fields not yet assigned stay null.
					if (touchZone == 1) {
						
						fishInfoShowBitmap = null;
						fishInfoBitmapOne = null;
						fishInfoBitmapTwo = null;
						try {
							fishInfoShowBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.fishinfo_show1);
							fishInfoBitmapOne = BitmapFactory.decodeResource(getResources(),R.drawable.fishinfo11);
							fishInfoBitmapTwo = BitmapFactory.decodeResource(getResources(),R.drawable.fishinfo12);
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else if (touchZone == 2) {
						fishInfoShowBitmap = null;
						fishInfoBitmapOne = null;
						fishInfoBitmapTwo = null;
						try {
							fishInfoShowBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.fishinfo_show2);
							fishInfoBitmapOne = BitmapFactory.decodeResource(getResources(),R.drawable.fishinfo21);
							fishInfoBitmapTwo = BitmapFactory.decodeResource(getResources(),R.drawable.fishinfo22);
						} catch (Exception e) {
							e.printStackTrace();
						}
					} else if (touchZone == 3) {
						fishInfoShowBitmap = null;
						fishInfoBitmapOne = null;
						fishInfoBitmapTwo = null;
						try{
							 fishInfoShowBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.fishinfo_show3);
							 fishInfoBitmapOne = BitmapFactory.decodeResource(getResources(),R.drawable.fishinfo31);
							 fishInfoBitmapTwo = BitmapFactory.decodeResource(getResources(),R.drawable.fishinfo32);
						}catch (Exception e) {
							e.printStackTrace();
						}
					} else if (touchZone == 4) {
						fishInfoShowBitmap = null;
						fishInfoBitmapOne = null;
						fishInfoBitmapTwo = null;
						try{
							fishInfoShowBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.fishinfo_show4);
							fishInfoBitmapOne = BitmapFactory.decodeResource(getResources(),R.drawable.fishinfo41);
							fishInfoBitmapTwo = BitmapFactory.decodeResource(getResources(),R.drawable.fishinfo42);
						}catch (Exception e) {
							e.printStackTrace();
						}
					} else if (touchZone == 5) {
						fishInfoShowBitmap = null;
						fishInfoBitmapOne = null;
						fishInfoBitmapTwo = null;
						try{
							fishInfoShowBitmap = BitmapFactory.decodeResource(getResources(),R.drawable.fishinfo_show5);
							fishInfoBitmapOne = BitmapFactory.decodeResource(getResources(),R.drawable.fishinfo51);
							fishInfoBitmapTwo = BitmapFactory.decodeResource(getResources(),R.drawable.fishinfo52);
						}catch (Exception e) {
							e.printStackTrace();
						}
					}
					// infoFishType records which of zones 1-5 was chosen for state 15 to show.
					infoFishType = touchZone; 
					state = 15; 
					panelState = 0;
				}
				touchZone = 0;
				return true;

			case 20:
				if (touchZone == 9) {
					state = 30;
					shopTab = 0;
					starBackground = 0; 
					infoFishType = 0;
					dialogType = 0; 
					if (bonusCoins > 0) {
						// With bonusFired set, the pending bonus is discarded. This break leaves
						// through the outer switch, so the method still returns true but touchZone
						// is not reset.
						if (bonusFired) {
							bonusCoins = 0;
							animating = false; 
							break;
						}
						animating = true; 
						animFrame = 0; 
						animTick = 0; 
					}
				} else if (touchZone > 0) {
					infoFishType = 0; 
					panelState = touchZone;
				}
				touchZone = 0;
				return true;

			case 30:
				if (animating) {
					animating = false; 
					// This is integer division: 250 bonusCoins adds 2 coins, and the other 50 are
					// lost when bonusCoins is zeroed. Any release during the animation collects
					// the bonus.
					coins += bonusCoins / 100; 
					saveGame(); 
					bonusCoins = 0;
					animating = false; 
				} else if (touchZone == 7) {
					pendingAction = 30; 
					state = 40; 
					collectAvailableTypes(); 
				} else if (touchZone == 6) {
					state = 20; 
					starBackground = 0; 
					infoFishType = 0; 
				} else if (touchZone != 5) {
					if (touchZone > 0) {
						if (coins <= 0) {
							dialogType = 1; 
							msgTimer = currentTime; 
						} else {
							shopTab = touchZone; 
							state = 31;
							itemPrice = 0; 
							dialogType = 0; 
						}
					}
				}
				touchZone = 0; 
				return true;

			case 31:
				// Zone 6 leaves the tab only if bonusFired is set or nothing is selected.
				// Otherwise the release is consumed and the state stays 31.
				if (touchZone == 6) {
					if (bonusFired) {
						state = 30; 
						shopTab = 0; 
						selectedItem = 0; 
						touchZone = 0;
						dialogType = 99; 
						msgTimer = currentTime; 
					} else if(selectedItem <= 0){
						state = 30; 
						shopTab = 0; 
						selectedItem = 0; 
						touchZone = 0;
						dialogType = -1;
					}
					return true;
				} else if (touchZone > 0) {
					switch (shopTab) {
					case 1:
					case 2:
					case 4:
						// Tapping the selected item again deselects it. Prices are indexed by
						// touchZone - 1.
						if (selectedItem != touchZone) {
							selectedItem = touchZone;
							if (shopTab == 1)
								itemPrice = priceTier1[touchZone - 1];
							else if (shopTab == 2)
								itemPrice = priceTier2[touchZone - 1];
							else if (shopTab == 4)
								itemPrice = priceTier4[touchZone - 1];
						} else {
							selectedItem = 0;
							itemPrice = 0;
						}
						break;
					case 3:
						// Tab 3 has only four selectable slots, and zones above 4 clear the
						// selection.
						if (touchZone > 4 || selectedItem == touchZone) {
							selectedItem = 0; 
							itemPrice = 0; 
						} else {
							selectedItem = touchZone;
							itemPrice = priceTier3[touchZone - 1];
						}
						break;
					}
				}
				// Every release in state 31 except zone 6 ends up here. The shop returns to state
				// 30 and, if an item is selected, the purchase is tried at once, so a single tap
				// both selects and buys.
				state = 30; 
				dialogType = 0; 
				// This is true whenever selectedItem is nonzero.
				if (selectedItem - 1 != -1) {
					if (shopTab == 1) {
						// A tab may hold at most three distinct items with reserve above zero. A
						// fourth item gives dialog 3, and buying an item whose reserve is already
						// above zero gives dialog 4.
						int curCount = 0; 
						for (int i = 0; i <= ammoReserve1.length - 1; i++) {
							if (ammoReserve1[i] > 0)
								curCount++;
						}

						if (curCount >= 3) {
							dialogType = 3; 
							msgTimer = currentTime; 
						} else if (ammoReserve1[selectedItem - 1] > 0) {
							dialogType = 4; 
							msgTimer = currentTime; 
						}
					} else if (shopTab == 2) {
						int type0Count = 0;
						for (int i = 0; i <= ammoReserve2.length - 1; i++) {
							if (ammoReserve2[i] > 0)
								type0Count++;
						}
						if (type0Count >= 3) {
							dialogType = 3;
							msgTimer = currentTime;
						} else if (ammoReserve2[selectedItem - 1] > 0) {
							dialogType = 4;
							msgTimer = currentTime;
						}
					} else if (shopTab == 3) {
						int type0Count = 0;
						for (int i = 0; i <= ammoReserve3.length - 1; i++) {
							if (ammoReserve3[i] > 0)
								type0Count++;
						}
						if (type0Count >= 3) {
							dialogType = 3; 
							msgTimer = currentTime;
						} else if (ammoReserve3[selectedItem - 1] > 0) {
							dialogType = 4; 
							msgTimer = currentTime;
						}
					} else if (shopTab == 4) {
						int type0Count = 0;
						for (int i = 0; i <= ammoReserve4.length - 1; i++) {
							if (ammoReserve4[i] > 0)
								type0Count++;
						}
						if (type0Count >= 3) {
							dialogType = 3;
							msgTimer = currentTime;
						} else if (ammoReserve4[selectedItem - 1] > 0) {
							dialogType = 4;
							msgTimer = currentTime;
						}
					}
					// Coins are spent only when no refusal dialog was set. On success the costTier
					// amount for that slot is added, the game is saved and dialog 5 shows; too few
					// coins shows dialog 2.
					if (dialogType == 0) {
						if (coins >= itemPrice) {
							coins -= itemPrice;
							if (shopTab == 1)
								ammoReserve1[selectedItem - 1] += costTier1[selectedItem - 1];
							else if (shopTab == 2)
								ammoReserve2[selectedItem - 1] += costTier2[selectedItem - 1];
							else if (shopTab == 3)
								ammoReserve3[selectedItem - 1] += costTier3[selectedItem - 1];
							else if (shopTab == 4)
								ammoReserve4[selectedItem - 1] += costTier4[selectedItem - 1];
							saveGame();
							dialogType = 5;
							msgTimer = currentTime;
						} else {
							dialogType = 2;
							msgTimer = currentTime;
						}
					}
					// The selection is cleared after every attempt, so the next visit to state 31
					// starts with nothing selected.
					itemPrice = 0;
					shopTab = 0;
					selectedItem = 0;
					mainActivity.playEffect(2);
					touchZone = 0;
				}
				return true;

			case 32:
				if (touchZone == 2) {
					state = 30;
				}
				if (touchZone == 1) {
					state = 30; 
				}
				touchZone = 0;
				return true;

			case 40:
				// While the animation runs, a release only clears the flag.
				if (animating) {
					animating = false;
					touchZone = 0;
					return true;
				}
				
				// Zone 1 returns to the screen that opened this one (30 or 51) and applies the
				// chosen types.
				if (touchZone == 1) {
					state = pendingAction;
					mainActivity.playEffect(1);
					selectFireType();
					return true;
				} else if (touchZone == 11) {
					if (slotTypes1[0] >= 0) {
						activeType1 = slotTypes1[0];
						mainActivity.playEffect(1);
					}
				} else if (touchZone == 12) {
					if (slotTypes1[1] >= 0) {
						activeType1 = slotTypes1[1];
						mainActivity.playEffect(1);
					}
				} else if (touchZone == 13) {
					if (slotTypes1[2] >= 0) {
						activeType1 = slotTypes1[2];
						mainActivity.playEffect(1);
					}
				} else if (touchZone == 21) {
					if (slotTypes2[0] >= 0) {
						activeType2 = slotTypes2[0];
						mainActivity.playEffect(1);
					}
				} else if (touchZone == 22) {
					if (slotTypes2[1] >= 0) {
						activeType2 = slotTypes2[1];
						mainActivity.playEffect(1);
					}
				} else if (touchZone == 23) {
					if (slotTypes2[2] >= 0) {
						activeType2 = slotTypes2[2];
						mainActivity.playEffect(1);
					}
				} else if (touchZone == 31) {
					if (slotTypes3[0] >= 0) {
						activeType3 = slotTypes3[0];
						mainActivity.playEffect(1);
					}
				} else if (touchZone == 32) {
					if (slotTypes3[1] >= 0) {
						activeType3 = slotTypes3[1];
						mainActivity.playEffect(1);
					}
				} else if (touchZone == 33) {
					if (slotTypes3[2] >= 0) {
						activeType3 = slotTypes3[2];
						mainActivity.playEffect(1);
					}
				} else if (touchZone == 41) {
					if (slotTypes4[0] >= 0) {
						activeType4 = slotTypes4[0];
						mainActivity.playEffect(1);
					}
				} else if (touchZone == 42) {
					if (slotTypes4[1] >= 0) {
						activeType4 = slotTypes4[1];
						mainActivity.playEffect(1);
					}
				} else if (touchZone == 43) {
					if (slotTypes4[2] >= 0) {
						activeType4 = slotTypes4[2];
						mainActivity.playEffect(1);
					}
				} else if (touchZone == 51) {
					cannonIndex = 0;
				} else if (touchZone == 52) {
					cannonIndex = 1;
				} else if (touchZone == 53) {
					cannonIndex = 2;
				}
				// After a group-1 pick, the other groups are repaired. If activeType1 is below 3,
				// activeType2 must also be below 3, so a value of 3 or more, or -1, is replaced.
				// If activeType1 is 3 or more, activeType2 must equal it and have reserve, or it
				// becomes -1.
				if (touchZone >= 11 && touchZone <= 13) {
					if (activeType1 != -1) {
						if (activeType1 < 3) {
							if (activeType2 >= 3 || activeType2 == -1) {
								activeType2 = -1;
								// The loop keeps overwriting, so the highest index below 3 with
								// reserve left wins.
								for (int i = 0; i < ammoReserve2.length; i++) {
									if (ammoReserve2[i] > 0 && i < 3) {
										activeType2 = i;
									}
								}
							}
						} else {
							activeType2 = -1;
							if (ammoReserve2[activeType1] > 0) {
								activeType2 = activeType1;
							}
						}
					}
					// Only the first missing one of activeType3, activeType4 and cannonIndex is
					// filled per release.
					if (activeType3 == -1) {
						for (int i = 0; i < ammoReserve3.length; i++) {
							if (ammoReserve3[i] > 0) {
								activeType3 = i;
							}
						}
					} else if (activeType4 == -1) {
						for (int i = 0; i < ammoReserve4.length; i++) {
							if (ammoReserve4[i] > 0) {
								activeType4 = i;
							}
						}
					} else if (cannonIndex == -1) {
						cannonIndex = 0;
					}
					boolean animList = false;
					// A 3/3 or 4/4 pair clears groups 3 and 4 and the cannon. Otherwise a missing
					// activeType2 sets the animation flag, which the next release clears at the
					// top of this case.
					if (activeType1 == 3 && activeType2 == 3 || activeType1 == 4 && activeType2 == 4) {
						activeType3 = -1;
						activeType4 = -1;
						cannonIndex = -1;
						animList = true;
					} else if (activeType2 == -1) {
						animList = false;
					} else {
						animList = true;
					}
					if (animList == false) {
						animTick = 0;
						animFrame = 0;
						animating = true;
					}
				}
				if (touchZone >= 21 && touchZone <= 23) {
					if (activeType2 != -1) {
						if (activeType2 < 3) {
							if (activeType1 >= 3 || activeType1 == -1) {
								activeType1 = -1;
								for (int i = 0; i < ammoReserve1.length; i++) {
									if (ammoReserve1[i] > 0 && i < 3) {
										activeType1 = i;
									}
								}
							}
						}
					} else if (activeType3 == -1) {
						for (int i = 0; i < ammoReserve3.length; i++) {
							if (ammoReserve3[i] > 0) {
								activeType3 = i;
							}
						}
					} else if (activeType4 == -1) {
						for (int i = 0; i < ammoReserve4.length; i++) {
							if (ammoReserve4[i] > 0) {
								activeType4 = i;
							}
						}
					} else if (cannonIndex == -1) {
						cannonIndex = 0;
					}
					boolean animList = false;
					if (activeType1 == 3 && activeType2 == 3 || activeType1 == 4 && activeType2 == 4) {
						activeType3 = -1;
						activeType4 = -1;
						cannonIndex = -1;
						animList = true;
					} else if (activeType1 == -1) {
						animList = false;
					}
					else {
						animList = true;
					}
					if (animList == false) {
						animTick = 0;
						animFrame = 0;
						animTick = 0;
						animating = true;
					}
				}
				// The range 31-53 also covers the 41-43 and 51-53 picks. Whichever of group 3,
				// group 4 or the cannon is set decides the repair order, and at most one group is
				// repaired per release.
				if (touchZone >= 31 && touchZone <= 53) {
					if (activeType3 != -1) {
						if (activeType1 >= 3 || activeType1 == -1) {
							activeType1 = -1;
							for (int i = 0; i < ammoReserve1.length; i++) {
								if (ammoReserve1[i] > 0 && i < 3) {
									activeType1 = i;
								}
							}
						} else if (activeType2 >= 3|| activeType2 == -1) {
							activeType2 = -1;
							for (int i = 0; i < ammoReserve2.length; i++) {
								if (ammoReserve2[i] > 0 && i < 3) {
									activeType2 = i;
								}
							}
						} else if (activeType4 == -1) {
							for (int i = 0; i < ammoReserve4.length; i++) {
								if (ammoReserve4[i] > 0) {
									activeType4 = i;
								}
							}
						} else if (cannonIndex == -1) {
							cannonIndex = 0;
						}
					} else if (activeType4 != -1) {
						if (activeType1 >= 3) {
							activeType1 = -1;
							for (int i = 0; i < ammoReserve1.length; i++) {
								if (ammoReserve1[i] > 0 && i < 3) {
									activeType1 = i;
								}
							}
						} else if (activeType2 >= 3) {
							activeType2 = -1;
							for (int i = 0; i < ammoReserve2.length; i++) {
								if (ammoReserve2[i] > 0 && i < 3) {
									activeType2 = i;
								}
							}
						} else if (activeType3 == -1) {
							for (int i = 0; i < ammoReserve3.length; i++) {
								if (ammoReserve3[i] > 0) {
									activeType3 = i;
								}
							}
						} else if (cannonIndex == -1) {
							cannonIndex = 0;
						}
					} else if (cannonIndex != -1) {
						if (activeType1 >= 3) {
							activeType1 = -1;
							for (int i = 0; i < ammoReserve1.length; i++) {
								if (ammoReserve1[i] > 0 && i < 3) {
									activeType1 = i;
								}
							}
						} else if (activeType2 >= 3) {
							activeType2 = -1;
							for (int i = 0; i < ammoReserve2.length; i++) {
								if (ammoReserve2[i] > 0 && i < 3) {
									activeType2 = i;
								}
							}
						} else if (activeType4 == -1) {
							for (int i = 0; i < ammoReserve4.length; i++) {
								if (ammoReserve4[i] > 0) {
									activeType4 = i;
								}
							}
						} else if (activeType3 == -1) {
							for (int i = 0; i < ammoReserve3.length; i++) {
								if (ammoReserve3[i] > 0) {
									activeType3 = i;
								}
							}
						}
					}
				}
				touchZone = 0;
				return true;

			case 51:
				if (animating) {
					animating = false; 
				} else if (touchZone == 1) {
					state = 20; 
					inRound = false; 
					mainActivity.playBgm(11); 
				} else if (touchZone == 2) {
					pendingAction = 51;
					state = 40;
					collectAvailableTypes();
				} else if (touchZone == 3) {
					state = 511; 
					fishAnimSpeed = 0;
					roundTimer = 0; 
					aimX = touchX; 
					// aimX is clamped to 20..designWidth-20.
					if (aimX >= ScreenLayout.designWidth - 20) {
						aimX = ScreenLayout.designWidth - 20; 
					}
					if (aimX <= 20) {
						aimX = 20;
					}
					dragStartY = touchY; 
					dragOffset = -10; 
					// dragOffset is fixed at -10, so a release at y 290 gives (290 + 10) / 6 = 50.
					dragSpeed = (dragStartY - dragOffset) / 6;
					// The right quarter gives dragZone 3, the left third 1 and the middle 2. With
					// a width of 800 the cut points are 600 and 266.
					if (aimX >= ScreenLayout.designWidth / 4 * 3) {
						dragZone = 3;
					} else if (aimX <= ScreenLayout.designWidth / 3) {
						dragZone = 1; 
					} else {
						dragZone = 2; 
					}
				}
				touchZone = 0; 
				return true;

			case 58:
				if (touchZone == 1) {
					state = 60;
					offset = 0;
					count = 4;
				}
				touchZone = 0;
				return true;

			case 61:
				if (touchZone == 1) {
					state = 59; 
					offset = 0; 
					count = 10;
				} else if (touchZone == 2 && !keepScore) {
					state = 62; 
				}
				touchZone = 0; 
				return true;

			case 62:
				if (touchZone == 1) {
					state = 61;
				}
				touchZone = 0;
				return true;

			case 56:
				// Releasing restores the idle counter to its maximum and clears the drag
				// direction.
				scrollIdle = scrollIdleMax;
				touchZone = 0; 
				cooldown = 0; 
				pendingResult = 0; 
				return true;

			case 572:
			case 573:
				if(touchZone==1)
				{
					state = 59;
					offset = 0;
					count = 10;
				}
				touchZone = 0;
				return true;
			case 53:
				if (touchZone == 1) {
					if (hasTarget) {
						// With a target, desc is 3 or 2 depending on randomBelow(10). At level 3
						// or below it needs a value above 1, later a value above 3, and bonusIndex
						// 2 forces 3. Without a target desc is 4.
						if (level <= 3) {
							if (ScreenLayout.randomBelow(10) > 1) {
								desc = 3;
							} else {
								desc = 2; 
							}
						} else if (bonusIndex == 2) {
							desc = 3; 
						} else {
							if (ScreenLayout.randomBelow(10) > 3) {
								desc = 3; 
							} else {
								desc = 2; 
							}
						}
					} else {
						desc = 4; 
					}
					// Any outcome other than 3 starts the animation, which a release in state 54
					// dismisses.
					if (desc != 3) {
						animating = true; 
					} else {
						animating = false; 
					}
					state = 54; 
					roundTimer = 0; 
					// The roll uses up bonusIndex.
					bonusIndex = 0;
				}
				touchZone = 0; 
				return true;

			case 54:
				if (animating) {
					animating = false; 
				}
				touchZone = 0;
				return true;
			}
			break;

		case MotionEvent.ACTION_MOVE: // 移动
			switch (state) {
			// Each move event changes scrollIndex by at most one per band test, however far the
			// finger moved, clamped to 0..maxScrollIndex. The horizontal and vertical tests both
			// run, so one event can step twice. The vertical test's pendingResult (1 forward, 2
			// back, 0 none) overwrites the horizontal one.
			case 56:
				scrollIdle = scrollIdleMax;
				if (lastTouchX == touchX)
					pendingResult = 0;
				// Between scrollCoords[48] and [49], a rightward drag moves forward. In the band
				// below it, up to [50], the direction is reversed.
				if (touchY <= ScreenLayout.scrollCoords[49]
						&& touchY >= ScreenLayout.scrollCoords[48]) {
					if (lastTouchX < touchX) {
						pendingResult = 1;
						scrollIndex = scrollIndex >= maxScrollIndex ? maxScrollIndex
								: scrollIndex + 1;
						scrollIdle = 0;
					} else if (lastTouchX > touchX) {
						pendingResult = 2;
						scrollIndex = scrollIndex == 0 ? 0 : scrollIndex - 1;
						scrollIdle = 0;
					}
				} else if (touchY > ScreenLayout.scrollCoords[49]
						&& touchY <= ScreenLayout.scrollCoords[50]) {
					if (lastTouchX > touchX) {
						pendingResult = 1;
						scrollIndex = scrollIndex >= maxScrollIndex ? maxScrollIndex
								: scrollIndex + 1;
						scrollIdle = 0;
					} else if (lastTouchX < touchX) {
						pendingResult = 2;
						scrollIndex = scrollIndex == 0 ? 0 : scrollIndex - 1;
						scrollIdle = 0;
					}
				} else {
					pendingResult = 0;
				}
				// The same pattern applies on x. Between [51] and [52] an upward drag moves
				// forward; between [52] and [53] a downward one does.
				if (touchX >= ScreenLayout.scrollCoords[51]
						&& touchX <= ScreenLayout.scrollCoords[52]) {
					if (lastTouchY > touchY) {
						pendingResult = 1;
						scrollIndex = scrollIndex >= maxScrollIndex ? maxScrollIndex
								: scrollIndex + 1;
						scrollIdle = 0;
					} else if (lastTouchY < touchY) {
						pendingResult = 2;
						scrollIndex = scrollIndex == 0 ? 0 : scrollIndex - 1;
						scrollIdle = 0;
					}
				} else if (touchX >= ScreenLayout.scrollCoords[52]
						&& touchX <= ScreenLayout.scrollCoords[53]) {
					if (lastTouchY < touchY) {
						pendingResult = 1;
						scrollIndex = scrollIndex >= maxScrollIndex ? maxScrollIndex
								: scrollIndex + 1;
						scrollIdle = 0;
					} else if (lastTouchY > touchY) {
						pendingResult = 2;
						scrollIndex = scrollIndex == 0 ? 0 : scrollIndex - 1;
						scrollIdle = 0;
					}
				} else {
					pendingResult = 0;
				}

				// lastTouchX/Y are written only here, so the first move of a new gesture compares
				// against where the previous drag ended.
				lastTouchX = touchX;
				lastTouchY = touchY;
				return true;

			default:
				return true;
			}

		default:
			return true; 
		}
		return true;
	}

    @Override
    public void run() {
        // The loop runs only while running and dialogShow are both true. Clearing either ends the
        // thread after the current frame.
        while (running && dialogShow) {
            long startTime = System.currentTimeMillis();// 开始时间
            // lockCanvas returns null when the surface is not ready. Drawing on it then throws,
            // and the catch below absorbs it.
            Canvas canvas = sh.lockCanvas();
            // While a frame is drawn, any other code synchronizing on sh has to wait.
            synchronized (sh) {
                try {
                    // Drawing errors are printed, not rethrown, so one bad frame does not stop the
                    // loop, and the canvas is still posted.
                    drawState(canvas);//绘图
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                sh.unlockCanvasAndPost(canvas);//结束锁定画图,并提交改变
            } catch (Exception e) {}
            long endTime = System.currentTimeMillis();// 结束时间
            // Frames are paced to 100 ms, about 10 per second. A 30 ms draw sleeps 70 ms; a draw
            // of 100 ms or more skips the sleep.
            if(endTime - startTime<100L){//睡眠一段
                try {
                    Thread.sleep(100L - (endTime - startTime));
                } catch (Exception e) {}
            }
        }
    }

	/**
	 * The surface callbacks do nothing, so the drawing thread is neither started nor stopped here.
	 */
	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {}

	@Override
	public void surfaceCreated(SurfaceHolder holder) {}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder) {}

}
