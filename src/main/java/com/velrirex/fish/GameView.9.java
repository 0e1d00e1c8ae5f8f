package com.velrirex.fish;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * 游戏程序的主类
 */
public class GameView extends SurfaceView implements SurfaceHolder.Callback, Runnable {

    /**
     * moveIndex is public and can be changed from outside this class.
     */
    public int moveIndex = 0;
    private Bitmap idleSpriteB;
    private Bitmap idleSpriteC;
    private Bitmap idleSpriteD;
    private Bitmap midSpriteA;
    private Bitmap midSpriteB;
    private Bitmap midSpriteC;
    private Bitmap farSpriteA;
    private Bitmap farSpriteB;
    private Bitmap farSpriteC;
    private Bitmap kindOneSpriteA;
    private Bitmap kindOneSpriteB;
    private Bitmap kindOneSpriteC;
    private Bitmap kindOneMidA;
    private Bitmap kindOneMidB;
    private Bitmap kindOneMidC;
    private Bitmap kindOneFarA;
    private Bitmap kindOneFarB;
    private Bitmap kindOneFarC;
    private Bitmap kindTwoSpriteA;
    private Bitmap kindTwoSpriteB;
    private Bitmap kindTwoSpriteC;
    private Bitmap kindTwoMidA;
    private Bitmap kindTwoMidB;
    private Bitmap kindTwoMidC;
    private Bitmap kindTwoFarA;
    private Bitmap kindTwoFarB;
    private Bitmap kindTwoFarC;
    private Bitmap confirmButtonBitmap;
    private Bitmap backgroundOverlayBitmap;
    private Bitmap panelBackgroundBitmap;
    private Bitmap selectionBitmap;
    private Bitmap row1Icon;
    private Bitmap tool1Icon;
    private Bitmap row2Icon;
    private Bitmap tool2Icon;
    private Bitmap row3Icon;
    private Bitmap tool3Icon;
    private Bitmap row4Icon;
    private Bitmap tool4Icon;
    private Bitmap pole5Frame1;
    private Bitmap pole5Frame2;
    private Bitmap pole5Frame3;
    private Bitmap alertStageA;
    private Bitmap alertStageB;
    private Bitmap alertStageC;
    /**
     * Final, so it is fixed once the view is constructed.
     */
    private final int cannonIndex;
    private int coins;// 硬币
    /**
     * Selects the panel page in drawPanel. Only 1..4 draw content.
     */
    private int panelState;
    /**
     * While true, touch hit-testing is skipped and touchZone holds its last value.
     */
    private boolean animating;
    private boolean loading;
    /**
     * Animation frame 0..3 of the selection frame. Only frame 1 draws the highlight.
     */
    private int frameIndex;
    /**
     * Counts drawPanel calls within the current frame, 0..4.
     */
    private int frameTick;
    /**
     * Compared against inclusive rectangles in updateTouchZone.
     */
    private int touchX;
    private int touchY;
    private int gameState;
    /**
     * 1-based slot index. 0 means no slot is highlighted.
     */
    private int selectedIndex;
    private int displayedScore;
    /**
     * 0 until a zone is hit. It takes values 1, 11..13, 21..23, 31..33, 41..43 and 51..53 from
     * updateTouchZone, and 6 is checked in drawPanel.
     */
    private int touchZone;
    /**
     * Cost lists for panels 1..4. firstCosts, secondCosts and fourthCosts are read at indices
     * 0..4, thirdCosts at 0..3.
     */
    private int[] firstCosts;
    private int[] secondCosts;
    private int[] thirdCosts;
    private int[] fourthCosts;
    private Paint paint;

