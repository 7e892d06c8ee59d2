package app.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.elreto.premium_white.Main5Activity;

import app.util.AppUtils;

/**
 * Drags the touched view with the finger, using raw screen coordinates.
 */
public class DragTouchListener6 implements View.OnTouchListener {
    public final Main5Activity activity;

    public DragTouchListener6(Main5Activity activity) {
        this.activity = activity;
    }


    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Records labelOne's text on every event, whichever view is touched.
        activity.selectedText = activity.labelOne.getText().toString();
        switch (event.getAction()) {
            // dragOffsetX and dragOffsetY hold the offset from the finger to the view.
            case MotionEvent.ACTION_DOWN:
                activity.dragOffsetX = v.getX() - event.getRawX();
                activity.dragOffsetY = v.getY() - event.getRawY();
                break;
            // With the view at x 100 and the finger down at 130, the offset is
            // -30, so a finger at 200 moves the view to 170.
            case MotionEvent.ACTION_MOVE:
                ViewPropertyAnimator animX = v.animate().x(event.getRawX() + activity.dragOffsetX);
                AppUtils.animateY(event.getRawY(), activity.dragOffsetY, animX, 0L);
                break;
            default:
                // Up and other actions return false and are not consumed.
                return false;
        }
        return true;
    }
}
