/*
 * Gesture listener that reports every single tap-up as consumed. Its constructor ignores the touch
 * listener passed in.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class ConsumeTapGestureListenerTwo extends GestureDetector.SimpleOnGestureListener {
    public ConsumeTapGestureListenerTwo(SubCategoryTouchListener subCategoryTouchListener) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent event) {
        return true;
    }
}
