/*
 * Gesture listener whose onSingleTapUp returns true, so GestureDetector.onTouchEvent reports a
 * tap's finger-up as handled; the constructor argument is ignored.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class SingleTapListener extends GestureDetector.SimpleOnGestureListener {

    public SingleTapListener(RecyclerTouchListener recyclerTouchListener) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }
}
