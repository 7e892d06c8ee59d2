/*
 * Gesture listener that reports every single tap-up as handled by returning true; the other
 * gestures keep the default false of SimpleOnGestureListener.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class TapConsumingGestureListener2 extends GestureDetector.SimpleOnGestureListener {

    public TapConsumingGestureListener2(HomeItemTouchListener touchListener) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }
}
