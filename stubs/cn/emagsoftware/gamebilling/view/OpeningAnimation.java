// Stand-in for a billing SDK's opening view that can't be had here: two labelled halves,
// sound on above and sound off below; a tap completes it once with true (upper) or false (lower).
package cn.emagsoftware.gamebilling.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.MotionEvent;
import android.view.View;

import cn.emagsoftware.gamebilling.api.GameInterface;

public class OpeningAnimation extends View {
	private GameInterface.AnimationCompleteCallback callback;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public OpeningAnimation(Context context, GameInterface.AnimationCompleteCallback callback) {
		super(context);
		this.callback = callback;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int w = getWidth(), h = getHeight();
		paint.setColor(Color.rgb(40, 120, 200));
		canvas.drawRect(0, 0, w, h / 2, paint);
		paint.setColor(Color.rgb(90, 90, 90));
		canvas.drawRect(0, h / 2, w, h, paint);
		paint.setColor(Color.WHITE);
		paint.setTextSize(20);
		paint.setTextAlign(Paint.Align.CENTER);
		canvas.drawText("开启音效 sound on", w / 2, h / 4, paint);
		canvas.drawText("关闭音效 sound off", w / 2, h * 3 / 4, paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		int action = event.getActionMasked();
		if (callback != null && (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP)) {
			GameInterface.AnimationCompleteCallback done = callback;
			callback = null;
			done.onAnimationCompleted(event.getY() < getHeight() / 2f);
		}
		return true;
	}

	/** Lets the view go: no more taps are answered. */
	public void destroySplash() {
		callback = null;
	}
}
