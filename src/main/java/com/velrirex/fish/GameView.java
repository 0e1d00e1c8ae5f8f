package com.velrirex.fish;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Game screen drawn on a SurfaceView. It implements Runnable and registers itself as its own
 * holder callback. It must be constructed with a MainActivity context.
 */
public class GameView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
    public static Context appContext;
    public static boolean isRunning;
    public static boolean isPaused;
    private boolean introFinished;
    private int offsetX;
    private int offsetY;
    private int selectedIndex;
    private int spinCounter;
    private int aimX;
    private int dragOffset;
    private int dragStartY;
    private int scoreDisplayTimer;
    private int messageTicks;
    private int entrySpeed;
    private int frameCounter;
    private int frameIndex;
    private int animTick;
    private int totalAmmo;
    private int animX;
    private int animY;
    private int animFrame;
    private boolean bonusEnabled;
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
    private Bitmap headerBitmap;
    private Bitmap optionBitmap;
    private Bitmap optionBitmapB;
    private Bitmap optionBitmapC;
    private Bitmap modeBitmapB;
    private Bitmap poleBitmap;
    private Bitmap selectionBitmap;
    private Bitmap hintBitmapA;
    private Bitmap hintBitmapB;
    private Bitmap[] fishDownFrames;
    private Bitmap panelBitmap;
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
    private int dragSpeed;
    private boolean keepScore;
    private long lastFrameTime;
    private int gameState;
    private int animState;
    private String[] messages;
    private int[] entryX;
    private int[] entryY;
    private int[] entryFrames;
    private Bitmap[] fishFrames;
    private Bitmap bonusBitmap;
    private Bitmap buttonBitmapA;
    private Bitmap buttonBitmapB;
    private Bitmap digitSprites;
    private Bitmap backgroundBitmap;
    private Bitmap backgroundOverlayBitmap;
    private Bitmap hudIcon;
    private Bitmap hudBitmap;
    private Bitmap popupBitmap;
    private Bitmap bgBitmap1;
    private Bitmap bgBitmap2;
    private Bitmap bgBitmap3;
    private Bitmap hudBackground;
    private Bitmap panelBackgroundBitmap;
    private Bitmap confirmButtonBitmap;
    private Bitmap frameBitmap;
    private Bitmap bubbleBitmap;
    private Bitmap borderBitmap;
    private Bitmap helpBg;
    private Bitmap backSelectedButton;
    private Bitmap aboutBitmap;
    private Bitmap gameSelBase;
    private Bitmap toolBgBitmap;
    private Bitmap row1Icon;
    private Bitmap tool1Icon;
    private Bitmap row2Icon;
    private Bitmap tool2Icon;
    private Bitmap row3Icon;
    private Bitmap tool3Icon;
    private Bitmap row4Icon;
    private Bitmap tool4Icon;
    private Bitmap tool5Icon;
    private Bitmap tool6Icon;
    private Bitmap msgBitmap;
    private Bitmap alertIcon;
    private Bitmap scoreBg;
    private Bitmap fireIcon;
    private Bitmap fishInfoBg;
    private Bitmap levelIcon1;
    private Bitmap levelIcon2;
    private Bitmap[] fishUpFrames;
    private Bitmap[] effectFrames;
    private Bitmap[] hudFrames;
    private Bitmap[] effectFrames2;
    private Bitmap[] smallFishBitmaps;
    private Bitmap levelIcon3;
    private Bitmap levelIcon4;
    private Bitmap levelIcon5;
    private Bitmap levelIcon6;
    private Bitmap levelIcon7;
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
    private Bitmap[] pointerFrames;
    private Bitmap fishInfoSel1;
    private Bitmap fishInfoSel2;
    private Bitmap fishInfoSel3;
    private Bitmap fishInfoSel4;
    private Bitmap fishInfoSel5;
    private Bitmap fishInfoShow;
    private Bitmap fishInfoOne;
    private Bitmap fishInfoTwo;
    private Bitmap leftSel;
    private Bitmap boardBitmap;
    private Bitmap arrowBitmap;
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
    private Bitmap fireFishFrame3;
    private Bitmap fireFishFrame4;
    private Bitmap fireFishFrame5;
    private Bitmap fireFishFrame6;
    private Bitmap fireFishFrame7;
    private Bitmap flippedFireFishFrame1;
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
    private int level;
    private int levelProgress;
    private int experience;
    private int cannonLevel;
    private int bulletCount;
    private int menuIndex;
    private String scoreText;
    private int lastSelection;
    private long touchDownTime;
    private boolean dialogVisible;
    private int[] ammoType1;
    private int[] ammoType2;
    private int[] ammoType3;
    private int[] ammoType4;
    private int netX;
    private int netY;
    private int netFrame;
    private Bitmap shopBackground;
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
    private Bitmap[] animationFrames;
    private int fishCount;
    private int fishTypeCount;
    private int catchCount;
    private int catchScore;
    private int bonusScore;
    private int bonusTimer;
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
    private float touchX2;
    private float touchY2;
    private float touchTime;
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
    long elapsedTime = 0L;
    public int state = 0;
    private final int cannonIndex;
    private int glowIndex;
    int frameCount;
    private boolean skipAnimationFlag;
    private boolean running;
    private boolean dialogShown;
    private int count;
    private int offset;
    private int touchZone;
    private int[] waveHeightTable;
    private int[] bobHeightTable;
    private int[] tideHeightTable;
    private int waveCounter;
    private int waveIndex;
    private int roundTimer;
    private int extraCounter;
    private int initialTimer;
    private int timerLimit;
    private int panelFrames;
    private int maxScrollIndex;
    private int gaugeValue;
    private int energyMax;
    private int scrollMax;
    private int resetTimer;
    private int frameInterval;
    private int[][] patternTable;
    private int[] firstCosts;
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
    private int currentTime;
    private boolean entryActive;
    private boolean vibrateRequested;
    MainActivity mainActivity;
    private SurfaceHolder surfaceHolder;
    private Paint paint;

    public GameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        cannonIndex = 1101;
        glowIndex = 0;
        frameCount = 0;
        skipAnimationFlag = false;
        running = true;
        // appContext is static, so each new GameView replaces it for every reader.
        GameView.appContext = context;
        dialogShown = true;
        count = 0;
        offset = 0;
        touchZone = 0;
        // waveHeightTable holds 52 entries forming one cycle. It rises from 0 to a peak of 9 at
        // indices 11 to 13, returns to 0 at 24 to 26, falls to -9 at 37 to 39, and is 0 again at
        // 50, 51 and 0. drawWaves steps through it and wraps at its length, so its length sets the
        // wave width.
        int[] temp = new int[52];
        temp[1] = 1;
        temp[2] = 1;
        temp[3] = 2;
        temp[4] = 3;
        temp[5] = 4;
        temp[6] = 5;
        temp[7] = 6;
        temp[8] = 7;
        temp[9] = 8;
        temp[10] = 8;
        temp[11] = 9;
        temp[12] = 9;
        temp[13] = 9;
        temp[14] = 8;
        temp[15] = 8;
        temp[16] = 7;
        temp[17] = 6;
        temp[18] = 5;
        temp[19] = 4;
        temp[20] = 3;
        temp[21] = 2;
        temp[22] = 1;
        temp[23] = 1;
        temp[27] = -1;
        temp[28] = -1;
        temp[29] = -2;
        temp[30] = -3;
        temp[31] = -4;
        temp[32] = -5;
        temp[33] = -6;
        temp[34] = -7;
        temp[35] = -8;
        temp[36] = -8;
        temp[37] = -9;
        temp[38] = -9;
        temp[39] = -9;
        temp[40] = -8;
        temp[41] = -8;
        temp[42] = -7;
        temp[43] = -6;
        temp[44] = -5;
        temp[45] = -4;
        temp[46] = -3;
        temp[47] = -2;
        temp[48] = -1;
        temp[49] = -1;
        waveHeightTable = temp;
        // bobHeightTable holds 20 entries in one cycle: 0 at index 0, up to 5 at index 5, 0 at 10,
        // and down to -5 at 15.
        int[] temp2 = new int[20];
        temp2[1] = 1;
        temp2[2] = 2;
        temp2[3] = 3;
        temp2[4] = 4;
        temp2[5] = 5;
        temp2[6] = 4;
        temp2[7] = 3;
        temp2[8] = 2;
        temp2[9] = 1;
        temp2[11] = -1;
        temp2[12] = -2;
        temp2[13] = -3;
        temp2[14] = -4;
        temp2[15] = -5;
        temp2[16] = -4;
        temp2[17] = -3;
        temp2[18] = -2;
        temp2[19] = -1;
        bobHeightTable = temp2;
        // tideHeightTable holds 76 entries with the same shape. It peaks at 15 at indices 17 to
        // 19, is zero at 36 to 38, and reaches a trough of -15 at 55 to 57.
        int[] temp3 = new int[76];
        temp3[1] = 1;
        temp3[2] = 1;
        temp3[3] = 2;
        temp3[4] = 3;
        temp3[5] = 4;
        temp3[6] = 5;
        temp3[7] = 6;
        temp3[8] = 7;
        temp3[9] = 8;
        temp3[10] = 9;
        temp3[11] = 10;
        temp3[12] = 11;
        temp3[13] = 12;
        temp3[14] = 13;
        temp3[15] = 14;
        temp3[16] = 14;
        temp3[17] = 15;
        temp3[18] = 15;
        temp3[19] = 15;
        temp3[20] = 14;
        temp3[21] = 14;
        temp3[22] = 13;
        temp3[23] = 12;
        temp3[24] = 11;
        temp3[25] = 10;
        temp3[26] = 9;
        temp3[27] = 8;
        temp3[28] = 7;
        temp3[29] = 6;
        temp3[30] = 5;
        temp3[31] = 4;
        temp3[32] = 3;
        temp3[33] = 2;
        temp3[34] = 1;
        temp3[35] = 1;
        temp3[39] = -1;
        temp3[40] = -1;
        temp3[41] = -2;
        temp3[42] = -3;
        temp3[43] = -4;
        temp3[44] = -5;
        temp3[45] = -6;
        temp3[46] = -7;
        temp3[47] = -8;
        temp3[48] = -9;
        temp3[49] = -10;
        temp3[50] = -11;
        temp3[51] = -12;
        temp3[52] = -13;
        temp3[53] = -14;
        temp3[54] = -14;
        temp3[55] = -15;
        temp3[56] = -15;
        temp3[57] = -15;
        temp3[58] = -14;
        temp3[59] = -14;
        temp3[60] = -13;
        temp3[61] = -12;
        temp3[62] = -11;
        temp3[63] = -10;
        temp3[64] = -9;
        temp3[65] = -8;
        temp3[66] = -7;
        temp3[67] = -6;
        temp3[68] = -5;
        temp3[69] = -4;
        temp3[70] = -3;
        temp3[71] = -2;
        temp3[72] = -1;
        temp3[73] = -1;
        tideHeightTable = temp3;
        waveCounter = 0;
        waveIndex = 0;
        roundTimer = 0;
        extraCounter = 0;
        initialTimer = 200;
        timerLimit = 60;
        panelFrames = 40;
        maxScrollIndex = 50;
        gaugeValue = 50;
        energyMax = 100;
        scrollMax = 5;
        resetTimer = 0;
        frameInterval = 20;
        // Row k (0 to 9) starts with k + 1 three times. Row lengths grow from 4 to 41, and the
        // last slot of every row is never assigned, so it stays 0.
        int[][] temp4 = new int[10][];
        int[] temp5 = new int[4];
        temp5[0] = 1;
        temp5[1] = 1;
        temp5[2] = 1;
        temp4[0] = temp5;
        int[] temp6 = new int[6];
        temp6[0] = 2;
        temp6[1] = 2;
        temp6[2] = 2;
        temp6[3] = 1;
        temp6[4] = 1;
        temp4[1] = temp6;
        int[] temp7 = new int[8];
        temp7[0] = 3;
        temp7[1] = 3;
        temp7[2] = 3;
        temp7[3] = 2;
        temp7[4] = 2;
        temp7[5] = 1;
        temp7[6] = 1;
        temp4[2] = temp7;
        int[] temp8 = new int[11];
        temp8[0] = 4;
        temp8[1] = 4;
        temp8[2] = 4;
        temp8[3] = 2;
        temp8[4] = 3;
        temp8[5] = 3;
        temp8[6] = 2;
        temp8[7] = 2;
        temp8[8] = 1;
        temp8[9] = 1;
        temp4[3] = temp8;
        int[] temp9 = new int[14];
        temp9[0] = 5;
        temp9[1] = 5;
        temp9[2] = 5;
        temp9[3] = 2;
        temp9[4] = 4;
        temp9[5] = 4;
        temp9[6] = 2;
        temp9[7] = 3;
        temp9[8] = 3;
        temp9[9] = 2;
        temp9[10] = 2;
        temp9[11] = 1;
        temp9[12] = 1;
        temp4[4] = temp9;
        int[] temp10 = new int[18];
        temp10[0] = 6;
        temp10[1] = 6;
        temp10[2] = 6;
        temp10[3] = 3;
        temp10[4] = 3;
        temp10[5] = 5;
        temp10[6] = 5;
        temp10[7] = 2;
        temp10[8] = 4;
        temp10[9] = 4;
        temp10[10] = 2;
        temp10[11] = 3;
        temp10[12] = 3;
        temp10[13] = 2;
        temp10[14] = 2;
        temp10[15] = 1;
        temp10[16] = 1;
        temp4[5] = temp10;
        int[] temp11 = new int[23];
        temp11[0] = 7;
        temp11[1] = 7;
        temp11[2] = 7;
        temp11[3] = 3;
        temp11[4] = 3;
        temp11[5] = 6;
        temp11[6] = 6;
        temp11[7] = 6;
        temp11[8] = 3;
        temp11[9] = 3;
        temp11[10] = 5;
        temp11[11] = 5;
        temp11[12] = 2;
        temp11[13] = 4;
        temp11[14] = 4;
        temp11[15] = 2;
        temp11[16] = 3;
        temp11[17] = 3;
        temp11[18] = 2;
        temp11[19] = 2;
        temp11[20] = 1;
        temp11[21] = 1;
        temp4[6] = temp11;
        int[] temp12 = new int[29];
        temp12[0] = 8;
        temp12[1] = 8;
        temp12[2] = 8;
        temp12[3] = 4;
        temp12[4] = 8;
        temp12[5] = 4;
        temp12[6] = 7;
        temp12[7] = 7;
        temp12[8] = 7;
        temp12[9] = 3;
        temp12[10] = 3;
        temp12[11] = 6;
        temp12[12] = 6;
        temp12[13] = 6;
        temp12[14] = 3;
        temp12[15] = 3;
        temp12[16] = 5;
        temp12[17] = 5;
        temp12[18] = 2;
        temp12[19] = 4;
        temp12[20] = 4;
        temp12[21] = 2;
        temp12[22] = 3;
        temp12[23] = 3;
        temp12[24] = 2;
        temp12[25] = 2;
        temp12[26] = 1;
        temp12[27] = 1;
        temp4[7] = temp12;
        int[] temp13 = new int[35];
        temp13[0] = 9;
        temp13[1] = 9;
        temp13[2] = 9;
        temp13[3] = 5;
        temp13[4] = 9;
        temp13[5] = 5;
        temp13[6] = 8;
        temp13[7] = 8;
        temp13[8] = 8;
        temp13[9] = 4;
        temp13[10] = 8;
        temp13[11] = 4;
        temp13[12] = 7;
        temp13[13] = 7;
        temp13[14] = 7;
        temp13[15] = 3;
        temp13[16] = 3;
        temp13[17] = 6;
        temp13[18] = 6;
        temp13[19] = 6;
        temp13[20] = 3;
        temp13[21] = 3;
        temp13[22] = 5;
        temp13[23] = 5;
        temp13[24] = 2;
        temp13[25] = 4;
        temp13[26] = 4;
        temp13[27] = 2;
        temp13[28] = 3;
        temp13[29] = 3;
        temp13[30] = 2;
        temp13[31] = 2;
        temp13[32] = 1;
        temp13[33] = 1;
        temp4[8] = temp13;
        int[] temp14 = new int[41];
        temp14[0] = 10;
        temp14[1] = 10;
        temp14[2] = 10;
        temp14[3] = 5;
        temp14[4] = 10;
        temp14[5] = 5;
        temp14[6] = 9;
        temp14[7] = 9;
        temp14[8] = 9;
        temp14[9] = 5;
        temp14[10] = 9;
        temp14[11] = 5;
        temp14[12] = 8;
        temp14[13] = 8;
        temp14[14] = 8;
        temp14[15] = 4;
        temp14[16] = 8;
        temp14[17] = 4;
        temp14[18] = 7;
        temp14[19] = 7;
        temp14[20] = 7;
        temp14[21] = 3;
        temp14[22] = 3;
        temp14[23] = 6;
        temp14[24] = 6;
        temp14[25] = 6;
        temp14[26] = 3;
        temp14[27] = 3;
        temp14[28] = 5;
        temp14[29] = 5;
        temp14[30] = 2;
        temp14[31] = 4;
        temp14[32] = 4;
        temp14[33] = 2;
        temp14[34] = 3;
        temp14[35] = 3;
        temp14[36] = 2;
        temp14[37] = 2;
        temp14[38] = 1;
        temp14[39] = 1;
        temp4[9] = temp14;
        patternTable = temp4;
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
        currentTime = 50;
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
        resetScene(false);
    }

    /**
     * The parameter hides the field state, and the switch reads only the argument. Values 1 to 4
     * go straight to loadImages, 0 loads the game scene, 5 to 9 each map to one loader, and any
     * other value does nothing.
     */
    private void dispatchState(int state) {
        switch (state) {
            case 1:
            case 2:
            case 3:
            case 4:
                loadImages(state);
                break;
            case 0:
                // Any exception in this block is logged and swallowed. A failure in one step skips
                // the steps after it, but dispatchState still returns normally.
                try {
                    // The four back image sets load before the sounds start and before
                    // loadGameImages runs.
                    loadBackImages(5);
                    loadBackImages(6);
                    loadBackImages(7);
                    loadBackImages(8);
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
                selectFireType();
                break;
            case 9:
                loadGameSel(lastSelection);
                break;
            default:
                break;
        }
    }

    // Draws the three background strips, then redraws them in 4-pixel columns shifted by the wave table.
    private void drawWaves(Canvas canvas) {
        // These unshifted strips are drawn first at a fixed offset of -10. Where a column below is
        // shifted up or down, the rows it leaves uncovered show this layer.
        ScreenLayout.drawOffsetBitmap(canvas, paint, bgBitmap1, ScreenLayout.fishCoords[0] - offsetX, ScreenLayout.fishCoords[1] - 10);
        ScreenLayout.drawOffsetBitmap(canvas, paint, bgBitmap3, ScreenLayout.fishCoords[0] - offsetX + bgBitmap1.getWidth(), ScreenLayout.fishCoords[1] - 10);
        ScreenLayout.drawOffsetBitmap(canvas, paint, bgBitmap2, ScreenLayout.fishCoords[0] - offsetX + bgBitmap1.getWidth() * 2, ScreenLayout.fishCoords[1] - 10);
        // Works on a local copy so the per-column stepping leaves waveCounter alone. waveCounter
        // moves only once per call, at the end.
        int tempcounter = waveCounter;
        int seg1height = 0;
        int seg2Height = 0;
        int clipX = 4;
        // Segment width and column height come from bgBitmap1 alone, so bgBitmap2 and bgBitmap3
        // are expected to have the same size.
        int onesegment = bgBitmap1.getWidth();
        int total = bgBitmap1.getWidth() * 3;
        // Each 4-pixel column takes the next wave table entry and wraps after the last one, so one
        // wave spans 52 columns, or 208 pixels. A 240-pixel strip gives 720 pixels in all, which
        // is 180 columns or about three and a half waves.
        for (int i = 0; i < total; i += clipX) {
            if (i < onesegment) {
                // The table holds -9 to 9, so the drawn top lies between fishCoords[1] - 19 and
                // fishCoords[1] - 1.
                ScreenLayout.drawClippedBitmap(canvas, paint, bgBitmap1, ScreenLayout.fishCoords[0] + i - offsetX, ScreenLayout.fishCoords[1] + waveHeightTable[tempcounter] - 10,
                        i, 0, clipX, bgBitmap1.getHeight());
            } else if (i >= onesegment && i < onesegment * 2) {
                // seg1height is the source x inside bgBitmap2. It starts at 0 where the second
                // segment begins on screen and grows by one column width per step.
                ScreenLayout.drawClippedBitmap(canvas, paint, bgBitmap2, ScreenLayout.fishCoords[0] + i - offsetX, ScreenLayout.fishCoords[1] + waveHeightTable[tempcounter] - 10,
                        seg1height, 0, clipX, bgBitmap1.getHeight());
                seg1height += clipX;
            } else {
                // seg2Height is the source x inside bgBitmap3 for the third segment, counted the
                // same way.
                ScreenLayout.drawClippedBitmap(canvas, paint, bgBitmap3, ScreenLayout.fishCoords[0] + i - offsetX, ScreenLayout.fishCoords[1] + waveHeightTable[tempcounter] - 10,
                        seg2Height, 0, clipX, bgBitmap1.getHeight());
                seg2Height += clipX;
            }
            if (tempcounter == waveHeightTable.length - 1) {
                tempcounter = 0;
            } else {
                tempcounter++;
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
}
