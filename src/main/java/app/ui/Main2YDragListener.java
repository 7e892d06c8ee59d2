/*
 * The grip offset and selectedText are activity fields, so every listener sharing them overwrites
 * the last. ACTION_DOWN stores the gap between the view's position and the raw screen touch point;
 * each ACTION_MOVE moves the view to the new touch point plus that gap. Other actions return false
 * and are not consumed.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.elreto.premium_white.Main2Activity;

/**
 * Drags the view under the finger and copies textView2's text to selectedText.
 */
public class Main2YDragListener implements View.OnTouchListener {
    public final Main2Activity activity;

    public Main2YDragListener(final Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(final View view, final MotionEvent event) {

        activity.selectedText = activity.textView2.getText().toString();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                activity.dragOffsetX = view.getX() - event.getRawX();
                activity.dragOffsetY = view.getY() - event.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:

                // Example: view at y 300 touched at raw y 340 gives offset -40; at raw y 400 the
                // view goes to 360.
                view.animate().x(event.getRawX() + activity.dragOffsetX).y(event.getRawY() + activity.dragOffsetY).setDuration(0).start();

                break;

            default:
                return false;
        }

        return true;
    }
}
