/*
 * Gesture listener that reports every single tap-up as handled by returning true; the constructor
 * argument is ignored.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class TapDetectorListener extends GestureDetector.SimpleOnGestureListener {
    public TapDetectorListener(HomeTouchListener touchListener) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }
}
