/*
 * Gesture listener that claims single taps and nothing else.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class SingleTapListener2 extends GestureDetector.SimpleOnGestureListener {
    public SingleTapListener2(final FavouriteItemTouchListener listener) {
    }

    /**
     * Returning true makes GestureDetector.onTouchEvent report true for a tap's up event; other
     * gestures keep the default false.
     */
    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }
}
