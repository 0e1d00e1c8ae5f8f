/*
 * Holds process-wide layout state and helpers: real and design screen sizes, centring offsets that
 * MainActivity.onCreate computes, drawing helpers that shift positions by those offsets, two
 * random helpers, a date formatter and six fixed integer tables. All fields are static and
 * mutable, so every reader sees whatever MainActivity last wrote.
 */
package com.velrirex.fish;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.format.Time;

/**
 * 屏幕布局常量
 */
public final class ScreenLayout {

	/**
	 * 实际屏幕的像素数目、设计的屏幕像素数目(用于显示)
	 */
	public static int screenHeight = 480;
	/**
	 * These defaults are overwritten in MainActivity.onCreate with the display's pixel size.
	 */
	public static int screenWidth = 320;
	/**
	 * With the default 480-pixel height, (480 - 569) / 2 would give -44, because integer division
	 * truncates toward zero.
	 */
	public static int designHeight = 569; //游戏高度569px
	public static int designWidth = 320; //游戏宽度 320px

	/**
	 * 屏幕偏移：居中
	 */
	public static int offsetX = 0;
	/**
	 * Both stay 0 until MainActivity.onCreate sets them, so anything drawn earlier is not centred.
	 */
	public static int offsetY = 0;

	/**
	 * Returns 0 to base - 1 for a positive base: Math.random() is below 1, so the product is below
	 * base and the cast truncates, e.g. base 6 and 0.73 give 4.38, then 4. The trailing % base
	 * changes nothing here, and base 0 throws ArithmeticException from the integer remainder.
	 */
	public static int randomBelow(int base) {
		return (int) (Math.random() * base) % base;
	}

	public static String getDateString() {
		Time time = new Time();
		time.setToNow();
		// Time months run 0 to 11, hence the +1; parts are not zero-padded, so single-digit months
		// and days print as one digit.
		return String.valueOf(time.year) + "/"
				+ String.valueOf(time.month + 1) + "/"
				+ String.valueOf(time.monthDay);
	}

	/**
	 * Callers pass design-area positions; both endpoints get the same shift.
	 */
	public static void drawOffsetLine(Canvas g, Paint paint, int x, int y, int x1, int y1)	{
		g.drawLine(ScreenLayout.offsetX + x, ScreenLayout.offsetY + y,
				ScreenLayout.offsetX + x1, ScreenLayout.offsetY + y1, paint);
	}

	public static void drawOffsetBitmap(Canvas g, Paint paint, Bitmap image, int x, int y) {
		g.drawBitmap(image, ScreenLayout.offsetX + x, ScreenLayout.offsetY + y, paint);
	}

	/**
	 * Shows one w by h window of the image: with zero offsets, x 10, y 20, leftClip 40, topClip 0,
	 * w 20 and h 30, the clip spans 10 to 30 and the image is drawn at x -30, so its columns 40 to
	 * 59 appear.
	 */
	public static void drawClippedBitmap(Canvas g, Paint paint, Bitmap image, int x, int y, int leftClip, int topClip, int w, int h)	{
		// save and restore keep this clip from limiting later drawing on the same canvas.
		g.save();
		g.clipRect(ScreenLayout.offsetX + x, ScreenLayout.offsetY + y, ScreenLayout.offsetX + x + w, ScreenLayout.offsetY + y
				+ h);
		g.drawBitmap(image, ScreenLayout.offsetX + x - leftClip, ScreenLayout.offsetY + y - topClip, paint);
		g.restore();
	}

	/**
	 * As with Canvas.drawText, y is the text baseline, not its top.
	 */
	public static void drawOffsetText(Canvas g, Paint paint, String string, int x, int y) {
		g.drawText(string, ScreenLayout.offsetX + x, ScreenLayout.offsetY + y, paint);
	}

