/*
 * Lets the user drag a view by the point where it was grabbed, and sets Main5Activity's
 * selectedText to labelTwo's text on every touch event.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.elreto.premium_white.Main5Activity;

public class DragTouchListener7 implements View.OnTouchListener {
    public final Main5Activity activity;

    public DragTouchListener7(Main5Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        activity.selectedText=activity.labelTwo.getText().toString();
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                activity.dragOffsetX = view.getX() - event.getRawX();
                activity.dragOffsetY = view.getY() - event.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                // Example: a view at x=100 touched at rawX=150 gives an offset of -50. A move to
                // rawX=200 places the view at x=150, which keeps the grab point under the finger.
                // A duration of 0 makes the jump immediate.
                view.animate().x(event.getRawX() + activity.dragOffsetX).y(event.getRawY() + activity.dragOffsetY).setDuration(0L).start();
                break;
            default:
                return false;
        }
        return true;
    }
}
