package com.velrirex.fish;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * Game screen drawn on a SurfaceView. It receives surface lifecycle callbacks and runs as a
 * Runnable, and all drawing shares one Paint.
 */
public class GameView extends SurfaceView implements SurfaceHolder.Callback, Runnable {
    public int state =0;
	
	private boolean running;
	private int count;
	
	private int activeTypeA, activeTypeC;
    private boolean restartEnabled;
	
	private Bitmap startLogoTwo, startLogoOne;
	private Bitmap idleSpriteA, idleSpriteB, idleSpriteC, idleSpriteD;
	private Bitmap midSpriteA, midSpriteB, midSpriteC;
	private Bitmap farSpriteA, farSpriteB, farSpriteC;
	private Bitmap alertSpriteA, alertSpriteB, alertSpriteC, alertSpriteD;
	private Bitmap kindOneSpriteA, kindOneSpriteB, kindOneSpriteC;
	private Bitmap kindOneMidA, kindOneMidB, kindOneMidC;
	private Bitmap kindOneFarA, kindOneFarB, kindOneFarC;
	private Bitmap kindTwoSpriteA, kindTwoSpriteB, kindTwoSpriteC;
	private Bitmap kindTwoMidA, kindTwoMidB, kindTwoMidC;
	private Bitmap kindTwoFarA, kindTwoFarB, kindTwoFarC;
	private Bitmap bonusSpriteA;
	private Bitmap pole5Frame1, pole5Frame2, pole5Frame3;
	private Bitmap alertStageA, alertStageB, alertStageC;
	private Bitmap digitSprites;
	private int gameState;
	
	private int offset;
	private Paint paint;
	
	private int frame;
	
	private int extraCounter;

