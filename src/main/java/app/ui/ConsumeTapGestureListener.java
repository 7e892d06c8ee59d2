/*
 * Gesture listener that reports every single tap-up as consumed. The constructor ignores its
 * argument.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class ConsumeTapGestureListener extends GestureDetector.SimpleOnGestureListener {
    public ConsumeTapGestureListener(AllVideoTouchListener allVideoTouchListener) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        return true;
    }
}
