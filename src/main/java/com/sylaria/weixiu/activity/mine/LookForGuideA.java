/*
 * Shows four guide images in turn on one ImageView and steps through them with horizontal flings.
 * Touches on the image go to a GestureDetector, which calls this activity's gesture methods; only
 * onFling changes the image. A left fling past the last image finishes the activity, and a right
 * fling on the first does nothing.
 */
package com.sylaria.weixiu.activity.mine;

import android.os.Bundle;
import android.view.GestureDetector;
import android.view.GestureDetector.OnGestureListener;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnTouchListener;
import android.widget.ImageView;

import com.sylaria.weixiu.R;
import com.sylaria.weixiu.baseactivity.BaseActivity;

public class LookForGuideA extends BaseActivity implements
		OnGestureListener, OnTouchListener {
	private ImageView imageView;
	private int currentIndex = 0; // guide index
	public Boolean finished = false;

	// guide image
	private int guideImages[] = new int[] { R.drawable.daotu1,
			R.drawable.daotu2, R.drawable.daotu3, R.drawable.daotu4 };

	private GestureDetector gestureDetector; // use GestureDetector class detect
												// gesture movement

	private int swipeThreshold = 20; // travel range control
	/**
	 * Zero means any fling with nonzero horizontal speed passes the velocity check.
	 */
	private int velocityThreshold = 0; // velocity range control

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_guide);
		
		imageView = (ImageView) findViewById(R.id.iv);
		imageView.setBackgroundDrawable(getResources().getDrawable(
				guideImages[0]));
		
		imageView.setOnTouchListener(this);
		// onDown returns false, so without a long-clickable view the ImageView would not take the
		// down event, and the detector would miss the rest of the fling.
		imageView.setLongClickable(true);
		gestureDetector = new GestureDetector(this);
	}
	
	@Override
	public boolean onTouch(View arg0, MotionEvent arg1) {
		return gestureDetector.onTouchEvent(arg1);
	}

	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		// handle the gesture movement
		if (e1.getX() - e2.getX() > swipeThreshold
				&& Math.abs(velocityX) > velocityThreshold) { // left swipe
			currentIndex++;
			// For example, on the fourth image index 3 becomes 4, which exceeds 3, so it is
			// clamped back and the guide closes.
			if (currentIndex > guideImages.length - 1) {
				currentIndex = guideImages.length - 1;
				finish();
			} else {
				imageView.setBackgroundDrawable(getResources().getDrawable(
						guideImages[currentIndex]));
			}

		} else if (e2.getX() - e1.getX() > swipeThreshold
				&& Math.abs(velocityX) > velocityThreshold) { // right swipe
			currentIndex--;
			// On the first image a right fling makes the index -1, which is reset to 0 and the
			// image is left as it is.
			if (currentIndex < 0) {
				currentIndex = 0;
			} else {
				imageView.setBackgroundDrawable(getResources().getDrawable(
						guideImages[currentIndex]));
			}

		}

		return true;
	}

	@Override
	public void onLongPress(MotionEvent e) {

	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {

	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

}