    /**
     * Draws the fish sprite for the given phase. When activeTypeA is 3 or 4, its sprites take
     * priority over every activeTypeC sprite. In phase 2 and the fallback phase, the row picks one
     * of three bands split at fishCoords[86] and fishCoords[87], and extraCounter (0 to 2) picks
     * the frame. Any other extraCounter value draws nothing.
     */
    private void drawFish(Canvas view, int index, int row, int phase) { 

    	if (phase == 1) {
			
    		// Phase 1 uses a single sprite per kind and ignores row bands and extraCounter.
    		if (this.activeTypeA == 3) {
    			ScreenLayout.drawOffsetBitmap(view, this.paint, this.alertSpriteC, index, row);
    		} else if (this.activeTypeA == 4) {
    			ScreenLayout.drawOffsetBitmap(view, this.paint, this.alertSpriteD, index, row);
    		} else if (this.activeTypeC == 0) {
    			ScreenLayout.drawOffsetBitmap(view, this.paint, this.idleSpriteA, index, row);
    		} else if (this.activeTypeC == 1) {
    			ScreenLayout.drawOffsetBitmap(view, this.paint, this.alertSpriteA, index, row);
    		} else if (this.activeTypeC == 2) {
    			ScreenLayout.drawOffsetBitmap(view, this.paint, this.alertSpriteB, index, row);
    		} else if (this.activeTypeC == 3) {
    			ScreenLayout.drawOffsetBitmap(view, this.paint, this.bonusSpriteA, index, row);
    		}

    		
    	} else if (phase == 2) {
			
    		if (this.activeTypeA == 3) {
    			
    			// If fishCoords[87] is not above fishCoords[86], the middle band is empty and rows
    			// go straight from the first set to the third.
    			if (row < ScreenLayout.fishCoords[86]) {
        			ScreenLayout.drawOffsetBitmap(view, this.paint, this.pole5Frame1, index, row);
    			} else if (row >= ScreenLayout.fishCoords[86] && row < ScreenLayout.fishCoords[87]) {
        			ScreenLayout.drawOffsetBitmap(view, this.paint, this.pole5Frame2, index, row);
    			} else if (row >= ScreenLayout.fishCoords[87]) {
        			ScreenLayout.drawOffsetBitmap(view, this.paint, this.pole5Frame3, index, row);
    			}
    			
    		} else if (this.activeTypeA == 4) {
    			
    			if (row < ScreenLayout.fishCoords[86]) {
    	   			 ScreenLayout.drawOffsetBitmap(view, this.paint, this.alertStageA, index, row);
    			} else if (row >= ScreenLayout.fishCoords[86] && row < ScreenLayout.fishCoords[87]) {
	   				ScreenLayout.drawOffsetBitmap(view, this.paint, this.alertStageB, index, row);
    			} else if (row >= ScreenLayout.fishCoords[87]) {
    				ScreenLayout.drawOffsetBitmap(view, this.paint, this.alertStageC, index, row);
    			}
    			
    		} else if (this.activeTypeC == 0) {
    			
    			if (row < ScreenLayout.fishCoords[86]) {
    				// In this kind, frame 1 uses the D sprite and frame 2 uses the C sprite, so
    				// the frame order differs from the field order.
    				if (this.extraCounter == 0) {
    					ScreenLayout.drawOffsetBitmap(view, this.paint, this.idleSpriteB, index, row);
    				} else if (this.extraCounter == 1) {
    					ScreenLayout.drawOffsetBitmap(view, this.paint, this.idleSpriteD, index, row);
    				} else if (this.extraCounter == 2) {
    					ScreenLayout.drawOffsetBitmap(view, this.paint, this.idleSpriteC, index, row);
    				}
    			} else if (row >= ScreenLayout.fishCoords[86] && row < ScreenLayout.fishCoords[87]) {
    				if (this.extraCounter == 0) {
    					ScreenLayout.drawOffsetBitmap(view, this.paint, this.midSpriteA, index, row);
    				} else if (this.extraCounter == 1) {
    					ScreenLayout.drawOffsetBitmap(view, this.paint, this.midSpriteC, index, row);
    				} else if (this.extraCounter == 2) {
    					ScreenLayout.drawOffsetBitmap(view, this.paint, this.midSpriteB, index, row);
    				}
    			} else if (row >= ScreenLayout.fishCoords[87]) {
    				if (this.extraCounter == 0) {
    					ScreenLayout.drawOffsetBitmap(view, this.paint, this.farSpriteA, index, row);
    				} else if (this.extraCounter == 1) {
    					ScreenLayout.drawOffsetBitmap(view, this.paint, this.farSpriteC, index, row);
    				} else if (this.extraCounter == 2) {
    					ScreenLayout.drawOffsetBitmap(view, this.paint, this.farSpriteB, index, row);
    				}
    			}
    			
    		} else if (this.activeTypeC == 1) {
    			
    			if (row < ScreenLayout.fishCoords[86]) {
    				if (this.extraCounter == 0) {
    					ScreenLayout.drawOffsetBitmap(view, this.paint, this.kindOneSpriteA, index, row);
    				} else if (this.extraCounter == 1) {
    					ScreenLayout.drawOffsetBitmap(view, this.paint, this.kindOneSpriteC, index, row);
    				} else if (this.extraCounter == 2) {
    					ScreenLayout.drawOffsetBitmap(view, this.paint, this.kindOneSpriteB, index, row);
    				}
    			} else if (row >= ScreenLayout.fishCoords[86] && row < ScreenLayout.fishCoords[87]) {
    				if (this.extraCounter == 0) {
    					ScreenLayout.drawOffsetBitmap(view, this.paint, this.kindOneMidA, index, row);
    				} else if (this.extraCounter == 1) {
    					ScreenLayout.drawOffsetBitmap(view, this.paint, this.kindOneMidC, index, row);
    				} else if (this.extraCounter == 2) {
    					ScreenLayout.drawOffsetBitmap(view, this.paint, this.kindOneMidB, index, row);
    				}
    			} else if (row >= ScreenLayout.fishCoords[87]) {
    				if (this.extraCounter == 0) {
    					ScreenLayout.drawOffsetBitmap(view, this.paint, this.kindOneFarA, index, row);
    				} else if (this.extraCounter == 1) {
    					ScreenLayout.drawOffsetBitmap(view, this.paint, this.kindOneFarC, index, row);
    				} else if (this.extraCounter == 2) {
    					ScreenLayout.drawOffsetBitmap(view, this.paint, this.kindOneFarB, index, row);
    				}
    			}
    			
    		} else if (this.activeTypeC == 2) {
    			
    			if (row < ScreenLayout.fishCoords[86]) {
    				if (this.extraCounter == 0) {
    					ScreenLayout.drawOffsetBitmap(view, this.paint, this.kindTwoSpriteA, index, row);
    				} else if (this.extraCounter == 1) {
    					ScreenLayout.drawOffsetBitmap(view, this.paint, this.kindTwoSpriteC, index, row);
    				} else if (this.extraCounter == 2) {
    					ScreenLayout.drawOffsetBitmap(view, this.paint, this.kindTwoSpriteB, index, row);
    				}
    			} else if (row >= ScreenLayout.fishCoords[86] && row < ScreenLayout.fishCoords[87]) {
    				if (this.extraCounter == 0) {
    					ScreenLayout.drawOffsetBitmap(view, this.paint, this.kindTwoMidA, index, row);
    				} else if (this.extraCounter == 1) {
    					// Unlike the other bands, this middle band maps frame 1 to the B sprite
    					// and frame 2 to the C sprite.
    					ScreenLayout.drawOffsetBitmap(view, this.paint, this.kindTwoMidB, index, row);
    				} else if (this.extraCounter == 2) {
    					ScreenLayout.drawOffsetBitmap(view, this.paint, this.kindTwoMidC, index, row);
    				}
    			} else if (row >= ScreenLayout.fishCoords[87]) {
    				if (this.extraCounter == 0) {
    					ScreenLayout.drawOffsetBitmap(view, this.paint, this.kindTwoFarA, index, row);
    				} else if (this.extraCounter == 1) {
    					ScreenLayout.drawOffsetBitmap(view, this.paint, this.kindTwoFarC, index, row);
    				} else if (this.extraCounter == 2) {
    					ScreenLayout.drawOffsetBitmap(view, this.paint, this.kindTwoFarB, index, row);
    				}
    			}
    		} else if (this.activeTypeC == 3) {
    			
        		// Integer division happens before the multiply, so each point lands about two
        		// thirds of the way from (fishCoords[93], fishCoords[94]) toward (index, row),
        		// rounded toward the anchor. For example, with anchor x 100 and index 10, the gap
        		// is 90, 90/3*2 is 60, and the sprite is drawn at x 40.
        		int firstIndex = (ScreenLayout.fishCoords[93] - index)/3*2;
        		int firstRow = (ScreenLayout.fishCoords[94] - row)/3*2;
        		
        		// The second copy sits about three fifths of the way. With the same numbers,
        		// 90/5*3 is 54, so x is 46. Both copies are then shifted by -2 and -3 before
        		// drawing.
        		int secondIndex = (ScreenLayout.fishCoords[93] - index)/5*3;
        		int secondRow = (ScreenLayout.fishCoords[94] - row)/5*3;
        		
				int firstX = ScreenLayout.fishCoords[93] -firstIndex;
				int firstY = ScreenLayout.fishCoords[94] - firstRow;
				int secondX = ScreenLayout.fishCoords[93] - secondIndex;
				int secondY = ScreenLayout.fishCoords[94] - secondRow;
        		
        		ScreenLayout.drawOffsetBitmap(view, this.paint, this.bonusSpriteA, firstX -2, firstY -3);
        		ScreenLayout.drawOffsetBitmap(view, this.paint, this.bonusSpriteA, secondX -2, secondY -3);
    		}
    	} else {
    		
    		// In the fallback phase, handleFishKind runs first, so the band and frame checks below
    		// read extraCounter and the fields after that call. For activeTypeA 3 or 4, nothing is
    		// drawn here.
    		if (this.activeTypeA == 3 || this.activeTypeA == 4) {
    			this.handleFishKind(1);
        	} else if (this.activeTypeC == 0) {
    			this.handleFishKind(1);

    			if (row < ScreenLayout.fishCoords[86]) {
    				if (this.extraCounter == 0) {
    					ScreenLayout.drawOffsetBitmap(view, this.paint, this.idleSpriteB, index, row);
    				} else if (this.extraCounter == 1) {
    					ScreenLayout.drawOffsetBitmap(view, this.paint, this.idleSpriteD, index, row);
    				} else if (this.extraCounter == 2) {
    					ScreenLayout.drawOffsetBitmap(view, this.paint, this.idleSpriteC, index, row);
    				}
    			} else if (row >= ScreenLayout.fishCoords[86] && row < ScreenLayout.fishCoords[87]) {
    				if (this.extraCounter == 0) {
    					ScreenLayout.drawOffsetBitmap(view, this.paint, this.midSpriteA, index, row);
    				} else if (this.extraCounter == 1) {
    					ScreenLayout.drawOffsetBitmap(view, this.paint, this.midSpriteC, index, row);
    				} else if (this.extraCounter == 2) {
    					ScreenLayout.drawOffsetBitmap(view, this.paint, this.midSpriteB, index, row);
    				}
    			} else if (row >= ScreenLayout.fishCoords[87]) {
    				if (this.extraCounter == 0) {
    					ScreenLayout.drawOffsetBitmap(view, this.paint, this.farSpriteA, index, row);
    				} else if (this.extraCounter == 1) {
    					ScreenLayout.drawOffsetBitmap(view, this.paint, this.farSpriteC, index, row);
    				} else if (this.extraCounter == 2) {
    					ScreenLayout.drawOffsetBitmap(view, this.paint, this.farSpriteB, index, row);
    				}
    			}
    			
    		} else if (this.activeTypeC == 1) {
    			this.handleFishKind(2);
    			
    			if (row < ScreenLayout.fishCoords[86]) {
    				if (this.extraCounter == 0) {
    					ScreenLayout.drawOffsetBitmap(view, this.paint, this.kindOneSpriteA, index, row);
    				} else if (this.extraCounter == 1) {
    					ScreenLayout.drawOffsetBitmap(view, this.paint, this.kindOneSpriteC, index, row);
    				} else if (this.extraCounter == 2) {
    					ScreenLayout.drawOffsetBitmap(view, this.paint, this.kindOneSpriteB, index, row);
    				}
    			} else if (row >= ScreenLayout.fishCoords[86] && row < ScreenLayout.fishCoords[87]) {
    				if (this.extraCounter == 0) {
    					ScreenLayout.drawOffsetBitmap(view, this.paint, this.kindOneMidA, index, row);
    				} else if (this.extraCounter == 1) {
    					ScreenLayout.drawOffsetBitmap(view, this.paint, this.kindOneMidC, index, row);
    				} else if (this.extraCounter == 2) {
    					ScreenLayout.drawOffsetBitmap(view, this.paint, this.kindOneMidB, index, row);
    				}
    			} else if (row >= ScreenLayout.fishCoords[87]) {
    				if (this.extraCounter == 0) {
    					ScreenLayout.drawOffsetBitmap(view, this.paint, this.kindOneFarA, index, row);
    				} else if (this.extraCounter == 1) {
    					ScreenLayout.drawOffsetBitmap(view, this.paint, this.kindOneFarC, index, row);
    				} else if (this.extraCounter == 2) {
    					ScreenLayout.drawOffsetBitmap(view, this.paint, this.kindOneFarB, index, row);
    				}
    			}
    			
    		} else if (this.activeTypeC == 2) {
    			this.handleFishKind(3);

    			if (row < ScreenLayout.fishCoords[86]) {
    				if (this.extraCounter == 0) {
    					ScreenLayout.drawOffsetBitmap(view, this.paint, this.kindTwoSpriteA, index, row);
    				} else if (this.extraCounter == 1) {
    					ScreenLayout.drawOffsetBitmap(view, this.paint, this.kindTwoSpriteC, index, row);
    				} else if (this.extraCounter == 2) {
    					ScreenLayout.drawOffsetBitmap(view, this.paint, this.kindTwoSpriteB, index, row);
    				}
    			} else if (row >= ScreenLayout.fishCoords[86] && row < ScreenLayout.fishCoords[87]) {
    				if (this.extraCounter == 0) {
    					ScreenLayout.drawOffsetBitmap(view, this.paint, this.kindTwoMidA, index, row);
    				} else if (this.extraCounter == 1) {
    					ScreenLayout.drawOffsetBitmap(view, this.paint, this.kindTwoMidB, index, row);
    				} else if (this.extraCounter == 2) {
    					ScreenLayout.drawOffsetBitmap(view, this.paint, this.kindTwoMidC, index, row);
    				}
    			} else if (row >= ScreenLayout.fishCoords[87]) {
    				if (this.extraCounter == 0) {
    					ScreenLayout.drawOffsetBitmap(view, this.paint, this.kindTwoFarA, index, row);
    				} else if (this.extraCounter == 1) {
    					ScreenLayout.drawOffsetBitmap(view, this.paint, this.kindTwoFarC, index, row);
    				} else if (this.extraCounter == 2) {
    					ScreenLayout.drawOffsetBitmap(view, this.paint, this.kindTwoFarB, index, row);
    				}
    			}
    		}  else if (this.activeTypeC == 3) {
    			
    			// When gameState is 54, this kind neither draws nor calls handleFishKind.
    			// Otherwise the call comes after drawing, unlike the other kinds.
    			if (this.gameState != 54) {
    				
            		int firstIndex = (ScreenLayout.fishCoords[93] - index)/3*2;
            		int firstRow = (ScreenLayout.fishCoords[94] - row)/3*2;
            		
            		int secondIndex = (ScreenLayout.fishCoords[93] - index)/5*3;
            		int secondRow = (ScreenLayout.fishCoords[94] - row)/5*3;
            		
    				int firstX = ScreenLayout.fishCoords[93] -firstIndex;
    				int firstY = ScreenLayout.fishCoords[94] - firstRow;
    				int secondX = ScreenLayout.fishCoords[93] - secondIndex;
    				int secondY = ScreenLayout.fishCoords[94] - secondRow;
                		
                		ScreenLayout.drawOffsetBitmap(view, this.paint, this.bonusSpriteA, firstX -2, firstY -3);
                		ScreenLayout.drawOffsetBitmap(view, this.paint, this.bonusSpriteA, secondX -2, secondY -3);
    				
    				this.handleFishKind(1);
    			}
    		}
    	}
    }
    