    /**
     * Draws the panel in paint order: background, blinking selection frame, overlay, slot icons
     * with costs, tool highlight, confirm button, then score and coins. It also advances the
     * selection-frame animation as a side effect.
     */
    private void drawPanel(Canvas cs) {

        ScreenLayout.drawOffsetBitmap(cs, paint, panelBackgroundBitmap, ScreenLayout.fishCoords[0],
                                      ScreenLayout.fishCoords[1]);
        // The highlight is shown only while frameIndex is 1. That is 5 out of every 20 drawPanel
        // calls, which makes it blink. It is drawn before the overlay, so the overlay comes later
        // in paint order.
        if (frameIndex == 1) {
            ScreenLayout.drawOffsetBitmap(cs, paint, selectionBitmap, ScreenLayout.menuCoords[2] - 30,
                                          ScreenLayout.menuCoords[3] + 68);
        }
        // Slot icons and text are drawn after this overlay, so they land on top of it.
        ScreenLayout.drawOffsetBitmap(cs, paint, backgroundOverlayBitmap, ScreenLayout.menuCoords[20],
                                      ScreenLayout.menuCoords[21]);
        // panelState 1..4 chooses both the icon strip and the cost array. Any other value draws no
        // slots, no costs and no tool highlight, but the confirm button, score and coins below are
        // still drawn.
        if (panelState == 1) {
            // Each slot is one slice of a horizontal strip. Slot k (0-based) is cut from source x
            // = tableCoords[30] * k, with width tableCoords[30] and height tableCoords[31]. For
            // example, with a width of 80 the fifth slot starts at 320.
            ScreenLayout.drawClippedBitmap(cs, paint, row1Icon, ScreenLayout.menuCoords[22],
                                           ScreenLayout.menuCoords[23], 0, 0,
                                           ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            ScreenLayout.drawClippedBitmap(cs, paint, row1Icon, ScreenLayout.menuCoords[24],
                                           ScreenLayout.menuCoords[25],
                                           ScreenLayout.tableCoords[30], 0,
                                           ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            ScreenLayout.drawClippedBitmap(cs, paint, row1Icon, ScreenLayout.menuCoords[26],
                                           ScreenLayout.menuCoords[27],
                                           ScreenLayout.tableCoords[30] * 2, 0,
                                           ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            ScreenLayout.drawClippedBitmap(cs, paint, row1Icon, ScreenLayout.menuCoords[28],
                                           ScreenLayout.menuCoords[29],
                                           ScreenLayout.tableCoords[30] * 3, 0,
                                           ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            ScreenLayout.drawClippedBitmap(cs, paint, row1Icon, ScreenLayout.menuCoords[30],
                                           ScreenLayout.menuCoords[31],
                                           ScreenLayout.tableCoords[30] * 4, 0,
                                           ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            // Reads indices 0..4, so firstCosts must hold at least five entries, or this throws
            // ArrayIndexOutOfBoundsException during drawing.
            drawText(cs, String.valueOf(this.firstCosts[0]), ScreenLayout.menuCoords[34],
                     ScreenLayout.menuCoords[35]);
            drawText(cs, String.valueOf(this.firstCosts[1]), ScreenLayout.menuCoords[36],
                     ScreenLayout.menuCoords[37]);
            drawText(cs, String.valueOf(this.firstCosts[2]), ScreenLayout.menuCoords[38],
                     ScreenLayout.menuCoords[39]);
            drawText(cs, String.valueOf(this.firstCosts[3]), ScreenLayout.menuCoords[40],
                     ScreenLayout.menuCoords[41]);
            drawText(cs, String.valueOf(this.firstCosts[4]), ScreenLayout.menuCoords[42],
                     ScreenLayout.menuCoords[43]);
            // 功能
            if (selectedIndex == 1) {
                ScreenLayout.drawClippedBitmap(cs, paint, tool1Icon, ScreenLayout.menuCoords[22],
                                               ScreenLayout.menuCoords[23], 0, 0,
                                               ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            } else if (selectedIndex == 2) {
                ScreenLayout.drawClippedBitmap(cs, paint, tool1Icon, ScreenLayout.menuCoords[24],
                                               ScreenLayout.menuCoords[25],
                                               ScreenLayout.tableCoords[30], 0,
                                               ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            } else if (selectedIndex == 3) {
                ScreenLayout.drawClippedBitmap(cs, paint, tool1Icon, ScreenLayout.menuCoords[26],
                                               ScreenLayout.menuCoords[27],
                                               ScreenLayout.tableCoords[30] * 2, 0,
                                               ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            } else if (selectedIndex == 4) {
                ScreenLayout.drawClippedBitmap(cs, paint, tool1Icon, ScreenLayout.menuCoords[28],
                                               ScreenLayout.menuCoords[29],
                                               ScreenLayout.tableCoords[30] * 3, 0,
                                               ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            } else if (selectedIndex == 5) {
                ScreenLayout.drawClippedBitmap(cs, paint, tool1Icon, ScreenLayout.menuCoords[30],
                                               ScreenLayout.menuCoords[31],
                                               ScreenLayout.tableCoords[30] * 4, 0,
                                               ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            }
            
        } else if (panelState == 2) {
            ScreenLayout.drawClippedBitmap(cs, paint, row2Icon, ScreenLayout.menuCoords[22],
                                           ScreenLayout.menuCoords[23], 0, 0,
                                           ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            ScreenLayout.drawClippedBitmap(cs, paint, row2Icon, ScreenLayout.menuCoords[24],
                                           ScreenLayout.menuCoords[25],
                                           ScreenLayout.tableCoords[30], 0,
                                           ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            ScreenLayout.drawClippedBitmap(cs, paint, row2Icon, ScreenLayout.menuCoords[26],
                                           ScreenLayout.menuCoords[27],
                                           ScreenLayout.tableCoords[30] * 2, 0,
                                           ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            ScreenLayout.drawClippedBitmap(cs, paint, row2Icon, ScreenLayout.menuCoords[28],
                                           ScreenLayout.menuCoords[29],
                                           ScreenLayout.tableCoords[30] * 3, 0,
                                           ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            ScreenLayout.drawClippedBitmap(cs, paint, row2Icon, ScreenLayout.menuCoords[30],
                                           ScreenLayout.menuCoords[31],
                                           ScreenLayout.tableCoords[30] * 4, 0,
                                           ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            // secondCosts needs at least five entries.
            drawText(cs, String.valueOf(this.secondCosts[0]), ScreenLayout.menuCoords[34],
                     ScreenLayout.menuCoords[35]);
            drawText(cs, String.valueOf(this.secondCosts[1]), ScreenLayout.menuCoords[36],
                     ScreenLayout.menuCoords[37]);
            drawText(cs, String.valueOf(this.secondCosts[2]), ScreenLayout.menuCoords[38],
                     ScreenLayout.menuCoords[39]);
            drawText(cs, String.valueOf(this.secondCosts[3]), ScreenLayout.menuCoords[40],
                     ScreenLayout.menuCoords[41]);
            drawText(cs, String.valueOf(this.secondCosts[4]), ScreenLayout.menuCoords[42],
                     ScreenLayout.menuCoords[43]);
            // 功能
            if (selectedIndex == 1) {
                ScreenLayout.drawClippedBitmap(cs, paint, tool2Icon, ScreenLayout.menuCoords[22],
                                               ScreenLayout.menuCoords[23], 0, 0,
                                               ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            } else if (selectedIndex == 2) {
                ScreenLayout.drawClippedBitmap(cs, paint, tool2Icon, ScreenLayout.menuCoords[24],
                                               ScreenLayout.menuCoords[25],
                                               ScreenLayout.tableCoords[30], 0,
                                               ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            } else if (selectedIndex == 3) {
                ScreenLayout.drawClippedBitmap(cs, paint, tool2Icon, ScreenLayout.menuCoords[26],
                                               ScreenLayout.menuCoords[27],
                                               ScreenLayout.tableCoords[30] * 2, 0,
                                               ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            } else if (selectedIndex == 4) {
                ScreenLayout.drawClippedBitmap(cs, paint, tool2Icon, ScreenLayout.menuCoords[28],
                                               ScreenLayout.menuCoords[29],
                                               ScreenLayout.tableCoords[30] * 3, 0,
                                               ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            } else if (selectedIndex == 5) {
                ScreenLayout.drawClippedBitmap(cs, paint, tool2Icon, ScreenLayout.menuCoords[30],
                                               ScreenLayout.menuCoords[31],
                                               ScreenLayout.tableCoords[30] * 4, 0,
                                               ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            }
            
        } else if (panelState == 3) {
            // This panel has only four slots. Only thirdCosts[0..3] is read, and selectedIndex 5
            // draws nothing here.
            ScreenLayout.drawClippedBitmap(cs, paint, row3Icon, ScreenLayout.menuCoords[22],
                                           ScreenLayout.menuCoords[23], 0, 0,
                                           ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            ScreenLayout.drawClippedBitmap(cs, paint, row3Icon, ScreenLayout.menuCoords[24],
                                           ScreenLayout.menuCoords[25],
                                           ScreenLayout.tableCoords[30], 0,
                                           ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            ScreenLayout.drawClippedBitmap(cs, paint, row3Icon, ScreenLayout.menuCoords[26],
                                           ScreenLayout.menuCoords[27],
                                           ScreenLayout.tableCoords[30] * 2, 0,
                                           ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            ScreenLayout.drawClippedBitmap(cs, paint, row3Icon, ScreenLayout.menuCoords[28],
                                           ScreenLayout.menuCoords[29],
                                           ScreenLayout.tableCoords[30] * 3, 0,
                                           ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            // thirdCosts needs at least four entries.
            drawText(cs, String.valueOf(this.thirdCosts[0]), ScreenLayout.menuCoords[34],
                     ScreenLayout.menuCoords[35]);
            drawText(cs, String.valueOf(this.thirdCosts[1]), ScreenLayout.menuCoords[36],
                     ScreenLayout.menuCoords[37]);
            drawText(cs, String.valueOf(this.thirdCosts[2]), ScreenLayout.menuCoords[38],
                     ScreenLayout.menuCoords[39]);
            drawText(cs, String.valueOf(this.thirdCosts[3]), ScreenLayout.menuCoords[40],
                     ScreenLayout.menuCoords[41]);
            // 功能
            if (selectedIndex == 1) {
                ScreenLayout.drawClippedBitmap(cs, paint, tool3Icon, ScreenLayout.menuCoords[22],
                                               ScreenLayout.menuCoords[23], 0, 0,
                                               ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            } else if (selectedIndex == 2) {
                ScreenLayout.drawClippedBitmap(cs, paint, tool3Icon, ScreenLayout.menuCoords[24],
                                               ScreenLayout.menuCoords[25],
                                               ScreenLayout.tableCoords[30], 0,
                                               ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            } else if (selectedIndex == 3) {
                ScreenLayout.drawClippedBitmap(cs, paint, tool3Icon, ScreenLayout.menuCoords[26],
                                               ScreenLayout.menuCoords[27],
                                               ScreenLayout.tableCoords[30] * 2, 0,
                                               ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            } else if (selectedIndex == 4) {
                ScreenLayout.drawClippedBitmap(cs, paint, tool3Icon, ScreenLayout.menuCoords[28],
                                               ScreenLayout.menuCoords[29],
                                               ScreenLayout.tableCoords[30] * 3, 0,
                                               ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            }
            
        } else if (panelState == 4) {
            ScreenLayout.drawClippedBitmap(cs, paint, row4Icon, ScreenLayout.menuCoords[22],
                                           ScreenLayout.menuCoords[23], 0, 0,
                                           ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            ScreenLayout.drawClippedBitmap(cs, paint, row4Icon, ScreenLayout.menuCoords[24],
                                           ScreenLayout.menuCoords[25],
                                           ScreenLayout.tableCoords[30], 0,
                                           ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            ScreenLayout.drawClippedBitmap(cs, paint, row4Icon, ScreenLayout.menuCoords[26],
                                           ScreenLayout.menuCoords[27],
                                           ScreenLayout.tableCoords[30] * 2, 0,
                                           ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            ScreenLayout.drawClippedBitmap(cs, paint, row4Icon, ScreenLayout.menuCoords[28],
                                           ScreenLayout.menuCoords[29],
                                           ScreenLayout.tableCoords[30] * 3, 0,
                                           ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            ScreenLayout.drawClippedBitmap(cs, paint, row4Icon, ScreenLayout.menuCoords[30],
                                           ScreenLayout.menuCoords[31],
                                           ScreenLayout.tableCoords[30] * 4, 0,
                                           ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            // fourthCosts needs at least five entries.
            drawText(cs, String.valueOf(this.fourthCosts[0]), ScreenLayout.menuCoords[34],
                     ScreenLayout.menuCoords[35]);
            drawText(cs, String.valueOf(this.fourthCosts[1]), ScreenLayout.menuCoords[36],
                     ScreenLayout.menuCoords[37]);
            drawText(cs, String.valueOf(this.fourthCosts[2]), ScreenLayout.menuCoords[38],
                     ScreenLayout.menuCoords[39]);
            drawText(cs, String.valueOf(this.fourthCosts[3]), ScreenLayout.menuCoords[40],
                     ScreenLayout.menuCoords[41]);
            drawText(cs, String.valueOf(this.fourthCosts[4]), ScreenLayout.menuCoords[42],
                     ScreenLayout.menuCoords[43]);
            // 功能
            if (selectedIndex == 1) {
                ScreenLayout.drawClippedBitmap(cs, paint, tool4Icon, ScreenLayout.menuCoords[22],
                                               ScreenLayout.menuCoords[23], 0, 0,
                                               ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            } else if (selectedIndex == 2) {
                ScreenLayout.drawClippedBitmap(cs, paint, tool4Icon, ScreenLayout.menuCoords[24],
                                               ScreenLayout.menuCoords[25],
                                               ScreenLayout.tableCoords[30], 0,
                                               ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            } else if (selectedIndex == 3) {
                ScreenLayout.drawClippedBitmap(cs, paint, tool4Icon, ScreenLayout.menuCoords[26],
                                               ScreenLayout.menuCoords[27],
                                               ScreenLayout.tableCoords[30] * 2, 0,
                                               ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            } else if (selectedIndex == 4) {
                ScreenLayout.drawClippedBitmap(cs, paint, tool4Icon, ScreenLayout.menuCoords[28],
                                               ScreenLayout.menuCoords[29],
                                               ScreenLayout.tableCoords[30] * 3, 0,
                                               ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            } else if (selectedIndex == 5) {
                ScreenLayout.drawClippedBitmap(cs, paint, tool4Icon, ScreenLayout.menuCoords[30],
                                               ScreenLayout.menuCoords[31],
                                               ScreenLayout.tableCoords[30] * 4, 0,
                                               ScreenLayout.tableCoords[30], ScreenLayout.tableCoords[31]);
            }
        }
        // The confirm button appears only while touchZone is 6. updateTouchZone never produces 6
        // itself.
        if (touchZone == 6) {
            ScreenLayout.drawOffsetBitmap(cs, paint, confirmButtonBitmap, ScreenLayout.menuCoords[32],
                                          ScreenLayout.menuCoords[33]);
        }
        // Score and coins are redrawn on every call, so changes to these fields show up on the
        // next frame.
        drawText(cs, String.valueOf(this.displayedScore), ScreenLayout.menuCoords[44],
                 ScreenLayout.menuCoords[45]);// 积分
        drawText(cs, String.valueOf(this.coins), ScreenLayout.menuCoords[46], ScreenLayout.menuCoords[47]);// 硬币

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
     * animating is true. Each test below overwrites the result of the ones before it, so where two
     * rectangles overlap, the later test wins. If no rectangle contains the point, touchZone keeps
     * its previous value rather than being reset.
     */
    private void updateTouchZone() {

        if (animating) {return;}
        
        // Zone 1 is sized by tableCoords[30] x tableCoords[31], the same width and height used for
        // one icon slice in drawPanel. Changing the slice size also resizes this hit area.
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
     * Decodes the sprite set for one level into fields, replacing whatever references they held
     * before. Levels 1, 2, 3, 5 and 6 are handled. Any other level, 4 included, loads nothing and
     * leaves every field as it was.
     */
    private void loadPoleBitmaps(int level) {

        // Decoding runs on the calling thread. Each call decodes every image of the level again,
        // even if it was loaded before.
        try {
            // Levels 1–3 each load nine images: base, "h" and "a" variants of m1, m2 and m3.
            if (level == 1) {
                idleSpriteB = BitmapFactory.decodeResource(getResources(), R.drawable.pole1m1);
                midSpriteA = BitmapFactory.decodeResource(getResources(), R.drawable.pole1m2);
                farSpriteA = BitmapFactory.decodeResource(getResources(), R.drawable.pole1m3);
                idleSpriteD = BitmapFactory.decodeResource(getResources(), R.drawable.pole1m1h);
                midSpriteC = BitmapFactory.decodeResource(getResources(), R.drawable.pole1m2h);
                farSpriteC = BitmapFactory.decodeResource(getResources(), R.drawable.pole1m3h);
                idleSpriteC = BitmapFactory.decodeResource(getResources(), R.drawable.pole1m1a);
                midSpriteB = BitmapFactory.decodeResource(getResources(), R.drawable.pole1m2a);
                farSpriteB = BitmapFactory.decodeResource(getResources(), R.drawable.pole1m3a);
                
            } else if (level == 2) {
                kindOneSpriteA = BitmapFactory.decodeResource(getResources(), R.drawable.pole2m1);
                kindOneMidA = BitmapFactory.decodeResource(getResources(), R.drawable.pole2m2);
                kindOneFarA = BitmapFactory.decodeResource(getResources(), R.drawable.pole2m3);
                kindOneSpriteC = BitmapFactory.decodeResource(getResources(), R.drawable.pole2m1h);
                kindOneMidC = BitmapFactory.decodeResource(getResources(), R.drawable.pole2m2h);
                kindOneFarC = BitmapFactory.decodeResource(getResources(), R.drawable.pole2m3h);
                kindOneSpriteB = BitmapFactory.decodeResource(getResources(), R.drawable.pole2m1a);
                kindOneMidB = BitmapFactory.decodeResource(getResources(), R.drawable.pole2m2a);
                kindOneFarB = BitmapFactory.decodeResource(getResources(), R.drawable.pole2m3a);
            } else if (level == 3) {
                // The variant-to-field mapping is not the same letter pattern as level 2. Here m2h
                // goes to kindTwoMidB and m2a to kindTwoMidC, while level 2 puts m2h in
                // kindOneMidC and m2a in kindOneMidB. Check each assignment when editing.
                kindTwoSpriteA = BitmapFactory.decodeResource(getResources(), R.drawable.pole3m1);
                kindTwoMidA = BitmapFactory.decodeResource(getResources(), R.drawable.pole3m2);
                kindTwoFarA = BitmapFactory.decodeResource(getResources(), R.drawable.pole3m3);
                kindTwoSpriteC = BitmapFactory.decodeResource(getResources(), R.drawable.pole3m1h);
                kindTwoMidB = BitmapFactory.decodeResource(getResources(), R.drawable.pole3m2h);
                kindTwoFarC = BitmapFactory.decodeResource(getResources(), R.drawable.pole3m3h);
                kindTwoSpriteB = BitmapFactory.decodeResource(getResources(), R.drawable.pole3m1a);
                kindTwoMidC = BitmapFactory.decodeResource(getResources(), R.drawable.pole3m2a);
                kindTwoFarB = BitmapFactory.decodeResource(getResources(), R.drawable.pole3m3a);
            } else if (level == 5) {
                pole5Frame1 = BitmapFactory.decodeResource(getResources(), R.drawable.pole5m1);
                pole5Frame2 = BitmapFactory.decodeResource(getResources(), R.drawable.pole5m2);
                pole5Frame3 = BitmapFactory.decodeResource(getResources(), R.drawable.pole5m3);
            } else if (level == 6) {
                alertStageA = BitmapFactory.decodeResource(getResources(), R.drawable.pole6m1);
                alertStageB = BitmapFactory.decodeResource(getResources(), R.drawable.pole6m2);
                alertStageC = BitmapFactory.decodeResource(getResources(), R.drawable.pole6m3);
            }
        } catch (Exception e) {
            // Any exception is logged and swallowed. Fields assigned before the failing decode
            // keep their new bitmaps, and later ones keep their previous values, so a level can
            // end up partly loaded.
            Log.d("loadPoleMoveImage", e.getMessage());
        }
    }

}
