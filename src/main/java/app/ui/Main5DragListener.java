/*
 * Lets the user drag a view with one finger, copying labelFour's text into the activity's
 * selectedText on every touch event. ACTION_DOWN stores the offset from the raw touch point to the
 * view's position in the activity; ACTION_MOVE places the view at the new touch point plus that
 * offset. Other actions return false.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.elreto.premium_white.Main5Activity;

public class Main5DragListener implements View.OnTouchListener {
    public final Main5Activity activity;

    public Main5DragListener(final Main5Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent event) {
        activity.selectedText = activity.labelFour.getText().toString();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.dragOffsetX = view.getX() - event.getRawX();
                activity.dragOffsetY = view.getY() - event.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:

                // Example: view at x 20 touched at raw x 80 gives offset -60; at raw x 130 the
                // view moves to 70.
                view.animate().x(event.getRawX() + activity.dragOffsetX).y(event.getRawY() + activity.dragOffsetY).setDuration(0).start();

                break;

            default:
                return false;
        }

        return true;
    }
}