    /**
     * Draws the line from (fromX, fromY) to a point near the sprite. The end point is nudged by a
     * different amount for each band and frame so the line meets the sprite. The colour is set on
     * the shared Paint and stays set for later draws.
     */
    private void drawFishShadow(Canvas view, int fromX, int fromY, int toX, int toY) {
    	
    	
		// This is an opaque ARGB colour because the alpha byte is FF.
		this.paint.setColor(0xFF260505);    	
    	if (this.activeTypeA == 3 || this.activeTypeA == 4) {
    		
    		// For activeTypeA 3 or 4, only the x offset changes with the band (5, 7 or 10), and
    		// the frame is ignored.
    		if (toY < ScreenLayout.fishCoords[86]) {
    			ScreenLayout.drawOffsetLine(view, this.paint, fromX, fromY, toX + 5, toY);
    	    	this.paint.setColor(0xFF260505);
    		} else if (toY >= ScreenLayout.fishCoords[86] && toY < ScreenLayout.fishCoords[87]) {
    			ScreenLayout.drawOffsetLine(view, this.paint, fromX, fromY, toX + 7, toY);
    		} else if (toY >= ScreenLayout.fishCoords[87]) {
    			ScreenLayout.drawOffsetLine(view, this.paint, fromX, fromY, toX + 10, toY);
    		}
    		
    	} else if (this.activeTypeC == 0) {
			
    		// The y offsets grow with the frame. For example, in the near band of this kind, they
    		// are 15, 30 and 45 for frames 0, 1 and 2. An extraCounter value outside 0 to 2 draws
    		// no line.
    		if (toY < ScreenLayout.fishCoords[86]) {
				if (this.extraCounter == 0) {
	    			ScreenLayout.drawOffsetLine(view, this.paint, fromX, fromY, toX + 1, toY + 15);
				} else if (this.extraCounter == 1) {
	    			ScreenLayout.drawOffsetLine(view, this.paint, fromX, fromY, toX + 1, toY + 30);
				} else if (this.extraCounter == 2) {
	    			ScreenLayout.drawOffsetLine(view, this.paint, fromX, fromY, toX + 1, toY + 45);
				}
			} else if (toY >= ScreenLayout.fishCoords[86] && toY < ScreenLayout.fishCoords[87]) {
				if (this.extraCounter == 0) {
					ScreenLayout.drawOffsetLine(view, this.paint, fromX, fromY, toX + 2, toY + 23);
				} else if (this.extraCounter == 1) {
					ScreenLayout.drawOffsetLine(view, this.paint, fromX, fromY, toX + 2, toY + 45);
				} else if (this.extraCounter == 2) {
					ScreenLayout.drawOffsetLine(view, this.paint, fromX, fromY, toX + 2, toY + 67);
				}
			} else if (toY >= ScreenLayout.fishCoords[87]) {
				if (this.extraCounter == 0) {
					ScreenLayout.drawOffsetLine(view, this.paint, fromX, fromY, toX + 3, toY + 33);
				} else if (this.extraCounter == 1) {
					ScreenLayout.drawOffsetLine(view, this.paint, fromX, fromY, toX + 3, toY + 65);
				} else if (this.extraCounter == 2) {
					ScreenLayout.drawOffsetLine(view, this.paint, fromX, fromY, toX + 3, toY + 97);
				}
			}
    		
    	} else if (this.activeTypeC == 1) {
    		
    		if (toY < ScreenLayout.fishCoords[86]) {
				if (this.extraCounter == 0) {
	    			ScreenLayout.drawOffsetLine(view, this.paint, fromX, fromY, toX + 2, toY + 12);
				} else if (this.extraCounter == 1) {
	    			ScreenLayout.drawOffsetLine(view, this.paint, fromX, fromY, toX + 2, toY + 27);
				} else if (this.extraCounter == 2) {
	    			ScreenLayout.drawOffsetLine(view, this.paint, fromX, fromY, toX + 2, toY + 40);
				}
			} else if (toY >= ScreenLayout.fishCoords[86] && toY < ScreenLayout.fishCoords[87]) {
				if (this.extraCounter == 0) {
					ScreenLayout.drawOffsetLine(view, this.paint, fromX, fromY, toX + 4, toY + 16);
				} else if (this.extraCounter == 1) {
					ScreenLayout.drawOffsetLine(view, this.paint, fromX, fromY, toX + 4, toY + 26);
				} else if (this.extraCounter == 2) {
					ScreenLayout.drawOffsetLine(view, this.paint, fromX, fromY, toX + 4, toY + 54);
				}
			} else if (toY >= ScreenLayout.fishCoords[87]) {
				if (this.extraCounter == 0) {
					ScreenLayout.drawOffsetLine(view, this.paint, fromX, fromY, toX + 5, toY + 23);
				} else if (this.extraCounter == 1) {
					ScreenLayout.drawOffsetLine(view, this.paint, fromX, fromY, toX + 5, toY + 51);
				} else if (this.extraCounter == 2) {
					ScreenLayout.drawOffsetLine(view, this.paint, fromX, fromY, toX + 5, toY + 68);
				}
			}
    	} else if (this.activeTypeC == 2) {
    		
    		if (toY < ScreenLayout.fishCoords[86]) {
				if (this.extraCounter == 0) {
	    			ScreenLayout.drawOffsetLine(view, this.paint, fromX, fromY, toX + 3, toY + 5);
				} else if (this.extraCounter == 1) {
	    			ScreenLayout.drawOffsetLine(view, this.paint, fromX, fromY, toX + 3, toY + 11);
				} else if (this.extraCounter == 2) {
	    			ScreenLayout.drawOffsetLine(view, this.paint, fromX, fromY, toX + 3, toY + 18);
				}
			} else if (toY >= ScreenLayout.fishCoords[86] && toY < ScreenLayout.fishCoords[87]) {
				if (this.extraCounter == 0) {
					ScreenLayout.drawOffsetLine(view, this.paint, fromX, fromY, toX + 3, toY + 22);
				} else if (this.extraCounter == 1) {
					ScreenLayout.drawOffsetLine(view, this.paint, fromX, fromY, toX + 3, toY + 27);
				} else if (this.extraCounter == 2) {
					ScreenLayout.drawOffsetLine(view, this.paint, fromX, fromY, toX + 3, toY + 32);
				}
			} else if (toY >= ScreenLayout.fishCoords[87]) {
				if (this.extraCounter == 0) {
					ScreenLayout.drawOffsetLine(view, this.paint, fromX, fromY, toX + 3, toY + 22);
				} else if (this.extraCounter == 1) {
					ScreenLayout.drawOffsetLine(view, this.paint, fromX, fromY, toX + 3, toY + 30);
				} else if (this.extraCounter == 2) {
					ScreenLayout.drawOffsetLine(view, this.paint, fromX, fromY, toX + 3, toY + 42);
				}
			}
    		
    	} else if (this.activeTypeC == 3) {
    		
    			// the line jitters while the flag is set
    			if (this.restartEnabled) {
        			// Both end coordinates get an independent random offset each time this is
        			// drawn.
        			ScreenLayout.drawOffsetLine(view, this.paint, fromX, fromY, toX + ScreenLayout.randomSigned(5), toY + ScreenLayout.randomSigned(5));
    			} else {
        			ScreenLayout.drawOffsetLine(view, this.paint, fromX, fromY, toX, toY);
        		}
    	}
}
    
