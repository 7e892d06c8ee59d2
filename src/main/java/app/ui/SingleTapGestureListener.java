/*
 * Reports every single tap-up as handled by returning true, so a GestureDetector using it reports
 * taps; the host argument is ignored.
 */
package app.ui;

import android.view.GestureDetector;
import android.view.MotionEvent;

public class SingleTapGestureListener extends GestureDetector.SimpleOnGestureListener {
    public SingleTapGestureListener(RecyclerTouchListener2 host) {
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return true;
    }
}
