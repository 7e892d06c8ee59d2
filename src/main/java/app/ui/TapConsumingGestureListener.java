package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

/**
 * Gesture listener that returns true from onSingleTapUp, so GestureDetector reports single taps as
 * handled. Other gestures keep SimpleOnGestureListener's default false.
 */
public class TapConsumingGestureListener extends GestureDetector.SimpleOnGestureListener {

    public TapConsumingGestureListener(CategoryItemTouchListener categoryItemTouchListener) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }
}
