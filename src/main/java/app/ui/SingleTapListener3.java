/*
 * Gesture listener that claims every single tap by returning true on finger lift, which makes
 * VideoTouchListener's tap check succeed.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class SingleTapListener3 extends GestureDetector.SimpleOnGestureListener {

    public SingleTapListener3(VideoTouchListener videoTouchListener) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {

        return true;
    }
}
