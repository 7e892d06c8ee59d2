/*
 * Lets the user drag a view with one finger without touching any text. ACTION_DOWN stores the
 * offset from the raw touch point to the view's position in activity fields shared with other
 * listeners; ACTION_MOVE places the view at the touch point plus that offset. Other actions return
 * false.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.elreto.premium_white.Main5Activity;

public class Main5PlainDragListener implements View.OnTouchListener {
    public final Main5Activity activity;

    public Main5PlainDragListener(final Main5Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent event) {

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.dragOffsetX = view.getX() - event.getRawX();
                activity.dragOffsetY = view.getY() - event.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:

                // Zero duration makes the move instant, so the view tracks the finger without lag.
                view.animate().x(event.getRawX() + activity.dragOffsetX).y(event.getRawY() + activity.dragOffsetY).setDuration(0).start();

                break;

            default:
                return false;
        }

        return true;
    }
}
