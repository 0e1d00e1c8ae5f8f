package com.velrirex.fish;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import cn.emagsoftware.gamebilling.api.GameInterface;
import java.util.Random;

/**
 * Game screen drawn on a SurfaceView. It implements Runnable and registers itself as its own
 * holder callback. It must be constructed with a MainActivity context.
 */
public class GameView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
    public static Context appContext;
    private boolean introFinished;
    private int backgroundOffsetX;
    private int offsetY;
    private int hookTimer;
    private int aimX;
    private int aimY;
    private int castTargetY;
    private int scoreDisplayTimer;
    private int messageTicks;
    private int entrySpeed;
    private int frameCounter;
    private int animTick;
    private int totalAmmo;
    private int animFrame;
    private boolean fishHooked;
    private boolean aiming;
    private int energyBar;
    private int startSpeedX;
    private int startSpeedY;
    private Bitmap startLogoOne;
    private Bitmap startLogoTwo;
    private Bitmap loadingBackground;
    private Bitmap loadingBar;
    private Bitmap mainStrBg;
    private Bitmap mainStrSel;
    private Bitmap menuBackground;
    private Bitmap optionBitmap;
    private Bitmap rightSel;
    private Bitmap returnSel;
    private Bitmap toolSelectedButton;
    private Bitmap poleBitmap;
    private Bitmap selectionBitmap;
    private Bitmap scoreKeepSel;
    private Bitmap scoreChartSel;
    private Bitmap[] fishDownFrames;
    private Bitmap mapShopButton;
    private Bitmap[] fishLeftFrames;
    private Bitmap backButton;
    private Bitmap[] fishDownLeftFrames;
    private Bitmap[] fishDownRightFrames;
    private Bitmap aimNormalBitmap;
    private Bitmap aimFlashBitmap;
    private Bitmap[] fishRightFrames;
    private Bitmap[] fishUpLeftFrames;
    private Bitmap[] fishUpRightFrames;
    private int verticalDir;
    private int castSpeed;
    private boolean keepScore;
    private long lastFrameTime;
    private int animState;
    private String[] messages;
    private int[] entryX;
    private int[] entryY;
    private int[] entryFrames;
    private Bitmap[] fishFrames;
    private Bitmap toolButton;
    private Bitmap help1Bitmap;
    private Bitmap help2Bitmap;
    private Bitmap digitSprites;
    private Bitmap mapBackground;
    private Bitmap backgroundOverlayBitmap;
    private Bitmap scoreChartNoBitmap;
    private Bitmap scoreFishNameBitmap;
    private Bitmap flingHintBitmap;
    private Bitmap bgBitmap1;
    private Bitmap bgBitmap2;
    private Bitmap bgBitmap3;
    private Bitmap scoreBackground;
    private Bitmap shopBackground;
    private Bitmap confirmButtonBitmap;
    private Bitmap frameBitmap;
    private Bitmap boatBitmap;
    private Bitmap borderBitmap;
    private Bitmap helpBg;
    private Bitmap backSelectedButton;
    private Bitmap aboutBitmap;
    private Bitmap sceneBackground;
    private Bitmap toolBackgroundBitmap;
    private Bitmap tool1Bitmap;
    private Bitmap tool1Icon;
    private Bitmap tool2Bitmap;
    private Bitmap tool2Icon;
    private Bitmap tool3Bitmap;
    private Bitmap tool3Icon;
    private Bitmap tool4Bitmap;
    private Bitmap tool4Icon;
    private Bitmap tool5Icon;
    private Bitmap tool6Icon;
    private Bitmap msgBitmap;
    private Bitmap alertIcon;
    private Bitmap scoreBg;
    private Bitmap fireIcon;
    private Bitmap fishInfoBg;
    private Bitmap shopTab1Sel;
    private Bitmap shopTab2Sel;
    private Bitmap[] fishUpFrames;
    private Bitmap[] smallFishBitmaps;
    private Bitmap shopTab3Sel;
    private Bitmap shopTab4Sel;
    private Bitmap levelIcon5;
    private Bitmap shopGoSel;
    private Bitmap shopToolSel;
    private Bitmap scoreFishName;
    private Bitmap chartBack;
    private Bitmap chartFish1;
    private Bitmap chartFish2;
    private Bitmap[] smallFishMirrored;
    private Bitmap chartFish3;
    private Bitmap[] reelFrames;
    private Bitmap chartFish4;
    private Bitmap chartFish5;
    private Bitmap chartCm;
    private Bitmap[] poleFrames;
    private Bitmap chartNo;
    private Bitmap fishInfoSel1;
    private Bitmap fishInfoSel2;
    private Bitmap fishInfoSel3;
    private Bitmap fishInfoSel4;
    private Bitmap fishInfoSel5;
    private Bitmap fishInfoShow;
    private Bitmap fishInfoOne;
    private Bitmap fishInfoTwo;
    private Bitmap leftSel;
    private Bitmap chartBackground;
    private Bitmap chartBackSel;
    private Bitmap physOne;
    private Bitmap physTwo;
    private Bitmap reelBitmap;
    private Bitmap reelBitmapSelected;
    private Bitmap energyBarSheet;
    private Bitmap orbitBitmap;
    private Bitmap animationOne;
    private Bitmap animationTwo;
    private Bitmap selectBitmapOne;
    private Bitmap selectBitmapTwo;
    private Bitmap selectBitmapThree;
    private Bitmap selectBitmapFour;
    private Bitmap panel;
    private Bitmap arrowOneBitmap;
    private Bitmap fireFishFrame1;
    private Bitmap fireFishFrame2;
    private Bitmap fireFishFrame4;
    private Bitmap fireFishFrame5;
    private Bitmap fireFishFrame6;
    private Bitmap fireFishFrame7;
    private Bitmap flippedFireFishFrame2;
    private Bitmap flippedFireFishFrame3;
    private Bitmap flippedFireFishFrame4;
    private Bitmap flippedFireFishFrame5;
    private Bitmap flippedFireFishFrame6;
    private Bitmap flippedFireFishFrame7;
    private Bitmap netBitmap;
    private Bitmap netSelectedBitmap;
    private Bitmap cannonBitmap;
    private Bitmap cannonBaseBitmap;
    private Bitmap goldBitmap;
    private Bitmap silverBitmap;
    private Bitmap coinBitmap;
    private Bitmap scorePanelBitmap;
    private Bitmap timePanelBitmap;
    private Bitmap pauseBitmap;
    private Bitmap[] depthFrames;
    private Bitmap resumeBitmap;
    private Bitmap menuButtonBitmap;
    private Bitmap soundOnBitmap;
    private Bitmap soundOffBitmap;
    private Bitmap musicBitmap;
    private Thread gameThread;
    private int currentSelectionIdx;
    private int score;
    private int money;
    private int levelProgress;
    private int experience;
    private int bulletCount;
    private int menuIndex;
    private String scoreText;
    private long touchDownTime;
    private boolean dialogVisible;
    private int netX;
    private int netY;
    private int netFrame;
    private Bitmap shopFrame;
    private Bitmap shopSelected;
    private Bitmap shopButton;
    private Bitmap priceBitmap;
    private Bitmap buyButton;
    private Bitmap cancelButton;
    private Bitmap okButton;
    private Bitmap levelUpBitmap;
    private Bitmap gameOverBitmap;
    private Bitmap winBitmap;
    private Bitmap loseBitmap;
    private Bitmap numberBitmap;
    private Bitmap smallNumberBitmap;
    private Bitmap bigNumberBitmap;
    private Bitmap timerBitmap;
    private Bitmap waterLightBitmap;
    private Bitmap seaweedBitmap;
    private Bitmap rockBitmap;
    private Bitmap shellBitmap;
    private Bitmap starfishBitmap;
    private Bitmap lightBitmap;
    private Bitmap shadowBitmap;
    private Bitmap[] scoreFishBitmaps;
    private int fishCount;
    private int fishTypeCount;
    private int catchCount;
    private int catchScore;
    private int bonusScore;
    private int comboCount;
    private int[] shopPrices;
    private int[] shopCounts;
    private int[] shopLevels;
    private int[] shopStates;
    private int shopIndex;
    private int shopPage;
    private int scrollPosition;
    private int scrollTarget;
    private int scrollSpeed;
    private int scrollStep;
    private int scrollCount;
    private int[] bubbleX;
    private int[] bubbleY;
    private int[] bubbleSpeed;
    private int bubbleCount;
    private boolean paused;
    private int pauseTimer;
    private int tipIndex;
    private int tipTimer;
    private int shakeAmount;
    private int shakeTimer;
    private int flashTimer;
    private int flashCount;
    private int loadProgress;
    private boolean touching;
    private float lastAccelX;
    private float lastAccelY;
    private float lastAccelZ;
    private int screenIndex;
    private long startTime;
    private long lastUpdateTime;
    private int loadingStep;
    private boolean loaded;
    private int loadingFrame;
    private int menuOffsetX;
    private int menuOffsetY;
    private int helpPage;
    private int aboutOffset;
    long lastFlashTime = 0L;
    public int state = 0;
    private int rotateHintFrame;
    int frameCount;
    private boolean skipAnimationFlag;
    private boolean running;
    private boolean dialogShown;
    private int loadStepCount;
    private int loadStepIndex;
    private int[] bobHeightTable;
    private int[] tideHeightTable;
    private int waveCounter;
    private int roundTimer;
    private int floatFrame;
    private int initialTimer;
    private int hookTimeLimit;
    private int maxReelTension;
    private int gaugeValue;
    private int energyMax;
    private int scrollMax;
    private int reelHeld;
    private int frameInterval;
    private int[][] patternTable;
    private int[] secondCosts;
    private int[] thirdCosts;
    private int[] fourthCosts;
    private int[] firstGains;
    private int[] secondGains;
    private int[] thirdGains;
    private int[] fourthGains;
    private int[] availableType1;
    private int[] availableType2;
    private int[] availableType3;
    private int[] availableType4;
    private int dialogType;
    private int messageFrames;
    private boolean entryActive;
    private boolean vibrateRequested;
    MainActivity mainActivity;
    private Paint paint;

    public GameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cannonIndex = 1101;
        rotateHintFrame = 0;
        frameCount = 0;
        skipAnimationFlag = false;
        running = true;
        // appContext is static, so each new GameView replaces it for every reader.
        GameView.appContext = context;
        dialogShown = true;
        loadStepCount = 0;
        loadStepIndex = 0;
        touchZone = 0;
        // waveHeightTable holds 52 entries forming one cycle. It rises from 0 to a peak of 9 at
        // indices 11 to 13, returns to 0 at 24 to 26, falls to -9 at 37 to 39, and is 0 again at
        // 50, 51 and 0. drawFightWaves steps through it and wraps at its length, so its length sets the
        // wave width.
        waveHeightTable = new int[52];
        waveHeightTable[1] = 1;
        waveHeightTable[2] = 1;
        waveHeightTable[3] = 2;
        waveHeightTable[4] = 3;
        waveHeightTable[5] = 4;
        waveHeightTable[6] = 5;
        waveHeightTable[7] = 6;
        waveHeightTable[8] = 7;
        waveHeightTable[9] = 8;
        waveHeightTable[10] = 8;
        waveHeightTable[11] = 9;
        waveHeightTable[12] = 9;
        waveHeightTable[13] = 9;
        waveHeightTable[14] = 8;
        waveHeightTable[15] = 8;
        waveHeightTable[16] = 7;
        waveHeightTable[17] = 6;
        waveHeightTable[18] = 5;
        waveHeightTable[19] = 4;
        waveHeightTable[20] = 3;
        waveHeightTable[21] = 2;
        waveHeightTable[22] = 1;
        waveHeightTable[23] = 1;
        waveHeightTable[27] = -1;
        waveHeightTable[28] = -1;
        waveHeightTable[29] = -2;
        waveHeightTable[30] = -3;
        waveHeightTable[31] = -4;
        waveHeightTable[32] = -5;
        waveHeightTable[33] = -6;
        waveHeightTable[34] = -7;
        waveHeightTable[35] = -8;
        waveHeightTable[36] = -8;
        waveHeightTable[37] = -9;
        waveHeightTable[38] = -9;
        waveHeightTable[39] = -9;
        waveHeightTable[40] = -8;
        waveHeightTable[41] = -8;
        waveHeightTable[42] = -7;
        waveHeightTable[43] = -6;
        waveHeightTable[44] = -5;
        waveHeightTable[45] = -4;
        waveHeightTable[46] = -3;
        waveHeightTable[47] = -2;
        waveHeightTable[48] = -1;
        waveHeightTable[49] = -1;
        // bobHeightTable holds 20 entries in one cycle: 0 at index 0, up to 5 at index 5, 0 at 10,
        // and down to -5 at 15.
        bobHeightTable = new int[20];
        bobHeightTable[1] = 1;
        bobHeightTable[2] = 2;
        bobHeightTable[3] = 3;
        bobHeightTable[4] = 4;
        bobHeightTable[5] = 5;
        bobHeightTable[6] = 4;
        bobHeightTable[7] = 3;
        bobHeightTable[8] = 2;
        bobHeightTable[9] = 1;
        bobHeightTable[11] = -1;
        bobHeightTable[12] = -2;
        bobHeightTable[13] = -3;
        bobHeightTable[14] = -4;
        bobHeightTable[15] = -5;
        bobHeightTable[16] = -4;
        bobHeightTable[17] = -3;
        bobHeightTable[18] = -2;
        bobHeightTable[19] = -1;
        // tideHeightTable holds 76 entries with the same shape. It peaks at 15 at indices 17 to
        // 19, is zero at 36 to 38, and reaches a trough of -15 at 55 to 57.
        tideHeightTable = new int[76];
        tideHeightTable[1] = 1;
        tideHeightTable[2] = 1;
        tideHeightTable[3] = 2;
        tideHeightTable[4] = 3;
        tideHeightTable[5] = 4;
        tideHeightTable[6] = 5;
        tideHeightTable[7] = 6;
        tideHeightTable[8] = 7;
        tideHeightTable[9] = 8;
        tideHeightTable[10] = 9;
        tideHeightTable[11] = 10;
        tideHeightTable[12] = 11;
        tideHeightTable[13] = 12;
        tideHeightTable[14] = 13;
        tideHeightTable[15] = 14;
        tideHeightTable[16] = 14;
        tideHeightTable[17] = 15;
        tideHeightTable[18] = 15;
        tideHeightTable[19] = 15;
        tideHeightTable[20] = 14;
        tideHeightTable[21] = 14;
        tideHeightTable[22] = 13;
        tideHeightTable[23] = 12;
        tideHeightTable[24] = 11;
        tideHeightTable[25] = 10;
        tideHeightTable[26] = 9;
        tideHeightTable[27] = 8;
        tideHeightTable[28] = 7;
        tideHeightTable[29] = 6;
        tideHeightTable[30] = 5;
        tideHeightTable[31] = 4;
        tideHeightTable[32] = 3;
        tideHeightTable[33] = 2;
        tideHeightTable[34] = 1;
        tideHeightTable[35] = 1;
        tideHeightTable[39] = -1;
        tideHeightTable[40] = -1;
        tideHeightTable[41] = -2;
        tideHeightTable[42] = -3;
        tideHeightTable[43] = -4;
        tideHeightTable[44] = -5;
        tideHeightTable[45] = -6;
        tideHeightTable[46] = -7;
        tideHeightTable[47] = -8;
        tideHeightTable[48] = -9;
        tideHeightTable[49] = -10;
        tideHeightTable[50] = -11;
        tideHeightTable[51] = -12;
        tideHeightTable[52] = -13;
        tideHeightTable[53] = -14;
        tideHeightTable[54] = -14;
        tideHeightTable[55] = -15;
        tideHeightTable[56] = -15;
        tideHeightTable[57] = -15;
        tideHeightTable[58] = -14;
        tideHeightTable[59] = -14;
        tideHeightTable[60] = -13;
        tideHeightTable[61] = -12;
        tideHeightTable[62] = -11;
        tideHeightTable[63] = -10;
        tideHeightTable[64] = -9;
        tideHeightTable[65] = -8;
        tideHeightTable[66] = -7;
        tideHeightTable[67] = -6;
        tideHeightTable[68] = -5;
        tideHeightTable[69] = -4;
        tideHeightTable[70] = -3;
        tideHeightTable[71] = -2;
        tideHeightTable[72] = -1;
        tideHeightTable[73] = -1;
        waveCounter = 0;
        bobIndex = 0;
        roundTimer = 0;
        floatFrame = 0;
        initialTimer = 200;
        hookTimeLimit = 60;
        panelFrames = 40;
        maxReelTension = 50;
        gaugeValue = 50;
        energyMax = 100;
        scrollMax = 5;
        reelHeld = 0;
        frameInterval = 20;
        // Row k (0 to 9) starts with k + 1 three times. Row lengths grow from 4 to 41, and the
        // last slot of every row is never assigned, so it stays 0.
        patternTable = new int[10][];
        patternTable[0] = new int[4];
        patternTable[0][0] = 1;
        patternTable[0][1] = 1;
        patternTable[0][2] = 1;
        patternTable[1] = new int[6];
        patternTable[1][0] = 2;
        patternTable[1][1] = 2;
        patternTable[1][2] = 2;
        patternTable[1][3] = 1;
        patternTable[1][4] = 1;
        patternTable[2] = new int[8];
        patternTable[2][0] = 3;
        patternTable[2][1] = 3;
        patternTable[2][2] = 3;
        patternTable[2][3] = 2;
        patternTable[2][4] = 2;
        patternTable[2][5] = 1;
        patternTable[2][6] = 1;
        patternTable[3] = new int[11];
        patternTable[3][0] = 4;
        patternTable[3][1] = 4;
        patternTable[3][2] = 4;
        patternTable[3][3] = 2;
        patternTable[3][4] = 3;
        patternTable[3][5] = 3;
        patternTable[3][6] = 2;
        patternTable[3][7] = 2;
        patternTable[3][8] = 1;
        patternTable[3][9] = 1;
        patternTable[4] = new int[14];
        patternTable[4][0] = 5;
        patternTable[4][1] = 5;
        patternTable[4][2] = 5;
        patternTable[4][3] = 2;
        patternTable[4][4] = 4;
        patternTable[4][5] = 4;
        patternTable[4][6] = 2;
        patternTable[4][7] = 3;
        patternTable[4][8] = 3;
        patternTable[4][9] = 2;
        patternTable[4][10] = 2;
        patternTable[4][11] = 1;
        patternTable[4][12] = 1;
        patternTable[5] = new int[18];
        patternTable[5][0] = 6;
        patternTable[5][1] = 6;
        patternTable[5][2] = 6;
        patternTable[5][3] = 3;
        patternTable[5][4] = 3;
        patternTable[5][5] = 5;
        patternTable[5][6] = 5;
        patternTable[5][7] = 2;
        patternTable[5][8] = 4;
        patternTable[5][9] = 4;
        patternTable[5][10] = 2;
        patternTable[5][11] = 3;
        patternTable[5][12] = 3;
        patternTable[5][13] = 2;
        patternTable[5][14] = 2;
        patternTable[5][15] = 1;
        patternTable[5][16] = 1;
        patternTable[6] = new int[23];
        patternTable[6][0] = 7;
        patternTable[6][1] = 7;
        patternTable[6][2] = 7;
        patternTable[6][3] = 3;
        patternTable[6][4] = 3;
        patternTable[6][5] = 6;
        patternTable[6][6] = 6;
        patternTable[6][7] = 6;
        patternTable[6][8] = 3;
        patternTable[6][9] = 3;
        patternTable[6][10] = 5;
        patternTable[6][11] = 5;
        patternTable[6][12] = 2;
        patternTable[6][13] = 4;
        patternTable[6][14] = 4;
        patternTable[6][15] = 2;
        patternTable[6][16] = 3;
        patternTable[6][17] = 3;
        patternTable[6][18] = 2;
        patternTable[6][19] = 2;
        patternTable[6][20] = 1;
        patternTable[6][21] = 1;
        patternTable[7] = new int[29];
        patternTable[7][0] = 8;
        patternTable[7][1] = 8;
        patternTable[7][2] = 8;
        patternTable[7][3] = 4;
        patternTable[7][4] = 8;
        patternTable[7][5] = 4;
        patternTable[7][6] = 7;
        patternTable[7][7] = 7;
        patternTable[7][8] = 7;
        patternTable[7][9] = 3;
        patternTable[7][10] = 3;
        patternTable[7][11] = 6;
        patternTable[7][12] = 6;
        patternTable[7][13] = 6;
        patternTable[7][14] = 3;
        patternTable[7][15] = 3;
        patternTable[7][16] = 5;
        patternTable[7][17] = 5;
        patternTable[7][18] = 2;
        patternTable[7][19] = 4;
        patternTable[7][20] = 4;
        patternTable[7][21] = 2;
        patternTable[7][22] = 3;
        patternTable[7][23] = 3;
        patternTable[7][24] = 2;
        patternTable[7][25] = 2;
        patternTable[7][26] = 1;
        patternTable[7][27] = 1;
        patternTable[8] = new int[35];
        patternTable[8][0] = 9;
        patternTable[8][1] = 9;
        patternTable[8][2] = 9;
        patternTable[8][3] = 5;
        patternTable[8][4] = 9;
        patternTable[8][5] = 5;
        patternTable[8][6] = 8;
        patternTable[8][7] = 8;
        patternTable[8][8] = 8;
        patternTable[8][9] = 4;
        patternTable[8][10] = 8;
        patternTable[8][11] = 4;
        patternTable[8][12] = 7;
        patternTable[8][13] = 7;
        patternTable[8][14] = 7;
        patternTable[8][15] = 3;
        patternTable[8][16] = 3;
        patternTable[8][17] = 6;
        patternTable[8][18] = 6;
        patternTable[8][19] = 6;
        patternTable[8][20] = 3;
        patternTable[8][21] = 3;
        patternTable[8][22] = 5;
        patternTable[8][23] = 5;
        patternTable[8][24] = 2;
        patternTable[8][25] = 4;
        patternTable[8][26] = 4;
        patternTable[8][27] = 2;
        patternTable[8][28] = 3;
        patternTable[8][29] = 3;
        patternTable[8][30] = 2;
        patternTable[8][31] = 2;
        patternTable[8][32] = 1;
        patternTable[8][33] = 1;
        patternTable[9] = new int[41];
        patternTable[9][0] = 10;
        patternTable[9][1] = 10;
        patternTable[9][2] = 10;
        patternTable[9][3] = 5;
        patternTable[9][4] = 10;
        patternTable[9][5] = 5;
        patternTable[9][6] = 9;
        patternTable[9][7] = 9;
        patternTable[9][8] = 9;
        patternTable[9][9] = 5;
        patternTable[9][10] = 9;
        patternTable[9][11] = 5;
        patternTable[9][12] = 8;
        patternTable[9][13] = 8;
        patternTable[9][14] = 8;
        patternTable[9][15] = 4;
        patternTable[9][16] = 8;
        patternTable[9][17] = 4;
        patternTable[9][18] = 7;
        patternTable[9][19] = 7;
        patternTable[9][20] = 7;
        patternTable[9][21] = 3;
        patternTable[9][22] = 3;
        patternTable[9][23] = 6;
        patternTable[9][24] = 6;
        patternTable[9][25] = 6;
        patternTable[9][26] = 3;
        patternTable[9][27] = 3;
        patternTable[9][28] = 5;
        patternTable[9][29] = 5;
        patternTable[9][30] = 2;
        patternTable[9][31] = 4;
        patternTable[9][32] = 4;
        patternTable[9][33] = 2;
        patternTable[9][34] = 3;
        patternTable[9][35] = 3;
        patternTable[9][36] = 2;
        patternTable[9][37] = 2;
        patternTable[9][38] = 1;
        patternTable[9][39] = 1;
        // Costs and gains come in four sets. In both the cost and the gain arrays, the first,
        // second and fourth sets hold five entries and the third holds four, so an index that is
        // valid for the other sets can be out of range for the third.
        firstCosts = new int[]{200, 100, 50, 300, 300};
        secondCosts = new int[]{30, 30, 30, 100, 200};
        thirdCosts = new int[]{70, 30, 50, 10};
        fourthCosts = new int[]{50, 100, 200, 150, 50};
        firstGains = new int[]{10, 10, 10, 5, 5};
        secondGains = new int[]{10, 10, 10, 5, 5};
        thirdGains = new int[]{1, 1, 1, 1};
        fourthGains = new int[]{20, 10, 10, 10, 20};
        // All four start with their three slots set to -1.
        availableType1 = new int[]{-1, -1, -1};
        availableType2 = new int[]{-1, -1, -1};
        availableType3 = new int[]{-1, -1, -1};
        availableType4 = new int[]{-1, -1, -1};
        dialogType = 0;
        messageFrames = 50;
        entryActive = false;
        vibrateRequested = false;
        // The cast requires the view to be created with a MainActivity as its Context. Under any
        // other Context this constructor throws ClassCastException.
        mainActivity = (MainActivity) context;
        // Registering this view as the holder callback makes the surface lifecycle calls arrive
        // here.
        surfaceHolder = getHolder();
        surfaceHolder.addCallback(this);
        // The view is made focusable so it can receive key events.
        super.setFocusable(true);
        paint = new Paint();
        paint.setTextSize(19.0F);
        // Runs last, once every table, the holder callback and the paint have been set.
        loadStartLogos(false);
    }

    /**
     * One step of the reload after a fight (state 59). Steps 1 to 4 go straight to loadImages, 0
     * loads the game scene, 5 to 9 each map to one loader, and any other value does nothing.
     */
    private void reloadSceneStep(int step) {
        switch (step) {
            case 1:
            case 2:
            case 3:
            case 4:
                loadImages(step);
                break;
            case 0:
                // Any exception in this block is logged and swallowed. A failure in one step skips
                // the steps after it, but reloadSceneStep still returns normally.
                try {
                    // The four back image sets load before the sounds start and before
                    // loadGameImages runs.
                    releaseBitmaps(5);
                    releaseBitmaps(6);
                    releaseBitmaps(7);
                    releaseBitmaps(8);
                    mainActivity.playReel(4);
                    mainActivity.playReelOut(4);
                    // Background music follows lastSelection, the same value that case 9 passes to
                    // loadGameSel.
                    mainActivity.playBgm(lastSelection);
                    loadGameImages();
                    // Asks for a collection after the heavy bitmap loading; the runtime is free to
                    // ignore it.
                    System.gc();
                } catch (Exception e) {
                    Log.d("loadBackData", e.getMessage());
                }
                break;
            case 5:
                loadShopImages(1);
                break;
            case 6:
                loadShopImages(2);
                break;
            case 7:
                loadPoleImages();
                break;
            case 8:
                loadActivePoleBitmaps();
                break;
            case 9:
                loadGameSel(lastSelection);
                break;
            default:
                break;
        }
    }

    // Draws the three background strips, then redraws them in 4-pixel columns shifted by the wave table.
    private void drawFightWaves(Canvas canvas) {
        // These unshifted strips are drawn first at a fixed offset of -10. Where a column below is
        // shifted up or down, the rows it leaves uncovered show this layer.
        ScreenLayout.drawOffsetBitmap(canvas, paint, bgBitmap1, ScreenLayout.fishCoords[0] - backgroundOffsetX, ScreenLayout.fishCoords[1] - 10);
        ScreenLayout.drawOffsetBitmap(canvas, paint, bgBitmap2, ScreenLayout.fishCoords[0] - backgroundOffsetX + bgBitmap1.getWidth(), ScreenLayout.fishCoords[1] - 10);
        ScreenLayout.drawOffsetBitmap(canvas, paint, bgBitmap3, ScreenLayout.fishCoords[0] - backgroundOffsetX + bgBitmap1.getWidth() * 2, ScreenLayout.fishCoords[1] - 10);
        // Works on a local copy so the per-column stepping leaves waveCounter alone. waveCounter
        // moves only once per call, at the end.
        int tableIndex = waveCounter;
        int seg2SourceX = 0;
        int seg3SourceX = 0;
        int columnWidth = 4;
        // Segment width and column height come from bgBitmap1 alone, so bgBitmap2 and bgBitmap3
        // are expected to have the same size.
        int segmentWidth = bgBitmap1.getWidth();
        int totalWidth = bgBitmap1.getWidth() * 3;
        // Each 4-pixel column takes the next wave table entry and wraps after the last one, so one
        // wave spans 52 columns, or 208 pixels. A 240-pixel strip gives 720 pixels in all, which
        // is 180 columns or about three and a half waves.
        for (int i = 0; i < totalWidth; i += columnWidth) {
            if (i < segmentWidth) {
                // The table holds -9 to 9, so the drawn top lies between fishCoords[1] - 19 and
                // fishCoords[1] - 1.
                ScreenLayout.drawClippedBitmap(canvas, paint, bgBitmap1, ScreenLayout.fishCoords[0] + i - backgroundOffsetX, ScreenLayout.fishCoords[1] + waveHeightTable[tableIndex] - 10,
                        i, 0, columnWidth, bgBitmap1.getHeight());
            } else if (i >= segmentWidth && i < segmentWidth * 2) {
                // seg2SourceX is the source x inside bgBitmap2. It starts at 0 where the second
                // segment begins on screen and grows by one column width per step.
                ScreenLayout.drawClippedBitmap(canvas, paint, bgBitmap2, ScreenLayout.fishCoords[0] + i - backgroundOffsetX, ScreenLayout.fishCoords[1] + waveHeightTable[tableIndex] - 10,
                        seg2SourceX, 0, columnWidth, bgBitmap1.getHeight());
                seg2SourceX += columnWidth;
            } else {
                // seg3SourceX is the source x inside bgBitmap3 for the third segment, counted the
                // same way.
                ScreenLayout.drawClippedBitmap(canvas, paint, bgBitmap3, ScreenLayout.fishCoords[0] + i - backgroundOffsetX, ScreenLayout.fishCoords[1] + waveHeightTable[tableIndex] - 10,
                        seg3SourceX, 0, columnWidth, bgBitmap1.getHeight());
                seg3SourceX += columnWidth;
            }
            if (tableIndex == waveHeightTable.length - 1) {
                tableIndex = 0;
            } else {
                tableIndex++;
            }
        }
        // The start index advances once per call, which moves the shape 4 pixels left each frame.
        // On the next call, column j gets the entry that column j + 1 had.
        if (waveCounter == waveHeightTable.length - 1) {
            waveCounter = 0;
        } else {
            waveCounter++;
        }
    }

	
	
	
	private Bitmap pole1M1, pole1M1A, pole1M1H;
	private Bitmap pole1M2, pole1M2A, pole1M2H;
	private Bitmap pole1M3, pole1M3A, pole1M3H;
	private Bitmap pole2, pole3, pole5, pole6;
	private Bitmap pole2M1, pole2M1A, pole2M1H;
	private Bitmap pole2M2, pole2M2A, pole2M2H;
	private Bitmap pole2M3, pole2M3A, pole2M3H;
	private Bitmap pole3M1, pole3M1A, pole3M1H;
	private Bitmap pole3M2, pole3M2H, pole3M2A;
	private Bitmap pole3M3, pole3M3A, pole3M3H;
	private Bitmap pole4;
	private Bitmap pole5M1, pole5M2, pole5M3;
	private Bitmap pole6M1, pole6M2, pole6M3;
	
	

    /**
     * Draws the float sprite for the given phase. When activeTypeA is 3 or 4, its sprites take
     * priority over every activeTypeC sprite. In phase 2 and the fallback phase, y picks one
     * of three bands split at fishCoords[86] and fishCoords[87], and floatFrame (0 to 2) picks
     * the frame. Any other floatFrame value draws nothing.
     */
    private void drawFloat(Canvas canvas, int x, int y, int phase) { 

    	if (phase == 1) {
			
    		// Phase 1 uses a single sprite per kind and ignores row bands and floatFrame.
    		if (this.activeTypeA == 3) {
    			ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole5, x, y);
    		} else if (this.activeTypeA == 4) {
    			ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole6, x, y);
    		} else if (this.activeTypeC == 0) {
    			ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole1, x, y);
    		} else if (this.activeTypeC == 1) {
    			ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole2, x, y);
    		} else if (this.activeTypeC == 2) {
    			ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole3, x, y);
    		} else if (this.activeTypeC == 3) {
    			ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole4, x, y);
    		}

    		
    	} else if (phase == 2) {
			
    		if (this.activeTypeA == 3) {
    			
    			// If fishCoords[87] is not above fishCoords[86], the middle band is empty and rows
    			// go straight from the first set to the third.
    			if (y < ScreenLayout.fishCoords[86]) {
        			ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole5M1, x, y);
    			} else if (y >= ScreenLayout.fishCoords[86] && y < ScreenLayout.fishCoords[87]) {
        			ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole5M2, x, y);
    			} else if (y >= ScreenLayout.fishCoords[87]) {
        			ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole5M3, x, y);
    			}
    			
    		} else if (this.activeTypeA == 4) {
    			
    			if (y < ScreenLayout.fishCoords[86]) {
    	   			 ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole6M1, x, y);
    			} else if (y >= ScreenLayout.fishCoords[86] && y < ScreenLayout.fishCoords[87]) {
	   				ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole6M2, x, y);
    			} else if (y >= ScreenLayout.fishCoords[87]) {
    				ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole6M3, x, y);
    			}
    			
    		} else if (this.activeTypeC == 0) {
    			
    			if (y < ScreenLayout.fishCoords[86]) {
    				if (this.floatFrame == 0) {
    					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole1M1, x, y);
    				} else if (this.floatFrame == 1) {
    					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole1M1H, x, y);
    				} else if (this.floatFrame == 2) {
    					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole1M1A, x, y);
    				}
    			} else if (y >= ScreenLayout.fishCoords[86] && y < ScreenLayout.fishCoords[87]) {
    				if (this.floatFrame == 0) {
    					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole1M2, x, y);
    				} else if (this.floatFrame == 1) {
    					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole1M2H, x, y);
    				} else if (this.floatFrame == 2) {
    					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole1M2A, x, y);
    				}
    			} else if (y >= ScreenLayout.fishCoords[87]) {
    				if (this.floatFrame == 0) {
    					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole1M3, x, y);
    				} else if (this.floatFrame == 1) {
    					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole1M3H, x, y);
    				} else if (this.floatFrame == 2) {
    					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole1M3A, x, y);
    				}
    			}
    			
    		} else if (this.activeTypeC == 1) {
    			
    			if (y < ScreenLayout.fishCoords[86]) {
    				if (this.floatFrame == 0) {
    					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole2M1, x, y);
    				} else if (this.floatFrame == 1) {
    					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole2M1H, x, y);
    				} else if (this.floatFrame == 2) {
    					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole2M1A, x, y);
    				}
    			} else if (y >= ScreenLayout.fishCoords[86] && y < ScreenLayout.fishCoords[87]) {
    				if (this.floatFrame == 0) {
    					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole2M2, x, y);
    				} else if (this.floatFrame == 1) {
    					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole2M2H, x, y);
    				} else if (this.floatFrame == 2) {
    					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole2M2A, x, y);
    				}
    			} else if (y >= ScreenLayout.fishCoords[87]) {
    				if (this.floatFrame == 0) {
    					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole2M3, x, y);
    				} else if (this.floatFrame == 1) {
    					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole2M3H, x, y);
    				} else if (this.floatFrame == 2) {
    					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole2M3A, x, y);
    				}
    			}
    			
    		} else if (this.activeTypeC == 2) {
    			
    			if (y < ScreenLayout.fishCoords[86]) {
    				if (this.floatFrame == 0) {
    					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole3M1, x, y);
    				} else if (this.floatFrame == 1) {
    					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole3M1H, x, y);
    				} else if (this.floatFrame == 2) {
    					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole3M1A, x, y);
    				}
    			} else if (y >= ScreenLayout.fishCoords[86] && y < ScreenLayout.fishCoords[87]) {
    				if (this.floatFrame == 0) {
    					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole3M2, x, y);
    				} else if (this.floatFrame == 1) {
    					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole3M2H, x, y);
    				} else if (this.floatFrame == 2) {
    					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole3M2A, x, y);
    				}
    			} else if (y >= ScreenLayout.fishCoords[87]) {
    				if (this.floatFrame == 0) {
    					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole3M3, x, y);
    				} else if (this.floatFrame == 1) {
    					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole3M3H, x, y);
    				} else if (this.floatFrame == 2) {
    					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole3M3A, x, y);
    				}
    			}
    		} else if (this.activeTypeC == 3) {
    			
        		// Integer division happens before the multiply, so each point lands about two
        		// thirds of the way from (fishCoords[93], fishCoords[94]) toward (index, row),
        		// rounded toward the anchor. For example, with anchor x 100 and index 10, the gap
        		// is 90, 90/3*2 is 60, and the sprite is drawn at x 40.
        		int firstOffsetX = (ScreenLayout.fishCoords[93] - x)/3*2;
        		int firstOffsetY = (ScreenLayout.fishCoords[94] - y)/3*2;
        		
        		// The second copy sits about three fifths of the way. With the same numbers,
        		// 90/5*3 is 54, so x is 46. Both copies are then shifted by -2 and -3 before
        		// drawing.
        		int secondOffsetX = (ScreenLayout.fishCoords[93] - x)/5*3;
        		int secondOffsetY = (ScreenLayout.fishCoords[94] - y)/5*3;
        		
				int firstX = ScreenLayout.fishCoords[93] -firstOffsetX;
				int firstY = ScreenLayout.fishCoords[94] - firstOffsetY;
				int secondX = ScreenLayout.fishCoords[93] - secondOffsetX;
				int secondY = ScreenLayout.fishCoords[94] - secondOffsetY;
        		
        		ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole4, firstX -2, firstY -3);
        		ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole4, secondX -2, secondY -3);
    		}
    	} else {
    		
    		// In the fallback phase, updateFloatFrame runs first, so the band and frame checks below
    		// read floatFrame and the fields after that call. For activeTypeA 3 or 4, nothing is
    		// drawn here.
    		if (this.activeTypeA == 3 || this.activeTypeA == 4) {
    			this.updateFloatFrame(1);
        	} else if (this.activeTypeC == 0) {
    			this.updateFloatFrame(1);

    			if (y < ScreenLayout.fishCoords[86]) {
    				if (this.floatFrame == 0) {
    					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole1M1, x, y);
    				} else if (this.floatFrame == 1) {
    					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole1M1H, x, y);
    				} else if (this.floatFrame == 2) {
    					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole1M1A, x, y);
    				}
    			} else if (y >= ScreenLayout.fishCoords[86] && y < ScreenLayout.fishCoords[87]) {
    				if (this.floatFrame == 0) {
    					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole1M2, x, y);
    				} else if (this.floatFrame == 1) {
    					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole1M2H, x, y);
    				} else if (this.floatFrame == 2) {
    					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole1M2A, x, y);
    				}
    			} else if (y >= ScreenLayout.fishCoords[87]) {
    				if (this.floatFrame == 0) {
    					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole1M3, x, y);
    				} else if (this.floatFrame == 1) {
    					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole1M3H, x, y);
    				} else if (this.floatFrame == 2) {
    					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole1M3A, x, y);
    				}
    			}
    			
    		} else if (this.activeTypeC == 1) {
    			this.updateFloatFrame(2);
    			
    			if (y < ScreenLayout.fishCoords[86]) {
    				if (this.floatFrame == 0) {
    					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole2M1, x, y);
    				} else if (this.floatFrame == 1) {
    					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole2M1H, x, y);
    				} else if (this.floatFrame == 2) {
    					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole2M1A, x, y);
    				}
    			} else if (y >= ScreenLayout.fishCoords[86] && y < ScreenLayout.fishCoords[87]) {
    				if (this.floatFrame == 0) {
    					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole2M2, x, y);
    				} else if (this.floatFrame == 1) {
    					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole2M2H, x, y);
    				} else if (this.floatFrame == 2) {
    					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole2M2A, x, y);
    				}
    			} else if (y >= ScreenLayout.fishCoords[87]) {
    				if (this.floatFrame == 0) {
    					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole2M3, x, y);
    				} else if (this.floatFrame == 1) {
    					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole2M3H, x, y);
    				} else if (this.floatFrame == 2) {
    					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole2M3A, x, y);
    				}
    			}
    			
    		} else if (this.activeTypeC == 2) {
    			this.updateFloatFrame(3);

    			if (y < ScreenLayout.fishCoords[86]) {
    				if (this.floatFrame == 0) {
    					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole3M1, x, y);
    				} else if (this.floatFrame == 1) {
    					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole3M1H, x, y);
    				} else if (this.floatFrame == 2) {
    					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole3M1A, x, y);
    				}
    			} else if (y >= ScreenLayout.fishCoords[86] && y < ScreenLayout.fishCoords[87]) {
    				if (this.floatFrame == 0) {
    					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole3M2, x, y);
    				} else if (this.floatFrame == 1) {
    					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole3M2H, x, y);
    				} else if (this.floatFrame == 2) {
    					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole3M2A, x, y);
    				}
    			} else if (y >= ScreenLayout.fishCoords[87]) {
    				if (this.floatFrame == 0) {
    					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole3M3, x, y);
    				} else if (this.floatFrame == 1) {
    					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole3M3H, x, y);
    				} else if (this.floatFrame == 2) {
    					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole3M3A, x, y);
    				}
    			}
    		}  else if (this.activeTypeC == 3) {
    			
    			// When state is 54, this kind neither draws nor calls updateFloatFrame.
    			// Otherwise the call comes after drawing, unlike the other kinds.
    			if (this.state != 54) {
    				
            		int firstOffsetX = (ScreenLayout.fishCoords[93] - x)/3*2;
            		int firstOffsetY = (ScreenLayout.fishCoords[94] - y)/3*2;
            		
            		int secondOffsetX = (ScreenLayout.fishCoords[93] - x)/5*3;
            		int secondOffsetY = (ScreenLayout.fishCoords[94] - y)/5*3;
            		
    				int firstX = ScreenLayout.fishCoords[93] -firstOffsetX;
    				int firstY = ScreenLayout.fishCoords[94] - firstOffsetY;
    				int secondX = ScreenLayout.fishCoords[93] - secondOffsetX;
    				int secondY = ScreenLayout.fishCoords[94] - secondOffsetY;
                		
                		ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole4, firstX -2, firstY -3);
                		ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pole4, secondX -2, secondY -3);
    				
    				this.updateFloatFrame(1);
    			}
    		}
    	}
    }
    
    /**
     * Draws the line from (fromX, fromY) to a point near the sprite. The end point is nudged by a
     * different amount for each band and frame so the line meets the sprite. The colour is set on
     * the shared Paint and stays set for later draws.
     */
    private void drawFishingLine(Canvas canvas, int fromX, int fromY, int toX, int toY) {
    	
    	
		// This is an opaque ARGB colour because the alpha byte is FF.
		this.paint.setColor(0xFF260505);    	
    	if (this.activeTypeA == 3 || this.activeTypeA == 4) {
    		
    		// For activeTypeA 3 or 4, only the x offset changes with the band (5, 7 or 10), and
    		// the frame is ignored.
    		if (toY < ScreenLayout.fishCoords[86]) {
    			ScreenLayout.drawOffsetLine(canvas, this.paint, fromX, fromY, toX + 5, toY);
    	    	this.paint.setColor(0xFF260505);
    		} else if (toY >= ScreenLayout.fishCoords[86] && toY < ScreenLayout.fishCoords[87]) {
    			ScreenLayout.drawOffsetLine(canvas, this.paint, fromX, fromY, toX + 7, toY);
    		} else if (toY >= ScreenLayout.fishCoords[87]) {
    			ScreenLayout.drawOffsetLine(canvas, this.paint, fromX, fromY, toX + 10, toY);
    		}
    		
    	} else if (this.activeTypeC == 0) {
			
    		// The y offsets grow with the frame. For example, in the near band of this kind, they
    		// are 15, 30 and 45 for frames 0, 1 and 2. A floatFrame value outside 0 to 2 draws
    		// no line.
    		if (toY < ScreenLayout.fishCoords[86]) {
				if (this.floatFrame == 0) {
	    			ScreenLayout.drawOffsetLine(canvas, this.paint, fromX, fromY, toX + 1, toY + 15);
				} else if (this.floatFrame == 1) {
	    			ScreenLayout.drawOffsetLine(canvas, this.paint, fromX, fromY, toX + 1, toY + 30);
				} else if (this.floatFrame == 2) {
	    			ScreenLayout.drawOffsetLine(canvas, this.paint, fromX, fromY, toX + 1, toY + 45);
				}
			} else if (toY >= ScreenLayout.fishCoords[86] && toY < ScreenLayout.fishCoords[87]) {
				if (this.floatFrame == 0) {
					ScreenLayout.drawOffsetLine(canvas, this.paint, fromX, fromY, toX + 2, toY + 23);
				} else if (this.floatFrame == 1) {
					ScreenLayout.drawOffsetLine(canvas, this.paint, fromX, fromY, toX + 2, toY + 45);
				} else if (this.floatFrame == 2) {
					ScreenLayout.drawOffsetLine(canvas, this.paint, fromX, fromY, toX + 2, toY + 67);
				}
			} else if (toY >= ScreenLayout.fishCoords[87]) {
				if (this.floatFrame == 0) {
					ScreenLayout.drawOffsetLine(canvas, this.paint, fromX, fromY, toX + 3, toY + 33);
				} else if (this.floatFrame == 1) {
					ScreenLayout.drawOffsetLine(canvas, this.paint, fromX, fromY, toX + 3, toY + 65);
				} else if (this.floatFrame == 2) {
					ScreenLayout.drawOffsetLine(canvas, this.paint, fromX, fromY, toX + 3, toY + 97);
				}
			}
    		
    	} else if (this.activeTypeC == 1) {
    		
    		if (toY < ScreenLayout.fishCoords[86]) {
				if (this.floatFrame == 0) {
	    			ScreenLayout.drawOffsetLine(canvas, this.paint, fromX, fromY, toX + 2, toY + 12);
				} else if (this.floatFrame == 1) {
	    			ScreenLayout.drawOffsetLine(canvas, this.paint, fromX, fromY, toX + 2, toY + 27);
				} else if (this.floatFrame == 2) {
	    			ScreenLayout.drawOffsetLine(canvas, this.paint, fromX, fromY, toX + 2, toY + 40);
				}
			} else if (toY >= ScreenLayout.fishCoords[86] && toY < ScreenLayout.fishCoords[87]) {
				if (this.floatFrame == 0) {
					ScreenLayout.drawOffsetLine(canvas, this.paint, fromX, fromY, toX + 4, toY + 16);
				} else if (this.floatFrame == 1) {
					ScreenLayout.drawOffsetLine(canvas, this.paint, fromX, fromY, toX + 4, toY + 26);
				} else if (this.floatFrame == 2) {
					ScreenLayout.drawOffsetLine(canvas, this.paint, fromX, fromY, toX + 4, toY + 54);
				}
			} else if (toY >= ScreenLayout.fishCoords[87]) {
				if (this.floatFrame == 0) {
					ScreenLayout.drawOffsetLine(canvas, this.paint, fromX, fromY, toX + 5, toY + 23);
				} else if (this.floatFrame == 1) {
					ScreenLayout.drawOffsetLine(canvas, this.paint, fromX, fromY, toX + 5, toY + 51);
				} else if (this.floatFrame == 2) {
					ScreenLayout.drawOffsetLine(canvas, this.paint, fromX, fromY, toX + 5, toY + 68);
				}
			}
    	} else if (this.activeTypeC == 2) {
    		
    		if (toY < ScreenLayout.fishCoords[86]) {
				if (this.floatFrame == 0) {
	    			ScreenLayout.drawOffsetLine(canvas, this.paint, fromX, fromY, toX + 3, toY + 5);
				} else if (this.floatFrame == 1) {
	    			ScreenLayout.drawOffsetLine(canvas, this.paint, fromX, fromY, toX + 3, toY + 11);
				} else if (this.floatFrame == 2) {
	    			ScreenLayout.drawOffsetLine(canvas, this.paint, fromX, fromY, toX + 3, toY + 18);
				}
			} else if (toY >= ScreenLayout.fishCoords[86] && toY < ScreenLayout.fishCoords[87]) {
				if (this.floatFrame == 0) {
					ScreenLayout.drawOffsetLine(canvas, this.paint, fromX, fromY, toX + 3, toY + 22);
				} else if (this.floatFrame == 1) {
					ScreenLayout.drawOffsetLine(canvas, this.paint, fromX, fromY, toX + 3, toY + 27);
				} else if (this.floatFrame == 2) {
					ScreenLayout.drawOffsetLine(canvas, this.paint, fromX, fromY, toX + 3, toY + 32);
				}
			} else if (toY >= ScreenLayout.fishCoords[87]) {
				if (this.floatFrame == 0) {
					ScreenLayout.drawOffsetLine(canvas, this.paint, fromX, fromY, toX + 3, toY + 22);
				} else if (this.floatFrame == 1) {
					ScreenLayout.drawOffsetLine(canvas, this.paint, fromX, fromY, toX + 3, toY + 30);
				} else if (this.floatFrame == 2) {
					ScreenLayout.drawOffsetLine(canvas, this.paint, fromX, fromY, toX + 3, toY + 42);
				}
			}
    		
    	} else if (this.activeTypeC == 3) {
    		
    			// the line jitters while the flag is set
    			if (this.fishHooked) {
        			// Both end coordinates get an independent random offset each time this is
        			// drawn.
        			ScreenLayout.drawOffsetLine(canvas, this.paint, fromX, fromY, toX + ScreenLayout.randomSigned(5), toY + ScreenLayout.randomSigned(5));
    			} else {
        			ScreenLayout.drawOffsetLine(canvas, this.paint, fromX, fromY, toX, toY);
        		}
    	}
}
    
    /**
     * Draws a digit string using glyphs from digitSprites. Every character must be 0 to 9. A sign,
     * a space or any other character makes parseInt throw NumberFormatException. An empty string
     * draws nothing.
     */
    private void drawDigits(Canvas canvas, String digits, int x, int y) {
    	
    	// each digit is cut from a horizontal strip of digit glyphs
    	for (int i = 0; i < digits.length(); i++) {
    		int digitIndex = Integer.parseInt(digits.substring(i, i + 1));
    		// Each glyph is tableCoords[34] wide and tableCoords[35] tall. The source x is the
    		// digit times the width, and the destination advances one width per character. For
    		// example, with width 10, "42" at x 5 takes source x 40 for the '4' and draws it at 5,
    		// then takes source x 20 for the '2' and draws it at 15.
    		ScreenLayout.drawClippedBitmap(canvas, this.paint, this.digitSprites, ScreenLayout.tableCoords[34]*i + x, y, digitIndex*ScreenLayout.tableCoords[34], 0, ScreenLayout.tableCoords[34], ScreenLayout.tableCoords[35]);
    	}
    }
    
    /**
     * With force set, this only drops the references to the logo bitmaps. Otherwise it decodes
     * both from resources. In either case, the counters below are reset.
     */
    private void loadStartLogos(boolean force) {
    	
    	if (force) {
    		startLogoTwo = null;
    		startLogoOne = null;
    	} else {
    		// A decode failure is printed and swallowed. The start logos that were not assigned
    		// keep their earlier value, which may be null, so drawing code must cope with that.
    		try {
    			this.startLogoTwo = BitmapFactory.decodeResource(this.getResources(), R.drawable.startlogo2);
    			this.startLogoOne = BitmapFactory.decodeResource(this.getResources(), R.drawable.startlogo1);
   			 state = 0;
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
    	}
    	
		 // This runs after both branches and after a failed decode, so state, loadStepCount,
		 // loadStepIndex and displayedScore always restart at these values.
		 state = 0;
		this.loadStepCount = 4;
		this.loadStepIndex = 0;
		this.displayedScore = 0;
    }

	 
	/**
	 * Static, so every instance reads and writes the same value.
	 */
	public static boolean flingHintPending = false;
	 
    public static boolean rotateHintPending=false;
    
    private Bitmap reelBitmap2;
	private Bitmap pointerBitmap;
	private Bitmap backdrop; 
	/**
	 * Selection that picks the backgrounds in step 1 and the wave table in drawSceneWaves. Values 5
	 * and 6 use tideHeightTable.
	 */
	private int lastSelection; 
	/**
	 * Per-angle centring shifts for the 36 rotation positions, filled in loading step 3. The
	 * reelOffset arrays follow pointerFrames and the frameOffset arrays follow reelFrames2.
	 */
	private int[] pointerOffsetX;
	private int fishKind;
	private int stepCount;
	 
	/**
	 * Wave phase, an index into whichever height table drawSceneWaves uses. It must stay below that
	 * table's length.
	 */
	private int sceneWaveCounter = 0;
	//	波浪X偏移table
	private int[] waveHeightTable;
	
	/**
	 * 逐级读取游戏资源
	 * @param stage
	 *            从0~6
	 */
	private void loadFightStep(int stage) {
	    try {
	        switch (stage) {
	            case 0:
	                releaseBitmaps(2);
	                releaseBitmaps(3);
	                releaseBitmaps(4);
	                releaseBitmaps(5);
	                releaseBitmaps(6);
	                releaseBitmaps(7);
	                releaseBitmaps(8);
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
	                pointerBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.firereels3);
	                orbitBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.firereels4);
	                // Five rotate hint frames, indexed 0 to 4.
	                rotateHintFrames = new Bitmap[5];
	                rotateHintFrames[0] = BitmapFactory.decodeResource(getResources(), R.drawable.xuanzhuan1);
	                rotateHintFrames[1] = BitmapFactory.decodeResource(getResources(), R.drawable.xuanzhuan2);
	                rotateHintFrames[2] = BitmapFactory.decodeResource(getResources(), R.drawable.xuanzhuan3);
	                
	                rotateHintFrames[3] = BitmapFactory.decodeResource(getResources(), R.drawable.xuanzhuan4);
	                rotateHintFrames[4] = BitmapFactory.decodeResource(getResources(), R.drawable.xuanzhuan5);
	                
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
	                pointerFrames[0] = Bitmap.createBitmap(pointerBitmap,
	                        0, 0, 
	                        pointerBitmap.getWidth(),
	                        pointerBitmap.getHeight(),
	                        m, true);
	                m.setRotate(10.0f);
	                pointerFrames[1] = Bitmap.createBitmap(pointerBitmap,
	                        0, 0, 
	                        pointerBitmap.getWidth(),
	                        pointerBitmap.getHeight(),
	                        m, true);
	                m.setRotate(20.0f);
	                pointerFrames[2] = Bitmap.createBitmap(pointerBitmap,
	                        0, 0, 
	                        pointerBitmap.getWidth(),
	                        pointerBitmap.getHeight(),
	                        m, true);
	                m.setRotate(30.0f);
	                pointerFrames[3] = Bitmap.createBitmap(pointerBitmap,
	                        0, 0, 
	                        pointerBitmap.getWidth(),
	                        pointerBitmap.getHeight(),
	                        m, true);
	                m.setRotate(40.0f);
	                pointerFrames[4] = Bitmap.createBitmap(pointerBitmap,
	                        0, 0, 
	                        pointerBitmap.getWidth(),
	                        pointerBitmap.getHeight(),
	                        m, true);
	                m.setRotate(50.0f);
	                pointerFrames[5] = Bitmap.createBitmap(pointerBitmap,
	                        0, 0, 
	                        pointerBitmap.getWidth(),
	                        pointerBitmap.getHeight(),
	                        m, true);
	                
	                m.setRotate(60.0f);
	                pointerFrames[6] = Bitmap.createBitmap(pointerBitmap,
	                        0, 0, 
	                        pointerBitmap.getWidth(),
	                        pointerBitmap.getHeight(),
	                        m, true);
	                m.setRotate(70.0f);
	                pointerFrames[7] = Bitmap.createBitmap(pointerBitmap,
	                        0, 0, 
	                        pointerBitmap.getWidth(),
	                        pointerBitmap.getHeight(),
	                        m, true);
	                m.setRotate(80.0f);
	                pointerFrames[8] = Bitmap.createBitmap(pointerBitmap,
	                        0, 0, 
	                        pointerBitmap.getWidth(),
	                        pointerBitmap.getHeight(),
	                        m, true);
	             
	                m.setRotate(90.0f);
	                pointerFrames[9] = Bitmap.createBitmap(pointerBitmap,
	                        0, 0, 
	                        pointerBitmap.getWidth(),
	                        pointerBitmap.getHeight(),
	                        m, true);
	                m.setRotate(100.0f);
	                pointerFrames[10] = Bitmap.createBitmap(pointerBitmap,
	                        0, 0, 
	                        pointerBitmap.getWidth(),
	                        pointerBitmap.getHeight(),
	                        m, true);
	                
	                m.setRotate(110.0f);
	                pointerFrames[11] = Bitmap.createBitmap(pointerBitmap,
	                        0, 0, 
	                        pointerBitmap.getWidth(),
	                        pointerBitmap.getHeight(),
	                        m, true);
	                
	                m.setRotate(120.0f);
	                pointerFrames[12] = Bitmap.createBitmap(pointerBitmap,
	                        0, 0, 
	                        pointerBitmap.getWidth(),
	                        pointerBitmap.getHeight(),
	                        m, true);
	                
	                m.setRotate(130.0f);
	                pointerFrames[13] = Bitmap.createBitmap(pointerBitmap,
	                        0, 0, 
	                        pointerBitmap.getWidth(),
	                        pointerBitmap.getHeight(),
	                        m, true);
	                
	                m.setRotate(140.0f);
	                pointerFrames[14] = Bitmap.createBitmap(pointerBitmap,
	                        0, 0, 
	                        pointerBitmap.getWidth(),
	                        pointerBitmap.getHeight(),
	                        m, true);
	               
	                m.setRotate(150.0f);
	                pointerFrames[15] = Bitmap.createBitmap(pointerBitmap,
	                        0, 0, 
	                        pointerBitmap.getWidth(),
	                        pointerBitmap.getHeight(),
	                        m, true);
	              
	                m.setRotate(160.0f);
	                pointerFrames[16] = Bitmap.createBitmap(pointerBitmap,
	                        0, 0, 
	                        pointerBitmap.getWidth(),
	                        pointerBitmap.getHeight(),
	                        m, true);
	                
	                m.setRotate(170.0f);
	                pointerFrames[17] = Bitmap.createBitmap(pointerBitmap,
	                        0, 0, 
	                        pointerBitmap.getWidth(),
	                        pointerBitmap.getHeight(),
	                        m, true);
	                // Like step 2, this releases the source, so step 3 can only run once after
	                // each step 1.
	                pointerBitmap = null;
	                
	                /**
	             	要再重新计算轮盘的偏移量
	                 */
	                pointerOffsetX = new int[36];
	                pointerOffsetY = new int[36];
	                reelOffsetX = new int[36];
	                reelOffsetY = new int[36];
	
	                // Frame 0 is unrotated and is the size reference, so its shift is zero.
	                pointerOffsetX[0] = 0;
	                pointerOffsetY[0] = 0;
	                reelOffsetX[0] = 0;
	                reelOffsetY[0] = 0;
	
	
	                // Each offset is the shift that keeps a rotated frame centred where frame 0
	                // sits. It is zero or negative, since rotated frames are never smaller. For
	                // example, a 100-pixel-wide source turned 40 degrees is about 141 wide, giving
	                // (100 - 141) / 2 = -20, because int division truncates toward zero.
	                for (int i = 1; i <= 35; i++) {
	
	                    if (i <= 17) {
	                        pointerOffsetX[i] = (pointerFrames[0].getWidth() - pointerFrames[i].getWidth()) / 2;
	                        pointerOffsetY[i] = (pointerFrames[0].getHeight() - pointerFrames[i].getHeight()) / 2;
	                        reelOffsetX[i] = (reelFrames2[0].getWidth() - reelFrames2[i].getWidth()) / 2;
	                        reelOffsetY[i] = (reelFrames2[0].getHeight() - reelFrames2[i].getHeight()) / 2;
	                    } else {
	                        // For i from 18 to 35, i - 18 maps back onto the 0..17 frame range.
	                        // For example, entry 22 (220 degrees) uses frame 4 (40 degrees).
	                        pointerOffsetX[i] = (pointerFrames[0].getWidth() - pointerFrames[i - 18].getWidth()) / 2;
	                        pointerOffsetY[i] = (pointerFrames[0].getHeight() - pointerFrames[i - 18].getHeight()) / 2;
	                        reelOffsetX[i] = (reelFrames2[0].getWidth() - reelFrames2[i - 18].getWidth()) / 2;
	                        reelOffsetY[i] = (reelFrames2[0].getHeight() - reelFrames2[i - 18].getHeight()) / 2;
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
	                // Only this step depends on fishKind, so fishKind must be set before step 6 runs.
	                loadFireFishFrames(fishKind);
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
	 * non-empty, and sceneWaveCounter must be below its length, because the wrap checks only for
	 * equality.
	 */
	private void drawSceneWaves(Canvas g) {
		ScreenLayout.drawOffsetBitmap(g, paint, sceneBackground, ScreenLayout.fishCoords[0], ScreenLayout.fishCoords[1]);

		// Strips start at the current phase and advance one table entry each. For example, with a
		// 4-entry table and sceneWaveCounter 3, the strips use entries 3, 0, 1, 2, 3 and so on.
		int tableIndex = sceneWaveCounter;
		int imageHeight = sceneBackground.getHeight();
		for (int i = 0; i < imageHeight; i += 2) 
		{
			if(lastSelection!=5 && lastSelection!=6){
				// 绘制海浪水平切片
				ScreenLayout.drawClippedBitmap(g, paint, sceneBackground, waveHeightTable[tableIndex] + ScreenLayout.fishCoords[0], i + ScreenLayout.fishCoords[1], 0, i,
						ScreenLayout.designWidth, 2);
				tableIndex++;
				//	考虑循环播动
				if (tableIndex == waveHeightTable.length)
				{
					tableIndex = 0;
				}
			}else{
				ScreenLayout.drawClippedBitmap(g, paint, sceneBackground, tideHeightTable[tableIndex] + ScreenLayout.fishCoords[0], i + ScreenLayout.fishCoords[1], 0, i,
						ScreenLayout.designWidth, 2);
				tableIndex++;
				//	考虑循环播动
				if (tableIndex == tideHeightTable.length)
				{
					tableIndex = 0;
				}
			}
		}

        if(lastSelection!=5 && lastSelection!=6){
    		// Advancing the phase by one entry per frame makes the ripple scroll. It wraps to 0
    		// after the last index.
    		sceneWaveCounter = (sceneWaveCounter == waveHeightTable.length - 1) ? 0 : sceneWaveCounter + 1;
		}else{
			sceneWaveCounter = (sceneWaveCounter == tideHeightTable.length - 1) ? 0 : sceneWaveCounter + 1;
		}
	}

/**
 * Draws digits one character at a time from the chartNo digit strip. Each glyph is tableCoords[48]
 * wide and tableCoords[49] tall, and digit n is cut from x = n * tableCoords[48]. Every character
 * must be 0 to 9, or parseInt throws NumberFormatException. An empty string draws nothing.
 */
private void drawNumber(Canvas g, String digits, int x, int y) {
	for (int i = 0; i < digits.length(); i++) {
    	int digit = Integer.parseInt(digits.substring(i, i+1));

    	// Glyphs are laid out left to right with no gap. For example, with a glyph width of 20,
    	// "305" draws '3' at x, '0' at x + 20 and '5' at x + 40, with '5' cut from source x = 100.
    	ScreenLayout.drawClippedBitmap(g, paint, chartNo, ScreenLayout.tableCoords[48] * i + x, y, digit * ScreenLayout.tableCoords[48], 0,
    			ScreenLayout.tableCoords[48], ScreenLayout.tableCoords[49]);
	}
}


	
	// 资源文件缩放级别
	private int sizeClass;
	// 不小于10时直接使用原始图片，否则按缩放级别缩放
	private int pullStrength;
	/**
	 * fireFishFrame1 to fireFishFrame7 hold the seven frames of the type loaded last. Each call to
	 * loadFireFishFrames replaces them rather than keeping one set per type.
	 */
	private Bitmap fireFishFrame3;
	/**
	 * flippedFireFishFrameN is the horizontal mirror of fireFishFrameN, at the same size. It is
	 * rebuilt whenever that frame is reloaded.
	 */
	private Bitmap flippedFireFishFrame1;

	/**
	 * 加载火泡鱼的贴图及其水平翻转的贴图
	 * type：0~4，对应 firefish1xx~firefish5xx
	 * */
	private void loadFireFishFrames(int kind) {
		// Scratch values reused for each frame's target size.
		float scaledWidth;
		float scaledHeight;
		float fishImgScale;
		
		// The scale factor is used only on the path where pullStrength is below 10. sizeClass 0 gives
		// 0.4, 1 gives 0.7, and any other value, negatives included, gives 1.0. At 0.4 a 200 by
		// 100 frame becomes 80 by 40.
		if(sizeClass == 0){
			fishImgScale = 0.4f;
		}else if(sizeClass == 1){
			fishImgScale = 0.7f;
		}else{
			fishImgScale = 1f;
		}
		try	{
			// The branches differ only in their resource group. Type 0 uses firefish101 to
			// firefish107, type 1 uses firefish201 to firefish207, and so on up to type 4 with
			// firefish501 to firefish507. A type outside 0 to 4 matches no branch and leaves every
			// frame field untouched, with no error or log.
			if (kind == 0)	{
				// At pullStrength 10 or higher fishImgScale is never applied, so sizeClass has no effect
				// on these frames.
				if (pullStrength >= 10){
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
					Matrix mirror = new Matrix();
			        mirror.setScale(-1.0F, 1.0F);
			        // The flipped frames read the fields assigned just above, so they must be
			        // built after all seven frames are decoded. Built any earlier, they would
			        // mirror the previous type's frames or hit a null field.
			        this.flippedFireFishFrame1 = Bitmap.createBitmap(this.fireFishFrame1, 0, 0, this.fireFishFrame1.getWidth(), this.fireFishFrame1.getHeight(), mirror, true);
			        this.flippedFireFishFrame2 = Bitmap.createBitmap(this.fireFishFrame2, 0, 0, this.fireFishFrame2.getWidth(), this.fireFishFrame2.getHeight(), mirror, true);
			        this.flippedFireFishFrame3 = Bitmap.createBitmap(this.fireFishFrame3, 0, 0, this.fireFishFrame3.getWidth(), this.fireFishFrame3.getHeight(), mirror, true);
			        this.flippedFireFishFrame4 = Bitmap.createBitmap(this.fireFishFrame4, 0, 0, this.fireFishFrame4.getWidth(), this.fireFishFrame4.getHeight(), mirror, true);
			        this.flippedFireFishFrame5 = Bitmap.createBitmap(this.fireFishFrame5, 0, 0, this.fireFishFrame5.getWidth(), this.fireFishFrame5.getHeight(), mirror, true);
			        this.flippedFireFishFrame6 = Bitmap.createBitmap(this.fireFishFrame6, 0, 0, this.fireFishFrame6.getWidth(), this.fireFishFrame6.getHeight(), mirror, true);
			        this.flippedFireFishFrame7 = Bitmap.createBitmap(this.fireFishFrame7, 0, 0, this.fireFishFrame7.getWidth(), this.fireFishFrame7.getHeight(), mirror, true);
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
					// keep their relative proportions. The product is truncated by the int cast, not
					// rounded. For example, a 201 by 99 frame at scale 0.7 gives 140.7 by 69.3,
					// which becomes 140 by 69.
					scaledWidth = fireFishFramea.getWidth() * fishImgScale;
					scaledHeight = fireFishFramea.getHeight() * fishImgScale;
					// A side that truncates to 0 makes createScaledBitmap throw
					// IllegalArgumentException. For example, a 2 pixel side at scale 0.4 gives
					// 0.8, which truncates to 0. The catch below then ends loading, leaving the
					// remaining frames unchanged.
					fireFishFrame1 = Bitmap.createScaledBitmap(fireFishFramea, (int) scaledWidth, (int) scaledHeight, true);
					scaledWidth = fireFishFrameb.getWidth() * fishImgScale;
					scaledHeight = fireFishFrameb.getHeight() * fishImgScale;
					fireFishFrame2 = Bitmap.createScaledBitmap(fireFishFrameb, (int) scaledWidth, (int) scaledHeight, true);
					scaledWidth = fireFishFramec.getWidth() * fishImgScale;
					scaledHeight = fireFishFramec.getHeight() * fishImgScale;
					fireFishFrame3 = Bitmap.createScaledBitmap(fireFishFramec, (int) scaledWidth, (int) scaledHeight, true);
					scaledWidth = fireFishFramed.getWidth() * fishImgScale;
					scaledHeight = fireFishFramed.getHeight() * fishImgScale;
					fireFishFrame4 = Bitmap.createScaledBitmap(fireFishFramed, (int) scaledWidth, (int) scaledHeight, true);
					scaledWidth = fireFishFramee.getWidth() * fishImgScale;
					scaledHeight = fireFishFramee.getHeight() * fishImgScale;
					fireFishFrame5 = Bitmap.createScaledBitmap(fireFishFramee, (int) scaledWidth, (int) scaledHeight, true);
					scaledWidth = fireFishFramef.getWidth() * fishImgScale;
					scaledHeight = fireFishFramef.getHeight() * fishImgScale;
					fireFishFrame6 = Bitmap.createScaledBitmap(fireFishFramef, (int) scaledWidth, (int) scaledHeight, true);
					scaledWidth = fireFishFrameg.getWidth() * fishImgScale;
					scaledHeight = fireFishFrameg.getHeight() * fishImgScale;
					fireFishFrame7 = Bitmap.createScaledBitmap(fireFishFrameg, (int) scaledWidth, (int) scaledHeight, true);
					// Flipping comes after scaling, so each mirrored frame is made from the scaled
					// bitmap and matches the size of its unflipped partner. Flipping the unscaled
					// locals instead would give mirrored frames of a different size.
					Matrix mirror = new Matrix();
					mirror.setScale(-1.0F, 1.0F);
					// This reads fireFishFrame1 as it was just reassigned to the scaled copy, so
					// it must stay after the scaling lines above.
					this.flippedFireFishFrame1 = Bitmap.createBitmap(this.fireFishFrame1, 0, 0, this.fireFishFrame1.getWidth(), this.fireFishFrame1.getHeight(), mirror, true);
				    this.flippedFireFishFrame2 = Bitmap.createBitmap(this.fireFishFrame2, 0, 0, this.fireFishFrame2.getWidth(), this.fireFishFrame2.getHeight(), mirror, true);
				    this.flippedFireFishFrame3 = Bitmap.createBitmap(this.fireFishFrame3, 0, 0, this.fireFishFrame3.getWidth(), this.fireFishFrame3.getHeight(), mirror, true);
				    this.flippedFireFishFrame4 = Bitmap.createBitmap(this.fireFishFrame4, 0, 0, this.fireFishFrame4.getWidth(), this.fireFishFrame4.getHeight(), mirror, true);
				    this.flippedFireFishFrame5 = Bitmap.createBitmap(this.fireFishFrame5, 0, 0, this.fireFishFrame5.getWidth(), this.fireFishFrame5.getHeight(), mirror, true);
				    this.flippedFireFishFrame6 = Bitmap.createBitmap(this.fireFishFrame6, 0, 0, this.fireFishFrame6.getWidth(), this.fireFishFrame6.getHeight(), mirror, true);
				    this.flippedFireFishFrame7 = Bitmap.createBitmap(this.fireFishFrame7, 0, 0, this.fireFishFrame7.getWidth(), this.fireFishFrame7.getHeight(), mirror, true);
				}
			}else if (kind == 1){
				if (pullStrength >= 10){
					this.fireFishFrame1 = BitmapFactory.decodeResource(getResources(), R.drawable.firefish201);
					this.fireFishFrame2 = BitmapFactory.decodeResource(getResources(), R.drawable.firefish202);
					this.fireFishFrame3 = BitmapFactory.decodeResource(getResources(), R.drawable.firefish203);
					this.fireFishFrame4 = BitmapFactory.decodeResource(getResources(), R.drawable.firefish204);
					this.fireFishFrame5 = BitmapFactory.decodeResource(getResources(), R.drawable.firefish205);
					this.fireFishFrame6 = BitmapFactory.decodeResource(getResources(), R.drawable.firefish206);
					this.fireFishFrame7 = BitmapFactory.decodeResource(getResources(), R.drawable.firefish207);
					Matrix mirror = new Matrix();
					mirror.setScale(-1.0F, 1.0F);
				    this.flippedFireFishFrame1 = Bitmap.createBitmap(this.fireFishFrame1, 0, 0, this.fireFishFrame1.getWidth(), this.fireFishFrame1.getHeight(), mirror, true);
				    this.flippedFireFishFrame2 = Bitmap.createBitmap(this.fireFishFrame2, 0, 0, this.fireFishFrame2.getWidth(), this.fireFishFrame2.getHeight(), mirror, true);
				    this.flippedFireFishFrame3 = Bitmap.createBitmap(this.fireFishFrame3, 0, 0, this.fireFishFrame3.getWidth(), this.fireFishFrame3.getHeight(), mirror, true);
				    this.flippedFireFishFrame4 = Bitmap.createBitmap(this.fireFishFrame4, 0, 0, this.fireFishFrame4.getWidth(), this.fireFishFrame4.getHeight(), mirror, true);
				    this.flippedFireFishFrame5 = Bitmap.createBitmap(this.fireFishFrame5, 0, 0, this.fireFishFrame5.getWidth(), this.fireFishFrame5.getHeight(), mirror, true);
				    this.flippedFireFishFrame6 = Bitmap.createBitmap(this.fireFishFrame6, 0, 0, this.fireFishFrame6.getWidth(), this.fireFishFrame6.getHeight(), mirror, true);
				    this.flippedFireFishFrame7 = Bitmap.createBitmap(this.fireFishFrame7, 0, 0, this.fireFishFrame7.getWidth(), this.fireFishFrame7.getHeight(), mirror, true);
				}else{
					//原始图片
					Bitmap fireFishFramea = BitmapFactory.decodeResource(getResources(), R.drawable.firefish201);
					Bitmap fireFishFrameb = BitmapFactory.decodeResource(getResources(), R.drawable.firefish202);
					Bitmap fireFishFramec = BitmapFactory.decodeResource(getResources(),R.drawable.firefish203);
					Bitmap fireFishFramed = BitmapFactory.decodeResource(getResources(),R.drawable.firefish204);
					Bitmap fireFishFramee = BitmapFactory.decodeResource(getResources(),R.drawable.firefish205);
					Bitmap fireFishFramef = BitmapFactory.decodeResource(getResources(),R.drawable.firefish206);
					Bitmap fireFishFrameg = BitmapFactory.decodeResource(getResources(), R.drawable.firefish207);
					scaledWidth = fireFishFramea.getWidth() * fishImgScale;
					scaledHeight = fireFishFramea.getHeight() * fishImgScale;
					fireFishFrame1 = Bitmap.createScaledBitmap(fireFishFramea, (int) scaledWidth, (int) scaledHeight, true);
					scaledWidth = fireFishFrameb.getWidth() * fishImgScale;
					scaledHeight = fireFishFrameb.getHeight() * fishImgScale;
					fireFishFrame2 = Bitmap.createScaledBitmap(fireFishFrameb, (int) scaledWidth, (int) scaledHeight, true);
					scaledWidth = fireFishFramec.getWidth() * fishImgScale;
					scaledHeight = fireFishFramec.getHeight() * fishImgScale;
					fireFishFrame3 = Bitmap.createScaledBitmap(fireFishFramec, (int) scaledWidth, (int) scaledHeight, true);
					scaledWidth = fireFishFramed.getWidth() * fishImgScale;
					scaledHeight = fireFishFramed.getHeight() * fishImgScale;
					fireFishFrame4 = Bitmap.createScaledBitmap(fireFishFramed, (int) scaledWidth, (int) scaledHeight, true);
					scaledWidth = fireFishFramee.getWidth() * fishImgScale;
					scaledHeight = fireFishFramee.getHeight() * fishImgScale;
					fireFishFrame5 = Bitmap.createScaledBitmap(fireFishFramee, (int) scaledWidth, (int) scaledHeight, true);
					scaledWidth = fireFishFramef.getWidth() * fishImgScale;
					scaledHeight = fireFishFramef.getHeight() * fishImgScale;
					fireFishFrame6 = Bitmap.createScaledBitmap(fireFishFramef, (int) scaledWidth, (int) scaledHeight, true);
					scaledWidth = fireFishFrameg.getWidth() * fishImgScale;
					scaledHeight = fireFishFrameg.getHeight() * fishImgScale;
					fireFishFrame7 = Bitmap.createScaledBitmap(fireFishFrameg, (int) scaledWidth, (int) scaledHeight, true);
					Matrix mirror = new Matrix();
					mirror.setScale(-1.0F, 1.0F);
					this.flippedFireFishFrame1 = Bitmap.createBitmap(this.fireFishFrame1, 0, 0, this.fireFishFrame1.getWidth(), this.fireFishFrame1.getHeight(), mirror, true);
				    this.flippedFireFishFrame2 = Bitmap.createBitmap(this.fireFishFrame2, 0, 0, this.fireFishFrame2.getWidth(), this.fireFishFrame2.getHeight(), mirror, true);
				    this.flippedFireFishFrame3 = Bitmap.createBitmap(this.fireFishFrame3, 0, 0, this.fireFishFrame3.getWidth(), this.fireFishFrame3.getHeight(), mirror, true);
				    this.flippedFireFishFrame4 = Bitmap.createBitmap(this.fireFishFrame4, 0, 0, this.fireFishFrame4.getWidth(), this.fireFishFrame4.getHeight(), mirror, true);
				    this.flippedFireFishFrame5 = Bitmap.createBitmap(this.fireFishFrame5, 0, 0, this.fireFishFrame5.getWidth(), this.fireFishFrame5.getHeight(), mirror, true);
				    this.flippedFireFishFrame6 = Bitmap.createBitmap(this.fireFishFrame6, 0, 0, this.fireFishFrame6.getWidth(), this.fireFishFrame6.getHeight(), mirror, true);
				    this.flippedFireFishFrame7 = Bitmap.createBitmap(this.fireFishFrame7, 0, 0, this.fireFishFrame7.getWidth(), this.fireFishFrame7.getHeight(), mirror, true);
				}
			}else if (kind == 2){
				if (pullStrength >= 10){
					this.fireFishFrame1 = BitmapFactory.decodeResource(getResources(), R.drawable.firefish301);
					this.fireFishFrame2 = BitmapFactory.decodeResource(getResources(), R.drawable.firefish302);
					this.fireFishFrame3 = BitmapFactory.decodeResource(getResources(), R.drawable.firefish303);
					this.fireFishFrame4 = BitmapFactory.decodeResource(getResources(), R.drawable.firefish304);
					this.fireFishFrame5 = BitmapFactory.decodeResource(getResources(), R.drawable.firefish305);
					this.fireFishFrame6 = BitmapFactory.decodeResource(getResources(), R.drawable.firefish306);
					this.fireFishFrame7 = BitmapFactory.decodeResource(getResources(), R.drawable.firefish307);
					Matrix mirror = new Matrix();
					mirror.setScale(-1.0F, 1.0F);
				    this.flippedFireFishFrame1 = Bitmap.createBitmap(this.fireFishFrame1, 0, 0, this.fireFishFrame1.getWidth(), this.fireFishFrame1.getHeight(), mirror, true);
				    this.flippedFireFishFrame2 = Bitmap.createBitmap(this.fireFishFrame2, 0, 0, this.fireFishFrame2.getWidth(), this.fireFishFrame2.getHeight(), mirror, true);
				    this.flippedFireFishFrame3 = Bitmap.createBitmap(this.fireFishFrame3, 0, 0, this.fireFishFrame3.getWidth(), this.fireFishFrame3.getHeight(), mirror, true);
				    this.flippedFireFishFrame4 = Bitmap.createBitmap(this.fireFishFrame4, 0, 0, this.fireFishFrame4.getWidth(), this.fireFishFrame4.getHeight(), mirror, true);
				    this.flippedFireFishFrame5 = Bitmap.createBitmap(this.fireFishFrame5, 0, 0, this.fireFishFrame5.getWidth(), this.fireFishFrame5.getHeight(), mirror, true);
				    this.flippedFireFishFrame6 = Bitmap.createBitmap(this.fireFishFrame6, 0, 0, this.fireFishFrame6.getWidth(), this.fireFishFrame6.getHeight(), mirror, true);
				    this.flippedFireFishFrame7 = Bitmap.createBitmap(this.fireFishFrame7, 0, 0, this.fireFishFrame7.getWidth(), this.fireFishFrame7.getHeight(), mirror, true);
				}else{
					//原始图片
					Bitmap fireFishFramea = BitmapFactory.decodeResource(getResources(), R.drawable.firefish301);
					Bitmap fireFishFrameb = BitmapFactory.decodeResource(getResources(), R.drawable.firefish302);
					Bitmap fireFishFramec = BitmapFactory.decodeResource(getResources(),R.drawable.firefish303);
					Bitmap fireFishFramed = BitmapFactory.decodeResource(getResources(),R.drawable.firefish304);
					Bitmap fireFishFramee = BitmapFactory.decodeResource(getResources(),R.drawable.firefish305);
					Bitmap fireFishFramef = BitmapFactory.decodeResource(getResources(),R.drawable.firefish306);
					Bitmap fireFishFrameg = BitmapFactory.decodeResource(getResources(), R.drawable.firefish307);
					scaledWidth = fireFishFramea.getWidth() * fishImgScale;
					scaledHeight = fireFishFramea.getHeight() * fishImgScale;
					fireFishFrame1 = Bitmap.createScaledBitmap(fireFishFramea, (int) scaledWidth, (int) scaledHeight, true);
					scaledWidth = fireFishFrameb.getWidth() * fishImgScale;
					scaledHeight = fireFishFrameb.getHeight() * fishImgScale;
					fireFishFrame2 = Bitmap.createScaledBitmap(fireFishFrameb, (int) scaledWidth, (int) scaledHeight, true);
					scaledWidth = fireFishFramec.getWidth() * fishImgScale;
					scaledHeight = fireFishFramec.getHeight() * fishImgScale;
					fireFishFrame3 = Bitmap.createScaledBitmap(fireFishFramec, (int) scaledWidth, (int) scaledHeight, true);
					scaledWidth = fireFishFramed.getWidth() * fishImgScale;
					scaledHeight = fireFishFramed.getHeight() * fishImgScale;
					fireFishFrame4 = Bitmap.createScaledBitmap(fireFishFramed, (int) scaledWidth, (int) scaledHeight, true);
					scaledWidth = fireFishFramee.getWidth() * fishImgScale;
					scaledHeight = fireFishFramee.getHeight() * fishImgScale;
					fireFishFrame5 = Bitmap.createScaledBitmap(fireFishFramee, (int) scaledWidth, (int) scaledHeight, true);
					scaledWidth = fireFishFramef.getWidth() * fishImgScale;
					scaledHeight = fireFishFramef.getHeight() * fishImgScale;
					fireFishFrame6 = Bitmap.createScaledBitmap(fireFishFramef, (int) scaledWidth, (int) scaledHeight, true);
					scaledWidth = fireFishFrameg.getWidth() * fishImgScale;
					scaledHeight = fireFishFrameg.getHeight() * fishImgScale;
					fireFishFrame7 = Bitmap.createScaledBitmap(fireFishFrameg, (int) scaledWidth, (int) scaledHeight, true);
					Matrix mirror = new Matrix();
					mirror.setScale(-1.0F, 1.0F);
					this.flippedFireFishFrame1 = Bitmap.createBitmap(this.fireFishFrame1, 0, 0, this.fireFishFrame1.getWidth(), this.fireFishFrame1.getHeight(), mirror, true);
				    this.flippedFireFishFrame2 = Bitmap.createBitmap(this.fireFishFrame2, 0, 0, this.fireFishFrame2.getWidth(), this.fireFishFrame2.getHeight(), mirror, true);
				    this.flippedFireFishFrame3 = Bitmap.createBitmap(this.fireFishFrame3, 0, 0, this.fireFishFrame3.getWidth(), this.fireFishFrame3.getHeight(), mirror, true);
				    this.flippedFireFishFrame4 = Bitmap.createBitmap(this.fireFishFrame4, 0, 0, this.fireFishFrame4.getWidth(), this.fireFishFrame4.getHeight(), mirror, true);
				    this.flippedFireFishFrame5 = Bitmap.createBitmap(this.fireFishFrame5, 0, 0, this.fireFishFrame5.getWidth(), this.fireFishFrame5.getHeight(), mirror, true);
				    this.flippedFireFishFrame6 = Bitmap.createBitmap(this.fireFishFrame6, 0, 0, this.fireFishFrame6.getWidth(), this.fireFishFrame6.getHeight(), mirror, true);
				    this.flippedFireFishFrame7 = Bitmap.createBitmap(this.fireFishFrame7, 0, 0, this.fireFishFrame7.getWidth(), this.fireFishFrame7.getHeight(), mirror, true);
				}
			}else if (kind == 3){
				if (pullStrength >= 10){
					this.fireFishFrame1 = BitmapFactory.decodeResource(getResources(), R.drawable.firefish401);
					this.fireFishFrame2 = BitmapFactory.decodeResource(getResources(), R.drawable.firefish402);
					this.fireFishFrame3 = BitmapFactory.decodeResource(getResources(), R.drawable.firefish403);
					this.fireFishFrame4 = BitmapFactory.decodeResource(getResources(), R.drawable.firefish404);
					this.fireFishFrame5 = BitmapFactory.decodeResource(getResources(), R.drawable.firefish405);
					this.fireFishFrame6 = BitmapFactory.decodeResource(getResources(), R.drawable.firefish406);
					this.fireFishFrame7 = BitmapFactory.decodeResource(getResources(), R.drawable.firefish407);
					Matrix mirror = new Matrix();
					mirror.setScale(-1.0F, 1.0F);
				    this.flippedFireFishFrame1 = Bitmap.createBitmap(this.fireFishFrame1, 0, 0, this.fireFishFrame1.getWidth(), this.fireFishFrame1.getHeight(), mirror, true);
				    this.flippedFireFishFrame2 = Bitmap.createBitmap(this.fireFishFrame2, 0, 0, this.fireFishFrame2.getWidth(), this.fireFishFrame2.getHeight(), mirror, true);
				    this.flippedFireFishFrame3 = Bitmap.createBitmap(this.fireFishFrame3, 0, 0, this.fireFishFrame3.getWidth(), this.fireFishFrame3.getHeight(), mirror, true);
				    this.flippedFireFishFrame4 = Bitmap.createBitmap(this.fireFishFrame4, 0, 0, this.fireFishFrame4.getWidth(), this.fireFishFrame4.getHeight(), mirror, true);
				    this.flippedFireFishFrame5 = Bitmap.createBitmap(this.fireFishFrame5, 0, 0, this.fireFishFrame5.getWidth(), this.fireFishFrame5.getHeight(), mirror, true);
				    this.flippedFireFishFrame6 = Bitmap.createBitmap(this.fireFishFrame6, 0, 0, this.fireFishFrame6.getWidth(), this.fireFishFrame6.getHeight(), mirror, true);
				    this.flippedFireFishFrame7 = Bitmap.createBitmap(this.fireFishFrame7, 0, 0, this.fireFishFrame7.getWidth(), this.fireFishFrame7.getHeight(), mirror, true);
				}else{
					//原始图片
					Bitmap fireFishFramea = BitmapFactory.decodeResource(getResources(), R.drawable.firefish401);
					Bitmap fireFishFrameb = BitmapFactory.decodeResource(getResources(), R.drawable.firefish402);
					Bitmap fireFishFramec = BitmapFactory.decodeResource(getResources(),R.drawable.firefish403);
					Bitmap fireFishFramed = BitmapFactory.decodeResource(getResources(),R.drawable.firefish404);
					Bitmap fireFishFramee = BitmapFactory.decodeResource(getResources(),R.drawable.firefish405);
					Bitmap fireFishFramef = BitmapFactory.decodeResource(getResources(),R.drawable.firefish406);
					Bitmap fireFishFrameg = BitmapFactory.decodeResource(getResources(), R.drawable.firefish407);
					scaledWidth = fireFishFramea.getWidth() * fishImgScale;
					scaledHeight = fireFishFramea.getHeight() * fishImgScale;
					fireFishFrame1 = Bitmap.createScaledBitmap(fireFishFramea, (int) scaledWidth, (int) scaledHeight, true);
					scaledWidth = fireFishFrameb.getWidth() * fishImgScale;
					scaledHeight = fireFishFrameb.getHeight() * fishImgScale;
					fireFishFrame2 = Bitmap.createScaledBitmap(fireFishFrameb, (int) scaledWidth, (int) scaledHeight, true);
					scaledWidth = fireFishFramec.getWidth() * fishImgScale;
					scaledHeight = fireFishFramec.getHeight() * fishImgScale;
					fireFishFrame3 = Bitmap.createScaledBitmap(fireFishFramec, (int) scaledWidth, (int) scaledHeight, true);
					scaledWidth = fireFishFramed.getWidth() * fishImgScale;
					scaledHeight = fireFishFramed.getHeight() * fishImgScale;
					fireFishFrame4 = Bitmap.createScaledBitmap(fireFishFramed, (int) scaledWidth, (int) scaledHeight, true);
					scaledWidth = fireFishFramee.getWidth() * fishImgScale;
					scaledHeight = fireFishFramee.getHeight() * fishImgScale;
					fireFishFrame5 = Bitmap.createScaledBitmap(fireFishFramee, (int) scaledWidth, (int) scaledHeight, true);
					scaledWidth = fireFishFramef.getWidth() * fishImgScale;
					scaledHeight = fireFishFramef.getHeight() * fishImgScale;
					fireFishFrame6 = Bitmap.createScaledBitmap(fireFishFramef, (int) scaledWidth, (int) scaledHeight, true);
					scaledWidth = fireFishFrameg.getWidth() * fishImgScale;
					scaledHeight = fireFishFrameg.getHeight() * fishImgScale;
					fireFishFrame7 = Bitmap.createScaledBitmap(fireFishFrameg, (int) scaledWidth, (int) scaledHeight, true);
					Matrix mirror = new Matrix();
					mirror.setScale(-1.0F, 1.0F);
					this.flippedFireFishFrame1 = Bitmap.createBitmap(this.fireFishFrame1, 0, 0, this.fireFishFrame1.getWidth(), this.fireFishFrame1.getHeight(), mirror, true);
				    this.flippedFireFishFrame2 = Bitmap.createBitmap(this.fireFishFrame2, 0, 0, this.fireFishFrame2.getWidth(), this.fireFishFrame2.getHeight(), mirror, true);
				    this.flippedFireFishFrame3 = Bitmap.createBitmap(this.fireFishFrame3, 0, 0, this.fireFishFrame3.getWidth(), this.fireFishFrame3.getHeight(), mirror, true);
				    this.flippedFireFishFrame4 = Bitmap.createBitmap(this.fireFishFrame4, 0, 0, this.fireFishFrame4.getWidth(), this.fireFishFrame4.getHeight(), mirror, true);
				    this.flippedFireFishFrame5 = Bitmap.createBitmap(this.fireFishFrame5, 0, 0, this.fireFishFrame5.getWidth(), this.fireFishFrame5.getHeight(), mirror, true);
				    this.flippedFireFishFrame6 = Bitmap.createBitmap(this.fireFishFrame6, 0, 0, this.fireFishFrame6.getWidth(), this.fireFishFrame6.getHeight(), mirror, true);
				    this.flippedFireFishFrame7 = Bitmap.createBitmap(this.fireFishFrame7, 0, 0, this.fireFishFrame7.getWidth(), this.fireFishFrame7.getHeight(), mirror, true);
				}
			}else if (kind == 4){
				if (pullStrength >= 10){
					this.fireFishFrame1 = BitmapFactory.decodeResource(getResources(), R.drawable.firefish501);
					this.fireFishFrame2 = BitmapFactory.decodeResource(getResources(), R.drawable.firefish502);
					this.fireFishFrame3 = BitmapFactory.decodeResource(getResources(), R.drawable.firefish503);
					this.fireFishFrame4 = BitmapFactory.decodeResource(getResources(), R.drawable.firefish504);
					this.fireFishFrame5 = BitmapFactory.decodeResource(getResources(), R.drawable.firefish505);
					this.fireFishFrame6 = BitmapFactory.decodeResource(getResources(), R.drawable.firefish506);
					this.fireFishFrame7 = BitmapFactory.decodeResource(getResources(), R.drawable.firefish507);
					Matrix mirror = new Matrix();
					mirror.setScale(-1.0F, 1.0F);
				    this.flippedFireFishFrame1 = Bitmap.createBitmap(this.fireFishFrame1, 0, 0, this.fireFishFrame1.getWidth(), this.fireFishFrame1.getHeight(), mirror, true);
				    this.flippedFireFishFrame2 = Bitmap.createBitmap(this.fireFishFrame2, 0, 0, this.fireFishFrame2.getWidth(), this.fireFishFrame2.getHeight(), mirror, true);
				    this.flippedFireFishFrame3 = Bitmap.createBitmap(this.fireFishFrame3, 0, 0, this.fireFishFrame3.getWidth(), this.fireFishFrame3.getHeight(), mirror, true);
				    this.flippedFireFishFrame4 = Bitmap.createBitmap(this.fireFishFrame4, 0, 0, this.fireFishFrame4.getWidth(), this.fireFishFrame4.getHeight(), mirror, true);
				    this.flippedFireFishFrame5 = Bitmap.createBitmap(this.fireFishFrame5, 0, 0, this.fireFishFrame5.getWidth(), this.fireFishFrame5.getHeight(), mirror, true);
				    this.flippedFireFishFrame6 = Bitmap.createBitmap(this.fireFishFrame6, 0, 0, this.fireFishFrame6.getWidth(), this.fireFishFrame6.getHeight(), mirror, true);
				    this.flippedFireFishFrame7 = Bitmap.createBitmap(this.fireFishFrame7, 0, 0, this.fireFishFrame7.getWidth(), this.fireFishFrame7.getHeight(), mirror, true);
				}else{
					//原始图片
					Bitmap fireFishFramea = BitmapFactory.decodeResource(getResources(), R.drawable.firefish501);
					Bitmap fireFishFrameb = BitmapFactory.decodeResource(getResources(), R.drawable.firefish502);
					Bitmap fireFishFramec = BitmapFactory.decodeResource(getResources(),R.drawable.firefish503);
					Bitmap fireFishFramed = BitmapFactory.decodeResource(getResources(),R.drawable.firefish504);
					Bitmap fireFishFramee = BitmapFactory.decodeResource(getResources(),R.drawable.firefish505);
					Bitmap fireFishFramef = BitmapFactory.decodeResource(getResources(),R.drawable.firefish506);
					Bitmap fireFishFrameg = BitmapFactory.decodeResource(getResources(), R.drawable.firefish507);
					scaledWidth = fireFishFramea.getWidth() * fishImgScale;
					scaledHeight = fireFishFramea.getHeight() * fishImgScale;
					fireFishFrame1 = Bitmap.createScaledBitmap(fireFishFramea, (int) scaledWidth, (int) scaledHeight, true);
					scaledWidth = fireFishFrameb.getWidth() * fishImgScale;
					scaledHeight = fireFishFrameb.getHeight() * fishImgScale;
					fireFishFrame2 = Bitmap.createScaledBitmap(fireFishFrameb, (int) scaledWidth, (int) scaledHeight, true);
					scaledWidth = fireFishFramec.getWidth() * fishImgScale;
					scaledHeight = fireFishFramec.getHeight() * fishImgScale;
					fireFishFrame3 = Bitmap.createScaledBitmap(fireFishFramec, (int) scaledWidth, (int) scaledHeight, true);
					scaledWidth = fireFishFramed.getWidth() * fishImgScale;
					scaledHeight = fireFishFramed.getHeight() * fishImgScale;
					fireFishFrame4 = Bitmap.createScaledBitmap(fireFishFramed, (int) scaledWidth, (int) scaledHeight, true);
					scaledWidth = fireFishFramee.getWidth() * fishImgScale;
					scaledHeight = fireFishFramee.getHeight() * fishImgScale;
					fireFishFrame5 = Bitmap.createScaledBitmap(fireFishFramee, (int) scaledWidth, (int) scaledHeight, true);
					scaledWidth = fireFishFramef.getWidth() * fishImgScale;
					scaledHeight = fireFishFramef.getHeight() * fishImgScale;
					fireFishFrame6 = Bitmap.createScaledBitmap(fireFishFramef, (int) scaledWidth, (int) scaledHeight, true);
					scaledWidth = fireFishFrameg.getWidth() * fishImgScale;
					scaledHeight = fireFishFrameg.getHeight() * fishImgScale;
					fireFishFrame7 = Bitmap.createScaledBitmap(fireFishFrameg, (int) scaledWidth, (int) scaledHeight, true);
					Matrix mirror = new Matrix();
					mirror.setScale(-1.0F, 1.0F);
					this.flippedFireFishFrame1 = Bitmap.createBitmap(this.fireFishFrame1, 0, 0, this.fireFishFrame1.getWidth(), this.fireFishFrame1.getHeight(), mirror, true);
				    this.flippedFireFishFrame2 = Bitmap.createBitmap(this.fireFishFrame2, 0, 0, this.fireFishFrame2.getWidth(), this.fireFishFrame2.getHeight(), mirror, true);
				    this.flippedFireFishFrame3 = Bitmap.createBitmap(this.fireFishFrame3, 0, 0, this.fireFishFrame3.getWidth(), this.fireFishFrame3.getHeight(), mirror, true);
				    this.flippedFireFishFrame4 = Bitmap.createBitmap(this.fireFishFrame4, 0, 0, this.fireFishFrame4.getWidth(), this.fireFishFrame4.getHeight(), mirror, true);
				    this.flippedFireFishFrame5 = Bitmap.createBitmap(this.fireFishFrame5, 0, 0, this.fireFishFrame5.getWidth(), this.fireFishFrame5.getHeight(), mirror, true);
				    this.flippedFireFishFrame6 = Bitmap.createBitmap(this.fireFishFrame6, 0, 0, this.fireFishFrame6.getWidth(), this.fireFishFrame6.getHeight(), mirror, true);
				    this.flippedFireFishFrame7 = Bitmap.createBitmap(this.fireFishFrame7, 0, 0, this.fireFishFrame7.getWidth(), this.fireFishFrame7.getHeight(), mirror, true);
				}
			}
		}catch (Exception e){
			// The failure is only printed. The caller gets no return value or exception, so it
			// cannot assume all fourteen bitmaps were replaced after this call.
			e.printStackTrace();
		}
	}
	




	private int touchY;



	
	
	private Bitmap sceneFrame0;
	private Bitmap sceneFrame1;
	private Bitmap sceneFrame2;
	private Bitmap sceneFrame3;
	private Bitmap sceneFrame4;




	
	private int driftDirection;
	private void drawSceneFrame(Canvas canvas) {
		// frameIndex selects one of five bitmaps, and a value outside 0 to 4 draws nothing here.
		// Frame 1 is the same sceneFrame1 used for the overlay below.
		if (this.frameIndex == 0) {
			ScreenLayout.drawOffsetBitmap(canvas, this.paint , this.sceneFrame0, ScreenLayout.fishCoords[0], ScreenLayout.fishCoords[1]);
		} else if (this.frameIndex == 1) {
			ScreenLayout.drawOffsetBitmap(canvas, this.paint , this.sceneFrame1, ScreenLayout.fishCoords[0], ScreenLayout.fishCoords[1]);
		} else if (this.frameIndex == 2) {
			ScreenLayout.drawOffsetBitmap(canvas, this.paint , this.sceneFrame2, ScreenLayout.fishCoords[0], ScreenLayout.fishCoords[1]);
		} else if (this.frameIndex == 3) {
			ScreenLayout.drawOffsetBitmap(canvas, this.paint , this.sceneFrame3, ScreenLayout.fishCoords[0], ScreenLayout.fishCoords[1]);
		} else if (this.frameIndex == 4) {
			ScreenLayout.drawOffsetBitmap(canvas, this.paint , this.sceneFrame4, ScreenLayout.fishCoords[0], ScreenLayout.fishCoords[1]);
		}

		// The overlay is drawn when lastSelection is 1, but not in state 6.
		if (this.lastSelection == 1 && this.state != 6) {
			ScreenLayout.drawOffsetBitmap(canvas, this.paint , this.sceneFrame1,ScreenLayout.fishCoords[115], ScreenLayout.fishCoords[116]);
		}
		// The back button and tool button are drawn only while state is 51.
		if (this.state == 51) {
			ScreenLayout.drawOffsetBitmap(canvas, this.paint , this.backButton, ScreenLayout.fishCoords[64], ScreenLayout.fishCoords[65]);
			ScreenLayout.drawOffsetBitmap(canvas, this.paint , this.toolButton,ScreenLayout.fishCoords[66], ScreenLayout.fishCoords[67]);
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
			} else if (this.frameIndex >= 1) {
				this.frameIndex = 0;
			} else {
				this.frameIndex += 1;
			}
			this.frameTick = 0;
		}
	}

	private void hitTestMap() {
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
	private void loadMapStep(int step) {
		switch (step) {
		case 0:
			// An exception ends the whole case, so if one releaseBitmaps call throws, the later
			// groups stay loaded and the music does not change.
			try {
				releaseBitmaps(1);
				releaseBitmaps(5);
				releaseBitmaps(6);
				releaseBitmaps(7);
				releaseBitmaps(8);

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
				loadImages(step);
				return;
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
		case 5:
			try {
				loadShopImages(1);
				return;
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
		case 6:
			try {
				loadShopImages(2);
				return;
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
		case 7:
			try {
				loadPoleImages();
				return;
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
		case 8:
			try {
				loadActivePoleBitmaps();
				return;
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
		default:
			return;
		}
	}



  /**
   * Static, so every GameView instance shares it.
   */
  public static boolean isPaused;
  private int boatDir1;
  private int boatDir2;
  private boolean boat1Visible;
  private boolean boat2Visible;
  private int boat1X;
  private int boat2X;
  private int boat1Y;
  private int boat2Y;
  private int swimFrame;
  private boolean swimVisible;
  private int swimX;
  private int swimY;
  private String[] recordDates;
  private int[] recordWeights;
  private int[] recordScores;
  private int[] recordKinds;
  private Bitmap[] spotMarkerFrames;
  private Bitmap dialogBitmap;
  private int resultTimer;
  private int tipFrames;
  private int flingHintFrames;
  private String lastScoreDate;
  private int rewardCount;
  private int rewardTimer;
  private Bitmap fishInfoBitmapOne;
  private Bitmap fishInfoBitmapTwo;
  private Bitmap fishInfoShowBitmap;
  private Bitmap msgBitmap2;
  private int dailyScore;
  private int coins;
  private int sessionScore;
  private int resultFrame;
  private int panelState;
  private int msgTimer;
  private int castEffectFrame;
  private int bonusCoins;
  private long loadTime;
  private long loadStart;
  private int gameMode;
  private boolean threadRunning;
  private int surfaceMode;
  public int touchState = 0;
  private boolean touchEnabled;
  private boolean surfaceReady;
  private int shotCount;
  private boolean reloading;

  // Draws the screen that belongs to the current state and advances it.
  private void dispatchState(Canvas canvas) {
    // Each case draws its screen and may change state. The change takes effect on the next frame.
    switch (state) {
      case 0: // start-up loading, then read or create the save data
        try {
          loadStart = System.currentTimeMillis();
          // One start-up step runs per frame, and loadStepIndex counts from 0 up to loadStepCount. The save is
          // read only after the last step.
          loadStartupStep(loadStepIndex);
          loadStepIndex++;
          if (loadStepIndex == loadStepCount) {
            String saved = mainActivity.loadData();
            // An empty save string is treated as a first run. A default profile is built and
            // written at once, so the next start takes the parsing branch.
            if (saved.equals("")) {
              coins = 1000;
              tackleStock1 = new int[]{0, 99, 0, 0, 0};
              tackleStock2 = new int[]{0, 99, 0, 0, 0};
              tackleStock3 = new int[]{0, 99, 0, 0};
              tackleStock4 = new int[]{99, 0, 0, 0, 0};
              sessionScore = 0;
              activeTypeA = 1;
              activeTypeB = 1;
              activeTypeC = 1;
              activeTypeD = 0;
              activeTypeE = 0;
              recordKinds = new int[]{-1, -1, -1, -1, -1};
              recordWeights = new int[5];
              recordScores = new int[5];
              recordDates = new String[]{"", "", "", "", ""};
              lastScoreDate = ScreenLayout.getDateString();
              dailyScore = 0;
              // Saving the defaults right away makes the following start read them back through
              // the same field layout used below.
              saveGameState();
            } else {
              // The save is one "@"-separated string of 47 fields, indices 0 to 46: coins at 0,
              // tackleStock1 at 1-5, tackleStock2 at 6-10, tackleStock3 at 11-14, tackleStock4 at
              // 15-19, recordKinds at 20-24, recordWeights at 25-29, recordScores at 30-34, recordDates at
              // 35-39, activeTypeA, activeTypeB, activeTypeC, activeTypeD and activeTypeE at 40-44,
              // lastScoreDate at 45 and dailyScore at 46. Changing the order or count here must match
              // whatever saveGameState writes.
              String[] fields = saved.split("@");
              coins = Integer.parseInt(fields[0]);
              tackleStock1 = new int[]{Integer.parseInt(fields[1]), Integer.parseInt(fields[2]), Integer.parseInt(fields[3]),
                  Integer.parseInt(fields[4]), Integer.parseInt(fields[5])};
              tackleStock2 = new int[]{Integer.parseInt(fields[6]), Integer.parseInt(fields[7]), Integer.parseInt(fields[8]),
                  Integer.parseInt(fields[9]), Integer.parseInt(fields[10])};
              tackleStock3 = new int[]{Integer.parseInt(fields[11]), Integer.parseInt(fields[12]), Integer.parseInt(fields[13]),
                  Integer.parseInt(fields[14])};
              tackleStock4 = new int[]{Integer.parseInt(fields[15]), Integer.parseInt(fields[16]), Integer.parseInt(fields[17]),
                  Integer.parseInt(fields[18]), Integer.parseInt(fields[19])};
              // sessionScore is not part of the save and always starts at 0.
              sessionScore = 0;
              recordKinds = new int[]{Integer.parseInt(fields[20]), Integer.parseInt(fields[21]), Integer.parseInt(fields[22]),
                  Integer.parseInt(fields[23]), Integer.parseInt(fields[24])};
              recordWeights = new int[]{Integer.parseInt(fields[25]), Integer.parseInt(fields[26]), Integer.parseInt(fields[27]),
                  Integer.parseInt(fields[28]), Integer.parseInt(fields[29])};
              recordScores = new int[]{Integer.parseInt(fields[30]), Integer.parseInt(fields[31]), Integer.parseInt(fields[32]),
                  Integer.parseInt(fields[33]), Integer.parseInt(fields[34])};
              recordDates = new String[]{fields[35], fields[36], fields[37], fields[38], fields[39]};
              activeTypeA = Integer.parseInt(fields[40]);
              activeTypeB = Integer.parseInt(fields[41]);
              activeTypeC = Integer.parseInt(fields[42]);
              activeTypeD = Integer.parseInt(fields[43]);
              activeTypeE = Integer.parseInt(fields[44]);
              lastScoreDate = fields[45];
              dailyScore = Integer.parseInt(fields[46]);
            }
            state = 1;
            animFrame = 0;
            // The main menu is entered with animTick at 50 and animFrame at 0.
            animTick = 50;
            this.loadTime = System.currentTimeMillis() - loadStart;
          }
        } catch (Exception e) {
          // save data that cannot be read is ignored
        }
        break;
      case 1: // main menu
        ScreenLayout.drawOffsetBitmap(canvas, paint, menuBackground, ScreenLayout.fishCoords[0], ScreenLayout.fishCoords[1]);
        // mainStrBg is a vertical strip of rows, each tableCoords[0] wide and tableCoords[1]
        // tall. Row k is cut from y = k * tableCoords[1] and drawn at its own fish_make_data pair.
        // The sixth row uses pair 124/125.
        ScreenLayout.drawClippedBitmap(canvas, paint, mainStrBg, ScreenLayout.fishCoords[2], ScreenLayout.fishCoords[3], 0, 0,
            ScreenLayout.tableCoords[0], ScreenLayout.tableCoords[1]);
        ScreenLayout.drawClippedBitmap(canvas, paint, mainStrBg, ScreenLayout.fishCoords[4], ScreenLayout.fishCoords[5], 0,
            ScreenLayout.tableCoords[1], ScreenLayout.tableCoords[0], ScreenLayout.tableCoords[1]);
        ScreenLayout.drawClippedBitmap(canvas, paint, mainStrBg, ScreenLayout.fishCoords[6], ScreenLayout.fishCoords[7], 0,
            ScreenLayout.tableCoords[1] * 2, ScreenLayout.tableCoords[0], ScreenLayout.tableCoords[1]);
        ScreenLayout.drawClippedBitmap(canvas, paint, mainStrBg, ScreenLayout.fishCoords[8], ScreenLayout.fishCoords[9], 0,
            ScreenLayout.tableCoords[1] * 3, ScreenLayout.tableCoords[0], ScreenLayout.tableCoords[1]);
        ScreenLayout.drawClippedBitmap(canvas, paint, mainStrBg, ScreenLayout.fishCoords[10], ScreenLayout.fishCoords[11], 0,
            ScreenLayout.tableCoords[1] * 4, ScreenLayout.tableCoords[0], ScreenLayout.tableCoords[1]);
        ScreenLayout.drawClippedBitmap(canvas, paint, mainStrBg, ScreenLayout.fishCoords[124], ScreenLayout.fishCoords[125], 0,
            ScreenLayout.tableCoords[1] * 5, ScreenLayout.tableCoords[0], ScreenLayout.tableCoords[1]);
        // touchZone 1 to 6 draws the matching row of mainStrSel over the normal row.
        // Any other value shows no pressed button.
        if (touchZone == 1) {
          ScreenLayout.drawClippedBitmap(canvas, paint, mainStrSel, ScreenLayout.fishCoords[2], ScreenLayout.fishCoords[3], 0, 0,
              ScreenLayout.tableCoords[0], ScreenLayout.tableCoords[1]);
        } else if (touchZone == 2) {
          ScreenLayout.drawClippedBitmap(canvas, paint, mainStrSel, ScreenLayout.fishCoords[4], ScreenLayout.fishCoords[5], 0,
              ScreenLayout.tableCoords[1], ScreenLayout.tableCoords[0], ScreenLayout.tableCoords[1]);
        } else if (touchZone == 3) {
          ScreenLayout.drawClippedBitmap(canvas, paint, mainStrSel, ScreenLayout.fishCoords[6], ScreenLayout.fishCoords[7], 0,
              ScreenLayout.tableCoords[1] * 2, ScreenLayout.tableCoords[0], ScreenLayout.tableCoords[1]);
        } else if (touchZone == 4) {
          ScreenLayout.drawClippedBitmap(canvas, paint, mainStrSel, ScreenLayout.fishCoords[8], ScreenLayout.fishCoords[9], 0,
              ScreenLayout.tableCoords[1] * 3, ScreenLayout.tableCoords[0], ScreenLayout.tableCoords[1]);
        } else if (touchZone == 5) {
          ScreenLayout.drawClippedBitmap(canvas, paint, mainStrSel, ScreenLayout.fishCoords[10], ScreenLayout.fishCoords[11], 0,
              ScreenLayout.tableCoords[1] * 4, ScreenLayout.tableCoords[0], ScreenLayout.tableCoords[1]);
        } else if (touchZone == 6) {
          ScreenLayout.drawClippedBitmap(canvas, paint, mainStrSel, ScreenLayout.fishCoords[124], ScreenLayout.fishCoords[125], 0,
              ScreenLayout.tableCoords[1] * 5, ScreenLayout.tableCoords[0], ScreenLayout.tableCoords[1]);
        }
        break;
      case 10: // loading screen before the scene map
      {
        // The division runs before the multiply, so the bar grows in whole steps of
        // 100 / loadStepCount. With 3 steps each is 33 and the last frame shows 99, not 100. A
        // loadStepCount above 100 gives 0 and the bar never grows. A loadStepCount of 0 throws,
        // and this case has no catch.
        int loadingProgress = 100 / loadStepCount * (loadStepIndex + 1);
        ScreenLayout.drawOffsetBitmap(canvas, paint, loadingBackground, ScreenLayout.fishCoords[0], ScreenLayout.fishCoords[1]);
        ScreenLayout.drawClippedBitmap(canvas, paint, loadingBar, ScreenLayout.fishCoords[12], ScreenLayout.fishCoords[13], 0, 0,
            loadingProgress * ScreenLayout.tableCoords[2], ScreenLayout.tableCoords[3]);
        // The bar drawn on this frame already counts the step that is about to run, so it reaches
        // its last width before the final step finishes.
        loadMapStep(loadStepIndex);
        loadStepIndex++;
        if (loadStepIndex == loadStepCount) {
          state = 20;
          animFrame = 0;
          animTick = 0;
          panelState = 0;
        }
        break;
      }
      case 11:
        ScreenLayout.drawOffsetBitmap(canvas, paint, helpBg, ScreenLayout.fishCoords[0], ScreenLayout.fishCoords[1]);
        // Here panelState is the switch state: 0 draws help1Bitmap and 1 draws help2Bitmap.
        if (panelState == 0) {
          ScreenLayout.drawOffsetBitmap(canvas, paint, help1Bitmap, ScreenLayout.fishCoords[14], ScreenLayout.fishCoords[15]);
        } else if (panelState == 1) {
          ScreenLayout.drawOffsetBitmap(canvas, paint, help2Bitmap, ScreenLayout.fishCoords[14], ScreenLayout.fishCoords[15]);
        }
        if (touchZone == 1) {
          ScreenLayout.drawOffsetBitmap(canvas, paint, leftSel, ScreenLayout.fishCoords[16], ScreenLayout.fishCoords[17]);
        } else if (touchZone == 2) {
          ScreenLayout.drawOffsetBitmap(canvas, paint, rightSel, ScreenLayout.fishCoords[18], ScreenLayout.fishCoords[19]);
        } else if (touchZone == 3) {
          ScreenLayout.drawOffsetBitmap(canvas, paint, returnSel, ScreenLayout.fishCoords[20], ScreenLayout.fishCoords[21]);
        }
        break;
      case 13:
        ScreenLayout.drawOffsetBitmap(canvas, paint, aboutBitmap, ScreenLayout.fishCoords[0], ScreenLayout.fishCoords[1]);
        if (touchZone == 1) {
          ScreenLayout.drawOffsetBitmap(canvas, paint, returnSel, ScreenLayout.fishCoords[22], ScreenLayout.fishCoords[23]);
        }
        break;
      case 14:
        ScreenLayout.drawOffsetBitmap(canvas, paint, fishInfoBg, ScreenLayout.fishCoords[0], ScreenLayout.fishCoords[1]);
        if (touchZone == 1) {
          ScreenLayout.drawOffsetBitmap(canvas, paint, fishInfoSel1, ScreenLayout.fishCoords[24], ScreenLayout.fishCoords[25]);
        } else if (touchZone == 2) {
          ScreenLayout.drawOffsetBitmap(canvas, paint, fishInfoSel2, ScreenLayout.fishCoords[26], ScreenLayout.fishCoords[27]);
        } else if (touchZone == 3) {
          ScreenLayout.drawOffsetBitmap(canvas, paint, fishInfoSel3, ScreenLayout.fishCoords[28], ScreenLayout.fishCoords[29]);
        } else if (touchZone == 4) {
          ScreenLayout.drawOffsetBitmap(canvas, paint, fishInfoSel4, ScreenLayout.fishCoords[30], ScreenLayout.fishCoords[31]);
        } else if (touchZone == 5) {
          ScreenLayout.drawOffsetBitmap(canvas, paint, fishInfoSel5, ScreenLayout.fishCoords[32], ScreenLayout.fishCoords[33]);
        }
        break;
      case 15:
        ScreenLayout.drawOffsetBitmap(canvas, paint, fishInfoShow, ScreenLayout.fishCoords[0], ScreenLayout.fishCoords[1]);
        ScreenLayout.drawOffsetBitmap(canvas, paint, fishInfoShowBitmap, ScreenLayout.fishCoords[36], ScreenLayout.fishCoords[37]);
        if (panelState == 0) {
          ScreenLayout.drawOffsetBitmap(canvas, paint, fishInfoBitmapOne, ScreenLayout.fishCoords[38], ScreenLayout.fishCoords[39] + 27);
        } else if (panelState == 1) {
          ScreenLayout.drawOffsetBitmap(canvas, paint, fishInfoBitmapTwo, ScreenLayout.fishCoords[38], ScreenLayout.fishCoords[39] + 27);
        }
        if (touchZone == 1) {
          ScreenLayout.drawOffsetBitmap(canvas, paint, leftSel, ScreenLayout.fishCoords[40], ScreenLayout.fishCoords[41]);
        } else if (touchZone == 2) {
          ScreenLayout.drawOffsetBitmap(canvas, paint, rightSel, ScreenLayout.fishCoords[42], ScreenLayout.fishCoords[43]);
        } else if (touchZone == 3) {
          ScreenLayout.drawOffsetBitmap(canvas, paint, returnSel, ScreenLayout.fishCoords[44], ScreenLayout.fishCoords[45]);
        }
        break;
      case 20: // scene map with swimming fish and boats
        ScreenLayout.drawOffsetBitmap(canvas, paint, mapBackground, ScreenLayout.fishCoords[0], ScreenLayout.fishCoords[1]);
        ScreenLayout.drawOffsetBitmap(canvas, paint, spotMarkerFrames[animFrame], ScreenLayout.fishCoords[52], ScreenLayout.fishCoords[53]);
        ScreenLayout.drawOffsetBitmap(canvas, paint, spotMarkerFrames[animFrame], ScreenLayout.fishCoords[54], ScreenLayout.fishCoords[55]);
        ScreenLayout.drawOffsetBitmap(canvas, paint, spotMarkerFrames[animFrame], ScreenLayout.fishCoords[56], ScreenLayout.fishCoords[57]);
        ScreenLayout.drawOffsetBitmap(canvas, paint, spotMarkerFrames[animFrame], ScreenLayout.fishCoords[58], ScreenLayout.fishCoords[59]);
        ScreenLayout.drawOffsetBitmap(canvas, paint, spotMarkerFrames[animFrame], ScreenLayout.fishCoords[60], ScreenLayout.fishCoords[61]);
        ScreenLayout.drawOffsetBitmap(canvas, paint, spotMarkerFrames[animFrame], ScreenLayout.fishCoords[62], ScreenLayout.fishCoords[63] + 20);
        ScreenLayout.drawOffsetBitmap(canvas, paint, mapShopButton, ScreenLayout.fishCoords[46], ScreenLayout.fishCoords[47]);
        if (swimVisible) {
          ScreenLayout.drawOffsetBitmap(canvas, paint, swimFishFrames[swimFrame], swimX, swimY);
          // swimFrame cycles 0 to 9, so swimFishFrames needs 10 frames.
          if (swimFrame == 9) {
            swimFrame = 0;
          } else {
            swimFrame++;
          }
          swimX -= ScreenLayout.randomBelow(4) + 1;
          swimY += ScreenLayout.randomBelow(4) + 1;
          // The -100 margin keeps the fish drawn until it has left the left edge. It is also
          // hidden once it reaches the bottom of the screen.
          if (swimX <= -100 || swimY >= ScreenLayout.screenHeight) {
            swimVisible = false;
          }
        } else if (ScreenLayout.randomBelow(100) == 1) {
          swimFrame = 0;
          swimVisible = true;
          // New fish and boats start 50 pixels past the right edge. Their y is drawn from
          // random(screenHeight - 50).
          swimX = ScreenLayout.screenWidth + 50;
          swimY = ScreenLayout.randomBelow(ScreenLayout.screenHeight - 50);
        }
        if (boat1Visible) {
          ScreenLayout.drawOffsetBitmap(canvas, paint, boatBitmap, boat1X, boat1Y);
          // A direction of 0 moves the boat up one pixel per frame. Every other value moves it
          // down.
          if (boatDir1 == 0) {
            boat1Y--;
          } else {
            boat1Y++;
          }
          boat1X--;
          // The 150 pixel margin on the left and top, and the full screen height at the bottom,
          // let the boat leave the screen before it is hidden.
          if (boat1X <= -150 || boat1Y >= ScreenLayout.screenHeight || boat1Y <= -150) {
            boat1Visible = false;
          }
        } else if (ScreenLayout.randomBelow(100) == 1) {
          // A boat that appears while the other is visible copies its direction, so two boats on
          // screen always move the same way. Otherwise it draws a direction from random(3).
          if (boat2Visible) {
            boatDir1 = boatDir2;
          } else {
            boatDir1 = ScreenLayout.randomBelow(3);
          }
          boat1Visible = true;
          boat1X = ScreenLayout.screenWidth + 50;
          boat1Y = ScreenLayout.randomBelow(ScreenLayout.screenHeight - 50);
        }
        if (boat2Visible) {
          ScreenLayout.drawOffsetBitmap(canvas, paint, boatBitmap, boat2X, boat2Y);
          if (boatDir2 == 0) {
            boat2Y--;
          } else {
            boat2Y++;
          }
          boat2X--;
          if (boat2X <= -150 || boat2Y >= ScreenLayout.screenHeight || boat2Y <= -150) {
            boat2Visible = false;
          }
        } else if (ScreenLayout.randomBelow(100) == 1) {
          if (boat1Visible) {
            boatDir2 = boatDir1;
          } else {
            boatDir2 = ScreenLayout.randomBelow(3);
          }
          boat2Visible = true;
          boat2X = ScreenLayout.screenWidth + 50;
          boat2Y = ScreenLayout.randomBelow(ScreenLayout.screenHeight - 50);
        }
        // A non-zero panelState is the scene the player picked on the map, from 1 to 8. The
        // effect is drawn at that scene's marker from the fish_make_data pairs 48 to 63, shifted
        // 58 left and 15 down.
        if (panelState > 0) {
          if (panelState == 1) {
            ScreenLayout.drawOffsetBitmap(canvas, paint, selectEffectFrames[animTick], ScreenLayout.fishCoords[48] - 58, ScreenLayout.fishCoords[49] + 15);
          } else if (panelState == 2) {
            ScreenLayout.drawOffsetBitmap(canvas, paint, selectEffectFrames[animTick], ScreenLayout.fishCoords[50] - 58, ScreenLayout.fishCoords[51] + 15);
          } else if (panelState == 3) {
            ScreenLayout.drawOffsetBitmap(canvas, paint, selectEffectFrames[animTick], ScreenLayout.fishCoords[52] - 58, ScreenLayout.fishCoords[53] + 15);
          } else if (panelState == 4) {
            ScreenLayout.drawOffsetBitmap(canvas, paint, selectEffectFrames[animTick], ScreenLayout.fishCoords[54] - 58, ScreenLayout.fishCoords[55] + 15);
          } else if (panelState == 5) {
            ScreenLayout.drawOffsetBitmap(canvas, paint, selectEffectFrames[animTick], ScreenLayout.fishCoords[56] - 58, ScreenLayout.fishCoords[57] + 15);
          } else if (panelState == 6) {
            ScreenLayout.drawOffsetBitmap(canvas, paint, selectEffectFrames[animTick], ScreenLayout.fishCoords[58] - 58, ScreenLayout.fishCoords[59] + 15);
          } else if (panelState == 7) {
            ScreenLayout.drawOffsetBitmap(canvas, paint, selectEffectFrames[animTick], ScreenLayout.fishCoords[60] - 58, ScreenLayout.fishCoords[61] + 15);
          } else if (panelState == 8) {
            ScreenLayout.drawOffsetBitmap(canvas, paint, selectEffectFrames[animTick], ScreenLayout.fishCoords[62] - 58, ScreenLayout.fishCoords[63] + 15);
          }
          // animTick starts at 0 on entering the map, so selectEffectFrames is indexed 0 to 4 and
          // must hold at least 5 frames.
          animTick++;
          if (animTick >= 5) {
            messageShown = true;
            // After the fifth effect frame the scene load begins. loadStepCount 4 matches the four steps,
            // 0 to 3, handled in case 50. messageShown is set so the tip dialog shows when the game
            // starts.
            state = 50;
            loadStepCount = 4;
            loadStepIndex = 0;
          }
        }
        // animFrame cycles 0 to 11 on the map and indexes spotMarkerFrames, which needs 12 frames. The
        // break skips the increment on the wrap frame.
        if (animFrame == 11) {
          animFrame = 0;
          break;
        }
        animFrame++;
        break;
      case 30: // shop
        ScreenLayout.drawOffsetBitmap(canvas, paint, shopBackground, ScreenLayout.fishCoords[0], ScreenLayout.fishCoords[1]);
        // animFrame runs 0 to 3, advancing every 5 frames, and the cursor is drawn only on phase
        // 1. It is visible 5 frames out of every 20, which makes it blink.
        if (animFrame == 1) {
          ScreenLayout.drawOffsetBitmap(canvas, paint, selectionBitmap, ScreenLayout.menuCoords[2] - 30, ScreenLayout.menuCoords[3] + 68);
        }
        if (touchZone == 1) {
          ScreenLayout.drawOffsetBitmap(canvas, paint, shopTab1Sel, ScreenLayout.menuCoords[8], ScreenLayout.menuCoords[9] + 20);
        } else if (touchZone == 2) {
          ScreenLayout.drawOffsetBitmap(canvas, paint, shopTab2Sel, ScreenLayout.menuCoords[10], ScreenLayout.menuCoords[11] + 20);
        } else if (touchZone == 3) {
          ScreenLayout.drawOffsetBitmap(canvas, paint, shopTab3Sel, ScreenLayout.menuCoords[12], ScreenLayout.menuCoords[13] + 20);
        } else if (touchZone == 4) {
          ScreenLayout.drawOffsetBitmap(canvas, paint, shopTab4Sel, ScreenLayout.menuCoords[14], ScreenLayout.menuCoords[15] + 20);
        } else if (touchZone == 6) {
          ScreenLayout.drawOffsetBitmap(canvas, paint, shopGoSel, ScreenLayout.menuCoords[18], ScreenLayout.menuCoords[19]);
        } else if (touchZone == 7) {
          ScreenLayout.drawOffsetBitmap(canvas, paint, shopToolSel, ScreenLayout.menuCoords[4], ScreenLayout.menuCoords[5] + 25);
        }
        drawDigits(canvas, String.valueOf(coins), ScreenLayout.menuCoords[46], ScreenLayout.menuCoords[47]);
        if (messageShown) {
          ScreenLayout.drawOffsetBitmap(canvas, paint, msgBitmap2, ScreenLayout.fishCoords[103], ScreenLayout.fishCoords[104]);
          ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.shop11), ScreenLayout.fishCoords[105],
              ScreenLayout.fishCoords[106]);
          ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.shop12), ScreenLayout.fishCoords[107],
              ScreenLayout.fishCoords[108]);
          // bonusCoins is shown divided by 100 with integer division, so a price of 250 displays as
          // 2.
          ScreenLayout.drawOffsetText(canvas, paint,
              getResources().getString(R.string.shop131) + " " + (bonusCoins / 100) + " "
                  + getResources().getString(R.string.shop13),
              ScreenLayout.fishCoords[109], ScreenLayout.fishCoords[110]);
        }
        // A positive dialogType is a timed dialog. Zero is a prompt that stays until dialogType
        // changes. Any negative value draws nothing.
        if (dialogType > 0) {
          // Screens exactly 480 pixels high get the dialog and its text 40 pixels lower. All other
          // heights use 20.
          if (ScreenLayout.screenHeight == 480) {
            // The timer is decremented before the check and the message is cleared in the same
            // frame it reaches zero. A timer set to 30 is therefore drawn for 29 frames.
            msgTimer--;
            if (msgTimer <= 0) {
              dialogType = -1;
            }
            if (dialogType == 1 || dialogType == 2) {
              ScreenLayout.drawOffsetBitmap(canvas, paint, dialogBitmap, ScreenLayout.menuCoords[0], ScreenLayout.menuCoords[1] + 40);
              ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.shop2), ScreenLayout.menuCoords[48],
                  ScreenLayout.menuCoords[49] + 40);
              ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.shop3), ScreenLayout.menuCoords[50],
                  ScreenLayout.menuCoords[51] + 40);
              ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.shop4), ScreenLayout.menuCoords[52],
                  ScreenLayout.menuCoords[53] + 40);
              ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.shop5), ScreenLayout.menuCoords[54],
                  ScreenLayout.menuCoords[55] + 40);
              ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.shop6), ScreenLayout.menuCoords[56],
                  ScreenLayout.menuCoords[57] + 40);
            } else if (dialogType == 3) {
              ScreenLayout.drawOffsetBitmap(canvas, paint, dialogBitmap, ScreenLayout.menuCoords[0], ScreenLayout.menuCoords[1] + 40);
              ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.shop7), ScreenLayout.menuCoords[48],
                  ScreenLayout.menuCoords[49] + 40);
              ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.shop8), ScreenLayout.menuCoords[50],
                  ScreenLayout.menuCoords[51] + 40);
              ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.shop81), ScreenLayout.menuCoords[52],
                  ScreenLayout.menuCoords[53] + 40);
            } else if (dialogType == 4) {
              ScreenLayout.drawOffsetBitmap(canvas, paint, dialogBitmap, ScreenLayout.menuCoords[0], ScreenLayout.menuCoords[1] + 40);
              ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.shop9), ScreenLayout.menuCoords[48],
                  ScreenLayout.menuCoords[49] + 40);
              ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.shop10), ScreenLayout.menuCoords[50],
                  ScreenLayout.menuCoords[51] + 40);
              ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.shop101), ScreenLayout.menuCoords[52],
                  ScreenLayout.menuCoords[53] + 40);
            } else if (dialogType == 5) {
              ScreenLayout.drawOffsetBitmap(canvas, paint, dialogBitmap, ScreenLayout.menuCoords[0], ScreenLayout.menuCoords[1] + 40);
              ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.shop14), ScreenLayout.menuCoords[50],
                  ScreenLayout.menuCoords[51] + 40);
            } else if (dialogType == 99) {
              ScreenLayout.drawOffsetBitmap(canvas, paint, dialogBitmap, ScreenLayout.menuCoords[0], ScreenLayout.menuCoords[1] + 40);
              ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.lite1), ScreenLayout.menuCoords[48],
                  ScreenLayout.menuCoords[49] + 40);
              ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.lite2), ScreenLayout.menuCoords[50],
                  ScreenLayout.menuCoords[51] + 40);
              ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.lite3), ScreenLayout.menuCoords[52],
                  ScreenLayout.menuCoords[53] + 40);
            }
          } else {
            msgTimer--;
            if (msgTimer <= 0) {
              dialogType = -1;
            }
            if (dialogType == 1 || dialogType == 2) {
              ScreenLayout.drawOffsetBitmap(canvas, paint, dialogBitmap, ScreenLayout.menuCoords[0], ScreenLayout.menuCoords[1] + 20);
              ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.shop2), ScreenLayout.menuCoords[48],
                  ScreenLayout.menuCoords[49] + 20);
              ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.shop3), ScreenLayout.menuCoords[50],
                  ScreenLayout.menuCoords[51] + 20);
              ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.shop4), ScreenLayout.menuCoords[52],
                  ScreenLayout.menuCoords[53] + 20);
              ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.shop5), ScreenLayout.menuCoords[54],
                  ScreenLayout.menuCoords[55] + 20);
              ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.shop6), ScreenLayout.menuCoords[56],
                  ScreenLayout.menuCoords[57] + 20);
            } else if (dialogType == 3) {
              ScreenLayout.drawOffsetBitmap(canvas, paint, dialogBitmap, ScreenLayout.menuCoords[0], ScreenLayout.menuCoords[1] + 20);
              ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.shop7), ScreenLayout.menuCoords[48],
                  ScreenLayout.menuCoords[49] + 20);
              ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.shop8), ScreenLayout.menuCoords[50],
                  ScreenLayout.menuCoords[51] + 20);
              ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.shop81), ScreenLayout.menuCoords[52],
                  ScreenLayout.menuCoords[53] + 20);
            } else if (dialogType == 4) {
              ScreenLayout.drawOffsetBitmap(canvas, paint, dialogBitmap, ScreenLayout.menuCoords[0], ScreenLayout.menuCoords[1] + 20);
              ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.shop9), ScreenLayout.menuCoords[48],
                  ScreenLayout.menuCoords[49] + 20);
              ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.shop10), ScreenLayout.menuCoords[50],
                  ScreenLayout.menuCoords[51] + 20);
              ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.shop101), ScreenLayout.menuCoords[52],
                  ScreenLayout.menuCoords[53] + 20);
            } else if (dialogType == 5) {
              ScreenLayout.drawOffsetBitmap(canvas, paint, dialogBitmap, ScreenLayout.menuCoords[0], ScreenLayout.menuCoords[1] + 20);
              ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.shop14), ScreenLayout.menuCoords[50],
                  ScreenLayout.menuCoords[51] + 20);
            } else if (dialogType == 99) {
              ScreenLayout.drawOffsetBitmap(canvas, paint, dialogBitmap, ScreenLayout.menuCoords[0], ScreenLayout.menuCoords[1] + 20);
              ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.lite1), ScreenLayout.menuCoords[48],
                  ScreenLayout.menuCoords[49] + 20);
              ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.lite2), ScreenLayout.menuCoords[50],
                  ScreenLayout.menuCoords[51] + 20);
              ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.lite3), ScreenLayout.menuCoords[52],
                  ScreenLayout.menuCoords[53] + 20);
            }
          }
        } else if (dialogType == 0) {
          if (ScreenLayout.screenHeight == 480) {
            ScreenLayout.drawOffsetBitmap(canvas, paint, dialogBitmap, ScreenLayout.menuCoords[0], ScreenLayout.menuCoords[1] + 40);
            ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.shop1), ScreenLayout.menuCoords[50],
                ScreenLayout.menuCoords[51] + 40);
          } else {
            ScreenLayout.drawOffsetBitmap(canvas, paint, dialogBitmap, ScreenLayout.menuCoords[0], ScreenLayout.menuCoords[1] + 20);
            ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.shop1), ScreenLayout.menuCoords[50],
                ScreenLayout.menuCoords[51] + 20);
          }
        }
        // animFrame is the shop blink phase, from 0 to 3. It advances once animTick reaches 5,
        // and animTick is then reset.
        animTick++;
        if (animTick >= 5) {
          if (animFrame == 3) {
            animFrame = 0;
          } else {
            animFrame++;
          }
          animTick = 0;
        }
        break;
      case 31:
        drawShopTab(canvas);
        break;
      case 32:
        ScreenLayout.drawOffsetBitmap(canvas, paint, shopBackground, ScreenLayout.fishCoords[0], ScreenLayout.fishCoords[1]);
        break;
      case 40:
        drawTackleBoard(canvas);
        break;
      case 50: // loading the chosen scene
      {
        int loadingProgress = 100 / loadStepCount * (loadStepIndex + 1);
        ScreenLayout.drawOffsetBitmap(canvas, paint, loadingBackground, ScreenLayout.fishCoords[0], ScreenLayout.fishCoords[1]);
        ScreenLayout.drawClippedBitmap(canvas, paint, loadingBar, ScreenLayout.fishCoords[12], ScreenLayout.fishCoords[13], 0, 0,
            loadingProgress * ScreenLayout.tableCoords[2], ScreenLayout.tableCoords[3]);
        // Every load step is wrapped so a failing step is only printed. loadStepIndex still advances, so
        // state 51 is reached even if a step throws.
        try {
          switch (loadStepIndex) {
            case 0:
              // System.gc is only a request to the VM and returns whether or not memory is freed.
              System.gc();
              break;
            case 1:
              mainActivity.playBgm(panelState);
              break;
            case 2:
              loadGameSel(panelState);
              break;
            case 3:
              loadGameImages();
              break;
            default:
              break;
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
        loadStepIndex++;
        if (loadStepIndex == loadStepCount) {
          state = 51;
          animFrame = 0;
          animTick = 0;
          // The chosen scene is copied to lastSelection before panelState is cleared, because the
          // game states read the scene from lastSelection.
          lastSelection = panelState;
          panelState = 0;
          // tipFrames and flingHintFrames are reset here because they count frames since the game started.
          // They decide when the tip dialog and the fling hint stop showing. The wave phase and
          // the scene frame restart too: the last scene (or the shop blink) may have left them
          // past what this scene's wave table and frame bitmaps hold.
          tipFrames = 0;
          flingHintFrames = 0;
          sceneWaveCounter = 0;
          frameIndex = 0;
        }
        break;
      }
      case 51: // game running
      {
        drawSceneWaves(canvas);
        if (lastSelection == 2) {
          // sceneFrame1 bobs on the water only in scene 2. It uses the same bobHeightTable entry as the
          // front wave, so both bob together.
          ScreenLayout.drawOffsetBitmap(canvas, paint, sceneFrame1, ScreenLayout.fishCoords[117],
              ScreenLayout.fishCoords[118] + bobHeightTable[bobIndex]);
        }
        // Draw order matters. The waves and the optional scene-2 sprite go first, then the frame and
        // the fish. The front wave is drawn last so it covers the fish.
        drawSceneFrame(canvas);
        drawFishGroup(canvas);
        ScreenLayout.drawOffsetBitmap(canvas, paint, poleBitmap, ScreenLayout.fishCoords[68],
            ScreenLayout.fishCoords[69] + bobHeightTable[bobIndex]);
        // bobIndex steps through bobHeightTable one entry per frame and wraps to 0 after the last
        // index.
        if (bobIndex == bobHeightTable.length - 1) {
          bobIndex = 0;
        } else {
          bobIndex++;
        }
        tipFrames++;
        // The tip dialog shows while messageShown is set and the static flingHintPending is false. It
        // disappears once tipFrames reaches frameCount.
        if (messageShown && !flingHintPending) {
          ScreenLayout.drawOffsetBitmap(canvas, paint, msgBitmap2, ScreenLayout.fishCoords[103], ScreenLayout.fishCoords[104]);
          ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.msgtype1line1), ScreenLayout.fishCoords[105],
              ScreenLayout.fishCoords[106]);
          ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.msgtype1line2), ScreenLayout.fishCoords[107],
              ScreenLayout.fishCoords[108]);
          ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.msgtype1line3), ScreenLayout.fishCoords[109],
              ScreenLayout.fishCoords[110]);
          if (tipFrames >= frameCount) {
            messageShown = false;
          }
        } else if (messageShown && flingHintPending) {
          flingHintFrames++;
          // This position is a fixed pixel pair rather than a layout table entry.
          ScreenLayout.drawOffsetBitmap(canvas, paint, flingHintBitmap, 80, 130);
          if (flingHintFrames >= frameCount) {
            flingHintPending = false;
          }
        } else if (touchZone == 1) {
          ScreenLayout.drawOffsetBitmap(canvas, paint, backSelectedButton, ScreenLayout.fishCoords[64], ScreenLayout.fishCoords[65]);
        } else if (touchZone == 2) {
          ScreenLayout.drawOffsetBitmap(canvas, paint, toolSelectedButton, ScreenLayout.fishCoords[66], ScreenLayout.fishCoords[67]);
        }
        // The active fish types are refreshed after drawing, once per game frame.
        refreshActiveTypes();
        break;
      }
      case 52:
        drawCast(canvas);
        break;
      case 53:
        drawFishingStep(canvas);
        break;
      case 54:
        drawReelIn(canvas);
        break;
      case 55:
      {
        // The fight load works like the other loading screens. On finishing, it clears the result
        // and reward counters before state 56 begins.
        int loadingProgress = 100 / loadStepCount * (loadStepIndex + 1);
        ScreenLayout.drawOffsetBitmap(canvas, paint, loadingBackground, ScreenLayout.fishCoords[0], ScreenLayout.fishCoords[1]);
        ScreenLayout.drawClippedBitmap(canvas, paint, loadingBar, ScreenLayout.fishCoords[12], ScreenLayout.fishCoords[13], 0, 0,
            loadingProgress * ScreenLayout.tableCoords[2], ScreenLayout.tableCoords[3]);
        loadFightStep(loadStepIndex);
        loadStepIndex++;
        if (loadStepIndex == loadStepCount) {
          state = 56;
          resultTimer = 0;
          resultFrame = 0;
          animFrame = 0;
          animTick = 0;
          rewardCount = 0;
          rewardTimer = 0;
          shotCount = 0;
        }
        break;
      }
      case 56:
        drawFight(canvas);
        break;
      case 58:
        drawFishLanded(canvas);
        break;
      case 59:
      {
        int loadingProgress = 100 / loadStepCount * (loadStepIndex + 1);
        ScreenLayout.drawOffsetBitmap(canvas, paint, loadingBackground, ScreenLayout.fishCoords[0], ScreenLayout.fishCoords[1]);
        ScreenLayout.drawClippedBitmap(canvas, paint, loadingBar, ScreenLayout.fishCoords[12], ScreenLayout.fishCoords[13], 0, 0,
            loadingProgress * ScreenLayout.tableCoords[2], ScreenLayout.tableCoords[3]);
        reloadSceneStep(loadStepIndex);
        loadStepIndex++;
        if (loadStepIndex == loadStepCount) {
          // reloading is cleared only after the last fish load step, just as play resumes in state
          // 51.
          reloading = false;
          state = 51;
          animFrame = 0;
          animTick = 0;
          rewardCount = 0;
          rewardTimer = 0;
          // The scene frame restarts as on entering the scene: the score screen's net animation
          // leaves frameIndex up to 11, past the scene's five frame bitmaps. The fight's small
          // fish share the school's fields, frames up to 5, so they are let go as the fight's
          // start lets the school go.
          frameIndex = 0;
          entryActive = false;
        }
        break;
      }
      case 60:
        drawLoadingStep(canvas);
        break;
      case 61:
        drawResultScreen(canvas);
        break;
      case 62:
        drawScoreBoard(canvas);
        break;
      case 511: // cast effect at the tapped point before the cast animation
      {
        drawSceneWaves(canvas);
        if (lastSelection == 2) {
          ScreenLayout.drawOffsetBitmap(canvas, paint, sceneFrame1, ScreenLayout.fishCoords[117],
              ScreenLayout.fishCoords[118] + bobHeightTable[bobIndex]);
        }
        drawSceneFrame(canvas);
        drawFishGroup(canvas);
        ScreenLayout.drawOffsetBitmap(canvas, paint, poleBitmap, ScreenLayout.fishCoords[68],
            ScreenLayout.fishCoords[69] + bobHeightTable[bobIndex]);
        if (bobIndex == bobHeightTable.length - 1) {
          bobIndex = 0;
        } else {
          bobIndex++;
        }
        // selectEffectFrames[castEffectFrame] is drawn 73 left of and 57 above the cast point. After 5 frames
        // it hands over to state 52.
        ScreenLayout.drawOffsetBitmap(canvas, paint, selectEffectFrames[castEffectFrame], aimX - 73, castTargetY - 57);
        if (flingHintPending) {
          // The static flingHintPending is cleared during the cast effect, so the fling hint branch
          // in state 51 does not run afterwards.
          flingHintPending = false;
        }
        castEffectFrame++;
        if (castEffectFrame >= 5) {
          // castEffectFrame is reset before leaving, so the next cast effect starts at frame 0.
          castEffectFrame = 0;
          state = 52;
        }
        break;
      }
      // States 572 and 573 draw the same bar screen.
      case 572:
      case 573:
        drawFishLost(canvas);
        break;
      default:
        break;
    }
  }

	
	/**
	 * reelFrames2 and pointerFrames are read with indices 0..17, and rotateHintFrames with 0..3.
	 */
	private Bitmap[] swimFishFrames, selectEffectFrames, reelFrames2,
			rodFrames, pointerFrames, 
			rotateHintFrames;
	
	/**
	 * Animation steps for the two wheels, each kept within 0..35 by drawReel.
	 */
	private int reelStep,
			pointerStep;

	
	/**
	 * Pixel offsets indexed by the full 0..35 step, so each needs 36 entries. The reel arrays are
	 * indexed by pointerStep and the frame arrays by reelStep.
	 */
	private int[] reelOffsetX, pointerOffsetY, reelOffsetY;
	/**
	 * 1 steps the animation forward and plays the reel-in sound. 2 steps it backward and plays the
	 * reel-out sound. Any other value holds the current step.
	 */
	private int reelDirection;
	/**
	 * Set by the hit tests to the number of the touched button. Nothing here clears it when a
	 * touch misses.
	 */
	private int touchZone;
	/**
	 * Time of the last rotate hint frame change, compared against a 450 ms interval.
	 */
	private long lastRotateHintTime;

	int counter;
	
	
	
	/**
	 * Draws the two reel wheels, their pointer, the pair of orbiting markers and, when rotateHintPending
	 * is set, the rotate hint. reelDirection 1 steps pointerStep up by 2 each frame and reelDirection 2 steps
	 * it down by 2. Both wrap inside 0..35, so every offset table indexed by pointerStep or reelStep needs
	 * 36 entries.
	 */
	private void drawReel(Canvas canvas) {
		if (this.reelDirection == 1) {
			this.pointerStep += 2;
			// Counting up from an even value gives 0, 2, ... 34, then 36 wraps to 0.
			this.pointerStep = this.pointerStep >= 35 ? 0 : this.pointerStep;
			this.mainActivity.playReel(3);
		} else if (this.reelDirection == 2) {
			this.pointerStep -= 2;
			// Counting down from 35 gives 33, 31, ... 1, then -1 wraps back to 35. A value of 0
			// also wraps to 35.
			this.pointerStep = this.pointerStep <= 0 ? 35 : this.pointerStep;
			this.mainActivity.playReelOut(3);
		}

		// reelStep mirrors pointerStep so the second wheel turns the other way. For example, pointerStep 10 gives
		// reelStep 26. pointerStep 0 gives 36, which is folded to 0. While reelDirection is 0, both values
		// hold their last position.
		if (this.reelDirection > 0) {
			this.reelStep = 36 - this.pointerStep;
			this.reelStep = this.reelStep > 35 ? 0 : this.reelStep;
		}

		// Only 18 bitmaps cover the 36-step cycle: steps 18..35 reuse frames 0..17. The offset
		// tables are still indexed by the full step. Steps 9..17 and 27..35 get an extra 4 pixel
		// nudge.
		if (this.reelStep <= 17) {
			if (this.reelStep > 8) {
				ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.reelFrames2[this.reelStep],
						ScreenLayout.buttonCoords[6] + this.reelOffsetX[this.reelStep] + 4,
						ScreenLayout.buttonCoords[7] + this.reelOffsetY[this.reelStep] + 4);
			} else {
				ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.reelFrames2[this.reelStep],
						ScreenLayout.buttonCoords[6] + this.reelOffsetX[this.reelStep],
						ScreenLayout.buttonCoords[7] + this.reelOffsetY[this.reelStep]);
			}
		} else if (this.reelStep > 26) {
			ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.reelFrames2[this.reelStep - 18],
					ScreenLayout.buttonCoords[6] + this.reelOffsetX[this.reelStep] + 4,
					ScreenLayout.buttonCoords[7] + this.reelOffsetY[this.reelStep] + 4);
		} else {
			ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.reelFrames2[this.reelStep - 18],
					ScreenLayout.buttonCoords[6] + this.reelOffsetX[this.reelStep],
					ScreenLayout.buttonCoords[7] + this.reelOffsetY[this.reelStep]);
		}

		// The pointer reuses its 18 frames the same way as the wheel, with positions taken from
		// the pointerStep offset tables.
		if (this.pointerStep <= 17) {
			ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pointerFrames[this.pointerStep],
					ScreenLayout.buttonCoords[8] + this.pointerOffsetX[this.pointerStep],
					ScreenLayout.buttonCoords[9] + this.pointerOffsetY[this.pointerStep]);
		} else {
			ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.pointerFrames[this.pointerStep - 18],
					ScreenLayout.buttonCoords[8] + this.pointerOffsetX[this.pointerStep],
					ScreenLayout.buttonCoords[9] + this.pointerOffsetY[this.pointerStep]);
		}

		// The two markers are drawn point-symmetric about buttonCoords[10..13]. Each uses the same
		// offset with opposite signs. Which Y sign applies depends on the quarter of the cycle
		// pointerStep is in. Inside each quarter the markers are pushed 5 pixels further out.
		if (this.pointerStep > 9) {
			if (this.pointerStep >= 10 && this.pointerStep <= 18) {
				// Within 10..18, only 11..16 get the 5 pixel push. Steps 10, 17 and 18 use the
				// plain offsets.
				if (this.pointerStep > 10 && this.pointerStep < 17) {
					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.orbitBitmap,
							ScreenLayout.buttonCoords[10] + this.pointerOffsetX[this.pointerStep] + 5,
							ScreenLayout.buttonCoords[11] - this.pointerOffsetY[this.pointerStep] - 5);
					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.orbitBitmap,
							ScreenLayout.buttonCoords[12] - this.pointerOffsetX[this.pointerStep] - 5,
							ScreenLayout.buttonCoords[13] + this.pointerOffsetY[this.pointerStep] + 5);
				} else {
					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.orbitBitmap,
							ScreenLayout.buttonCoords[10] + this.pointerOffsetX[this.pointerStep],
							ScreenLayout.buttonCoords[11] - this.pointerOffsetY[this.pointerStep]);
					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.orbitBitmap,
							ScreenLayout.buttonCoords[12] - this.pointerOffsetX[this.pointerStep],
							ScreenLayout.buttonCoords[13] + this.pointerOffsetY[this.pointerStep]);
				}
			} else if (this.pointerStep >= 19 && this.pointerStep <= 27) {
				if (this.pointerStep > 19 && this.pointerStep < 27) {
					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.orbitBitmap,
							ScreenLayout.buttonCoords[10] + this.pointerOffsetX[this.pointerStep] + 5,
							ScreenLayout.buttonCoords[11] + this.pointerOffsetY[this.pointerStep] + 5);
					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.orbitBitmap,
							ScreenLayout.buttonCoords[12] - this.pointerOffsetX[this.pointerStep] - 5,
							ScreenLayout.buttonCoords[13] - this.pointerOffsetY[this.pointerStep] - 5);
				} else {
					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.orbitBitmap,
							ScreenLayout.buttonCoords[10] + this.pointerOffsetX[this.pointerStep],
							ScreenLayout.buttonCoords[11] + this.pointerOffsetY[this.pointerStep]);
					ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.orbitBitmap,
							ScreenLayout.buttonCoords[12] - this.pointerOffsetX[this.pointerStep],
							ScreenLayout.buttonCoords[13] - this.pointerOffsetY[this.pointerStep]);
				}
			} else if (this.pointerStep > 28 && this.pointerStep < 35) {
				ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.orbitBitmap,
						ScreenLayout.buttonCoords[10] + this.pointerOffsetX[this.pointerStep] + 5,
						ScreenLayout.buttonCoords[11] - this.pointerOffsetY[this.pointerStep] - 5);
				ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.orbitBitmap,
						ScreenLayout.buttonCoords[12] - this.pointerOffsetX[this.pointerStep] - 5,
						ScreenLayout.buttonCoords[13] + this.pointerOffsetY[this.pointerStep] + 5);
			} else {
				ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.orbitBitmap,
						ScreenLayout.buttonCoords[10] + this.pointerOffsetX[this.pointerStep],
						ScreenLayout.buttonCoords[11] - this.pointerOffsetY[this.pointerStep]);
				ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.orbitBitmap,
						ScreenLayout.buttonCoords[12] - this.pointerOffsetX[this.pointerStep],
						ScreenLayout.buttonCoords[13] + this.pointerOffsetY[this.pointerStep]);
			}
		} else if (this.pointerStep > 0 && this.pointerStep < 8) {
			ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.orbitBitmap,
					ScreenLayout.buttonCoords[10] + this.pointerOffsetX[this.pointerStep] + 5,
					ScreenLayout.buttonCoords[11] + this.pointerOffsetY[this.pointerStep] + 5);
			ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.orbitBitmap,
					ScreenLayout.buttonCoords[12] - this.pointerOffsetX[this.pointerStep] - 5,
					ScreenLayout.buttonCoords[13] - this.pointerOffsetY[this.pointerStep] - 5);
		} else {
			ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.orbitBitmap,
					ScreenLayout.buttonCoords[10] + this.pointerOffsetX[this.pointerStep],
					ScreenLayout.buttonCoords[11] + this.pointerOffsetY[this.pointerStep]);
			ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.orbitBitmap,
					ScreenLayout.buttonCoords[12] - this.pointerOffsetX[this.pointerStep],
					ScreenLayout.buttonCoords[13] - this.pointerOffsetY[this.pointerStep]);
		}

		// The rotate hint advances one frame every 450 ms and cycles through indices 0..3, so rotateHintFrames
		// needs 4 bitmaps. On a tick the current frame is drawn first and the index advances
		// afterwards. Between ticks the same frame is redrawn so the hint does not flicker.
		if (rotateHintPending) {
			if (System.currentTimeMillis() - this.lastRotateHintTime >= 450L) {
				this.lastRotateHintTime = System.currentTimeMillis();
				ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.rotateHintFrames[this.rotateHintFrame],
						ScreenLayout.buttonCoords[4] - 30,
						ScreenLayout.buttonCoords[5] - 45);
				++this.rotateHintFrame;
				if (this.rotateHintFrame >= 4) {
					this.rotateHintFrame = 0;
				}
			} else {
				ScreenLayout.drawOffsetBitmap(canvas, this.paint, this.rotateHintFrames[this.rotateHintFrame],
						ScreenLayout.buttonCoords[4] - 30,
						ScreenLayout.buttonCoords[5] - 45);
			}
		}

	}
	
	 //
    // Touch detection routines
    //
	private void hitTestShopItems() {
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
	private void hitTestShop() {

		if (!this.messageShown) {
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
	private void loadImages(int stage) {
		
		// Any exception ends the current stage. Bitmaps not yet decoded in that stage stay null,
		// and only a debug log records the failure.
		try {
			if (stage == 1) {
				// These arrays are allocated here but swimFishFrames and selectEffectFrames are filled in
				// stage 2. Stage 2 must therefore run after stage 1, or every write to them fails.
				this.spotMarkerFrames = new Bitmap[12];
				this.swimFishFrames = new Bitmap[10];
				this.selectEffectFrames = new Bitmap[5];
				this.mapBackground = BitmapFactory.decodeResource(this.getResources(), R.drawable.game_main);
				
				this.spotMarkerFrames[0] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamey01);
				spotMarkerFrames[1] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamey02);
				spotMarkerFrames[2] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamey03);
				spotMarkerFrames[3] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamey04);
				spotMarkerFrames[4] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamey05);
				spotMarkerFrames[5] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamey06);
				spotMarkerFrames[6] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamey07);
				spotMarkerFrames[7] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamey08);
				spotMarkerFrames[8] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamey09);
				spotMarkerFrames[9] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamey10);
				spotMarkerFrames[10] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamey11);
				spotMarkerFrames[11] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamey12);
				
			} else if (stage == 2) {
				this.boatBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamec);
				this.mapShopButton = BitmapFactory.decodeResource(this.getResources(), R.drawable.gameshop);
				
				this.swimFishFrames[0] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamee01);
				this.swimFishFrames[1] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamee02);
				this.swimFishFrames[2] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamee03);
				this.swimFishFrames[3] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamee04);
				this.swimFishFrames[4] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamee05);
				this.swimFishFrames[5] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamee06);
				this.swimFishFrames[6] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamee07);
				this.swimFishFrames[7] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamee08);
				this.swimFishFrames[8] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamee09);
				this.swimFishFrames[9] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamee10);
				
				this.selectEffectFrames[0] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamesel01);
				this.selectEffectFrames[1] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamesel02);
				this.selectEffectFrames[2] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamesel03);
				this.selectEffectFrames[3] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamesel04);
				this.selectEffectFrames[4] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamesel05);
				
				this.backButton = BitmapFactory.decodeResource(this.getResources(), R.drawable.gameback);
				this.backSelectedButton = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamebacksel);
				this.toolButton = BitmapFactory.decodeResource(this.getResources(), R.drawable.gametool);
				this.toolSelectedButton = BitmapFactory.decodeResource(this.getResources(), R.drawable.gametoolsel);
				this.poleBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamepole);
				this.aimNormalBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamepoletouch);
				this.aimFlashBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamepoletouch2);
				this.aimFlashBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamepoletouch3);
				
			} else if (stage == 3) {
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
			} else if (stage == 4) {
				// 13 frames are loaded for this animation, indices 0..12.
				this.rodFrames = new Bitmap[13];
				this.rodFrames[0] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamepole1);
				this.rodFrames[1] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamepole2);
				this.rodFrames[2] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamepole3);
				this.rodFrames[3] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamepole4);
				this.rodFrames[4] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamepole5);
				this.rodFrames[5] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamepole6);
				this.rodFrames[6] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamepole7);
				this.rodFrames[7] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamepole8);
				this.rodFrames[8] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamepole9);
				this.rodFrames[9] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamepole10);
				this.rodFrames[10] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamepole11);
				this.rodFrames[11] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamepole12);
				this.rodFrames[12] = BitmapFactory.decodeResource(this.getResources(), R.drawable.gamepole13);
				this.flingHintBitmap = BitmapFactory.decodeResource(this.getResources(), R.drawable.shuaichu);
			}
		} catch (Exception e) {
			Log.d("loadImageError", e.getMessage());
		}

	}


	private boolean bonusActive;
	private Bitmap fireType2Image;
	private Bitmap fireType3Image;
	private Bitmap fireType1Image;
	private int enterDirection;

	private void loadGameSel(int num) {
		// Every layer is cleared first. Scenes 3 and 4 load only two layers and would otherwise
		// keep the extra layers from the previous scene.
		this.sceneBackground = null;
		this.sceneFrame0 = null;
		this.sceneFrame1 = null;
		this.sceneFrame2 = null;
		this.sceneFrame3 = null;
		this.sceneFrame4 = null;
		// lastSelection changes before any decoding. A failed decode therefore leaves the new
		// scene set, with any layers not yet reached left null. Values outside 1 to 8 leave all
		// six layers null.
		this.lastSelection = num;
		try {
			if (this.lastSelection == 1) {
				this.sceneBackground = BitmapFactory.decodeResource(getResources(),
						R.drawable.gamesel1);
				this.sceneFrame0 = BitmapFactory.decodeResource(getResources(),
						R.drawable.gamesel1t1);
				this.sceneFrame1 = BitmapFactory.decodeResource(
						getResources(), R.drawable.gamesel1t2);
			} else if (this.lastSelection == 2) {
				this.sceneBackground = BitmapFactory.decodeResource(getResources(),
						R.drawable.gamesel2);
				this.sceneFrame0 = BitmapFactory.decodeResource(getResources(),
						R.drawable.gamesel2t1);
				this.sceneFrame1 = BitmapFactory.decodeResource(
						getResources(), R.drawable.gamesel2t2);
			} else if (this.lastSelection == 3) {
				this.sceneBackground = BitmapFactory.decodeResource(getResources(),
						R.drawable.gamesel3);
				this.sceneFrame0 = BitmapFactory.decodeResource(getResources(),
						R.drawable.gamesel3t1);
			} else if (this.lastSelection == 4) {
				this.sceneBackground = BitmapFactory.decodeResource(getResources(),
						R.drawable.gamesel4);
				this.sceneFrame0 = BitmapFactory.decodeResource(getResources(),
						R.drawable.gamesel4t1);
			} else if (this.lastSelection == 5) {
				this.sceneBackground = BitmapFactory.decodeResource(getResources(),
						R.drawable.gamesel5);
				this.sceneFrame0 = BitmapFactory.decodeResource(getResources(),
						R.drawable.gamesel5t1);
				this.sceneFrame1 = BitmapFactory.decodeResource(
						getResources(), R.drawable.gamesel5t2);
			} else if (this.lastSelection == 6) {
				this.sceneBackground = BitmapFactory.decodeResource(getResources(),
						R.drawable.gamesel6);
				this.sceneFrame0 = BitmapFactory.decodeResource(getResources(),
						R.drawable.gamesel6t1);
				// Scene 6 decodes the same drawable into five fields, once for each field.
				this.sceneFrame1 = BitmapFactory.decodeResource(
						getResources(), R.drawable.gamesel6t1);
				this.sceneFrame2 = BitmapFactory.decodeResource(getResources(),
						R.drawable.gamesel6t1);
				this.sceneFrame3 = BitmapFactory.decodeResource(getResources(),
						R.drawable.gamesel6t1);
				this.sceneFrame4 = BitmapFactory.decodeResource(getResources(),
						R.drawable.gamesel6t1);
			} else if (this.lastSelection == 7) {
				this.sceneBackground = BitmapFactory.decodeResource(getResources(),
						R.drawable.gamesel7);
				this.sceneFrame0 = BitmapFactory.decodeResource(getResources(),
						R.drawable.gamesel7t1);
				this.sceneFrame1 = BitmapFactory.decodeResource(
						getResources(), R.drawable.gamesel7t2);
			} else if (this.lastSelection == 8) {
				this.sceneBackground = BitmapFactory.decodeResource(getResources(),
						R.drawable.gamesel8);
				this.sceneFrame0 = BitmapFactory.decodeResource(getResources(),
						R.drawable.gamesel8t1);
				this.sceneFrame1 = BitmapFactory.decodeResource(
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
					if (this.entryFrames[i] == 3) {
						this.entryFrames[i] = 0;
					} else {
						this.entryFrames[i] = this.entryFrames[i] + 1;
					}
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
					if (this.entryFrames[i] == 3) {
						this.entryFrames[i] = 0;
					} else {
						this.entryFrames[i] = this.entryFrames[i] + 1;
					}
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
					if (this.entryFrames[i] == 3) {
						this.entryFrames[i] = 0;
					} else {
						this.entryFrames[i] = this.entryFrames[i] + 1;
					}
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
					if (this.entryFrames[i] == 3) {
						this.entryFrames[i] = 0;
					} else {
						this.entryFrames[i] = this.entryFrames[i] + 1;
					}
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
					if (this.entryFrames[i] == 3) {
						this.entryFrames[i] = 0;
					} else {
						this.entryFrames[i] = this.entryFrames[i] + 1;
					}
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
					if (this.entryFrames[i] == 3) {
						this.entryFrames[i] = 0;
					} else {
						this.entryFrames[i] = this.entryFrames[i] + 1;
					}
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
					if (this.entryFrames[i] == 3) {
						this.entryFrames[i] = 0;
					} else {
						this.entryFrames[i] = this.entryFrames[i] + 1;
					}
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
					if (this.entryFrames[i] == 3) {
						this.entryFrames[i] = 0;
					} else {
						this.entryFrames[i] = this.entryFrames[i] + 1;
					}
				}
			}
			// fishHooked is cleared only when a school finishes its run.
			if (!this.entryActive) {
				this.fishHooked = false;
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

	private void hitTestShopDialog() {
		// Hit boxes are inclusive on all four sides. Their positions come from menuCoords and
		// their sizes from tableCoords.
		if (this.touchX >= ScreenLayout.menuCoords[60] && this.touchY >= ScreenLayout.menuCoords[61]
				&& this.touchX <= ScreenLayout.menuCoords[60] + ScreenLayout.tableCoords[36] && this.touchY <= ScreenLayout.menuCoords[61] + ScreenLayout.tableCoords[37]) {
			this.touchZone = 1;
		}
		// This box is tested after the first one, so where the two overlap, choice 2 wins. A touch
		// outside both leaves touchZone unchanged.
		if (this.touchX >= ScreenLayout.menuCoords[62] && this.touchY >= ScreenLayout.menuCoords[63]
				&& this.touchX <= ScreenLayout.menuCoords[62] + ScreenLayout.tableCoords[38] && this.touchY <= ScreenLayout.menuCoords[63] + ScreenLayout.tableCoords[39]) {
			this.touchZone = 2;
		}
	}

	/**
	 * Runs one loading stage per call, numbered 0 to 3; any other value does nothing. Each stage
	 * catches its own exceptions, so a failure leaves that stage's fields null without blocking
	 * later calls.
	 */
	private void loadStartupStep(int step) {
		switch (step) {
		case 0:
			try {
				// An exception in one group skips the groups after it within this step.
				releaseBitmaps(2);
				releaseBitmaps(3);
				releaseBitmaps(4);
				releaseBitmaps(5);
				releaseBitmaps(6);
				releaseBitmaps(7);
				releaseBitmaps(8);
				return;
			} catch (Exception e) {
				e.printStackTrace();
				return;
			}
		case 1:
			try {
				this.menuBackground = BitmapFactory.decodeResource(getResources(),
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
				this.help1Bitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.help1);
				this.help2Bitmap = BitmapFactory.decodeResource(getResources(),
						R.drawable.help2);
				this.leftSel = BitmapFactory.decodeResource(getResources(),
						R.drawable.left_sel);
				this.rightSel = BitmapFactory.decodeResource(
						getResources(), R.drawable.right_sel);
				this.returnSel = BitmapFactory.decodeResource(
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
				loadScoreImages(2);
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


    /**
     * moveIndex is public and can be changed from outside this class.
     */
    public int moveIndex = 0;
    /**
     * Final, so it is fixed once the view is constructed.
     */
    private final int cannonIndex;
    /**
     * Selects the panel page in drawShopTab. Only 1..4 draw content.
     */
    private int shopTab;
    /**
     * While true, touch hit-testing is skipped and touchZone holds its last value.
     */
    private boolean messageShown;
    private boolean loading;
    /**
     * Animation frame shared by the shop's selection frame (0..3, only frame 1 draws the
     * highlight), the scene frames (0..4) and the result screen's net (0..11).
     */
    private int frameIndex;
    /**
     * Counts draws until frameIndex next advances.
     */
    private int frameTick;
    /**
     * Compared against inclusive rectangles in the hit tests.
     */
    private int touchX;
    /**
     * 1-based slot index. 0 means no slot is highlighted.
     */
    private int selectedItem;
    private int displayedScore;
    /**
     * Cost lists for panels 1..4. firstCosts, secondCosts and fourthCosts are read at indices
     * 0..4, thirdCosts at 0..3.
     */
    private int[] firstCosts;

    /**
     * Draws the panel in paint order: background, blinking selection frame, overlay, slot icons
     * with costs, tool highlight, confirm button, then score and coins. It also advances the
     * selection-frame animation as a side effect.
     */
    private void drawShopTab(Canvas canvas) {

        ScreenLayout.drawOffsetBitmap(canvas, paint, shopBackground, ScreenLayout.fishCoords[0],
                                      ScreenLayout.fishCoords[1]);
        // The highlight is shown only while frameIndex is 1. That is 5 out of every 20 drawShopTab
        // calls, which makes it blink. It is drawn before the overlay, so the overlay comes later
        // in paint order.
        if (frameIndex == 1) {
            ScreenLayout.drawOffsetBitmap(canvas, paint, selectionBitmap, ScreenLayout.menuCoords[2] - 30,
                                          ScreenLayout.menuCoords[3] + 68);
        }
        // Slot icons and text are drawn after this overlay, so they land on top of it.
        ScreenLayout.drawOffsetBitmap(canvas, paint, backgroundOverlayBitmap, ScreenLayout.menuCoords[20],
                                      ScreenLayout.menuCoords[21]);
        // shopTab 1..4 chooses both the icon strip and the cost array. Any other value draws no
        // slots, no costs and no tool highlight, but the confirm button, score and coins below are
        // still drawn.
        if (shopTab == 1) {
            // Each slot is one slice of a horizontal strip. Slot k (0-based) is cut from source x
            // = tableCoords[30] * k, with width tableCoords[30] and height tableCoords[31]. For
            // example, with a width of 80 the fifth slot starts at 320.
            ScreenLayout.drawClippedBitmap(canvas, paint, tool1Bitmap, ScreenLayout.menuCoords[22],
                                           ScreenLayout.menuCoords[23], 0, 0,
                                           ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            ScreenLayout.drawClippedBitmap(canvas, paint, tool1Bitmap, ScreenLayout.menuCoords[24],
                                           ScreenLayout.menuCoords[25],
                                           ScreenLayout.tableCoords[30], 0,
                                           ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            ScreenLayout.drawClippedBitmap(canvas, paint, tool1Bitmap, ScreenLayout.menuCoords[26],
                                           ScreenLayout.menuCoords[27],
                                           ScreenLayout.tableCoords[30] * 2, 0,
                                           ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            ScreenLayout.drawClippedBitmap(canvas, paint, tool1Bitmap, ScreenLayout.menuCoords[28],
                                           ScreenLayout.menuCoords[29],
                                           ScreenLayout.tableCoords[30] * 3, 0,
                                           ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            ScreenLayout.drawClippedBitmap(canvas, paint, tool1Bitmap, ScreenLayout.menuCoords[30],
                                           ScreenLayout.menuCoords[31],
                                           ScreenLayout.tableCoords[30] * 4, 0,
                                           ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            // Reads indices 0..4, so firstCosts must hold at least five entries, or this throws
            // ArrayIndexOutOfBoundsException during drawing.
            drawDigits(canvas, String.valueOf(this.firstCosts[0]), ScreenLayout.menuCoords[34],
                     ScreenLayout.menuCoords[35]);
            drawDigits(canvas, String.valueOf(this.firstCosts[1]), ScreenLayout.menuCoords[36],
                     ScreenLayout.menuCoords[37]);
            drawDigits(canvas, String.valueOf(this.firstCosts[2]), ScreenLayout.menuCoords[38],
                     ScreenLayout.menuCoords[39]);
            drawDigits(canvas, String.valueOf(this.firstCosts[3]), ScreenLayout.menuCoords[40],
                     ScreenLayout.menuCoords[41]);
            drawDigits(canvas, String.valueOf(this.firstCosts[4]), ScreenLayout.menuCoords[42],
                     ScreenLayout.menuCoords[43]);
            // 功能
            if (selectedItem == 1) {
                ScreenLayout.drawClippedBitmap(canvas, paint, tool1Icon, ScreenLayout.menuCoords[22],
                                               ScreenLayout.menuCoords[23], 0, 0,
                                               ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            } else if (selectedItem == 2) {
                ScreenLayout.drawClippedBitmap(canvas, paint, tool1Icon, ScreenLayout.menuCoords[24],
                                               ScreenLayout.menuCoords[25],
                                               ScreenLayout.tableCoords[30], 0,
                                               ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            } else if (selectedItem == 3) {
                ScreenLayout.drawClippedBitmap(canvas, paint, tool1Icon, ScreenLayout.menuCoords[26],
                                               ScreenLayout.menuCoords[27],
                                               ScreenLayout.tableCoords[30] * 2, 0,
                                               ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            } else if (selectedItem == 4) {
                ScreenLayout.drawClippedBitmap(canvas, paint, tool1Icon, ScreenLayout.menuCoords[28],
                                               ScreenLayout.menuCoords[29],
                                               ScreenLayout.tableCoords[30] * 3, 0,
                                               ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            } else if (selectedItem == 5) {
                ScreenLayout.drawClippedBitmap(canvas, paint, tool1Icon, ScreenLayout.menuCoords[30],
                                               ScreenLayout.menuCoords[31],
                                               ScreenLayout.tableCoords[30] * 4, 0,
                                               ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            }
            
        } else if (shopTab == 2) {
            ScreenLayout.drawClippedBitmap(canvas, paint, tool2Bitmap, ScreenLayout.menuCoords[22],
                                           ScreenLayout.menuCoords[23], 0, 0,
                                           ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            ScreenLayout.drawClippedBitmap(canvas, paint, tool2Bitmap, ScreenLayout.menuCoords[24],
                                           ScreenLayout.menuCoords[25],
                                           ScreenLayout.tableCoords[30], 0,
                                           ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            ScreenLayout.drawClippedBitmap(canvas, paint, tool2Bitmap, ScreenLayout.menuCoords[26],
                                           ScreenLayout.menuCoords[27],
                                           ScreenLayout.tableCoords[30] * 2, 0,
                                           ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            ScreenLayout.drawClippedBitmap(canvas, paint, tool2Bitmap, ScreenLayout.menuCoords[28],
                                           ScreenLayout.menuCoords[29],
                                           ScreenLayout.tableCoords[30] * 3, 0,
                                           ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            ScreenLayout.drawClippedBitmap(canvas, paint, tool2Bitmap, ScreenLayout.menuCoords[30],
                                           ScreenLayout.menuCoords[31],
                                           ScreenLayout.tableCoords[30] * 4, 0,
                                           ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            // secondCosts needs at least five entries.
            drawDigits(canvas, String.valueOf(this.secondCosts[0]), ScreenLayout.menuCoords[34],
                     ScreenLayout.menuCoords[35]);
            drawDigits(canvas, String.valueOf(this.secondCosts[1]), ScreenLayout.menuCoords[36],
                     ScreenLayout.menuCoords[37]);
            drawDigits(canvas, String.valueOf(this.secondCosts[2]), ScreenLayout.menuCoords[38],
                     ScreenLayout.menuCoords[39]);
            drawDigits(canvas, String.valueOf(this.secondCosts[3]), ScreenLayout.menuCoords[40],
                     ScreenLayout.menuCoords[41]);
            drawDigits(canvas, String.valueOf(this.secondCosts[4]), ScreenLayout.menuCoords[42],
                     ScreenLayout.menuCoords[43]);
            // 功能
            if (selectedItem == 1) {
                ScreenLayout.drawClippedBitmap(canvas, paint, tool2Icon, ScreenLayout.menuCoords[22],
                                               ScreenLayout.menuCoords[23], 0, 0,
                                               ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            } else if (selectedItem == 2) {
                ScreenLayout.drawClippedBitmap(canvas, paint, tool2Icon, ScreenLayout.menuCoords[24],
                                               ScreenLayout.menuCoords[25],
                                               ScreenLayout.tableCoords[30], 0,
                                               ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            } else if (selectedItem == 3) {
                ScreenLayout.drawClippedBitmap(canvas, paint, tool2Icon, ScreenLayout.menuCoords[26],
                                               ScreenLayout.menuCoords[27],
                                               ScreenLayout.tableCoords[30] * 2, 0,
                                               ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            } else if (selectedItem == 4) {
                ScreenLayout.drawClippedBitmap(canvas, paint, tool2Icon, ScreenLayout.menuCoords[28],
                                               ScreenLayout.menuCoords[29],
                                               ScreenLayout.tableCoords[30] * 3, 0,
                                               ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            } else if (selectedItem == 5) {
                ScreenLayout.drawClippedBitmap(canvas, paint, tool2Icon, ScreenLayout.menuCoords[30],
                                               ScreenLayout.menuCoords[31],
                                               ScreenLayout.tableCoords[30] * 4, 0,
                                               ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            }
            
        } else if (shopTab == 3) {
            // This panel has only four slots. Only thirdCosts[0..3] is read, and selectedItem 5
            // draws nothing here.
            ScreenLayout.drawClippedBitmap(canvas, paint, tool3Bitmap, ScreenLayout.menuCoords[22],
                                           ScreenLayout.menuCoords[23], 0, 0,
                                           ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            ScreenLayout.drawClippedBitmap(canvas, paint, tool3Bitmap, ScreenLayout.menuCoords[24],
                                           ScreenLayout.menuCoords[25],
                                           ScreenLayout.tableCoords[30], 0,
                                           ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            ScreenLayout.drawClippedBitmap(canvas, paint, tool3Bitmap, ScreenLayout.menuCoords[26],
                                           ScreenLayout.menuCoords[27],
                                           ScreenLayout.tableCoords[30] * 2, 0,
                                           ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            ScreenLayout.drawClippedBitmap(canvas, paint, tool3Bitmap, ScreenLayout.menuCoords[28],
                                           ScreenLayout.menuCoords[29],
                                           ScreenLayout.tableCoords[30] * 3, 0,
                                           ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            // thirdCosts needs at least four entries.
            drawDigits(canvas, String.valueOf(this.thirdCosts[0]), ScreenLayout.menuCoords[34],
                     ScreenLayout.menuCoords[35]);
            drawDigits(canvas, String.valueOf(this.thirdCosts[1]), ScreenLayout.menuCoords[36],
                     ScreenLayout.menuCoords[37]);
            drawDigits(canvas, String.valueOf(this.thirdCosts[2]), ScreenLayout.menuCoords[38],
                     ScreenLayout.menuCoords[39]);
            drawDigits(canvas, String.valueOf(this.thirdCosts[3]), ScreenLayout.menuCoords[40],
                     ScreenLayout.menuCoords[41]);
            // 功能
            if (selectedItem == 1) {
                ScreenLayout.drawClippedBitmap(canvas, paint, tool3Icon, ScreenLayout.menuCoords[22],
                                               ScreenLayout.menuCoords[23], 0, 0,
                                               ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            } else if (selectedItem == 2) {
                ScreenLayout.drawClippedBitmap(canvas, paint, tool3Icon, ScreenLayout.menuCoords[24],
                                               ScreenLayout.menuCoords[25],
                                               ScreenLayout.tableCoords[30], 0,
                                               ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            } else if (selectedItem == 3) {
                ScreenLayout.drawClippedBitmap(canvas, paint, tool3Icon, ScreenLayout.menuCoords[26],
                                               ScreenLayout.menuCoords[27],
                                               ScreenLayout.tableCoords[30] * 2, 0,
                                               ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            } else if (selectedItem == 4) {
                ScreenLayout.drawClippedBitmap(canvas, paint, tool3Icon, ScreenLayout.menuCoords[28],
                                               ScreenLayout.menuCoords[29],
                                               ScreenLayout.tableCoords[30] * 3, 0,
                                               ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            }
            
        } else if (shopTab == 4) {
            ScreenLayout.drawClippedBitmap(canvas, paint, tool4Bitmap, ScreenLayout.menuCoords[22],
                                           ScreenLayout.menuCoords[23], 0, 0,
                                           ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            ScreenLayout.drawClippedBitmap(canvas, paint, tool4Bitmap, ScreenLayout.menuCoords[24],
                                           ScreenLayout.menuCoords[25],
                                           ScreenLayout.tableCoords[30], 0,
                                           ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            ScreenLayout.drawClippedBitmap(canvas, paint, tool4Bitmap, ScreenLayout.menuCoords[26],
                                           ScreenLayout.menuCoords[27],
                                           ScreenLayout.tableCoords[30] * 2, 0,
                                           ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            ScreenLayout.drawClippedBitmap(canvas, paint, tool4Bitmap, ScreenLayout.menuCoords[28],
                                           ScreenLayout.menuCoords[29],
                                           ScreenLayout.tableCoords[30] * 3, 0,
                                           ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            ScreenLayout.drawClippedBitmap(canvas, paint, tool4Bitmap, ScreenLayout.menuCoords[30],
                                           ScreenLayout.menuCoords[31],
                                           ScreenLayout.tableCoords[30] * 4, 0,
                                           ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            // fourthCosts needs at least five entries.
            drawDigits(canvas, String.valueOf(this.fourthCosts[0]), ScreenLayout.menuCoords[34],
                     ScreenLayout.menuCoords[35]);
            drawDigits(canvas, String.valueOf(this.fourthCosts[1]), ScreenLayout.menuCoords[36],
                     ScreenLayout.menuCoords[37]);
            drawDigits(canvas, String.valueOf(this.fourthCosts[2]), ScreenLayout.menuCoords[38],
                     ScreenLayout.menuCoords[39]);
            drawDigits(canvas, String.valueOf(this.fourthCosts[3]), ScreenLayout.menuCoords[40],
                     ScreenLayout.menuCoords[41]);
            drawDigits(canvas, String.valueOf(this.fourthCosts[4]), ScreenLayout.menuCoords[42],
                     ScreenLayout.menuCoords[43]);
            // 功能
            if (selectedItem == 1) {
                ScreenLayout.drawClippedBitmap(canvas, paint, tool4Icon, ScreenLayout.menuCoords[22],
                                               ScreenLayout.menuCoords[23], 0, 0,
                                               ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            } else if (selectedItem == 2) {
                ScreenLayout.drawClippedBitmap(canvas, paint, tool4Icon, ScreenLayout.menuCoords[24],
                                               ScreenLayout.menuCoords[25],
                                               ScreenLayout.tableCoords[30], 0,
                                               ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            } else if (selectedItem == 3) {
                ScreenLayout.drawClippedBitmap(canvas, paint, tool4Icon, ScreenLayout.menuCoords[26],
                                               ScreenLayout.menuCoords[27],
                                               ScreenLayout.tableCoords[30] * 2, 0,
                                               ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            } else if (selectedItem == 4) {
                ScreenLayout.drawClippedBitmap(canvas, paint, tool4Icon, ScreenLayout.menuCoords[28],
                                               ScreenLayout.menuCoords[29],
                                               ScreenLayout.tableCoords[30] * 3, 0,
                                               ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            } else if (selectedItem == 5) {
                ScreenLayout.drawClippedBitmap(canvas, paint, tool4Icon, ScreenLayout.menuCoords[30],
                                               ScreenLayout.menuCoords[31],
                                               ScreenLayout.tableCoords[30] * 4, 0,
                                               ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            }
        }
        // The confirm button appears only while touchZone is 6. hitTestShopItems sets it while
        // the leave button is held down.
        if (touchZone == 6) {
            ScreenLayout.drawOffsetBitmap(canvas, paint, confirmButtonBitmap, ScreenLayout.menuCoords[32],
                                          ScreenLayout.menuCoords[33]);
        }
        // Score and coins are redrawn on every call, so changes to these fields show up on the
        // next frame.
        drawDigits(canvas, String.valueOf(this.displayedScore), ScreenLayout.menuCoords[44],
                 ScreenLayout.menuCoords[45]);// 积分
        drawDigits(canvas, String.valueOf(this.coins), ScreenLayout.menuCoords[46], ScreenLayout.menuCoords[47]);// 硬币

        // 每5帧切换一次选框动画帧（0..3循环）
        frameTick = frameTick + 1;
        if (frameTick >= 5) {
            if (frameIndex == 3) {
                frameIndex = 0;
            } else {
                frameIndex = frameIndex + 1;
            }
            frameTick = 0;
        }
    }

    /**
     * Resolves which hit area the current touch point lies in. It leaves touchZone untouched while
     * messageShown is true. Each test below overwrites the result of the ones before it, so where two
     * rectangles overlap, the later test wins. If no rectangle contains the point, touchZone keeps
     * its previous value rather than being reset.
     */
    private void hitTestTackleBoard() {

        if (messageShown) {return;}
        
        // Zone 1 is sized by tableCoords[30] x tableCoords[31], the same width and height used for
        // one icon slice in drawShopTab. Changing the slice size also resizes this hit area.
        if (touchX >= ScreenLayout.numberCoords[40] && touchY >= ScreenLayout.numberCoords[41]
                && touchX <= ScreenLayout.numberCoords[40] + ScreenLayout.tableCoords[30]
                && touchY <= ScreenLayout.numberCoords[41] + ScreenLayout.tableCoords[31]) {
            touchZone = 1;
        }
         
        // Each group of three zones (11–13, 21–23 and so on up to 51–53) shares a tens digit.
        // Edges are inclusive, so a point exactly on a shared border matches both neighbours, and
        // the higher-numbered zone is the one kept.
        if (touchX >= ScreenLayout.numberCoords[0] && touchY >= ScreenLayout.numberCoords[1] + 60
                && touchX <= ScreenLayout.numberCoords[0] + ScreenLayout.numberCoords[2]
                && touchY <= ScreenLayout.numberCoords[1] + 60 + ScreenLayout.numberCoords[3]) {
            touchZone = 11;
        }
        if (touchX >= ScreenLayout.numberCoords[2] && touchY >= ScreenLayout.numberCoords[3] + 60
                && touchX <= ScreenLayout.numberCoords[2] + ScreenLayout.numberCoords[4]
                && touchY <= ScreenLayout.numberCoords[3] + 60 + ScreenLayout.numberCoords[5]) {
            touchZone = 12;
        }
        if (touchX >= ScreenLayout.numberCoords[4] && touchY >= ScreenLayout.numberCoords[5] + 60
                && touchX <= ScreenLayout.numberCoords[4] + ScreenLayout.numberCoords[6]
                && touchY <= ScreenLayout.numberCoords[5] + 60 + ScreenLayout.numberCoords[7]) {
            touchZone = 13;
        }
         
        // The first rectangle in this group reaches 30 px below its nominal height, and its two
        // neighbours only 10 px. Keep these extra margins when moving the rows.
        if (touchX >= ScreenLayout.numberCoords[8] && touchY >= ScreenLayout.numberCoords[9]
                && touchX <= ScreenLayout.numberCoords[8] + ScreenLayout.numberCoords[10]
                && touchY <= ScreenLayout.numberCoords[9] + ScreenLayout.numberCoords[11] + 30) {
            touchZone = 21;
        }
        if (touchX >= ScreenLayout.numberCoords[10] && touchY >= ScreenLayout.numberCoords[11]
                && touchX <= ScreenLayout.numberCoords[10] + ScreenLayout.numberCoords[12]
                && touchY <= ScreenLayout.numberCoords[11] + ScreenLayout.numberCoords[13] + 10) {
            touchZone = 22;
        }
        if (touchX >= ScreenLayout.numberCoords[12] && touchY >= ScreenLayout.numberCoords[13]
                && touchX <= ScreenLayout.numberCoords[12] + ScreenLayout.numberCoords[14]
                && touchY <= ScreenLayout.numberCoords[13] + ScreenLayout.numberCoords[15] + 10) {
            touchZone = 23;
        }
         
        if (touchX >= ScreenLayout.numberCoords[16] && touchY >= ScreenLayout.numberCoords[17]
                && touchX <= ScreenLayout.numberCoords[16] + ScreenLayout.numberCoords[18]
                && touchY <= ScreenLayout.numberCoords[17] + ScreenLayout.numberCoords[19] + 30) {
            touchZone = 31;
        }
        if (touchX >= ScreenLayout.numberCoords[18] && touchY >= ScreenLayout.numberCoords[19]
                && touchX <= ScreenLayout.numberCoords[18] + ScreenLayout.numberCoords[20]
                && touchY <= ScreenLayout.numberCoords[19] + ScreenLayout.numberCoords[21] + 10) {
            touchZone = 32;
        }
        if (touchX >= ScreenLayout.numberCoords[20] && touchY >= ScreenLayout.numberCoords[21]
                && touchX <= ScreenLayout.numberCoords[20] + ScreenLayout.numberCoords[22]
                && touchY <= ScreenLayout.numberCoords[21] + ScreenLayout.numberCoords[23] + 10) {
            touchZone = 33;
        }
         
        if (touchX >= ScreenLayout.numberCoords[24] && touchY >= ScreenLayout.numberCoords[25]
                && touchX <= ScreenLayout.numberCoords[24] + ScreenLayout.numberCoords[23]
                && touchY <= ScreenLayout.numberCoords[25] + ScreenLayout.numberCoords[24] + 30) {
            touchZone = 41;
        }
        if (touchX >= ScreenLayout.numberCoords[26] && touchY >= ScreenLayout.numberCoords[27]
                && touchX <= ScreenLayout.numberCoords[26] + ScreenLayout.numberCoords[28]
                && touchY <= ScreenLayout.numberCoords[27] + ScreenLayout.numberCoords[29] + 10) {
            touchZone = 42;
        }
        if (touchX >= ScreenLayout.numberCoords[28] && touchY >= ScreenLayout.numberCoords[29]
                && touchX <= ScreenLayout.numberCoords[28] + ScreenLayout.numberCoords[30]
                && touchY <= ScreenLayout.numberCoords[29] + ScreenLayout.numberCoords[31] + 10) {
            touchZone = 43;
        }
         
        if (touchX >= ScreenLayout.numberCoords[32] && touchY >= ScreenLayout.numberCoords[33]
                && touchX <= ScreenLayout.numberCoords[32] + ScreenLayout.numberCoords[34]
                && touchY <= ScreenLayout.numberCoords[35] + ScreenLayout.tableCoords[31] + 30) {
            touchZone = 51;
        }
        if (touchX >= ScreenLayout.numberCoords[34] && touchY >= ScreenLayout.numberCoords[35]
                && touchX <= ScreenLayout.numberCoords[34] + ScreenLayout.numberCoords[36]
                && touchY <= ScreenLayout.numberCoords[35] + ScreenLayout.numberCoords[37] + 10) {
            touchZone = 52;
        }
        if (touchX >= ScreenLayout.numberCoords[36] && touchY >= ScreenLayout.numberCoords[37]
                && touchX <= ScreenLayout.numberCoords[36] + ScreenLayout.numberCoords[38]
                && touchY <= ScreenLayout.numberCoords[37] + ScreenLayout.numberCoords[39] + 10) {
            touchZone = 53;
        }
        
    }

    /**
     * Decodes one float sprite set into fields, replacing whatever references they held
     * before. Sets 1, 2, 3, 5 and 6 are handled. Any other set, 4 included, loads nothing and
     * leaves every field as it was.
     */
    private void loadPoleBitmaps(int poleSet) {

        // Decoding runs on the calling thread. Each call decodes every image of the set again,
        // even if it was loaded before.
        try {
            // Sets 1–3 each load nine images: base, "h" and "a" variants of m1, m2 and m3.
            if (poleSet == 1) {
                pole1M1 = BitmapFactory.decodeResource(getResources(), R.drawable.pole1m1);
                pole1M2 = BitmapFactory.decodeResource(getResources(), R.drawable.pole1m2);
                pole1M3 = BitmapFactory.decodeResource(getResources(), R.drawable.pole1m3);
                pole1M1H = BitmapFactory.decodeResource(getResources(), R.drawable.pole1m1h);
                pole1M2H = BitmapFactory.decodeResource(getResources(), R.drawable.pole1m2h);
                pole1M3H = BitmapFactory.decodeResource(getResources(), R.drawable.pole1m3h);
                pole1M1A = BitmapFactory.decodeResource(getResources(), R.drawable.pole1m1a);
                pole1M2A = BitmapFactory.decodeResource(getResources(), R.drawable.pole1m2a);
                pole1M3A = BitmapFactory.decodeResource(getResources(), R.drawable.pole1m3a);
                
            } else if (poleSet == 2) {
                pole2M1 = BitmapFactory.decodeResource(getResources(), R.drawable.pole2m1);
                pole2M2 = BitmapFactory.decodeResource(getResources(), R.drawable.pole2m2);
                pole2M3 = BitmapFactory.decodeResource(getResources(), R.drawable.pole2m3);
                pole2M1H = BitmapFactory.decodeResource(getResources(), R.drawable.pole2m1h);
                pole2M2H = BitmapFactory.decodeResource(getResources(), R.drawable.pole2m2h);
                pole2M3H = BitmapFactory.decodeResource(getResources(), R.drawable.pole2m3h);
                pole2M1A = BitmapFactory.decodeResource(getResources(), R.drawable.pole2m1a);
                pole2M2A = BitmapFactory.decodeResource(getResources(), R.drawable.pole2m2a);
                pole2M3A = BitmapFactory.decodeResource(getResources(), R.drawable.pole2m3a);
            } else if (poleSet == 3) {
                pole3M1 = BitmapFactory.decodeResource(getResources(), R.drawable.pole3m1);
                pole3M2 = BitmapFactory.decodeResource(getResources(), R.drawable.pole3m2);
                pole3M3 = BitmapFactory.decodeResource(getResources(), R.drawable.pole3m3);
                pole3M1H = BitmapFactory.decodeResource(getResources(), R.drawable.pole3m1h);
                pole3M2H = BitmapFactory.decodeResource(getResources(), R.drawable.pole3m2h);
                pole3M3H = BitmapFactory.decodeResource(getResources(), R.drawable.pole3m3h);
                pole3M1A = BitmapFactory.decodeResource(getResources(), R.drawable.pole3m1a);
                pole3M2A = BitmapFactory.decodeResource(getResources(), R.drawable.pole3m2a);
                pole3M3A = BitmapFactory.decodeResource(getResources(), R.drawable.pole3m3a);
            } else if (poleSet == 5) {
                pole5M1 = BitmapFactory.decodeResource(getResources(), R.drawable.pole5m1);
                pole5M2 = BitmapFactory.decodeResource(getResources(), R.drawable.pole5m2);
                pole5M3 = BitmapFactory.decodeResource(getResources(), R.drawable.pole5m3);
            } else if (poleSet == 6) {
                pole6M1 = BitmapFactory.decodeResource(getResources(), R.drawable.pole6m1);
                pole6M2 = BitmapFactory.decodeResource(getResources(), R.drawable.pole6m2);
                pole6M3 = BitmapFactory.decodeResource(getResources(), R.drawable.pole6m3);
            }
        } catch (Exception e) {
            // Any exception is logged and swallowed. Fields assigned before the failing decode
            // keep their new bitmaps, and later ones keep their previous values, so a set can
            // end up partly loaded.
            Log.d("loadPoleMoveImage", e.getMessage());
        }
    }


    private Bitmap tool5Bitmap;
    private Bitmap scoreBg2;
    private Bitmap chartBack01;
    private Bitmap scoreFishName01;
    /**
     * Selected cell for each tool row and for tool5; -1 means none is selected.
     */
    private int activeTypeA, activeTypeB, activeTypeC, activeTypeD, activeTypeE;
	/**
	 * Per-tool counts for the four rows. The index is the icon cell, and rows 1 to 3 show only
	 * positive counts.
	 */
	private int[] tackleStock1, tackleStock2, tackleStock3, tackleStock4;
    /**
     * Number of frames the hint panel stays visible.
     */
    private int panelFrames;


    private void drawTackleBoard(Canvas canvas)
    {
    	ScreenLayout.drawOffsetBitmap(canvas, paint, toolBackgroundBitmap, ScreenLayout.fishCoords[0], ScreenLayout.fishCoords[1]);//道具板子
    	int slot = 0;
    	// Rows 1 to 3 skip zero counts and pack the rest into consecutive slots. A tool's screen
    	// slot therefore depends on how many earlier tools are in stock, while its icon cell is
    	// still chosen by its index. Example: counts {0,2,5} draw cell 1 at numberCoords[0],[1]
    	// and cell 2 at numberCoords[2],[3].
    	for (int cell = 0; cell <= tackleStock1.length-1; cell++)
    		if (tackleStock1[cell] > 0) {
    			// The icon sheet is a strip of equal cells, tableCoords[30] wide and
    			// tableCoords[31] high. A cell starts at x = cell*tableCoords[30], e.g. cell 3 with
    			// width 40 reads x 120 to 160.
    			ScreenLayout.drawClippedBitmap(canvas, paint, tool1Bitmap, ScreenLayout.numberCoords[slot*2+0], ScreenLayout.numberCoords[slot*2+0+1]+65, cell*ScreenLayout.tableCoords[30], 0, ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]); //道具字
    			drawDigits(canvas, String.valueOf(tackleStock1[cell]), ScreenLayout.numberCoords[slot*2+0], ScreenLayout.numberCoords[slot*2+0+1]+65);//道具文字
    			slot++;
    		}

    	// Each row owns four x,y pairs in numberCoords: row 1 at 0-7, row 2 at 8-15, row 3 at
    	// 16-23, row 4 at 24-31. So at most four entries per row can be positive without reading
    	// the next row's slots.
    	slot = 0;
    	for (int cell = 0; cell <= tackleStock2.length-1; cell++)
    		if (tackleStock2[cell] > 0) {
    			ScreenLayout.drawClippedBitmap(canvas, paint, tool2Bitmap, ScreenLayout.numberCoords[slot*2+8+0], ScreenLayout.numberCoords[slot*2+8+1]+58, cell*ScreenLayout.tableCoords[30], 0, ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
    			drawDigits(canvas, String.valueOf(tackleStock2[cell]), ScreenLayout.numberCoords[slot*2+8+0], ScreenLayout.numberCoords[slot*2+8+1]+58);
    			slot++;
    		}

    	slot = 0;
    	for (int cell = 0; cell <= tackleStock3.length-1; cell++)
    		if (tackleStock3[cell] > 0) {
    			ScreenLayout.drawClippedBitmap(canvas, paint, tool3Bitmap, ScreenLayout.numberCoords[slot*2+16+0], ScreenLayout.numberCoords[slot*2+16+1]+53, cell*ScreenLayout.tableCoords[30], 0, ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
    			drawDigits(canvas, String.valueOf(tackleStock3[cell]), ScreenLayout.numberCoords[slot*2+16+0], ScreenLayout.numberCoords[slot*2+16+1]+53);
    			slot++;
    		}

    	slot = 0;
    	// Unlike rows 1 to 3, row 4 draws every entry, zero counts included, so slot always
    	// equals cell.
    	for (int cell = 0; cell <= tackleStock4.length-1; cell++){
    		ScreenLayout.drawClippedBitmap(canvas, paint, tool4Bitmap, ScreenLayout.numberCoords[slot*2+24+0], ScreenLayout.numberCoords[slot*2+24+1]+48, cell*ScreenLayout.tableCoords[30], 0, ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
			drawDigits(canvas, String.valueOf(tackleStock4[cell]), ScreenLayout.numberCoords[slot*2+24+0], ScreenLayout.numberCoords[slot*2+24+1]+48);
        	slot++;
    	}
    	
    	// The tool5 sheet holds three cells, drawn at slots 32, 34 and 36 from x offsets of
    	// zero, one and two cell widths.
    	ScreenLayout.drawClippedBitmap(canvas, paint, tool5Bitmap, ScreenLayout.numberCoords[32], ScreenLayout.numberCoords[32+1]+44, 0, 0, ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
    	
    	ScreenLayout.drawClippedBitmap(canvas, paint, tool5Bitmap, ScreenLayout.numberCoords[34], ScreenLayout.numberCoords[34+1]+44, ScreenLayout.tableCoords[30], 0, ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
    	ScreenLayout.drawClippedBitmap(canvas, paint, tool5Bitmap, ScreenLayout.numberCoords[36], ScreenLayout.numberCoords[36+1]+44, ScreenLayout.tableCoords[30]*2, 0, ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);

    	// Each active icon is drawn only for cell indexes 0 and up; -1 hides it and selects the
    	// matching panel text below.
    	if(activeTypeA>=0)
    		ScreenLayout.drawClippedBitmap(canvas, paint, tool1Icon, ScreenLayout.numberCoords[6], ScreenLayout.numberCoords[6+1]+63, activeTypeA*ScreenLayout.tableCoords[30], 0, ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
    	if(activeTypeB>=0)
    		ScreenLayout.drawClippedBitmap(canvas, paint, tool2Icon, ScreenLayout.numberCoords[14], ScreenLayout.numberCoords[14+1]+57, activeTypeB*ScreenLayout.tableCoords[30], 0, ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
    	if(activeTypeC>=0)
    		ScreenLayout.drawClippedBitmap(canvas, paint, tool3Icon, ScreenLayout.numberCoords[22], ScreenLayout.numberCoords[22+1]+52, activeTypeC*ScreenLayout.tableCoords[30], 0, ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
    	if(activeTypeD>=0)
    		ScreenLayout.drawClippedBitmap(canvas, paint, tool4Icon, ScreenLayout.numberCoords[30], ScreenLayout.numberCoords[30+1]+49, activeTypeD*ScreenLayout.tableCoords[30], 0, ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
    	// activeTypeE picks the cell of tool5Icon the same way the four active tool types pick
    	// theirs.
    	if(activeTypeE>=0)
    		ScreenLayout.drawClippedBitmap(canvas, paint, tool5Icon, ScreenLayout.numberCoords[38], ScreenLayout.numberCoords[38+1]+43, activeTypeE*ScreenLayout.tableCoords[30], 0, ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
    	
    	// The hint panel stays up for panelFrames calls. animTick is not reset here: the state-40
    	// release that sets messageShown clears it first.
    	if(messageShown)
    	{
    		ScreenLayout.drawOffsetBitmap(canvas, paint, fireType2Image, ScreenLayout.fishCoords[103], ScreenLayout.fishCoords[103+1]);//面板图片
    		// A value of -1 marks which tool the panel describes. These checks are independent and
    		// all draw at fishCoords 105 to 110, so if several are -1 at once, the later block's
    		// text is drawn over the earlier one.
    		if(activeTypeA==-1)
    		{
    			// With A at -1, a B value of 3 or 4 picks its own three lines; any other B value
    			// falls back to the tool1 lines.
    			if(activeTypeB==3)
    			{
    				ScreenLayout.drawOffsetText(canvas, paint, this.getResources().getString(R.string.tool6), ScreenLayout.fishCoords[105], ScreenLayout.fishCoords[105+1]);
    				ScreenLayout.drawOffsetText(canvas, paint, this.getResources().getString(R.string.tool61), ScreenLayout.fishCoords[107], ScreenLayout.fishCoords[107+1]);
    				ScreenLayout.drawOffsetText(canvas, paint, this.getResources().getString(R.string.tool611), ScreenLayout.fishCoords[109], ScreenLayout.fishCoords[109+1]);
    			}
    			else if(activeTypeB==4)
    			{
    				ScreenLayout.drawOffsetText(canvas, paint, this.getResources().getString(R.string.tool8), ScreenLayout.fishCoords[105], ScreenLayout.fishCoords[105+1]);
    				ScreenLayout.drawOffsetText(canvas, paint, this.getResources().getString(R.string.tool81), ScreenLayout.fishCoords[107], ScreenLayout.fishCoords[107+1]);
    				ScreenLayout.drawOffsetText(canvas, paint, this.getResources().getString(R.string.tool811), ScreenLayout.fishCoords[109], ScreenLayout.fishCoords[109+1]);
    			}
    			else
    			{
    				ScreenLayout.drawOffsetText(canvas, paint, this.getResources().getString(R.string.tool1), ScreenLayout.fishCoords[105], ScreenLayout.fishCoords[105+1]);
    				ScreenLayout.drawOffsetText(canvas, paint, this.getResources().getString(R.string.tool11), ScreenLayout.fishCoords[107], ScreenLayout.fishCoords[107+1]);
    				ScreenLayout.drawOffsetText(canvas, paint, this.getResources().getString(R.string.tool111), ScreenLayout.fishCoords[109], ScreenLayout.fishCoords[109+1]);
    			}
    		}
    		if(activeTypeB==-1)
    		{
    			// This mirrors the block above with A and B swapped; the 3 and 4 variants here
    			// have only two lines.
    			if(activeTypeA==3)
    			{
    				ScreenLayout.drawOffsetText(canvas, paint, this.getResources().getString(R.string.tool7), ScreenLayout.fishCoords[105], ScreenLayout.fishCoords[105+1]);
    				ScreenLayout.drawOffsetText(canvas, paint, this.getResources().getString(R.string.tool71), ScreenLayout.fishCoords[107], ScreenLayout.fishCoords[107+1]);
    			}
    			else if(activeTypeA==4)
    			{
    				ScreenLayout.drawOffsetText(canvas, paint, this.getResources().getString(R.string.tool9), ScreenLayout.fishCoords[105], ScreenLayout.fishCoords[105+1]);
    				ScreenLayout.drawOffsetText(canvas, paint, this.getResources().getString(R.string.tool91), ScreenLayout.fishCoords[107], ScreenLayout.fishCoords[107+1]);
    			}
    			else
    			{
    				ScreenLayout.drawOffsetText(canvas, paint, this.getResources().getString(R.string.tool2), ScreenLayout.fishCoords[105], ScreenLayout.fishCoords[105+1]);
    				ScreenLayout.drawOffsetText(canvas, paint, this.getResources().getString(R.string.tool21), ScreenLayout.fishCoords[107], ScreenLayout.fishCoords[107+1]);
    				ScreenLayout.drawOffsetText(canvas, paint, this.getResources().getString(R.string.tool111), ScreenLayout.fishCoords[109], ScreenLayout.fishCoords[109+1]);
    			}
    		}
    		if(activeTypeC==-1)
    		{
    			ScreenLayout.drawOffsetText(canvas, paint, this.getResources().getString(R.string.tool3), ScreenLayout.fishCoords[105], ScreenLayout.fishCoords[105+1]);
				ScreenLayout.drawOffsetText(canvas, paint, this.getResources().getString(R.string.tool31), ScreenLayout.fishCoords[107], ScreenLayout.fishCoords[107+1]);
				ScreenLayout.drawOffsetText(canvas, paint, this.getResources().getString(R.string.tool111), ScreenLayout.fishCoords[109], ScreenLayout.fishCoords[109+1]);
    		}
    		if(activeTypeD==-1)
    		{
    			ScreenLayout.drawOffsetText(canvas, paint, this.getResources().getString(R.string.tool4), ScreenLayout.fishCoords[105], ScreenLayout.fishCoords[105+1]);
				ScreenLayout.drawOffsetText(canvas, paint, this.getResources().getString(R.string.tool41), ScreenLayout.fishCoords[107], ScreenLayout.fishCoords[107+1]);
				ScreenLayout.drawOffsetText(canvas, paint, this.getResources().getString(R.string.tool111), ScreenLayout.fishCoords[109], ScreenLayout.fishCoords[109+1]);
    		}
    		if(activeTypeE==-1)
    		{
    			ScreenLayout.drawOffsetText(canvas, paint, this.getResources().getString(R.string.tool5), ScreenLayout.fishCoords[105], ScreenLayout.fishCoords[105+1]);
				ScreenLayout.drawOffsetText(canvas, paint, this.getResources().getString(R.string.tool51), ScreenLayout.fishCoords[107], ScreenLayout.fishCoords[107+1]);
    		}
    		animTick++;
    		if(animTick>=panelFrames)
    		{
    			messageShown = false;
    		}
    	}
    }
    
    /**
     * The tests are not exclusive, so where zones overlap the last match wins (3 over 2 over 1). A
     * touch outside all zones leaves touchZone unchanged, so a stale zone remains unless it is
     * reset before the call.
     */
    private void hitTestSceneButtons()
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
	
	// 1: score screen bitmaps for the current fish kind, 2: chart screen bitmaps
	private void loadScoreImages(int screen)
    {
        // An Exception from any decode is printed and stops the rest of the loading, leaving the
        // remaining fields as they were. Errors are not caught. decodeResource itself returns null
        // for an image it cannot decode.
        try
        {
            if (screen == 1)
            {
                // A new array is made on every call. For fishKind outside 0 to 4, all twelve
                // entries stay null and scoreFishNameBitmap keeps its previous bitmap.
                scoreFishBitmaps = new Bitmap[12];
                scoreBackground = BitmapFactory.decodeResource(getResources(), R.drawable.scorebg);
                scoreBg2 = BitmapFactory.decodeResource(getResources(), R.drawable.scorebg2);
                scoreFishName01 = BitmapFactory.decodeResource(getResources(), R.drawable.scorefishname01);
                scoreKeepSel = BitmapFactory.decodeResource(getResources(), R.drawable.scorekeep);
                chartBack01 = BitmapFactory.decodeResource(getResources(), R.drawable.chartback01);
                scoreChartSel = BitmapFactory.decodeResource(getResources(), R.drawable.scorechart);
                scoreChartNoBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.scorechartno);
                // Each fish kind uses its own name image and twelve fish images; the resource suffix
                // is the kind plus one, followed by the fish number 01 to 12.
                if (fishKind == 0)
                {
                    scoreFishNameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.scorefishname1);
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
                else if (fishKind == 1)
                {
                    scoreFishNameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.scorefishname2);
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
                else if (fishKind == 2)
                {
                    scoreFishNameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.scorefishname3);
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
                else if (fishKind == 3)
                {
                    scoreFishNameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.scorefishname4);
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
                else if (fishKind == 4)
                {
                    scoreFishNameBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.scorefishname5);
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
            else if (screen == 2)
            {
                // Any i other than 1 or 2 loads nothing.
                chartBackground = BitmapFactory.decodeResource(getResources(), R.drawable.chartbg);
                chartBackSel = BitmapFactory.decodeResource(getResources(), R.drawable.chartback);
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

	
	/**
	 * Plays the cast one step per call, then hands off to state 53.
	 */
	private void drawCast(Canvas canvas){
		drawSceneWaves(canvas);	
		if(lastSelection==2){
			ScreenLayout.drawOffsetBitmap(canvas, paint, sceneFrame1, ScreenLayout.fishCoords[117], ScreenLayout.fishCoords[118]+bobHeightTable[bobIndex]);		
		}
		
		
		drawSceneFrame(canvas);	
		drawFishGroup(canvas);
		
		
		// roundTimer advances once per call and stops at 16. Steps 0–4 show rodFrames[roundTimer],
		// 5–10 move the float down by castSpeed each frame, 11 plays effect 4 once, and 12–16
		// animate the splash. rodFrames needs at least 9 entries and fishFrames 15.
		if(roundTimer<=4){			
			
			if(roundTimer==1){
				mainActivity.playEffect(3);
			}
			ScreenLayout.drawOffsetBitmap(canvas, paint, rodFrames[roundTimer], ScreenLayout.fishCoords[0], ScreenLayout.fishCoords[1]+50);
		}else if(roundTimer>4 && roundTimer<=10){
			drawFloat(canvas, aimX, aimY,1);			
			paint.setColor(0xFF260505); 
			ScreenLayout.drawOffsetLine(canvas, paint, aimX+2, 0, aimX+2, aimY-3);
			ScreenLayout.drawOffsetLine(canvas, paint, ScreenLayout.fishCoords[119], ScreenLayout.fishCoords[120]+50, aimX+20, -10);	
		    ScreenLayout.drawOffsetBitmap(canvas, paint, rodFrames[5], ScreenLayout.fishCoords[0], ScreenLayout.fishCoords[1]+50);
		    aimY+=castSpeed;
		}else if(roundTimer==11){ 
			drawFloat(canvas, aimX, aimY,1);
			drawFishingLine(canvas, ScreenLayout.fishCoords[89], ScreenLayout.fishCoords[90], aimX, aimY);			
	        ScreenLayout.drawOffsetBitmap(canvas, paint, rodFrames[6], ScreenLayout.fishCoords[0], ScreenLayout.fishCoords[1]+50);
	        mainActivity.playEffect(4);
	         
			
		}else if(roundTimer==12){
			//按Y坐标所在区段选择鱼的图片
			if(aimY<ScreenLayout.fishCoords[86]){
				// The frame index is the timer column (12 to 16 give 0 to 4) plus 5 per depth
				// band, split at fishCoords[86] and [87]. For example, timer 13 in the middle band
				// shows fishFrames[6].
				ScreenLayout.drawOffsetBitmap(canvas, paint, fishFrames[0], aimX-ScreenLayout.tableCoords[54]/2 , aimY-ScreenLayout.tableCoords[55]/2);
			} else if(aimY>=ScreenLayout.fishCoords[86] && aimY<ScreenLayout.fishCoords[87]){
				ScreenLayout.drawOffsetBitmap(canvas, paint, fishFrames[5], aimX-ScreenLayout.tableCoords[56]/2 , aimY-ScreenLayout.tableCoords[57]/2);
			} else if(aimY>=ScreenLayout.fishCoords[87]){
				ScreenLayout.drawOffsetBitmap(canvas, paint, fishFrames[10], aimX-ScreenLayout.tableCoords[58]/2 , aimY-ScreenLayout.tableCoords[59]/2);
			}
			
				drawFishingLine(canvas, ScreenLayout.fishCoords[91], ScreenLayout.fishCoords[92], aimX, aimY);
	        	
	            ScreenLayout.drawOffsetBitmap(canvas, paint, rodFrames[7], ScreenLayout.fishCoords[0], ScreenLayout.fishCoords[1]+50);
		
		
		
		}else if(roundTimer==13){
			
			if(aimY<ScreenLayout.fishCoords[86]){
				ScreenLayout.drawOffsetBitmap(canvas, paint, fishFrames[1], aimX-ScreenLayout.tableCoords[54]/2 , aimY-ScreenLayout.tableCoords[55]/2);
			} else if(aimY>=ScreenLayout.fishCoords[86] && aimY<ScreenLayout.fishCoords[87]){
				ScreenLayout.drawOffsetBitmap(canvas, paint, fishFrames[6], aimX-ScreenLayout.tableCoords[56]/2 , aimY-ScreenLayout.tableCoords[57]/2);
			} else if(aimY>=ScreenLayout.fishCoords[87]){
				ScreenLayout.drawOffsetBitmap(canvas, paint, fishFrames[11], aimX-ScreenLayout.tableCoords[58]/2 , aimY-ScreenLayout.tableCoords[59]/2);
			}
			drawFishingLine(canvas, ScreenLayout.fishCoords[93], ScreenLayout.fishCoords[94], aimX, aimY);
			            
         ScreenLayout.drawOffsetBitmap(canvas, paint, rodFrames[8], ScreenLayout.fishCoords[0], ScreenLayout.fishCoords[1]+50);
		
		
		
		}else if(roundTimer==14){
			if(aimY<ScreenLayout.fishCoords[86]){
				ScreenLayout.drawOffsetBitmap(canvas, paint, fishFrames[2], aimX-ScreenLayout.tableCoords[54]/2 , aimY-ScreenLayout.tableCoords[55]/2);
			} else if(aimY>=ScreenLayout.fishCoords[86] && aimY<ScreenLayout.fishCoords[87]){
				ScreenLayout.drawOffsetBitmap(canvas, paint, fishFrames[7], aimX-ScreenLayout.tableCoords[56]/2 , aimY-ScreenLayout.tableCoords[57]/2);
			} else if(aimY>=ScreenLayout.fishCoords[87]){
				ScreenLayout.drawOffsetBitmap(canvas, paint, fishFrames[12], aimX-ScreenLayout.tableCoords[58]/2 , aimY-ScreenLayout.tableCoords[59]/2);
			}
			drawFishingLine(canvas, ScreenLayout.fishCoords[93], ScreenLayout.fishCoords[94], aimX, aimY);
			            
         ScreenLayout.drawOffsetBitmap(canvas, paint, rodFrames[8], ScreenLayout.fishCoords[0], ScreenLayout.fishCoords[1]+50);
		
		
		
	}else if(roundTimer==15){
			if(aimY<ScreenLayout.fishCoords[86]){
				ScreenLayout.drawOffsetBitmap(canvas, paint, fishFrames[3], aimX-ScreenLayout.tableCoords[54]/2 , aimY-ScreenLayout.tableCoords[55]/2);
			} else if(aimY>=ScreenLayout.fishCoords[86] && aimY<ScreenLayout.fishCoords[87]){
				ScreenLayout.drawOffsetBitmap(canvas, paint, fishFrames[8], aimX-ScreenLayout.tableCoords[56]/2 , aimY-ScreenLayout.tableCoords[57]/2);
			} else if(aimY>=ScreenLayout.fishCoords[87]){
				ScreenLayout.drawOffsetBitmap(canvas, paint, fishFrames[13], aimX-ScreenLayout.tableCoords[58]/2 , aimY-ScreenLayout.tableCoords[59]/2);
			}
			drawFishingLine(canvas, ScreenLayout.fishCoords[93], ScreenLayout.fishCoords[94], aimX, aimY);
			            
         ScreenLayout.drawOffsetBitmap(canvas, paint, rodFrames[8], ScreenLayout.fishCoords[0], ScreenLayout.fishCoords[1]+50);
		
		
		
	}else if(roundTimer==16){
			if(aimY<ScreenLayout.fishCoords[86]){
				ScreenLayout.drawOffsetBitmap(canvas, paint, fishFrames[4], aimX-ScreenLayout.tableCoords[54]/2 , aimY-ScreenLayout.tableCoords[55]/2);
			} else if(aimY>=ScreenLayout.fishCoords[86] && aimY<ScreenLayout.fishCoords[87]){
				ScreenLayout.drawOffsetBitmap(canvas, paint, fishFrames[9], aimX-ScreenLayout.tableCoords[56]/2 , aimY-ScreenLayout.tableCoords[57]/2);
			} else if(aimY>=ScreenLayout.fishCoords[87]){
				ScreenLayout.drawOffsetBitmap(canvas, paint, fishFrames[14], aimX-ScreenLayout.tableCoords[58]/2 , aimY-ScreenLayout.tableCoords[59]/2);
			}
			drawFishingLine(canvas, ScreenLayout.fishCoords[93], ScreenLayout.fishCoords[94], aimX, aimY);	
		            
         ScreenLayout.drawOffsetBitmap(canvas, paint, rodFrames[8], ScreenLayout.fishCoords[0], ScreenLayout.fishCoords[1]+50);
		
		
	}
		
		
  // flingHintPending is static, so clearing it here affects every GameView.
  if(flingHintPending){
	   flingHintPending=false;
    }
	
      if(roundTimer==16){
	roundTimer=16;
	}else{
	roundTimer++;
	}
	
	//动画播完后进入下一状态
	if(roundTimer==16){
		state=53;
		blinkFrame=0;
		hookTimer=initialTimer;
		fishHooked=false;
		floatFrame=0;
		aiming=true;
	}

	}

	
	/**
	 * 处理响应触屏事件的操作
	 */
	private void handleReelTap(){
		// Taps move pointerStep by 18 between four ranges (0–9, 10–18, 19–27, 28 up), each with its own
		// hit box quadrant. For example 5 goes to 23 and back to 5, 12 goes to 30 and back to 12,
		// and 18 wraps to 0.
		if(pointerStep<=9){
			//第一轮的处理方式 		
			if(touchX>=ScreenLayout.buttonCoords[12]-pointerOffsetX[pointerStep]-10 && touchX<=ScreenLayout.buttonCoords[12]-pointerOffsetX[pointerStep]+ScreenLayout.tableCoords[42]+10 && touchY>=ScreenLayout.buttonCoords[13]-pointerOffsetY[pointerStep]-15 && touchY<=ScreenLayout.buttonCoords[13]-pointerOffsetY[pointerStep]+ScreenLayout.tableCoords[43]+15){
				pointerStep+=18;
				animFrame=0;
				reelHeld=1;
			}
		} else if(pointerStep>=10 && pointerStep<=18){
			//第二轮的处理方式 		
			if(touchX>=ScreenLayout.buttonCoords[10]+pointerOffsetX[pointerStep]-10 && touchX<=ScreenLayout.buttonCoords[10]+pointerOffsetX[pointerStep]+ScreenLayout.tableCoords[42]+10 && touchY>=ScreenLayout.buttonCoords[11]-pointerOffsetY[pointerStep]-15 && touchY<=ScreenLayout.buttonCoords[11]-pointerOffsetY[pointerStep]+ScreenLayout.tableCoords[43]+15){
				if(pointerStep==18){
					pointerStep=0;
				}else{
					pointerStep+=18;
				}				
				animFrame=0;
				reelHeld=1;
			}
		} else if(pointerStep>=19 && pointerStep<=27){
			//第三轮的处理方式 		
			if(touchX>=ScreenLayout.buttonCoords[10]+pointerOffsetX[pointerStep]-10 && touchX<=ScreenLayout.buttonCoords[10]+pointerOffsetX[pointerStep]+ScreenLayout.tableCoords[42]+10 && touchY>=ScreenLayout.buttonCoords[11]+pointerOffsetY[pointerStep]-15 && touchY<=ScreenLayout.buttonCoords[11]+pointerOffsetY[pointerStep]+ScreenLayout.tableCoords[43]+15){
				pointerStep-=18;
				animFrame=0;
				reelHeld=1;
			}
		}else if(touchX>=ScreenLayout.buttonCoords[12]-pointerOffsetX[pointerStep]-10 && touchX<=ScreenLayout.buttonCoords[12]-pointerOffsetX[pointerStep]+ScreenLayout.tableCoords[42]+10 && touchY>=ScreenLayout.buttonCoords[13]+pointerOffsetY[pointerStep]-15 && touchY<=ScreenLayout.buttonCoords[13]+pointerOffsetY[pointerStep]+ScreenLayout.tableCoords[43]+15){
			//第四轮的处理方式 		
				pointerStep-=18;
				animFrame=0;
				reelHeld=1;			
		}
		// Stored whether or not the tap hit a box.
		lastTouchX=touchX;
		lastTouchY=touchY;
	}
	
	
	private int vibrateMode;
	

	
	private int blinkFrame;  
	
	
	private int randomRoll;

	private int strikeOutcome;
	private boolean roundOver;





	
	
	
	
	
	private int lastTouchX;
	private int lastTouchY;
	
	
	/*水面波浪效果*/
	private int bobIndex;//波浪索引
	
	
	
	private int fishWeight;
	private int fishScore;
	

	
	
	
	//加载商店的相关图片
	private void loadShopImages(int type){
		try{
			//如果是商店页面
			if(type	==1)			 
			{
				shopBackground= BitmapFactory.decodeResource(getResources(), R.drawable.storebg);
				shopToolSel =BitmapFactory.decodeResource(getResources(), R.drawable.storetool);
				shopGoSel=BitmapFactory.decodeResource(getResources(), R.drawable.storego);
				selectionBitmap=BitmapFactory.decodeResource(getResources(), R.drawable.storeeye);
				shopTab1Sel =BitmapFactory.decodeResource(getResources(), R.drawable.store1);
				shopTab2Sel =BitmapFactory.decodeResource(getResources(), R.drawable.store2);
				shopTab3Sel =BitmapFactory.decodeResource(getResources(), R.drawable.store3); 
				shopTab4Sel =BitmapFactory.decodeResource(getResources(), R.drawable.store4);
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
		drawSceneWaves(canvas);
		if(lastSelection==2){
			ScreenLayout.drawOffsetBitmap(canvas, paint, sceneFrame1, ScreenLayout.fishCoords[117], ScreenLayout.fishCoords[118]+bobHeightTable[bobIndex]);
		}
		//波浪索引循环
		if(bobIndex==bobHeightTable.length-1){
			bobIndex=0;
		}else{
			bobIndex++;
		}
		drawSceneFrame(canvas);
		drawFishGroup(canvas);
		
		if(aiming && !fishHooked){
			// sizeClass restarts at 0 on each aiming frame, before any bite is checked.
			sizeClass=0;
			boolean hooked=false;
			// Every fish in reach rolls on its own, and a failed roll clears hooked again, so only
			// the last fish within 50 px in array order decides the bite.
			for(int k=0;k<entryX.length;k++){
				if(Math.abs(aimX-entryX[k])<=50 && Math.abs(aimY-entryY[k])<=50){
					if(ScreenLayout.randomBelow(100)>90){
						fishHooked=true;
						int roll=ScreenLayout.randomBelow(100);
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
						fishHooked=false;
						hooked=false;
					}
				}
			}
			
			if(hooked){
				// Bait 3 or 4 cannot land kinds 1 or 2; such a bite is dropped as if nothing bit.
				if((activeTypeA==3 || activeTypeA==4) && (fishKind==2 || fishKind==1)){
					fishHooked=false;
					hooked=false;
				}else{
					if(activeTypeA==3 || activeTypeA==4){
						// The line and reel switch below overwrites this for activeTypeC 0–2 with
						// activeTypeB 0–2, so the random size only stays for other combinations.
						sizeClass=ScreenLayout.randomBelow(2)+1;
					}
					//按线和渔轮决定大小等级
					switch(activeTypeC){
					case 0:
						if(activeTypeB==0){
							sizeClass=1;
						}else if(activeTypeB==1 || activeTypeB==2){
							sizeClass=0;
						}
						break;
					case 1:
						if(activeTypeB==0){
							sizeClass=2;
						}else if(activeTypeB==1 || activeTypeB==2){
							sizeClass=1;
						}
						break;
					case 2:
						if(activeTypeB==0 || activeTypeB==1){
							sizeClass=2;
						}else if(activeTypeB==2){
							sizeClass=1;
						}
						break;
					default:
						break;
					}
					// Applied after line and reel, so hook 0 forces the smallest class and hook 1
					// caps it at 1, whatever the line allowed.
					switch(activeTypeD){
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
							fishWeight=ScreenLayout.randomBelow(5)+5;
						}else if(sizeClass==1){
							fishWeight=ScreenLayout.randomBelow(61)+11;
						}else if(sizeClass==2){
							fishWeight=ScreenLayout.randomBelow(61)+60;
						}
						break;
					case 1:
						if(sizeClass==0){
							fishWeight=ScreenLayout.randomBelow(15)+5;
						}else if(sizeClass==1){
							fishWeight=ScreenLayout.randomBelow(21)+20;
						}else if(sizeClass==2){
							fishWeight=ScreenLayout.randomBelow(10)+40;
						}
						break;
					case 2:
					case 3:
					case 4:
						if(sizeClass==0){
							fishWeight=ScreenLayout.randomBelow(5)+5;
						}else if(sizeClass==1){
							fishWeight=ScreenLayout.randomBelow(10)+11;
						}else if(sizeClass==2){
							fishWeight=ScreenLayout.randomBelow(10)+20;
						}
						break;
					default:
						break;
					}
					
					//拉力，最大为10
					if(sizeClass==0){
						pullStrength=ScreenLayout.randomBelow(3)+1;
					}else if(sizeClass==1){
						pullStrength=ScreenLayout.randomBelow(4)+4;
					}else{
						pullStrength=ScreenLayout.randomBelow(3)+8;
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
					floatFrame=1;
					// hookTimer now counts hooked frames; when it reaches zero below, the fish
					// escapes.
					hookTimer=hookTimeLimit;
				}
			}
			fishHooked=hooked;
		}
		
		if(!fishHooked){
			//未上钩：鱼钩下沉
			int sinkSpeed;
			// Sink speed grows with lastSelection. Selections above 8, and line types outside
			// these branches, leave the hook still.
			if(activeTypeA!=3 && activeTypeA!=4 && activeTypeC==0){
				if(lastSelection<=4){
					sinkSpeed=ScreenLayout.randomBelow(1)+1;
				}else if(lastSelection==5 || lastSelection==6){
					sinkSpeed=ScreenLayout.randomBelow(2)+1;
					if(ScreenLayout.randomBelow(10)>8){
						floatFrame = floatFrame==2 ? 0 : 2;
					}
				}else if(lastSelection==7 || lastSelection==8){
					sinkSpeed=ScreenLayout.randomBelow(3)+1;
					if(ScreenLayout.randomBelow(10)>5){
						floatFrame = floatFrame==2 ? 0 : 2;
					}
				}else{
					sinkSpeed=0;
				}
			}else if(activeTypeA==3 || activeTypeA==4 || activeTypeC==1 || activeTypeC==2 || activeTypeC==3){
				if(lastSelection<=4){
					sinkSpeed=ScreenLayout.randomBelow(1)+1;
				}else if(lastSelection==5 || lastSelection==6){
					sinkSpeed=ScreenLayout.randomBelow(2)+1;
				}else if(lastSelection==7 || lastSelection==8){
					sinkSpeed=ScreenLayout.randomBelow(3)+1;
				}else{
					sinkSpeed=0;
				}
			}else{
				sinkSpeed=0;
			}
			aimY+=sinkSpeed;
			if(driftDirection==2){
				aimX+=ScreenLayout.randomBelow(3)-1;
			}else if(driftDirection==1){
				aimX+=ScreenLayout.randomBelow(3);
			}else if(driftDirection==3){
				aimX-=ScreenLayout.randomBelow(3);
			}
			// Edges at 20 px reverse the drift. Direction 2 is never restored here, so after the
			// first bounce the fish keeps moving one way.
			if(aimX>ScreenLayout.screenWidth-20){
				driftDirection=3;
			}else if(aimX<20){
				driftDirection=1;
			}
			drawFloat(canvas, aimX, aimY, 2);
		}else{
			//已上钩：鱼挣扎
			aiming=false;
			hookTimer--;
			aimY+=ScreenLayout.randomBelow(3);
			if(driftDirection==2){
				aimX+=ScreenLayout.randomSigned(6);
			}else if(driftDirection==1){
				aimX+=ScreenLayout.randomBelow(5)+5;
			}else if(driftDirection==3){
				aimX-=ScreenLayout.randomBelow(5)+5;
			}
			if(aimX>ScreenLayout.screenWidth-20){
				driftDirection=3;
			}else if(aimX<20){
				driftDirection=1;
			}
			drawFloat(canvas, aimX, aimY, 3);
			//按拉力震动
			if(pullStrength<=3){
				// floatFrame is 1 right after a bite, so light pulls buzz briefly every frame.
				if(floatFrame==1){
					mainActivity.vibrator.vibrate(100L);
				}
			}else if(pullStrength<=6){
				if(floatFrame==2){
					mainActivity.vibrator.vibrate(500L);
				}
			}else{
				// Strong pulls vibrate on every other frame through this toggle.
				vibrateMode = vibrateMode==1 ? 2 : 1;
				if(vibrateMode==2){
					mainActivity.vibrator.vibrate(500L);
				}
			}
			if(hookTimer<=0){
				fishHooked=false;
				floatFrame=0;
			}
		}
		
		drawFishingLine(canvas, ScreenLayout.fishCoords[93], ScreenLayout.fishCoords[94], aimX, aimY);
		ScreenLayout.drawOffsetBitmap(canvas, paint, rodFrames[8], ScreenLayout.fishCoords[0], ScreenLayout.fishCoords[1]+bobHeightTable[bobIndex]+50);
		
		//上钩时瞄准星闪烁
		if(fishHooked){
			// The flash image shows at most once per 100 ms; other frames draw the normal sight.
			if(System.currentTimeMillis()-lastFlashTime>100L){
				lastFlashTime=System.currentTimeMillis();
				ScreenLayout.drawOffsetBitmap(canvas, paint, aimFlashBitmap, ScreenLayout.fishCoords[84]+15+blinkFrame, ScreenLayout.fishCoords[85]-35);
			}else{
				ScreenLayout.drawOffsetBitmap(canvas, paint, aimNormalBitmap, ScreenLayout.fishCoords[84]+15+blinkFrame, ScreenLayout.fishCoords[85]-35);
			}
			// A new Random is made on each hooked frame; randomRoll keeps only the last frame's
			// value.
			randomRoll=new Random().nextInt(100);
		}else{
			ScreenLayout.drawOffsetBitmap(canvas, paint, aimNormalBitmap, ScreenLayout.fishCoords[84]+15+blinkFrame, ScreenLayout.fishCoords[85]-35);
		}
		// Toggles between 0 and 1, shifting the sight by one pixel each frame.
		blinkFrame++;
		if(blinkFrame>1){
			blinkFrame=0;
		}
		
		//超出范围则结束本轮
		if(aimY>=ScreenLayout.fishCoords[88] || aimX<=0 || aimX>=ScreenLayout.designWidth){
			roundOver=true;
			state=54;
			roundTimer=0;
			floatFrame=0;
			strikeOutcome=4;
		}
	}


	public static boolean sharedFlag;
	private int idleCounter;
	private int frameTimer;
	private int posX;
	private int posY;
	private Bitmap set6Bitmap03;
	private Bitmap set6Bitmap04;
	private Bitmap set6Bitmap05;
	private Bitmap set6Bitmap06;
	private Bitmap set6Bitmap08;
	private Bitmap set6Bitmap09;
	private Bitmap set6Bitmap10;
	private Bitmap set6Bitmap11;
	private Bitmap set6Bitmap12;
	private Bitmap set6Bitmap13;
	private Bitmap set6Bitmap07;
	private Bitmap set6Bitmap14;
	private Bitmap set5Bitmap03;
	private Bitmap set5Bitmap05;
	private Bitmap set5Bitmap06;
	private Bitmap[] set5Frames02;
	private Bitmap set5Bitmap07;
	private Bitmap[] set5Frames03;
	private Bitmap set5Bitmap08;
	private Bitmap[] set5Frames04;
	private Bitmap[] set5Frames05;
	private Bitmap set5Bitmap02;
	private Bitmap set5Bitmap04;
	private Bitmap[] set2Frames05;
	private Bitmap[] set2Frames06;
	private Bitmap[] set2Frames08;
	private Bitmap[] set4Frames;
	private Bitmap set8Bitmap01;
	private Bitmap set8Bitmap02;
	private Bitmap set8Bitmap03;
	private Bitmap set8Bitmap05;
	private Bitmap set8Bitmap06;
	private Bitmap set8Bitmap07;
	private Bitmap set8Bitmap08;
	private Bitmap set8Bitmap09;
	private Bitmap set8Bitmap04;
	private Bitmap set5Bitmap01;
	private Bitmap set6Bitmap01;
	private Bitmap set6Bitmap02;
	private Bitmap set4Bitmap01;
	private Bitmap set4Bitmap07;
	private Bitmap set4Bitmap25;
	private Bitmap set4Bitmap16;
	private Bitmap set4Bitmap08;
	private Bitmap set4Bitmap26;
	private Bitmap set4Bitmap17;
	private Bitmap set4Bitmap09;
	private Bitmap set4Bitmap27;
	private Bitmap set4Bitmap18;
	private Bitmap set4Bitmap02;
	private Bitmap set2Bitmap16;
	private Bitmap set4Bitmap10;
	private Bitmap set4Bitmap28;
	private Bitmap set4Bitmap19;
	private Bitmap set4Bitmap11;
	private Bitmap set4Bitmap29;
	private Bitmap set4Bitmap20;
	private Bitmap set4Bitmap12;
	private Bitmap set4Bitmap30;
	private Bitmap set4Bitmap21;
	private Bitmap set4Bitmap03;
	private Bitmap set4Bitmap13;
	private Bitmap set4Bitmap31;
	private Bitmap set4Bitmap22;
	private Bitmap set4Bitmap14;
	private Bitmap[] set2Frames09;
	private Bitmap[] set2Frames07;
	private Bitmap[] set2Frames10;
	private Bitmap[] set2Frames11;
	private Bitmap[] set2Frames04;
	private Bitmap set2Bitmap02;
	private Bitmap set2Bitmap03;
	private Bitmap set2Bitmap11;
	private Bitmap set2Bitmap12;
	private Bitmap set2Bitmap13;
	private Bitmap set2Bitmap14;
	private Bitmap set2Bitmap15;
	private Bitmap set2Bitmap09;
	private Bitmap[] set2Frames02;
	private Bitmap set2Bitmap01;
	private Bitmap[] set2Frames03;
	private Bitmap set2Bitmap10;
	private Bitmap set2Bitmap04;
	private Bitmap set2Bitmap05;
	private Bitmap[] set2Frames01;
	private Bitmap set2Bitmap06;
	private Bitmap set2Bitmap07;
	private Bitmap set2Bitmap08;
	private Bitmap set3Bitmap07;
	private Bitmap set3Bitmap08;
	private Bitmap set3Bitmap12;
	private Bitmap set3Bitmap11;
	private Bitmap set3Bitmap10;
	private Bitmap set3Bitmap01;
	private Bitmap set3Bitmap04;
	private Bitmap set3Bitmap03;
	private Bitmap set3Bitmap09;
	private Bitmap set3Bitmap02;
	private Bitmap set3Bitmap14;
	private Bitmap set3Bitmap19;
	private Bitmap set3Bitmap15;
	private Bitmap set3Bitmap20;
	private Bitmap set3Bitmap16;
	private Bitmap set3Bitmap21;
	private Bitmap set3Bitmap17;
	private Bitmap set3Bitmap22;
	private Bitmap set3Bitmap18;
	private Bitmap set3Bitmap23;
	private Bitmap set3Bitmap13;
	private Bitmap set1Bitmap10;
	private Bitmap set1Bitmap05;
	private Bitmap set1Bitmap06;
	private Bitmap set1Bitmap04;
	private Bitmap set1Bitmap11;
	private Bitmap set4Bitmap32;
	private Bitmap set4Bitmap23;
	private Bitmap set4Bitmap15;
	private Bitmap set4Bitmap33;
	private Bitmap set4Bitmap24;
	private Bitmap set4Bitmap04;
	private Bitmap set4Bitmap05;
	private Bitmap set4Bitmap34;
	private Bitmap set4Bitmap35;
	private Bitmap set4Bitmap36;
	private Bitmap set4Bitmap06;
	private Bitmap set4Bitmap37;
	private Bitmap set4Bitmap38;
	private Bitmap set4Bitmap39;
	private Bitmap set7Bitmap01;
	private Bitmap set7Bitmap02;
	private Bitmap set7Bitmap06;
	private Bitmap set7Bitmap07;
	private Bitmap set7Bitmap08;
	private Bitmap[] set7Frames;
	private Bitmap set7Bitmap04;
	private Bitmap set7Bitmap03;
	private Bitmap set7Bitmap05;
	private Bitmap set3Bitmap05;
	private Bitmap set3Bitmap06;
	private Bitmap set1Bitmap13;
	private Bitmap set1Bitmap14;
	private Bitmap set1Bitmap15;
	private Bitmap set1Bitmap16;
	private Bitmap set1Bitmap17;
	private Bitmap set1Bitmap12;
	private Bitmap set1Bitmap19;
	private Bitmap set1Bitmap20;
	private Bitmap set1Bitmap18;
	private Bitmap set1Bitmap07;
	private Bitmap bitBg;
	private Bitmap bitGd1;
	private Bitmap set1Bitmap01;
	private Bitmap set1Bitmap02;
	private Bitmap set1Bitmap03;
	private Bitmap bitGd2;
	private Bitmap set1Bitmap09;
	private Bitmap set1Bitmap08;
	private Bitmap[] set5Frames01;

	// 检测结果界面两个按钮的点击区域
	private void hitTestResult() {
		// Bounds are inclusive, and both buttons use the same size (tableCoords[50], [51]). The
		// second test runs after the first, so where the areas overlap touchZone ends up as 2. A
		// touch outside both leaves touchZone as it was.
		if(touchX>=ScreenLayout.netCoords[12]&&touchY>=ScreenLayout.netCoords[13]&&touchX<=ScreenLayout.netCoords[12]+ScreenLayout.tableCoords[50]&&touchY<=ScreenLayout.netCoords[13]+ScreenLayout.tableCoords[51]){
			touchZone = 1;
		}
		if(touchX>=ScreenLayout.netCoords[14]&&touchY>=ScreenLayout.netCoords[15]&&touchX<=ScreenLayout.netCoords[14]+ScreenLayout.tableCoords[50]&&touchY<=ScreenLayout.netCoords[15]+ScreenLayout.tableCoords[51]){
			touchZone = 2;
		}
	}

	// 按分组释放图片资源
	private void releaseBitmaps(int group) {
		if (group == 0) {
			this.bitBg = null;
			this.bitGd1 = null;
			this.bitGd2 = null;
		} else if (group == 1) {
			set1Bitmap01 = null;
			set1Bitmap02 = null;
			set1Bitmap03 = null;
			set1Bitmap04 = null;
			set1Bitmap05 = null;
			set1Bitmap06 = null;
			set1Bitmap07 = null;
			set1Bitmap08 = null;
			set1Bitmap09 = null;
			set1Bitmap10 = null;
			set1Bitmap11 = null;
			set1Bitmap12 = null;
			set1Bitmap13 = null;
			set1Bitmap14 = null;
			set1Bitmap15 = null;
			set1Bitmap16 = null;
			set1Bitmap17 = null;
			set1Bitmap18 = null;
			set1Bitmap19 = null;
			set1Bitmap20 = null;
		} else if (group == 2) {
			// Group 2 also clears the last three group-1 bitmaps, so releasing 2 affects group 1
			// as well.
			set1Bitmap18 = null;
			set1Bitmap19 = null;
			set1Bitmap20 = null;
			set2Bitmap01 = null;
			set2Frames01 = null;
			set2Bitmap02 = null;
			set2Bitmap03 = null;
			set2Bitmap04 = null;
			set2Bitmap05 = null;
			poleBitmap = null;
			set2Bitmap06 = null;
			set2Bitmap07 = null;
			set2Bitmap08 = null;
			rodFrames = null;
			set2Frames02 = null;
			set2Frames03 = null;
			set2Bitmap09 = null;
			set2Bitmap10 = null;
			set2Bitmap11 = null;
			set2Bitmap12 = null;
			sceneFrame1 = null;
			set2Bitmap13 = null;
			set2Bitmap14 = null;
			set2Bitmap15 = null;
			set2Frames04 = null;
			set2Frames05 = null;
			set2Frames06 = null;
			set2Frames07 = null;
			set2Frames08 = null;
			set2Frames09 = null;
			set2Frames10 = null;
			set2Frames11 = null;
			set2Bitmap16 = null;
		} else if (group == 3) {
			set3Bitmap01 = null;
			set3Bitmap02 = null;
			set3Bitmap03 = null;
			set3Bitmap04 = null;
			set3Bitmap05 = null;
			set3Bitmap06 = null;
			set3Bitmap07 = null;
			set3Bitmap08 = null;
			set3Bitmap09 = null;
			set3Bitmap10 = null;
			set3Bitmap11 = null;
			set3Bitmap12 = null;
			set3Bitmap13 = null;
			set3Bitmap14 = null;
			set3Bitmap15 = null;
			set3Bitmap16 = null;
			set3Bitmap17 = null;
			set3Bitmap18 = null;
			set3Bitmap19 = null;
			set3Bitmap20 = null;
			set3Bitmap21 = null;
			set3Bitmap22 = null;
			set3Bitmap23 = null;
		} else if (group == 4) {
			set4Bitmap01 = null;
			set4Bitmap02 = null;
			set4Bitmap03 = null;
			set4Bitmap04 = null;
			set4Bitmap05 = null;
			set4Bitmap06 = null;
			set4Bitmap07 = null;
			set4Bitmap08 = null;
			set4Bitmap09 = null;
			set4Bitmap10 = null;
			set4Bitmap11 = null;
			set4Bitmap12 = null;
			set4Bitmap13 = null;
			set4Bitmap14 = null;
			set4Bitmap15 = null;
			set4Bitmap16 = null;
			set4Bitmap17 = null;
			set4Bitmap18 = null;
			set4Bitmap19 = null;
			set4Bitmap20 = null;
			set4Bitmap21 = null;
			set4Bitmap22 = null;
			set4Bitmap23 = null;
			set4Bitmap24 = null;
			set4Bitmap25 = null;
			set4Bitmap26 = null;
			set4Bitmap27 = null;
			set4Bitmap28 = null;
			set4Bitmap29 = null;
			set4Bitmap30 = null;
			set4Bitmap31 = null;
			set4Bitmap32 = null;
			set4Bitmap33 = null;
			set4Bitmap34 = null;
			set4Bitmap35 = null;
			set4Bitmap36 = null;
			set4Bitmap37 = null;
			set4Bitmap38 = null;
			set4Bitmap39 = null;
			set4Frames = null;
		} else if (group == 5) {
			set5Bitmap01 = null;
			set5Bitmap02 = null;
			set5Bitmap03 = null;
			set5Bitmap04 = null;
			set5Bitmap05 = null;
			set5Frames01 = null;
			set5Bitmap06 = null;
			set5Bitmap07 = null;
			set5Bitmap08 = null;
			set5Frames02 = null;
			set5Frames03 = null;
			set5Frames04 = null;
			set5Frames05 = null;
		} else if (group == 6) {
			set6Bitmap01 = null;
			set6Bitmap02 = null;
			set6Bitmap03 = null;
			set6Bitmap04 = null;
			set6Bitmap05 = null;
			set6Bitmap06 = null;
			set6Bitmap07 = null;
			set6Bitmap08 = null;
			set6Bitmap09 = null;
			set6Bitmap10 = null;
			set6Bitmap11 = null;
			set6Bitmap12 = null;
			set6Bitmap13 = null;
			set6Bitmap14 = null;
		} else if (group == 7) {
			set7Bitmap01 = null;
			set7Bitmap02 = null;
			set7Bitmap03 = null;
			set7Frames = null;
			set7Bitmap04 = null;
			set7Bitmap05 = null;
			set7Bitmap06 = null;
			set7Bitmap07 = null;
			set7Bitmap08 = null;
		} else if (group == 8) {
			set8Bitmap01 = null;
			set8Bitmap02 = null;
			set8Bitmap03 = null;
			set8Bitmap04 = null;
			set8Bitmap05 = null;
			set8Bitmap06 = null;
			set8Bitmap07 = null;
			set8Bitmap08 = null;
			set8Bitmap09 = null;
			// set4Frames is shared with group 4, so releasing either group clears it for both.
			set4Frames = null;
		}
	}

	// 绘制收线动画和结果提示
	private void drawReelIn(Canvas canvas) {
		drawSceneWaves(canvas);

		// Bobs with the wave: its y is shifted by bobHeightTable[bobIndex].
		if (lastSelection == 2) {
			ScreenLayout.drawOffsetBitmap(canvas, paint, sceneFrame1, ScreenLayout.fishCoords[117], ScreenLayout.fishCoords[118]
					+ bobHeightTable[bobIndex]);
		}

		// Drawn after the waves and the effect so that the frame and fish sit on top; the
		// rod frames are drawn last.
		drawSceneFrame(canvas);
		drawFishGroup(canvas);

		// roundTimer 小于等于8 则递增
		if (roundTimer <= 8) {
			roundTimer++;
		}

		// 根据 roundTimer 显示对应的画面
		if (roundTimer <= 1) {
			this.drawFishingLine(canvas, ScreenLayout.fishCoords[93], ScreenLayout.fishCoords[94], aimX, aimY);

			ScreenLayout.drawOffsetBitmap(canvas, paint, rodFrames[8], ScreenLayout.fishCoords[0], ScreenLayout.fishCoords[1] + 50);
		} else if (roundTimer == 2) {

			this.drawFishingLine(canvas, ScreenLayout.fishCoords[95], ScreenLayout.fishCoords[96], aimX, aimY);

			ScreenLayout.drawOffsetBitmap(canvas, paint, rodFrames[9], ScreenLayout.fishCoords[76], ScreenLayout.fishCoords[77] + 50);
		} else if (roundTimer == 3) {
			this.drawFishingLine(canvas, ScreenLayout.fishCoords[97], ScreenLayout.fishCoords[98], aimX, aimY);

			ScreenLayout.drawOffsetBitmap(canvas, paint, rodFrames[10], ScreenLayout.fishCoords[78], ScreenLayout.fishCoords[79] + 50);
		} else if (roundTimer == 4) {

			// From frame 4 on, the line's start y also gets the extra 50, unlike frames 1 to 3.
			this.drawFishingLine(canvas, ScreenLayout.fishCoords[99], ScreenLayout.fishCoords[100] + 50, aimX, aimY);

			ScreenLayout.drawOffsetBitmap(canvas, paint, rodFrames[11], ScreenLayout.fishCoords[80], ScreenLayout.fishCoords[81] + 50);
		} else if (roundTimer >= 5 && roundTimer <= 7) {
			this.drawFishingLine(canvas, ScreenLayout.fishCoords[101], ScreenLayout.fishCoords[102] + 50, aimX, aimY);

			ScreenLayout.drawOffsetBitmap(canvas, paint, rodFrames[12], ScreenLayout.fishCoords[82], ScreenLayout.fishCoords[83] + 50);
		} else if (roundTimer >= 8) {
			ScreenLayout.drawOffsetBitmap(canvas, paint, poleBitmap, ScreenLayout.fishCoords[68], ScreenLayout.fishCoords[69]);
		}

		// This block runs only once the timer has saturated. Each frame either shows the status
		// message (messageShown) or resolves strikeOutcome into a new state.
		if (roundTimer >= 9) {
			if (messageShown) {
				// State 101 shows fireIcon at the same spot instead of fireType3Image.
				if (strikeOutcome != 101) {
					ScreenLayout.drawOffsetBitmap(canvas, paint, fireType3Image, ScreenLayout.fishCoords[103], ScreenLayout.fishCoords[104]);
				}

				// 根据下一个的状态，绘制相应的状态信息文字
				if (strikeOutcome == 2) {
					ScreenLayout.drawOffsetText(canvas, paint,
							getResources()
									.getString(com.velrirex.fish.R.string.msgtype2),
							ScreenLayout.fishCoords[105], ScreenLayout.fishCoords[106]);
				} else if (strikeOutcome == 3) {
					ScreenLayout.drawOffsetText(canvas, paint,
							getResources().getString(
									com.velrirex.fish.R.string.msgtype3),
							ScreenLayout.fishCoords[107], ScreenLayout.fishCoords[108]);
				} else if (strikeOutcome == 4) {
					ScreenLayout.drawOffsetText(canvas,
							paint,
							getResources()
									.getString(
											com.velrirex.fish.R.string.msgtype14ine1),
							ScreenLayout.fishCoords[105], ScreenLayout.fishCoords[106]);

					ScreenLayout.drawOffsetText(canvas, paint,
							getResources().getString(
									com.velrirex.fish.R.string.msgtype14ine2),
							ScreenLayout.fishCoords[107], ScreenLayout.fishCoords[108]);
				} else if (strikeOutcome == 101) {
					ScreenLayout.drawOffsetBitmap(canvas, paint, fireIcon, ScreenLayout.fishCoords[103], ScreenLayout.fishCoords[104]);
				}

			} else {
				if (strikeOutcome == 3) {

					// 帧数属于指定的值时，转为状态101并重新绘制
					if (!(frameCount != 2 && frameCount != 8 && frameCount != 52
							&& frameCount != 56 && frameCount != 51
							&& frameCount != 62 && frameCount != 72
							&& frameCount != 92 && frameCount != 43
							&& frameCount != 12 && frameCount != 65
							&& frameCount != 12 && frameCount != 21
							&& frameCount != 73 && frameCount != 69
							&& frameCount != 21 && frameCount != 49
							&& frameCount != 16 && frameCount != 81 && frameCount != 96)) {
						messageShown = true;
						strikeOutcome = 101;

						// 递归调用继续显示
						drawReelIn(canvas);
					} else {
						// Sets up a new round in state 55: counters, offsets and position are
						// cleared before energyBar is read from the pattern table.
						reelTension = 0;
						state = 55;
						loadStepIndex = 0;
						loadStepCount = 8;
						reelStep = 0;
						pointerStep = 0;
						// Starts horizontally centered; on a 480-pixel-wide screen posX is 240.
						posX = ScreenLayout.screenWidth / 2;
						// Start height depends on pullStrength: above 4 uses buttonCoords[18], 3 to 4
						// uses the vertical center, and 2 or below uses buttonCoords[19].
						if (pullStrength > 4) {
							posY = ScreenLayout.buttonCoords[18];
						} else if (pullStrength <= 4 && pullStrength > 2) {
							posY = ScreenLayout.screenHeight / 2;
						} else {
							posY = ScreenLayout.buttonCoords[19];
						}

						backgroundOffsetX = 320;
						frameTimer = frameInterval;
						phase = 0;
						entryActive = false;
						idleCounter = 0;
						// pullStrength must be at least 1 here, because it indexes
						// patternTable[pullStrength - 1]. phase was just reset to 0, so this reads
						// the first entry of that strength's row.
						energyBar = patternTable[pullStrength - 1][phase];
					}

				} else {
					// Any strikeOutcome other than 3 ends up in state 51.
					state = 51;
					if (activeTypeD == 0 || activeTypeD == 1) {

						// Only slots 0 and 1 are touched, and a count of 99 or more is left
						// unchanged.
						if (tackleStock4[activeTypeD] < 99) {
							tackleStock4[activeTypeD]--;
						}
					}
				}
			}
			// Reset on every frame once roundTimer has reached 9.
			blinkFrame = 0;
		}
	}

	// 排行榜界面中，检测返回按钮的点击状态
	private void hitTestScoreBoard() {
		// Only sets touchZone to 1 on a hit; a miss leaves the previous value.
		if(touchX>=ScreenLayout.netCoords[16]&&touchY>=ScreenLayout.netCoords[17]&&touchX<=ScreenLayout.netCoords[16]+ScreenLayout.tableCoords[52]&&touchY<=ScreenLayout.netCoords[17]+ScreenLayout.tableCoords[53]){
			touchZone=1;
		}
	}

	// 根据模式和等级更新 floatFrame
	private void updateFloatFrame(int mode) {
		// Modes 1, 2 and 3 run identical logic; any other mode leaves floatFrame unchanged.
		switch (mode) {
		case 1:
			if (pullStrength <= 3) {
				// At pullStrength 3 or below, 1 becomes 0 and any other value becomes 1, so it alternates
				// between 0 and 1.
				floatFrame = floatFrame == 1 ? 0 : 1;
			} else if (pullStrength >= 4 && pullStrength <= 6) {
				if (hookTimeLimit - hookTimer < 10) {
					floatFrame = floatFrame == 1 ? 2 : 1;
				} else {
					floatFrame = 2;
				}
			} else {
				// Otherwise 1 becomes 2 and any other value becomes 1. It is then forced to 2 in
				// the first 10 frames after the bite; for example, hookTimeLimit 60 with hookTimer
				// 55 is 5 frames in, which gives 2.
				floatFrame = floatFrame == 1 ? 2 : 1;
				if (hookTimeLimit - hookTimer < 10) {
					floatFrame = 2;
				}
			}
			break;
		case 2:
			if (pullStrength <= 3) {
				floatFrame = floatFrame == 1 ? 0 : 1;
			} else if (pullStrength >= 4 && pullStrength <= 6) {
				if (hookTimeLimit - hookTimer < 10) {
					floatFrame = floatFrame == 1 ? 2 : 1;
				} else {
					floatFrame = 2;
				}
			} else {
				floatFrame = floatFrame == 1 ? 2 : 1;
				if (hookTimeLimit - hookTimer < 10) {
					floatFrame = 2;
				}
			}
			break;
		case 3:
			if (pullStrength <= 3) {
				floatFrame = floatFrame == 1 ? 0 : 1;
			} else if (pullStrength >= 4 && pullStrength <= 6) {
				if (hookTimeLimit - hookTimer < 10) {
					floatFrame = floatFrame == 1 ? 2 : 1;
				} else {
					floatFrame = 2;
				}
			} else {
				floatFrame = floatFrame == 1 ? 2 : 1;
				if (hookTimeLimit - hookTimer < 10) {
					floatFrame = 2;
				}
			}
			break;
		}

	}


	/**
	 * Column index into patternTable[pullStrength - 1]. It never exceeds that row's last index.
	 */
	private int phase;
	private int reelTension;
	private int facing;
	/**
	 * Equal to energyBar plus reelTension, capped at energyMax.
	 */
	private int energyTotal;				//能量槽当前值
	private long lastTimeA;
	private long frameStartMs;
	public int coinCount = 0;

	/**
	 * 遛鱼场景
	 */
	private void drawFight(Canvas canvas){
		drawFightWaves(canvas);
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
        }else if (pullStrength<=3) {
        		// Strengths 1 to 3 turn on draws 7, 8 or 9; stronger fish only on 9.
        		if (ScreenLayout.randomBelow(10) >= 7) {
        			animFrame = 6;
        		}
        }else {
	        	if (ScreenLayout.randomBelow(10) >= 9) {
	        		animFrame = 6;
	        	}
        }
	    	//移动速度
	    	int velocity = (ScreenLayout.randomBelow(10) + 10 + patternTable[pullStrength - 1][phase]);
	    	if(pullStrength<=3)velocity=velocity+3;
	    	// On the last phase the speed drops to 1–2 once reelTension reaches 45, otherwise 3–4.
	    	if (phase == patternTable[pullStrength - 1].length - 1 ){
	    		if(reelTension >= 45)
	    			velocity = ScreenLayout.randomBelow(2) + 1;
	    		else
	    			velocity = ScreenLayout.randomBelow(2) + 3;
	    	}
	    	//横向移动
    		if (facing == 0) {
    			// backgroundOffsetX moves with posX but is clamped separately. The forced turn waits until
    			// backgroundOffsetX also reaches its bound, so a larger backgroundOffsetX delays the turn.
    			posX = posX - velocity;
    			backgroundOffsetX = backgroundOffsetX-velocity;
    			if (posX <= ScreenLayout.buttonCoords[14]) {
    				posX = ScreenLayout.buttonCoords[14];
    				if(backgroundOffsetX <=ScreenLayout.buttonCoords[14]){
    					backgroundOffsetX = ScreenLayout.buttonCoords[14];
    					animFrame = 6;
    				}
    			}
    		}else {
    			posX = (posX + velocity);
    			backgroundOffsetX = (backgroundOffsetX + velocity);
    			// The right bound keeps the whole fish width plus the margin on screen.
    			if (posX >= ScreenLayout.designWidth - fireFishFrame1.getWidth() - ScreenLayout.buttonCoords[14]) {
    				posX = (ScreenLayout.designWidth - fireFishFrame1.getWidth() - ScreenLayout.buttonCoords[14]);
    				if (backgroundOffsetX >= ScreenLayout.buttonCoords[16]) {
    					backgroundOffsetX = ScreenLayout.buttonCoords[16];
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
    		if(phase == patternTable[pullStrength - 1].length - 1&&reelTension >= 45)temp=temp-6;
    		posY = posY + temp;
    		if (posY <= ScreenLayout.buttonCoords[17]) {
	            // Phase is capped at the last index below, so this clamp never applies and the
	            // fish may rise past the top edge. The landing check at the end of this method
	            // depends on that.
	            if (phase > patternTable[pullStrength - 1].length - 1) {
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
	    float lineOffsetX=0.0f;
	    float lineOffsetY=0.0f;
	    float lineScale;
	    // sizeClass 0 gives 0.4, 1 gives 0.7, and any other value gives 1.0.
	    if(sizeClass==0)lineScale = 0.4f;
	    else if(sizeClass==1)lineScale = 0.7f;
	    else lineScale = 1.0f;

    	// Types outside 0–4 leave both offsets at 0, so the line ends at posX, posY. For example,
    	// an offset of 50 at scale 0.4 gives 20 px.
    	if (animFrame <= 5){
    		switch(fishKind){
    			case 0:
	        		lineOffsetX=ScreenLayout.buttonCoords[28]*lineScale;
	        		lineOffsetY=ScreenLayout.buttonCoords[29]*lineScale;
	        		break;
	        	case 1:
	        		lineOffsetX=ScreenLayout.buttonCoords[32]*lineScale;
	        		lineOffsetY=ScreenLayout.buttonCoords[33]*lineScale;
	        		break;
	        	case 2:
	        		lineOffsetX=ScreenLayout.buttonCoords[36]*lineScale;
	        		lineOffsetY=ScreenLayout.buttonCoords[37]*lineScale;
	        		break;
	        	case 3:
	        		lineOffsetX=ScreenLayout.buttonCoords[40]*lineScale;
	        		lineOffsetY=ScreenLayout.buttonCoords[41]*lineScale;
		    		break;
	        	case 4:
	        		lineOffsetX=ScreenLayout.buttonCoords[44]*lineScale;
	        		lineOffsetY=ScreenLayout.buttonCoords[45]*lineScale;
		    		break;
    		}
    	}else {
    		switch(fishKind){
				case 0:
	        		lineOffsetX=ScreenLayout.buttonCoords[30]*lineScale;
	        		lineOffsetY=ScreenLayout.buttonCoords[31]*lineScale;
					break;
				case 1:
					lineOffsetX=ScreenLayout.buttonCoords[34]*lineScale;
	        		lineOffsetY=ScreenLayout.buttonCoords[35]*lineScale;
					break;
				case 2:
					lineOffsetX=ScreenLayout.buttonCoords[38]*lineScale;
	        		lineOffsetY=ScreenLayout.buttonCoords[39]*lineScale;
					break;
				case 3:
					lineOffsetX=ScreenLayout.buttonCoords[42]*lineScale;
	        		lineOffsetY=ScreenLayout.buttonCoords[43]*lineScale;
					break;
				case 4:
					lineOffsetX=ScreenLayout.buttonCoords[46]*lineScale;
	        		lineOffsetY=ScreenLayout.buttonCoords[47]*lineScale;
					break;
			}
    	}
    	// For the mirrored image the x offset is measured from the right edge. The turn frame
    	// inverts this to match the swapped images above.
    	if (animFrame <= 5){
    		if (facing == 0){
    			ScreenLayout.drawOffsetLine(canvas,paint,ScreenLayout.screenWidth/2, 0,(int) lineOffsetX+posX, posY+(int) lineOffsetY);
    		}else {
    			ScreenLayout.drawOffsetLine(canvas,paint,ScreenLayout.screenWidth/2, 0,flippedFireFishFrame1.getWidth()-(int) lineOffsetX+posX, posY+(int) lineOffsetY);
    		}
    	}else if (facing == 1){
    		ScreenLayout.drawOffsetLine(canvas,paint,ScreenLayout.screenWidth/2, 0,(int) lineOffsetX+posX, posY+(int) lineOffsetY);
    	}else {
    		ScreenLayout.drawOffsetLine(canvas,paint,ScreenLayout.screenWidth/2, 0,fireFishFrame7.getWidth()-(int) lineOffsetX+posX, posY+(int) lineOffsetY);
    	}
    		
    	paint.setColor(0xFF260505);

	    drawReel(canvas);
	    
	    // reelTension only decays while reelHeld is not positive, and it never drops below 0.
	    if (reelHeld >0){
	    }else {
	    	reelTension = ((reelTension == 0) ? 0 : reelTension - 1);
	    }
	    //计算能量条进度
	    energyBar = patternTable[pullStrength - 1][phase] * 5;
	    frameTimer--; 
	    if(frameTimer <= 0) {
	        frameTimer = frameInterval;
	        // The phase advances once per frameInterval frames and stays on the last index. Only
	        // non-final steps vibrate and force a turn. Reaching the last step stops vertical
	        // drift.
	        phase = (phase == patternTable[pullStrength - 1].length - 1) ? patternTable[pullStrength - 1].length - 1 : phase + 1;
	        if(phase<patternTable[pullStrength-1].length-1){
	        	mainActivity.vibrator.vibrate(100L);
	        	vibrateRequested = true;
	        } else {
	        	verticalDir = 0;
	        }
	    }
	    // For example, 30 + 40 = 70, kept if energyMax is at least 70.
	    energyTotal = energyBar+reelTension;
	    energyTotal = (energyTotal >= energyMax)?energyMax:energyTotal;
	    if (ScreenLayout.screenHeight==480){
	    	//能量条第一段
		    ScreenLayout.drawClippedBitmap(canvas,paint,energyBarSheet, ScreenLayout.buttonCoords[20], ScreenLayout.buttonCoords[21]+100, 0, 0, reelTension * ScreenLayout.tableCoords[47], ScreenLayout.tableCoords[46]);    
		    //能量条第二段
		    ScreenLayout.drawClippedBitmap(canvas,paint,energyBarSheet, ScreenLayout.buttonCoords[22], ScreenLayout.buttonCoords[23]+100, 0,ScreenLayout.tableCoords[46] * 2, energyBar * ScreenLayout.tableCoords[47], ScreenLayout.tableCoords[46]);  
		    //能量条第三段
		    ScreenLayout.drawClippedBitmap(canvas,paint,energyBarSheet, ScreenLayout.buttonCoords[24], ScreenLayout.buttonCoords[25]+100, 0, ScreenLayout.tableCoords[46], energyTotal, ScreenLayout.tableCoords[46]);
	    } else {
	    	//能量条第一段
		    ScreenLayout.drawClippedBitmap(canvas,paint,energyBarSheet, ScreenLayout.buttonCoords[20], ScreenLayout.buttonCoords[21]+40, 0, 0, reelTension * ScreenLayout.tableCoords[47], ScreenLayout.tableCoords[46]);    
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
	    
	    // 20 consecutive frames with reelTension at 3 or below end the round as 573, and the refresh
	    // below is skipped on that path.
	    if(reelTension <= 3){
	        idleCounter++;
	    }else{
	        idleCounter = 0;
	    }
	    if(idleCounter >= 20){ 
	        state=573;
	        // Counts at 99 or above are never decremented. A count that falls to 0 makes
	        // refreshActiveTypes pick another index.
	        if(activeTypeD >= 0&&tackleStock4[activeTypeD]<99){
	        	tackleStock4[activeTypeD] -= 1;
	        }
	        
	    }else{		
	    	//能量点满60时
    		if(activeTypeA == 0){
    			// Reaching the threshold spends one round of every active category whose index is
    			// not -1.
    			if(energyTotal>=60){
    				state=572;
    		        if(activeTypeA >= 0&&tackleStock1[activeTypeA]<99){
    		        	tackleStock1[activeTypeA] -= 1;
    		        }
    		        if(activeTypeB >= 0&&tackleStock2[activeTypeB]<99){
    		        	tackleStock2[activeTypeB] -= 1;
    		        }
    		        if(activeTypeC >= 0&&tackleStock3[activeTypeC]<99){
    		        	tackleStock3[activeTypeC] -= 1;
    		        }
    		        if(activeTypeD >= 0&&tackleStock4[activeTypeD]<99){
    		        	tackleStock4[activeTypeD] -= 1;
    		        }
    			}
    		}
    		//能量点满80或90时
    		else if(activeTypeA == 1){
    			if(energyTotal>=80){
    				state=572;
    				if(activeTypeA >= 0&&tackleStock1[activeTypeA]<99){
    		        	tackleStock1[activeTypeA] -= 1;
    		        }
    		        if(activeTypeB >= 0&&tackleStock2[activeTypeB]<99){
    		        	tackleStock2[activeTypeB] -= 1;
    		        }
    		        if(activeTypeC >= 0&&tackleStock3[activeTypeC]<99){
    		        	tackleStock3[activeTypeC] -= 1;
    		        }
    		        if(activeTypeD >= 0&&tackleStock4[activeTypeD]<99){
    		        	tackleStock4[activeTypeD] -= 1;
    		        }
    			}
    		}else if(energyTotal>=90){
				state=572;
				if(activeTypeA >= 0&&tackleStock1[activeTypeA]<99){
		        	tackleStock1[activeTypeA] -= 1;
		        }
		        if(activeTypeB >= 0&&tackleStock2[activeTypeB]<99){
		        	tackleStock2[activeTypeB] -= 1;
		        }
		        if(activeTypeC >= 0&&tackleStock3[activeTypeC]<99){
		        	tackleStock3[activeTypeC] -= 1;
		        }
		        if(activeTypeD >= 0&&tackleStock4[activeTypeD]<99){
		        	tackleStock4[activeTypeD] -= 1;
		        }
			}
    		refreshActiveTypes();
    		//进入结果界面
    		if(state==572||state==573){
    			reelDirection = 0;
    			mainActivity.playEffect(7);
    		}
	    }
	    // This runs after the 572/573 checks, so a landing in the same frame overrides that state
	    // with 58.
	    if (phase == patternTable[pullStrength - 1].length - 1 && reelTension >= 45 && posY <= -fireFishFrame1.getHeight()/2){
	    	state = 58;
	    	reelDirection = 0;
	    	if(activeTypeD >= 0&&tackleStock4[activeTypeD]<99){
	    		tackleStock4[activeTypeD] -= 1;
	        }
	    } 
	}

	private void drawFishLost(Canvas canvas){
        //绘制背景图片
		drawFightWaves(canvas);
		if (ScreenLayout.screenHeight==480){//在部分分辨率下微调位置
			ScreenLayout.drawOffsetBitmap(canvas, paint, backdrop, ScreenLayout.buttonCoords[2], ScreenLayout.buttonCoords[3]+100);   
			ScreenLayout.drawOffsetBitmap(canvas, paint, panel, ScreenLayout.buttonCoords[4], ScreenLayout.buttonCoords[5]);	
		}else{
			ScreenLayout.drawOffsetBitmap(canvas, paint, backdrop, ScreenLayout.buttonCoords[2], ScreenLayout.buttonCoords[3]+40); 
			ScreenLayout.drawOffsetBitmap(canvas, paint, panel, ScreenLayout.buttonCoords[4], ScreenLayout.buttonCoords[5]);			
		}
        drawReel(canvas);
        //绘制结果图片
        if(state==572){
        	ScreenLayout.drawOffsetBitmap(canvas, paint, fireType2Image, ScreenLayout.fishCoords[103], ScreenLayout.fishCoords[104]);
            ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.firetype2), ScreenLayout.fishCoords[107], ScreenLayout.fishCoords[108]);
        } else if(state==573) {
        	ScreenLayout.drawOffsetBitmap(canvas, paint, fireType3Image, ScreenLayout.fishCoords[103], ScreenLayout.fishCoords[104]);
            ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.firetype3), ScreenLayout.fishCoords[107], ScreenLayout.fishCoords[108]);
		}
        // Cleared on every result frame.
        rotateHintPending = false;
	}
	/**
	 * 检测是否刷新渔具的类型
	 * @return 总是 true
	 */
	private boolean refreshActiveTypes(){
		// Only one category is refreshed per call because of the else-if chain. The rescan keeps
		// the highest index whose count is positive, or -1 if none is.
		if (activeTypeA>=0 && tackleStock1[activeTypeA] <= 0) {					//第一类渔具刷新
			activeTypeA = -1;
			for(int i=0;i<tackleStock1.length;i++){
    			if(tackleStock1[i]>0)activeTypeA=i;
    		}
		}else if (activeTypeB>=0 && tackleStock2[activeTypeB] <= 0) {			//第二类渔具刷新
			activeTypeB = -1; 
			for(int i=0;i<tackleStock2.length;i++){
    			if(tackleStock2[i]>0)activeTypeB=i;
    		}
		}else if(activeTypeC>=0 && tackleStock3[activeTypeC] <= 0){			//第三类渔具刷新
			activeTypeC = -1; 
			for(int i=0;i<tackleStock3.length;i++){
    			if(tackleStock3[i]>0)activeTypeC=i;
    		}
		}else if(activeTypeD>=0 && tackleStock4[activeTypeD] <= 0){			//第四类渔具刷新
			activeTypeD = -1; 
			for(int i=0;i<tackleStock4.length;i++){
    			if(tackleStock4[i]>0)activeTypeD=i;
    		}
		}
		// When A is 3 or 4, B is tied to the same index of tackleStock2, so tackleStock2 must have at
		// least five entries.
		if(activeTypeA==3){
			if(tackleStock2[3]>0){
				activeTypeB = 3;
			}else {
				activeTypeB = -1;
			}
		}
		if(activeTypeA==4){
			if(tackleStock2[4]>0){
				activeTypeB = 4;
			}else {
				activeTypeB = -1;
			}
		}
		// A matching 3/3 or 4/4 pair clears C, D and activeTypeE.
		if((activeTypeA==3&&activeTypeB==3)||(activeTypeA==4&&activeTypeB==4)){
			activeTypeC = -1; 
			activeTypeD = -1; 
			activeTypeE = -1;
		}else if(activeTypeA!=-1&&activeTypeB!=-1&&activeTypeC!=-1){
		}
		// The return value is always true and carries no information.
		return true;
	}

	/**
     * 检测可用的渔具类型，用标记加入数组
     */
    private void collectAvailableTypes(){
    	int slot=0;
    	availableType1 = new int[]{-1,-1,-1};
    	availableType2 = new int[]{-1,-1,-1};
    	availableType3 = new int[]{-1,-1,-1};
    	availableType4 = new int[]{-1,-1,-1};
    	// Each result array has three slots. A fourth positive count in one stock array throws
    	// ArrayIndexOutOfBoundsException, and unused slots stay -1. Indices are stored in
    	// ascending order.
    	for(int i=0;i<=tackleStock1.length-1;i++){
    		if(tackleStock1[i]>0){
    			availableType1[slot]=i;
    			slot++;
    		}
    	}
    	slot=0;
    	for(int i=0;i<=tackleStock2.length-1;i++){
    		if(tackleStock2[i]>0){
    			availableType2[slot]=i;
    			slot++;
    		}
    	}
    	slot=0;
    	for(int i=0;i<=tackleStock3.length-1;i++){
    		if(tackleStock3[i]>0){
    			availableType3[slot]=i;
    			slot++;
    		}
    	}
    	slot=0;
    	for(int i=0;i<=tackleStock4.length-1;i++){
    		if(tackleStock4[i]>0){
    			availableType4[slot]=i;
    			slot++;
    		}
    	}    	
    }
    
    private void drawFishLanded(Canvas canvas){
    	//绘制背景图片
    	drawFightWaves(canvas);
    	if (ScreenLayout.screenHeight==480){//在部分分辨率下微调位置
			ScreenLayout.drawOffsetBitmap(canvas, paint, backdrop, ScreenLayout.buttonCoords[2], ScreenLayout.buttonCoords[3]+100);   
			ScreenLayout.drawOffsetBitmap(canvas, paint, panel, ScreenLayout.buttonCoords[4], ScreenLayout.buttonCoords[5]);	
		}else{
			ScreenLayout.drawOffsetBitmap(canvas, paint, backdrop, ScreenLayout.buttonCoords[2], ScreenLayout.buttonCoords[3]+40); 
			ScreenLayout.drawOffsetBitmap(canvas, paint, panel, ScreenLayout.buttonCoords[4], ScreenLayout.buttonCoords[5]);			
		}
        drawReel(canvas);
        //绘制结果图片
        ScreenLayout.drawOffsetBitmap(canvas, paint, fireType1Image, ScreenLayout.fishCoords[103], ScreenLayout.fishCoords[104]);
        ScreenLayout.drawOffsetText(canvas, paint, getResources().getString(R.string.firetype1), ScreenLayout.fishCoords[107], ScreenLayout.fishCoords[108]);
        rotateHintPending = false;
    }
    
    /**
     * Priority order: A 3 gives 5, A 4 gives 6, then C 0, 1, 2 give 1, 2, 3. With none of these,
     * nothing is loaded.
     */
    private void loadActivePoleBitmaps(){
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


	public static boolean sharedSwitch;
	// ------------------------鱼竿图片-------------------------------
	private Bitmap pole1;
	private long lastAccelTime;
	private boolean pendingFlag;
	public int extraValue = 0;
	private boolean optionFlag;
	private int selectionIndex;

	/**
	 * 分步加载资源并绘制加载进度
	 */
	private void drawLoadingStep(Canvas canvas) {
		// Integer division, so loadStepCount must be nonzero and the bar may stop short of full.
		// 4 steps give 25, 50, 75, 100; 3 steps give 33, 66, 99.
		int loadingProgress = (100 / loadStepCount) * (1 + loadStepIndex);
		ScreenLayout.drawOffsetBitmap(canvas, paint, loadingBackground,
				ScreenLayout.fishCoords[0], ScreenLayout.fishCoords[1]);
		ScreenLayout.drawClippedBitmap(canvas, paint, loadingBar,
				ScreenLayout.fishCoords[12], ScreenLayout.fishCoords[13], 0, 0,
				loadingProgress * ScreenLayout.tableCoords[2],
				ScreenLayout.tableCoords[3]);
		try {
			switch (loadStepIndex) {
			case 0:
				releaseBitmaps(5);
				releaseBitmaps(6);
				releaseBitmaps(7);
				releaseBitmaps(8);
				System.gc();
				break;
			case 1:
			case 2:
				loadScoreImages(loadStepIndex);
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
		loadStepIndex++;
		// On the last step, switch to state 61, record the result in the table, save, and reset
		// the net animation.
		if (loadStepIndex == loadStepCount) {
			state = 61;
			// These hold, in order, the values later copied into recordScores, recordKinds, recordWeights
			// and recordDates.
			int[] newScores = new int[5];
			int[] newKinds = new int[5];
			int[] newWeights = new int[5];
			String[] newDates = new String[5];
			int i = 0;
			for (i = 0; i <= 4; i++) {
				// recordWeights is kept in descending order. The new result takes the first row it
				// equals or beats, so a tie ranks above the older entry.
				if (fishWeight >= recordWeights[i]) {
					newScores[i] = fishScore;
					newKinds[i] = fishKind;
					newWeights[i] = fishWeight;
					newDates[i] = ScreenLayout.getDateString();
					break;
				}
			}
			// Rows from the insertion point move down one place, and the old fifth row is dropped.
			// A result that beats no row leaves i at 5, so the table stays as it was.
			for (int j = i; j < 4; j++) {
				newScores[j + 1] = recordScores[j];
				newKinds[j + 1] = recordKinds[j];
				newWeights[j + 1] = recordWeights[j];
				newDates[j + 1] = recordDates[j];
			}
			for (int j = i; j <= 4; j++) {
				recordScores[j] = newScores[j];
				recordKinds[j] = newKinds[j];
				recordWeights[j] = newWeights[j];
				recordDates[j] = newDates[j];
			}

			// The running total only accumulates while lastScoreDate equals the current
			// getDateString value and keepScore is false. Otherwise it restarts from this catch's
			// score.
			if (lastScoreDate.equals(ScreenLayout.getDateString())) {
				if (!keepScore) {
					dailyScore += fishScore;
				}
			} else {
				lastScoreDate = ScreenLayout.getDateString();
				dailyScore = fishScore;
			}
			displayedScore = displayedScore + fishScore;
			saveGameState();

			frameIndex = 0;
			frameTick = 0;
			reelStep = 0;
			pointerStep = 0;
		}
	}

	/**
	 * 加载鱼竿图片到内存
	 */
	private void loadPoleImages() {
		// A failure leaves this pole bitmap and the ones after it unassigned.
		try {
			pole1 = BitmapFactory.decodeResource(getResources(),
					R.drawable.pole1);
			pole2 = BitmapFactory.decodeResource(getResources(),
					R.drawable.pole2);
			pole3 = BitmapFactory.decodeResource(getResources(),
					R.drawable.pole3);
			pole4 = BitmapFactory.decodeResource(getResources(),
					R.drawable.pole4);
			pole5 = BitmapFactory.decodeResource(getResources(),
					R.drawable.pole5);
			pole6 = BitmapFactory.decodeResource(getResources(),
					R.drawable.pole6);
		} catch (Exception e) {
			Log.d("loadPoleImage", e.getMessage());
		}

	}

	private void drawResultScreen(Canvas canvas) {
		/**
		 * Hud背景
		 */
		ScreenLayout.drawOffsetBitmap(canvas, paint, scoreBackground,
				ScreenLayout.netCoords[0], ScreenLayout.netCoords[1]);
		/**
		 * 抄网动画
		 */
		ScreenLayout.drawOffsetBitmap(canvas, paint, scoreFishBitmaps[frameIndex],
				ScreenLayout.netCoords[2], ScreenLayout.netCoords[3]);
		ScreenLayout.drawOffsetBitmap(canvas, paint, scoreFishNameBitmap,
				ScreenLayout.netCoords[4], ScreenLayout.netCoords[5]);
		ScreenLayout.drawOffsetBitmap(canvas, paint, scoreChartNoBitmap,
				ScreenLayout.netCoords[14], ScreenLayout.netCoords[15]);
		drawNumber(canvas, String.valueOf(fishWeight),
				ScreenLayout.netCoords[6], ScreenLayout.netCoords[7]);
		ScreenLayout.drawOffsetBitmap(canvas, paint, chartCm,
				ScreenLayout.netCoords[6] + 33, ScreenLayout.netCoords[7]);

		//绘制本次得分
		drawNumber(canvas, String.valueOf(fishScore),
				ScreenLayout.netCoords[8], ScreenLayout.netCoords[9]);
		//绘制累计得分
		drawNumber(canvas, String.valueOf(dailyScore),
				ScreenLayout.netCoords[10], ScreenLayout.netCoords[11]);

		if (touchZone == 1) {
			ScreenLayout.drawOffsetBitmap(canvas, paint, scoreKeepSel,
					ScreenLayout.netCoords[12], ScreenLayout.netCoords[13]);
		} else if (touchZone == 2) {
			ScreenLayout.drawOffsetBitmap(canvas, paint, scoreChartSel,
					ScreenLayout.netCoords[14], ScreenLayout.netCoords[15]);
		}
		//抄网动画每两次绘制切换一帧
		frameTick++;
		if (frameTick >= 2) {
			frameTick = 0;
			// Cycles through frames 0 to 11, so scoreFishBitmaps needs at least 12 entries. A full
			// loop takes 24 result-screen draws.
			if (frameIndex == 11) {
				frameIndex = 0;
			} else {
				frameIndex = frameIndex + 1;
			}
		}
		//累计得分达到300且未激活时调用计费
		if(dailyScore >= 300 && !GameInterface.getActivateFlag("000")) {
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
		ScreenLayout.drawOffsetBitmap(canvas, paint, chartBackground,
				ScreenLayout.netCoords[0], ScreenLayout.netCoords[1]);
		drawNumber(canvas, String.valueOf(recordWeights[0]),
				ScreenLayout.netCoords[34], ScreenLayout.netCoords[35]);
		ScreenLayout.drawOffsetBitmap(canvas, paint, chartCm,
				ScreenLayout.netCoords[34] + 35, ScreenLayout.netCoords[35]);
		// Row i uses netCoords[20 + 2i] and [21 + 2i]. The score sits 7 below the row top and the
		// name 27 below it.
		for (int i = 0; i <= 4; i++) {
			drawNumber(canvas, String.valueOf(recordWeights[i]),
					ScreenLayout.netCoords[31], ScreenLayout.netCoords[21 + i
							* 2]
							+ 7);
			ScreenLayout.drawOffsetBitmap(canvas, paint, chartCm,
					ScreenLayout.netCoords[31] + 35,
					ScreenLayout.netCoords[21 + i * 2] + 7);
			ScreenLayout.drawOffsetText(canvas, paint, recordDates[i],
					ScreenLayout.netCoords[30], ScreenLayout.netCoords[21 + i
							* 2]
							+ 27);
			// Types outside 0 to 4 draw no fish icon. Row 0 also shows its fish at the headline
			// position, netCoords 32 and 33.
			switch (recordKinds[i]) {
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
			ScreenLayout.drawOffsetBitmap(canvas, paint, chartBackSel,
					ScreenLayout.netCoords[16], ScreenLayout.netCoords[17]);
	}

	/**
	 * 以"@"分隔拼接存档数据并保存
	 */
	private void saveGameState() {
		// Every field, the last included, is followed by "@". A null name is written as "null",
		// and an "@" inside a name would split it into an extra field.
		String s = String.valueOf(coins) + "@";

		for (int c = 0; c <= 4; c++) {
			s = s + String.valueOf(tackleStock1[c]) + "@";
		}
		for (int c = 0; c <= 4; c++) {
			s = s + String.valueOf(tackleStock2[c]) + "@";
		}
		// tackleStock3 contributes only four fields while the other arrays contribute five. Whatever
		// reads this string must use the same order and counts.
		for (int c = 0; c <= 3; c++) {
			s = s + String.valueOf(tackleStock3[c]) + "@";
		}
		for (int c = 0; c <= 4; c++) {
			s = s + String.valueOf(tackleStock4[c]) + "@";
		}
		for (int c = 0; c <= 4; c++) {
			s = s + String.valueOf(recordKinds[c]) + "@";
		}
		for (int c = 0; c <= 4; c++) {
			s = s + String.valueOf(recordWeights[c]) + "@";
		}
		for (int c = 0; c <= 4; c++) {
			s = s + String.valueOf(recordScores[c]) + "@";
		}
		for (int c = 0; c <= 4; c++) {
			s = s + String.valueOf(recordDates[c]) + "@";
		}
		s = s + String.valueOf(activeTypeA) + "@";
		s = s + String.valueOf(activeTypeB) + "@";
		s = s + String.valueOf(activeTypeC) + "@";
		s = s + String.valueOf(activeTypeD) + "@";
		s = s + String.valueOf(activeTypeE) + "@";
		s = s + lastScoreDate + "@";
		s = s + String.valueOf(dailyScore) + "@";
		mainActivity.saveData(s);
	}

	public final void pause() {
		running = false;
		// The loop may be asleep between frames: wait for it to end, so a quick resume cannot
		// leave it running beside the fresh thread that start() makes.
		try {
			gameThread.join();
		} catch (InterruptedException e) {
		}
		mainActivity.stopBgm();
	}

	public final void onFlingGesture(float x, float y, float z, long time) {
		if (state == 51) {
			// A cast needs z to exceed the stored z by more than 5 within 100 ms of the stored
			// sample. Otherwise this call's values become the new reference sample.
			if (z - lastAccelZ > 5 && time - lastAccelTime < 100) {
				// Example with designWidth 320 and x of 3: 160 - 60 = 100, then clamped to the
				// range 20 to 300.
				aimX = (int) ((ScreenLayout.designWidth / 2) - (x * 20));
				if (aimX >= ScreenLayout.designWidth - 20)
					aimX = ScreenLayout.designWidth - 20;
				if (aimX <= 20)
					aimX = 20;
				castSpeed = 20;
				aimY = -10;
				state = 52;
				roundTimer = 0;
				// With width 320, an aimX of 240 or more is zone 3, 106 or less is zone 1, and
				// anything between is zone 2.
				if (aimX >= (ScreenLayout.designWidth / 4) * 3) {
					driftDirection = 3;
				} else if (aimX <= (ScreenLayout.designWidth / 3)) {
					driftDirection = 1;
				} else {
					driftDirection = 2;
				}
			} else {
				// lastAccelZ is the value compared in the check above.
				lastAccelX = x;
				lastAccelY = y;
				lastAccelZ = z;
				lastAccelTime = time;
			}
		}
	}

	public final void resume() {
		running = true;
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
			if (state <= 1) {
				GameInterface.exit(new GameExitConfirmListener(this));
			} else if (state > 1) {
				// Back in state 20 reruns start-up loading steps 0 to 3 and restarts state 0, which
				// leads to the menu. From any other state above 1, Back moves to 20 and stops the
				// music.
				if (state == 20) {
					loadStartLogos(true);
					loadStartupStep(0);
					loadStartupStep(1);
					loadStartupStep(2);
					loadStartupStep(3);
				} else {
					state = 20;
					mainActivity.stopBgm();
				}
			}
			// Back is consumed in every state, so it is never passed on from here.
			return true;
		}
		return false;
	}



	private int scrollIdle;
	private int tackleReturnState;
	private int starBackground;
	private int infoFishType;
	private int fishAnimSpeed;
	private long timeStamp;
	private int itemPrice;
	public int status = 0;
	private boolean bonusFired;
	private int bonusIndex;
	private boolean inRound;
	/**
	 * This is the holder whose canvas run() locks and posts every frame.
	 */
	private SurfaceHolder surfaceHolder;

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
				if (touchX >= ScreenLayout.fishCoords[74] - 90
						&& touchY >= ScreenLayout.fishCoords[75] - 30
						&& touchX <= ScreenLayout.fishCoords[74]
								+ ScreenLayout.tableCoords[50]
						&& touchY <= ScreenLayout.fishCoords[75]
								+ ScreenLayout.tableCoords[21] + 30) {
					touchZone = 1;
				}
				break;

			// The boxes are tested in turn without else, so if two overlap the later one wins.
			case 1:
				if (touchX >= ScreenLayout.fishCoords[2]
						&& touchY >= ScreenLayout.fishCoords[3]
						&& touchX <= ScreenLayout.fishCoords[2]
								+ ScreenLayout.tableCoords[0]
						&& touchY <= ScreenLayout.fishCoords[3]
								+ ScreenLayout.tableCoords[1]) {
					touchZone = 1;
				}
				if (touchX >= ScreenLayout.fishCoords[4]
						&& touchY >= ScreenLayout.fishCoords[5]
						&& touchX <= ScreenLayout.fishCoords[4]
								+ ScreenLayout.tableCoords[0]
						&& touchY <= ScreenLayout.fishCoords[5]
								+ ScreenLayout.tableCoords[1]) {
					touchZone = 2;
				}
				if (touchX >= ScreenLayout.fishCoords[6]
						&& touchY >= ScreenLayout.fishCoords[7]
						&& touchX <= ScreenLayout.fishCoords[6]
								+ ScreenLayout.tableCoords[0]
						&& touchY <= ScreenLayout.fishCoords[7]
								+ ScreenLayout.tableCoords[1]) {
					touchZone = 3;
				}
				if (touchX >= ScreenLayout.fishCoords[8]
						&& touchY >= ScreenLayout.fishCoords[9]
						&& touchX <= ScreenLayout.fishCoords[8]
								+ ScreenLayout.tableCoords[0]
						&& touchY <= ScreenLayout.fishCoords[9]
								+ ScreenLayout.tableCoords[1]) {
					touchZone = 4;
				}
				if (touchX >= ScreenLayout.fishCoords[10]
						&& touchY >= ScreenLayout.fishCoords[11]
						&& touchX <= ScreenLayout.fishCoords[10]
								+ ScreenLayout.tableCoords[0]
						&& touchY <= ScreenLayout.fishCoords[11]
								+ ScreenLayout.tableCoords[1]) {
					touchZone = 5;
				}
				if (touchX >= ScreenLayout.fishCoords[124]
						&& touchY >= ScreenLayout.fishCoords[125]
						&& touchX <= ScreenLayout.fishCoords[124]
								+ ScreenLayout.tableCoords[0]
						&& touchY <= ScreenLayout.fishCoords[125]
								+ ScreenLayout.tableCoords[1]) {
					touchZone = 6;
				}
				break;

			case 11:
				if (touchX >= ScreenLayout.fishCoords[16]
						&& touchY >= ScreenLayout.fishCoords[17]
						&& touchX <= ScreenLayout.fishCoords[16]
								+ ScreenLayout.tableCoords[4]
						&& touchY <= ScreenLayout.fishCoords[17]
								+ ScreenLayout.tableCoords[5]) {
					// panelState is toggled between 0 and 1 on press, not on release. Any other
					// value is stepped down by one here and up by one in the next box.
					if (panelState == 0) {
						panelState = 1;
					} else {
						panelState--;
					}
					touchZone = 1;
				}

				if (touchX >= ScreenLayout.fishCoords[18]
						&& touchY >= ScreenLayout.fishCoords[19]
						&& touchX <= ScreenLayout.fishCoords[18]
								+ ScreenLayout.tableCoords[4]
						&& touchY <= ScreenLayout.fishCoords[19]
								+ ScreenLayout.tableCoords[5]) {
					if (panelState == 1) {
						panelState = 0;
					} else {
						panelState++;
					}
					touchZone = 2;
				}
				if (touchX >= ScreenLayout.fishCoords[20]
						&& touchY >= ScreenLayout.fishCoords[21]
						&& touchX <= ScreenLayout.fishCoords[20]
								+ ScreenLayout.tableCoords[6]
						&& touchY <= ScreenLayout.fishCoords[21]
								+ ScreenLayout.tableCoords[7]) {
					touchZone = 3;
				}
				break;

			case 12:
				if (touchX >= ScreenLayout.netCoords[16]
						&& touchY >= ScreenLayout.netCoords[17]
						&& touchX <= ScreenLayout.netCoords[16]
								+ ScreenLayout.tableCoords[52]
						&& touchY <= ScreenLayout.netCoords[17]
								+ ScreenLayout.tableCoords[53]) {
					touchZone = 1;
				}
				break;	
				
			case 13:
				if (touchX >= ScreenLayout.fishCoords[22]
						&& touchY >= ScreenLayout.fishCoords[23]
						&& touchX <= ScreenLayout.fishCoords[22]
								+ ScreenLayout.tableCoords[6]
						&& touchY <= ScreenLayout.fishCoords[23]
								+ ScreenLayout.tableCoords[7]) {
					touchZone = 1;
				}
				break;

			case 14:
				if (touchX >= ScreenLayout.fishCoords[24]
						&& touchY >= ScreenLayout.fishCoords[25]
						&& touchX <= ScreenLayout.fishCoords[24]
								+ ScreenLayout.tableCoords[8]
						&& touchY <= ScreenLayout.fishCoords[25]
								+ ScreenLayout.tableCoords[9]) {
					touchZone = 1;
				}
				if (touchX >= ScreenLayout.fishCoords[26]
						&& touchY >= ScreenLayout.fishCoords[27]
						&& touchX <= ScreenLayout.fishCoords[26]
								+ ScreenLayout.tableCoords[8]
						&& touchY <= ScreenLayout.fishCoords[27]
								+ ScreenLayout.tableCoords[9]) {
					touchZone = 2;
				}

				if (touchX >= ScreenLayout.fishCoords[28]
						&& touchY >= ScreenLayout.fishCoords[29]
						&& touchX <= ScreenLayout.fishCoords[28]
								+ ScreenLayout.tableCoords[8]
						&& touchY <= ScreenLayout.fishCoords[29]
								+ ScreenLayout.tableCoords[9]) {
					touchZone = 3;
				}

				if (touchX >= ScreenLayout.fishCoords[30]
						&& touchY >= ScreenLayout.fishCoords[31]
						&& touchX <= ScreenLayout.fishCoords[30]
								+ ScreenLayout.tableCoords[8]
						&& touchY <= ScreenLayout.fishCoords[31]
								+ ScreenLayout.tableCoords[9]) {
					touchZone = 4;
				}
				if (touchX >= ScreenLayout.fishCoords[32]
						&& touchY >= ScreenLayout.fishCoords[33]
						&& touchX <= ScreenLayout.fishCoords[32]
								+ ScreenLayout.tableCoords[8]
						&& touchY <= ScreenLayout.fishCoords[33]
								+ ScreenLayout.tableCoords[9]) {
					touchZone = 5;
				}
				if (touchX >= ScreenLayout.fishCoords[34]
						&& touchY >= ScreenLayout.fishCoords[35]
						&& touchX <= ScreenLayout.fishCoords[34]
								+ ScreenLayout.tableCoords[10]
						&& touchY <= ScreenLayout.fishCoords[35]
								+ ScreenLayout.tableCoords[11]) {
					touchZone = 6;
				}
				break;

			case 15:
				if (touchX >= ScreenLayout.fishCoords[40]
						&& touchY >= ScreenLayout.fishCoords[41]
						&& touchX <= ScreenLayout.fishCoords[40]
								+ ScreenLayout.tableCoords[4]
						&& touchY <= ScreenLayout.fishCoords[41]
								+ ScreenLayout.tableCoords[5]) {
					touchZone = 1;
					if (panelState == 0) {
						panelState = 1;
					} else {
						panelState--;
					}
				}
				if (touchX >= ScreenLayout.fishCoords[42]
						&& touchY >= ScreenLayout.fishCoords[43]
						&& touchX <= ScreenLayout.fishCoords[42]
								+ ScreenLayout.tableCoords[4]
						&& touchY <= ScreenLayout.fishCoords[43]
								+ ScreenLayout.tableCoords[5]) {
					touchZone = 2;
					if (panelState == 1) {
						panelState = 0;
					} else {
						panelState++;
					}
				}

				if (touchX >= ScreenLayout.fishCoords[44]
						&& touchY >= ScreenLayout.fishCoords[45]
						&& touchX <= ScreenLayout.fishCoords[44]
								+ ScreenLayout.tableCoords[6]
						&& touchY <= ScreenLayout.fishCoords[45]
								+ ScreenLayout.tableCoords[7]) {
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
				hitTestTackleBoard();
				break;

			case 51:
				hitTestSceneButtons();
				break;

			case 56:
				handleReelTap();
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
				hitTestMap();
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
					loadStepCount = 9; 
					loadStepIndex = 0; 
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
					// infoFishType records which of zones 1-5 was chosen.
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
					animFrame = 0; 
					if (bonusCoins > 0) {
						// With bonusFired set, the pending bonus is discarded. This break leaves
						// through the outer switch, so the method still returns true but touchZone
						// is not reset.
						if (bonusFired) {
							bonusCoins = 0;
							messageShown = false; 
							break;
						}
						messageShown = true; 
						animTick = 0; 
					}
				} else if (touchZone > 0) {
					infoFishType = 0; 
					panelState = touchZone;
				}
				touchZone = 0;
				return true;

			case 30:
				if (messageShown) {
					messageShown = false; 
					// This is integer division: 250 bonusCoins adds 2 coins, and the other 50 are
					// lost when bonusCoins is zeroed. Any release during the animation collects
					// the bonus.
					coins += bonusCoins / 100; 
					saveGameState(); 
					bonusCoins = 0;
					messageShown = false; 
				} else if (touchZone == 7) {
					tackleReturnState = 30; 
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
							msgTimer = messageFrames; 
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
						msgTimer = messageFrames; 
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
								itemPrice = firstCosts[touchZone - 1];
							else if (shopTab == 2)
								itemPrice = secondCosts[touchZone - 1];
							else if (shopTab == 4)
								itemPrice = fourthCosts[touchZone - 1];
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
							itemPrice = thirdCosts[touchZone - 1];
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
						int ownedCount = 0; 
						for (int i = 0; i <= tackleStock1.length - 1; i++) {
							if (tackleStock1[i] > 0)
								ownedCount++;
						}

						if (ownedCount >= 3) {
							dialogType = 3; 
							msgTimer = messageFrames; 
						} else if (tackleStock1[selectedItem - 1] > 0) {
							dialogType = 4; 
							msgTimer = messageFrames; 
						}
					} else if (shopTab == 2) {
						int ownedCount = 0;
						for (int i = 0; i <= tackleStock2.length - 1; i++) {
							if (tackleStock2[i] > 0)
								ownedCount++;
						}
						if (ownedCount >= 3) {
							dialogType = 3;
							msgTimer = messageFrames;
						} else if (tackleStock2[selectedItem - 1] > 0) {
							dialogType = 4;
							msgTimer = messageFrames;
						}
					} else if (shopTab == 3) {
						int ownedCount = 0;
						for (int i = 0; i <= tackleStock3.length - 1; i++) {
							if (tackleStock3[i] > 0)
								ownedCount++;
						}
						if (ownedCount >= 3) {
							dialogType = 3; 
							msgTimer = messageFrames;
						} else if (tackleStock3[selectedItem - 1] > 0) {
							dialogType = 4; 
							msgTimer = messageFrames;
						}
					} else if (shopTab == 4) {
						int ownedCount = 0;
						for (int i = 0; i <= tackleStock4.length - 1; i++) {
							if (tackleStock4[i] > 0)
								ownedCount++;
						}
						if (ownedCount >= 3) {
							dialogType = 3;
							msgTimer = messageFrames;
						} else if (tackleStock4[selectedItem - 1] > 0) {
							dialogType = 4;
							msgTimer = messageFrames;
						}
					}
					// Coins are spent only when no refusal dialog was set. On success the firstGains to fourthGains
					// amount for that slot is added, the game is saved and dialog 5 shows; too few
					// coins shows dialog 2.
					if (dialogType == 0) {
						if (coins >= itemPrice) {
							coins -= itemPrice;
							if (shopTab == 1)
								tackleStock1[selectedItem - 1] += firstGains[selectedItem - 1];
							else if (shopTab == 2)
								tackleStock2[selectedItem - 1] += secondGains[selectedItem - 1];
							else if (shopTab == 3)
								tackleStock3[selectedItem - 1] += thirdGains[selectedItem - 1];
							else if (shopTab == 4)
								tackleStock4[selectedItem - 1] += fourthGains[selectedItem - 1];
							saveGameState();
							dialogType = 5;
							msgTimer = messageFrames;
						} else {
							dialogType = 2;
							msgTimer = messageFrames;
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
				if (messageShown) {
					messageShown = false;
					touchZone = 0;
					return true;
				}
				
				// Zone 1 returns to the screen that opened this one (30 or 51) and applies the
				// chosen types.
				if (touchZone == 1) {
					state = tackleReturnState;
					mainActivity.playEffect(1);
					loadActivePoleBitmaps();
					return true;
				} else if (touchZone == 11) {
					if (availableType1[0] >= 0) {
						activeTypeA = availableType1[0];
						mainActivity.playEffect(1);
					}
				} else if (touchZone == 12) {
					if (availableType1[1] >= 0) {
						activeTypeA = availableType1[1];
						mainActivity.playEffect(1);
					}
				} else if (touchZone == 13) {
					if (availableType1[2] >= 0) {
						activeTypeA = availableType1[2];
						mainActivity.playEffect(1);
					}
				} else if (touchZone == 21) {
					if (availableType2[0] >= 0) {
						activeTypeB = availableType2[0];
						mainActivity.playEffect(1);
					}
				} else if (touchZone == 22) {
					if (availableType2[1] >= 0) {
						activeTypeB = availableType2[1];
						mainActivity.playEffect(1);
					}
				} else if (touchZone == 23) {
					if (availableType2[2] >= 0) {
						activeTypeB = availableType2[2];
						mainActivity.playEffect(1);
					}
				} else if (touchZone == 31) {
					if (availableType3[0] >= 0) {
						activeTypeC = availableType3[0];
						mainActivity.playEffect(1);
					}
				} else if (touchZone == 32) {
					if (availableType3[1] >= 0) {
						activeTypeC = availableType3[1];
						mainActivity.playEffect(1);
					}
				} else if (touchZone == 33) {
					if (availableType3[2] >= 0) {
						activeTypeC = availableType3[2];
						mainActivity.playEffect(1);
					}
				} else if (touchZone == 41) {
					if (availableType4[0] >= 0) {
						activeTypeD = availableType4[0];
						mainActivity.playEffect(1);
					}
				} else if (touchZone == 42) {
					if (availableType4[1] >= 0) {
						activeTypeD = availableType4[1];
						mainActivity.playEffect(1);
					}
				} else if (touchZone == 43) {
					if (availableType4[2] >= 0) {
						activeTypeD = availableType4[2];
						mainActivity.playEffect(1);
					}
				} else if (touchZone == 51) {
					activeTypeE = 0;
				} else if (touchZone == 52) {
					activeTypeE = 1;
				} else if (touchZone == 53) {
					activeTypeE = 2;
				}
				// After a group-1 pick, the other groups are repaired. If activeTypeA is below 3,
				// activeTypeB must also be below 3, so a value of 3 or more, or -1, is replaced.
				// If activeTypeA is 3 or more, activeTypeB must equal it and have reserve, or it
				// becomes -1.
				if (touchZone >= 11 && touchZone <= 13) {
					if (activeTypeA != -1) {
						if (activeTypeA < 3) {
							if (activeTypeB >= 3 || activeTypeB == -1) {
								activeTypeB = -1;
								// The loop keeps overwriting, so the highest index below 3 with
								// reserve left wins.
								for (int i = 0; i < tackleStock2.length; i++) {
									if (tackleStock2[i] > 0 && i < 3) {
										activeTypeB = i;
									}
								}
							}
						} else {
							activeTypeB = -1;
							if (tackleStock2[activeTypeA] > 0) {
								activeTypeB = activeTypeA;
							}
						}
					}
					// Only the first missing one of activeTypeC, activeTypeD and activeTypeE is
					// filled per release.
					if (activeTypeC == -1) {
						for (int i = 0; i < tackleStock3.length; i++) {
							if (tackleStock3[i] > 0) {
								activeTypeC = i;
							}
						}
					} else if (activeTypeD == -1) {
						for (int i = 0; i < tackleStock4.length; i++) {
							if (tackleStock4[i] > 0) {
								activeTypeD = i;
							}
						}
					} else if (activeTypeE == -1) {
						activeTypeE = 0;
					}
					boolean partnerSelected = false;
					// A 3/3 or 4/4 pair clears groups 3 and 4 and tool 5. Otherwise a missing
					// activeTypeB sets the animation flag, which the next release clears at the
					// top of this case.
					if (activeTypeA == 3 && activeTypeB == 3 || activeTypeA == 4 && activeTypeB == 4) {
						activeTypeC = -1;
						activeTypeD = -1;
						activeTypeE = -1;
						partnerSelected = true;
					} else if (activeTypeB == -1) {
						partnerSelected = false;
					} else {
						partnerSelected = true;
					}
					if (partnerSelected == false) {
						animTick = 0;
						animFrame = 0;
						messageShown = true;
					}
				}
				if (touchZone >= 21 && touchZone <= 23) {
					if (activeTypeB != -1) {
						if (activeTypeB < 3) {
							if (activeTypeA >= 3 || activeTypeA == -1) {
								activeTypeA = -1;
								for (int i = 0; i < tackleStock1.length; i++) {
									if (tackleStock1[i] > 0 && i < 3) {
										activeTypeA = i;
									}
								}
							}
						}
					} else if (activeTypeC == -1) {
						for (int i = 0; i < tackleStock3.length; i++) {
							if (tackleStock3[i] > 0) {
								activeTypeC = i;
							}
						}
					} else if (activeTypeD == -1) {
						for (int i = 0; i < tackleStock4.length; i++) {
							if (tackleStock4[i] > 0) {
								activeTypeD = i;
							}
						}
					} else if (activeTypeE == -1) {
						activeTypeE = 0;
					}
					boolean partnerSelected = false;
					if (activeTypeA == 3 && activeTypeB == 3 || activeTypeA == 4 && activeTypeB == 4) {
						activeTypeC = -1;
						activeTypeD = -1;
						activeTypeE = -1;
						partnerSelected = true;
					} else if (activeTypeA == -1) {
						partnerSelected = false;
					}
					else {
						partnerSelected = true;
					}
					if (partnerSelected == false) {
						animTick = 0;
						animFrame = 0;
						animTick = 0;
						messageShown = true;
					}
				}
				// The range 31-53 also covers the 41-43 and 51-53 picks. Whichever of group 3,
				// group 4 or tool 5 is set decides the repair order, and at most one group is
				// repaired per release.
				if (touchZone >= 31 && touchZone <= 53) {
					if (activeTypeC != -1) {
						if (activeTypeA >= 3 || activeTypeA == -1) {
							activeTypeA = -1;
							for (int i = 0; i < tackleStock1.length; i++) {
								if (tackleStock1[i] > 0 && i < 3) {
									activeTypeA = i;
								}
							}
						} else if (activeTypeB >= 3|| activeTypeB == -1) {
							activeTypeB = -1;
							for (int i = 0; i < tackleStock2.length; i++) {
								if (tackleStock2[i] > 0 && i < 3) {
									activeTypeB = i;
								}
							}
						} else if (activeTypeD == -1) {
							for (int i = 0; i < tackleStock4.length; i++) {
								if (tackleStock4[i] > 0) {
									activeTypeD = i;
								}
							}
						} else if (activeTypeE == -1) {
							activeTypeE = 0;
						}
					} else if (activeTypeD != -1) {
						if (activeTypeA >= 3) {
							activeTypeA = -1;
							for (int i = 0; i < tackleStock1.length; i++) {
								if (tackleStock1[i] > 0 && i < 3) {
									activeTypeA = i;
								}
							}
						} else if (activeTypeB >= 3) {
							activeTypeB = -1;
							for (int i = 0; i < tackleStock2.length; i++) {
								if (tackleStock2[i] > 0 && i < 3) {
									activeTypeB = i;
								}
							}
						} else if (activeTypeC == -1) {
							for (int i = 0; i < tackleStock3.length; i++) {
								if (tackleStock3[i] > 0) {
									activeTypeC = i;
								}
							}
						} else if (activeTypeE == -1) {
							activeTypeE = 0;
						}
					} else if (activeTypeE != -1) {
						if (activeTypeA >= 3) {
							activeTypeA = -1;
							for (int i = 0; i < tackleStock1.length; i++) {
								if (tackleStock1[i] > 0 && i < 3) {
									activeTypeA = i;
								}
							}
						} else if (activeTypeB >= 3) {
							activeTypeB = -1;
							for (int i = 0; i < tackleStock2.length; i++) {
								if (tackleStock2[i] > 0 && i < 3) {
									activeTypeB = i;
								}
							}
						} else if (activeTypeD == -1) {
							for (int i = 0; i < tackleStock4.length; i++) {
								if (tackleStock4[i] > 0) {
									activeTypeD = i;
								}
							}
						} else if (activeTypeC == -1) {
							for (int i = 0; i < tackleStock3.length; i++) {
								if (tackleStock3[i] > 0) {
									activeTypeC = i;
								}
							}
						}
					}
				}
				touchZone = 0;
				return true;

			case 51:
				if (messageShown) {
					messageShown = false; 
				} else if (touchZone == 1) {
					state = 20; 
					inRound = false; 
					mainActivity.playBgm(11); 
				} else if (touchZone == 2) {
					tackleReturnState = 51;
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
					castTargetY = touchY; 
					aimY = -10; 
					// aimY is fixed at -10, so a release at y 290 gives (290 + 10) / 6 = 50.
					castSpeed = (castTargetY - aimY) / 6;
					// The right quarter gives driftDirection 3, the left third 1 and the middle 2. With
					// a width of 320 the cut points are 240 and 106.
					if (aimX >= ScreenLayout.designWidth / 4 * 3) {
						driftDirection = 3;
					} else if (aimX <= ScreenLayout.designWidth / 3) {
						driftDirection = 1; 
					} else {
						driftDirection = 2; 
					}
				}
				touchZone = 0; 
				return true;

			case 58:
				if (touchZone == 1) {
					state = 60;
					loadStepIndex = 0;
					loadStepCount = 4;
				}
				touchZone = 0;
				return true;

			case 61:
				if (touchZone == 1) {
					state = 59; 
					loadStepIndex = 0; 
					loadStepCount = 10;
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
				scrollIdle = scrollMax;
				touchZone = 0; 
				reelHeld = 0;
				reelDirection = 0; 
				return true;

			case 572:
			case 573:
				if(touchZone==1)
				{
					state = 59;
					loadStepIndex = 0;
					loadStepCount = 10;
				}
				touchZone = 0;
				return true;
			case 53:
				if (touchZone == 1) {
					if (fishHooked) {
						// With a fish hooked, strikeOutcome is 3 or 2 depending on randomBelow(10). At pullStrength 3
						// or below it needs a value above 1, later a value above 3, and bonusIndex
						// 2 forces 3. With none hooked strikeOutcome is 4.
						if (pullStrength <= 3) {
							if (ScreenLayout.randomBelow(10) > 1) {
								strikeOutcome = 3;
							} else {
								strikeOutcome = 2; 
							}
						} else if (bonusIndex == 2) {
							strikeOutcome = 3; 
						} else {
							if (ScreenLayout.randomBelow(10) > 3) {
								strikeOutcome = 3; 
							} else {
								strikeOutcome = 2; 
							}
						}
					} else {
						strikeOutcome = 4; 
					}
					// Any outcome other than 3 starts the animation, which a release in state 54
					// dismisses.
					if (strikeOutcome != 3) {
						messageShown = true; 
					} else {
						messageShown = false; 
					}
					state = 54; 
					roundTimer = 0; 
					// The roll uses up bonusIndex.
					bonusIndex = 0;
				}
				touchZone = 0; 
				return true;

			case 54:
				if (messageShown) {
					messageShown = false; 
				}
				touchZone = 0;
				return true;
			}
			break;

		case MotionEvent.ACTION_MOVE: // 移动
			switch (state) {
			// Each move event changes reelTension by at most one per band test, however far the
			// finger moved, clamped to 0..maxScrollIndex. The horizontal and vertical tests both
			// run, so one event can step twice. The vertical test's reelDirection (1 forward, 2
			// back, 0 none) overwrites the horizontal one.
			case 56:
				scrollIdle = scrollMax;
				if (lastTouchX == touchX)
					reelDirection = 0;
				// Between buttonCoords[48] and [49], a rightward drag moves forward. In the band
				// below it, up to [50], the direction is reversed.
				if (touchY <= ScreenLayout.buttonCoords[49]
						&& touchY >= ScreenLayout.buttonCoords[48]) {
					if (lastTouchX < touchX) {
						reelDirection = 1;
						reelTension = reelTension >= maxReelTension ? maxReelTension
								: reelTension + 1;
						scrollIdle = 0;
					} else if (lastTouchX > touchX) {
						reelDirection = 2;
						reelTension = reelTension == 0 ? 0 : reelTension - 1;
						scrollIdle = 0;
					}
				} else if (touchY > ScreenLayout.buttonCoords[49]
						&& touchY <= ScreenLayout.buttonCoords[50]) {
					if (lastTouchX > touchX) {
						reelDirection = 1;
						reelTension = reelTension >= maxReelTension ? maxReelTension
								: reelTension + 1;
						scrollIdle = 0;
					} else if (lastTouchX < touchX) {
						reelDirection = 2;
						reelTension = reelTension == 0 ? 0 : reelTension - 1;
						scrollIdle = 0;
					}
				} else {
					reelDirection = 0;
				}
				// The same pattern applies on x. Between [51] and [52] an upward drag moves
				// forward; between [52] and [53] a downward one does.
				if (touchX >= ScreenLayout.buttonCoords[51]
						&& touchX <= ScreenLayout.buttonCoords[52]) {
					if (lastTouchY > touchY) {
						reelDirection = 1;
						reelTension = reelTension >= maxReelTension ? maxReelTension
								: reelTension + 1;
						scrollIdle = 0;
					} else if (lastTouchY < touchY) {
						reelDirection = 2;
						reelTension = reelTension == 0 ? 0 : reelTension - 1;
						scrollIdle = 0;
					}
				} else if (touchX >= ScreenLayout.buttonCoords[52]
						&& touchX <= ScreenLayout.buttonCoords[53]) {
					if (lastTouchY < touchY) {
						reelDirection = 1;
						reelTension = reelTension >= maxReelTension ? maxReelTension
								: reelTension + 1;
						scrollIdle = 0;
					} else if (lastTouchY > touchY) {
						reelDirection = 2;
						reelTension = reelTension == 0 ? 0 : reelTension - 1;
						scrollIdle = 0;
					}
				} else {
					reelDirection = 0;
				}

				// handleReelTap also writes lastTouchX/Y on each press, so the first move of a new
				// gesture compares against the press point.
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
        // The loop runs only while running and dialogShown are both true. Clearing either ends the
        // thread after the current frame.
        while (running && dialogShown) {
            long startTime = System.currentTimeMillis();// 开始时间
            // lockCanvas returns null when the surface is not ready. Drawing on it then throws,
            // and the catch below absorbs it.
            Canvas canvas = surfaceHolder.lockCanvas();
            // While a frame is drawn, any other code synchronizing on surfaceHolder has to wait.
            synchronized (surfaceHolder) {
                try {
                    // Drawing errors are printed, not rethrown, so one bad frame does not stop the
                    // loop, and the canvas is still posted.
                    dispatchState(canvas);//绘图
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            try {
                surfaceHolder.unlockCanvasAndPost(canvas);//结束锁定画图,并提交改变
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
