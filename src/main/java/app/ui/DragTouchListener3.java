package app.ui;

import android.view.MotionEvent;
import android.view.View;

import app.util.AppUtils;

import com.elreto.premium_white.Main3Activity;

/**
 * Drags a view with the finger while keeping the grab point under the touch.
 */
public class DragTouchListener3 implements View.OnTouchListener {
    public final Main3Activity activity;

    public DragTouchListener3(Main3Activity main3Activity) {
        this.activity = main3Activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            // The offsets are stored on the activity, not on the view.
            case MotionEvent.ACTION_DOWN:
                // Remember the offset between the touch point and the view's position
                this.activity.dragOffsetX = v.getX() - event.getRawX();
                this.activity.dragOffsetY = v.getY() - event.getRawY();
                break;
            // Example: a view at x=100 touched at rawX=150 gives dragOffsetX=-50. Moving to
            // rawX=200 places x at 150.
            case MotionEvent.ACTION_MOVE:
                AppUtils.animateY(event.getRawY(), this.activity.dragOffsetY, v.animate().x(event.getRawX() + this.activity.dragOffsetX), 0L);
                break;
            // Other actions, including ACTION_UP, return false, so they are not consumed.
            default:
                return false;
        }
        return true;
    }
}