    /**
     * Draws a digit string using glyphs from digitSprites. Every character must be 0 to 9. A sign,
     * a space or any other character makes parseInt throw NumberFormatException. An empty string
     * draws nothing.
     */
    private void drawDigits(Canvas view, String digits, int x, int y) {
    	
    	// each digit is cut from a horizontal strip of digit glyphs
    	for (int i = 0; i < digits.length(); i++) {
    		int digitIndex = Integer.parseInt(digits.substring(i, i + 1));
    		// Each glyph is tableCoords[34] wide and tableCoords[35] tall. The source x is the
    		// digit times the width, and the destination advances one width per character. For
    		// example, with width 10, "42" at x 5 takes source x 40 for the '4' and draws it at 5,
    		// then takes source x 20 for the '2' and draws it at 15.
    		ScreenLayout.drawClippedBitmap(view, this.paint, this.digitSprites, ScreenLayout.tableCoords[34]*i + x, y, digitIndex*ScreenLayout.tableCoords[34], 0, ScreenLayout.tableCoords[34], ScreenLayout.tableCoords[35]);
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
   			 gameState = 0;
    		} catch (Exception e) {
    			e.printStackTrace();
    		}
    	}
    	
		 // This runs after both branches and after a failed decode, so gameState, count, offset
		 // and frame always restart at these values.
		 gameState = 0;
		this.count = 4;
		this.offset = 0;
		this.frame = 0;
    }
}
