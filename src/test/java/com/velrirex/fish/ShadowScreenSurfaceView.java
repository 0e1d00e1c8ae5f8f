package com.velrirex.fish;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowSurfaceView;

import java.util.concurrent.locks.ReentrantLock;

/**
 * The host's display: every SurfaceView's holder draws on the shared 320x569 bitmap `screen`.
 * A view that is not attached to a window (an old one after a restart) draws off screen.
 */
@Implements(SurfaceView.class)
public class ShadowScreenSurfaceView extends ShadowSurfaceView {
	public static final int WIDTH = 320, HEIGHT = 569;
	public static final Bitmap screen = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
	/** Held from lockCanvas to unlockCanvasAndPost, so a shot never sees half a frame. */
	public static final ReentrantLock lock = new ReentrantLock();
	/** Frames posted to the screen so far. */
	public static volatile int frames;
	/** Run on the drawing thread after each frame is posted, while the screen is still held: a test's look at every frame. */
	public static volatile Runnable afterFrame;

	@RealObject
	private SurfaceView realView;
	private final Holder holder = new Holder();

	@Implementation
	@Override
	protected SurfaceHolder getHolder() {
		return holder;
	}

	@Implementation
	@Override
	protected void onAttachedToWindow() {
		for (SurfaceHolder.Callback callback : holder.getCallbacks())
			callback.surfaceCreated(holder);
		holder.emitSurfaceChanged(PixelFormat.RGBA_8888, WIDTH, HEIGHT);
	}

	private class Holder extends FakeSurfaceHolder {
		private Bitmap offScreen;

		@Override
		public Canvas lockCanvas() {
			if (!realView.isAttachedToWindow()) {
				if (offScreen == null)
					offScreen = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
				return new Canvas(offScreen);
			}
			lock.lock();
			return new Canvas(screen);
		}

		@Override
		public Canvas lockCanvas(Rect dirty) {
			return lockCanvas();
		}

		@Override
		public void unlockCanvasAndPost(Canvas canvas) {
			if (lock.isHeldByCurrentThread()) {
				try {
					frames++;
					Runnable look = afterFrame;
					if (look != null)
						look.run();
				} finally {
					lock.unlock();
				}
			}
		}

		@Override
		public Rect getSurfaceFrame() {
			return new Rect(0, 0, WIDTH, HEIGHT);
		}
	}
}
