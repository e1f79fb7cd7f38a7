/*
 * Turns a mostly horizontal fling into a right or left callback on an optional SwipeListener,
 * while vertical or short flings are ignored and left unconsumed.
 */
package com.fenvoza.coaledu.widget;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class GestureListener extends GestureDetector.SimpleOnGestureListener {

	private static final int SWIPE_THRESHOLD = 100;
	private static final int SWIPE_VELOCITY_THRESHOLD = 100;

	private SwipeListener mSwipeListener;

	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

		// A fling from x=50 to x=250 gives distanceX 200, which is over the 100-pixel threshold,
		// so with enough speed it counts as a right swipe.
		float distanceX = e2.getX() - e1.getX();
		float distanceY = e2.getY() - e1.getY();

		// 水平方向的距离和速度都超过阈值时视为左右滑动
		if (Math.abs(distanceX) > Math.abs(distanceY) && Math.abs(distanceX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
			if (distanceX > 0) {
				onSwipeRight();
			} else {
				onSwipeLeft();
			}

			return true;
		}

		// Returning false lets other handlers still see the fling.
		return false;
	}

	private void onSwipeRight() {
		if (mSwipeListener != null) {
			mSwipeListener.onRight();
		}

	}

	private void onSwipeLeft() {
		if (mSwipeListener != null) {
			mSwipeListener.onLeft();
		}
	}

	public void setSwipeListener(SwipeListener swipeListener) {
		mSwipeListener = swipeListener;
	}

	public interface SwipeListener {
		public void onRight();

		public void onLeft();
	}

}