	// 返回 (-base, base) 内的随机整数，符号随机
	public static int randomSigned(int base) {
		int signedValue = (int) (Math.random() * base);
		// randomBelow(20) gives 0 to 19, so half the rolls negate; e.g. base 5, magnitude 3 and
		// roll 14 give -3. The magnitude is below base, so % base leaves it unchanged, but base 0
		// throws. Zero arises from both branches, so it is twice as likely as any other single
		// value.
		signedValue = (randomBelow(20) > 9 ? -signedValue : signedValue) % base;
		return signedValue;
	}

	/**
	 * 鱼的坐标
	 */
	public static int fishCoords[];

	/**
	 * 按钮坐标
	 */
	public static int buttonCoords[];

	/**
	 * 网兜的坐标
	 */
	public static int netCoords[];

	/**
	 * 数字的坐标
	 */
	public static int numberCoords[];

	/**
	 * 菜单元素坐标
	 */
	public static int menuCoords[];

	/**
	 * 表格坐标
	 */
	public static int tableCoords[];

	// init coordinate sets
	static {
		// Static blocks run once in source order when the class is initialised, so every table is
		// filled before it can be read. Slots 0, 1, 68, 72, 115, 117, 121 to 123 and 126 to 129
		// are never set and stay 0.
		fishCoords = new int[130];

		fishCoords[2] = 10;
		fishCoords[3] = 260;
		fishCoords[4] = 10;
		// Each later odd slot adds a multiple of 46 to fishCoords[3] and each even partner copies
		// fishCoords[2], so editing those two moves the whole run: 260, 306, 352, 398, 444.
		fishCoords[5] = fishCoords[3] + 46;
		fishCoords[6] = fishCoords[2];
		fishCoords[7] = fishCoords[3] + 92;
		fishCoords[8] = fishCoords[2];
		fishCoords[9] = fishCoords[3] + 138;
		fishCoords[10] = fishCoords[2];
		fishCoords[11] = fishCoords[3] + 184;
		// The same run continues at slots 124 and 125, giving 260 + 230 = 490.
		fishCoords[124] = fishCoords[2];
		fishCoords[125] = fishCoords[3] + 230;

		fishCoords[12] = 110;
		fishCoords[13] = 295;
		fishCoords[14] = 50;
		fishCoords[15] = 120;

		fishCoords[16] = 191;
		fishCoords[17] = 458;
		fishCoords[18] = 270;
		fishCoords[19] = 458;
		fishCoords[20] = -4;
		fishCoords[21] = 452;

		fishCoords[22] = 100;
		fishCoords[23] = 451;

		fishCoords[24] = 2;
		fishCoords[25] = 127;
		fishCoords[26] = 35;
		fishCoords[27] = 192;
		fishCoords[28] = 2;
		fishCoords[29] = 257;
		fishCoords[30] = 35;
		fishCoords[31] = 323;
		fishCoords[32] = 2;
		fishCoords[33] = 388;
		fishCoords[34] = 44;
		fishCoords[35] = 474;
		fishCoords[36] = 90;
		fishCoords[37] = 2;

		fishCoords[38] = 55;
		fishCoords[39] = 185;
		fishCoords[40] = 191;
		fishCoords[41] = 456;
		fishCoords[42] = 267;
		fishCoords[43] = 456;
		fishCoords[44] = -4;
		fishCoords[45] = 452;

		fishCoords[46] = 245;
		fishCoords[47] = 389;

		fishCoords[48] = 100;
		fishCoords[49] = 2;
		fishCoords[50] = 265;
		fishCoords[51] = 2;
		fishCoords[52] = 160;
		fishCoords[53] = 50;
		fishCoords[54] = 210;
		fishCoords[55] = 115;
		fishCoords[56] = 160;
		fishCoords[57] = 185;
		fishCoords[58] = 140;
		fishCoords[59] = 235;
		fishCoords[60] = 120;
		fishCoords[61] = 310;
		fishCoords[62] = 90;
		fishCoords[63] = 365;
		fishCoords[64] = 3;
		fishCoords[65] = 410;
		fishCoords[66] = 260;
		fishCoords[67] = 410;
		fishCoords[69] = 342;
		fishCoords[70] = 100;
		fishCoords[71] = 330;
		fishCoords[73] = 320;
		fishCoords[74] = 135;
		fishCoords[75] = 430;
		fishCoords[76] = 122;
		fishCoords[77] = 367;

		fishCoords[78] = 131;
		fishCoords[79] = 350;
		fishCoords[80] = 117;
		fishCoords[81] = 208;
		fishCoords[82] = 29;
		fishCoords[83] = 61;
		fishCoords[84] = 45;
		fishCoords[85] = 450;
		fishCoords[86] = 180;
		fishCoords[87] = 260;
		fishCoords[88] = 340;
		fishCoords[89] = 217;
		fishCoords[90] = 412;
		fishCoords[91] = 177;
		fishCoords[92] = 450;
		fishCoords[93] = 60;
		fishCoords[94] = 445;
		fishCoords[95] = 122;
		fishCoords[96] = 385;
		fishCoords[97] = 190;
		fishCoords[98] = 421;
		fishCoords[99] = 134;
		fishCoords[100] = 222;
		fishCoords[101] = 74;
		fishCoords[102] = 106;
		fishCoords[103] = 60;
		fishCoords[104] = 165;
		fishCoords[105] = 91;
		fishCoords[106] = 305;
		fishCoords[107] = 91;
		fishCoords[108] = 325;
		fishCoords[109] = 91;
		fishCoords[110] = 345;
		fishCoords[111] = 20;
		fishCoords[112] = 110;
		fishCoords[113] = 300;
		fishCoords[114] = 370;

		fishCoords[116] = 350;

		fishCoords[118] = 240;
		fishCoords[119] = 217;
		fishCoords[120] = 340;
	}
	static {
		// Slots 0 to 3 stay 0; the assignments below are not in index order, but each slot is
		// written once, so the order has no effect.
		buttonCoords = new int[54];

		buttonCoords[4] = 90;
		buttonCoords[5] = 340;
		buttonCoords[6] = 111;
		buttonCoords[7] = 352;
		buttonCoords[8] = 89;
		buttonCoords[9] = 384;

		buttonCoords[10] = 87;
		buttonCoords[11] = 389;
		buttonCoords[12] = 195;
		buttonCoords[13] = 389;

		buttonCoords[14] = 10;
		buttonCoords[15] = 160;

		buttonCoords[16] = 630;
		buttonCoords[17] = 25;

		buttonCoords[18] = 250;
		buttonCoords[19] = 50;

		buttonCoords[20] = 27;
		buttonCoords[21] = 22;

		buttonCoords[22] = 191;
		buttonCoords[23] = 22;

		buttonCoords[24] = 102;
		buttonCoords[25] = 8;

		buttonCoords[26] = 205;
		buttonCoords[27] = 1;

		buttonCoords[28] = 6;
		buttonCoords[29] = 80;

		buttonCoords[30] = 76;
		buttonCoords[31] = 90;

		buttonCoords[42] = 85;
		buttonCoords[43] = 85;

		buttonCoords[44] = 56;
		buttonCoords[45] = 87;

		buttonCoords[46] = 85;
		buttonCoords[47] = 87;

		buttonCoords[32] = 55;
		buttonCoords[33] = 84;
		buttonCoords[34] = 87;
		buttonCoords[35] = 83;

		buttonCoords[36] = 57;
		buttonCoords[37] = 92;
		buttonCoords[38] = 91;
		buttonCoords[39] = 93;

		buttonCoords[40] = 55;
		buttonCoords[41] = 85;

		buttonCoords[48] = 315;
		buttonCoords[49] = 400;
		buttonCoords[50] = 460;
		buttonCoords[51] = 80;
		buttonCoords[52] = 140;
		buttonCoords[53] = 200;
	}
	static {
		// Only slots 0 and 1 stay 0.
		netCoords = new int[36];

		netCoords[2] = -10;
		netCoords[3] = 240;
		netCoords[4] = 90;
		netCoords[5] = 379;
		netCoords[6] = 90;
		netCoords[7] = 420;
		netCoords[8] = 260;
		netCoords[9] = 425;
		netCoords[10] = 135;
		netCoords[11] = 470;
		netCoords[12] = 162;
		netCoords[13] = 273;
		netCoords[14] = 160;
		netCoords[15] = 317;
		netCoords[16] = 42;
		netCoords[17] = 456;
		netCoords[18] = 130;
		netCoords[19] = 190;
		netCoords[20] = 160;
		netCoords[21] = 233;
		// Slots 20 to 29 pair the value 160 with rising values from 233 to 405, spaced 41 to 44
		// apart.
		netCoords[22] = 160;
		netCoords[23] = 277;
		netCoords[24] = 160;
		netCoords[25] = 320;
		netCoords[26] = 160;
		netCoords[27] = 361;
		netCoords[28] = 160;
		netCoords[29] = 405;
		netCoords[30] = 40;
		netCoords[31] = 282;
		netCoords[32] = 135;
		netCoords[33] = 189;
		netCoords[34] = 225;
		netCoords[35] = 194;
	}
	static {
		// Slots 0, 1 and 4 are never set and stay 0.
		menuCoords = new int[64];
		
		menuCoords[2] = 183;
		menuCoords[3] = 109;
		menuCoords[5] = 396;
		menuCoords[6] = 135;
		menuCoords[7] = 445;

		// Slots 8 to 15 pair 12 with values stepping by 65, from 129 to 324.
		menuCoords[8] = 12;
		menuCoords[9] = 129;
		menuCoords[10] = 12;
		menuCoords[11] = 194;
		menuCoords[12] = 12;
		menuCoords[13] = 259;
		menuCoords[14] = 12;
		menuCoords[15] = 324;

		menuCoords[16] = 226;
		menuCoords[17] = 343;
		menuCoords[18] = 235;
		menuCoords[19] = 406;

		menuCoords[20] = 15;
		menuCoords[21] = 265;
		// Slots 22 to 31 pair values stepping by 53, from 34 to 246, with a constant 273.
		menuCoords[22] = 34;
		menuCoords[23] = 273;
		menuCoords[24] = 87;
		menuCoords[25] = 273;
		menuCoords[26] = 140;
		menuCoords[27] = 273;
		menuCoords[28] = 193;
		menuCoords[29] = 273;
		menuCoords[30] = 246;
		menuCoords[31] = 273;

		menuCoords[32] = 54;
		menuCoords[33] = 340;
		menuCoords[34] = 42;
		// Slots 34 to 43 pair 42, 97, 147, 202 and 257 with a constant 322.
		menuCoords[35] = 322;
		menuCoords[36] = 97;
		menuCoords[37] = 322;
		menuCoords[38] = 147;
		menuCoords[39] = 322;
		menuCoords[40] = 202;
		menuCoords[41] = 322;
		menuCoords[42] = 257;
		menuCoords[43] = 322;
		menuCoords[44] = 237;
		menuCoords[45] = 343;
		menuCoords[46] = 145;
		menuCoords[47] = 445;

		// Slots 48 to 57 pair 13 with values stepping by 20, from 26 to 106.
		menuCoords[48] = 13;
		menuCoords[49] = 26;
		menuCoords[50] = 13;
		menuCoords[51] = 46;
		menuCoords[52] = 13;
		menuCoords[53] = 66;
		menuCoords[54] = 13;
		menuCoords[55] = 86;
		menuCoords[56] = 13;
		menuCoords[57] = 106;

		menuCoords[58] = 60;
		menuCoords[59] = 160;
		menuCoords[60] = 60;
		menuCoords[61] = 287;

		menuCoords[62] = 230;
		menuCoords[63] = 287;
		
	}
	static {
		// Every one of the 62 slots is assigned, so none relies on the default 0.
		tableCoords = new int[62]; 

		tableCoords[0] = 150;
		tableCoords[1] = 36;

		tableCoords[2] = 1;
		tableCoords[3] = 22;
		tableCoords[4] = 59;
		tableCoords[5] = 41;
		tableCoords[6] = 94;
		tableCoords[7] = 41;

		tableCoords[8] = 284;
		tableCoords[9] = 58;

		tableCoords[10] = 230;
		tableCoords[11] = 35;
		tableCoords[12] = 32;
		tableCoords[13] = 75;
		tableCoords[14] = 75;
		tableCoords[15] = 91;
		tableCoords[16] = 47;
		tableCoords[17] = 103;
		tableCoords[18] = 64;
		tableCoords[19] = 74;
		tableCoords[20] = 80;
		tableCoords[21] = 80;
		tableCoords[22] = 119;
		tableCoords[23] = 58;
		tableCoords[24] = 94;
		tableCoords[25] = 53;
		tableCoords[26] = 85;
		tableCoords[27] = 66;
		tableCoords[28] = 81;
		tableCoords[29] = 84;
		tableCoords[30] = 46;
		tableCoords[31] = 46;
		tableCoords[32] = 97;
		tableCoords[33] = 22;

		tableCoords[34] = 10;
		tableCoords[35] = 17;
		tableCoords[36] = 67;
		tableCoords[37] = 35;
		tableCoords[38] = 57;
		tableCoords[39] = 35;
		tableCoords[40] = 200;
		tableCoords[41] = 150;

		tableCoords[42] = 40;
		tableCoords[43] = 30;
		tableCoords[44] = 116;
		tableCoords[45] = 55;
		tableCoords[46] = 6;
		tableCoords[47] = 2;
		tableCoords[48] = 10;
		tableCoords[49] = 15;

		tableCoords[50] = 152;
		tableCoords[51] = 45;

		tableCoords[52] = 237;
		tableCoords[53] = 41;

		tableCoords[54] = 45;
		tableCoords[55] = 31;
		tableCoords[56] = 72;
		tableCoords[57] = 46;
		tableCoords[58] = 100;
		tableCoords[59] = 76;

		tableCoords[60] = 80;
		tableCoords[61] = 90;
	}
	static {
		// Slots 0 to 39 form a grid of 20 pairs: pair k starts at index 2k, takes 43, 97, 150 or
		// 228 by k % 4, and 29 + 81 * (k / 4); e.g. k = 9 gives index 18 holding 97 and index 19
		// holding 191.
		numberCoords = new int[44];

		numberCoords[0] = 43;
		numberCoords[1] = 29;

		numberCoords[2] = 97;
		numberCoords[3] = 29;

		numberCoords[4] = 150;
		numberCoords[5] = 29;

		numberCoords[6] = 228;
		numberCoords[7] = 29;

		numberCoords[8] = 43;
		numberCoords[9] = 110;

		numberCoords[10] = 97;
		numberCoords[11] = 110;

		numberCoords[12] = 150;
		numberCoords[13] = 110;

		numberCoords[14] = 228;
		numberCoords[15] = 110;

		numberCoords[16] = 43;
		numberCoords[17] = 191;

		numberCoords[18] = 97;
		numberCoords[19] = 191;

		numberCoords[20] = 150;
		numberCoords[21] = 191;

		numberCoords[22] = 228;
		numberCoords[23] = 191;

		numberCoords[24] = 43;
		numberCoords[25] = 272;

		numberCoords[26] = 97;
		numberCoords[27] = 272;

		numberCoords[28] = 150;
		numberCoords[29] = 272;

		numberCoords[30] = 228;
		numberCoords[31] = 272;

		numberCoords[32] = 43;
		numberCoords[33] = 353;

		numberCoords[34] = 97;
		numberCoords[35] = 353;

		numberCoords[36] = 150;
		numberCoords[37] = 353;

		numberCoords[38] = 228;
		numberCoords[39] = 353;

		// Slots 40 to 43 stand outside that grid.
		numberCoords[40] = 25;
		numberCoords[41] = 450;

		numberCoords[42] = 35;
		numberCoords[43] = 50;
	}
}
