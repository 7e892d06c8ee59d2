/*
 * Touch handler that drags a view with the finger, keeping the offset in the activity between
 * presses and moves; every event also copies textView3's text into selectedText.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.elreto.premium_white.Main2Activity;

public class DragTouchListener8 implements View.OnTouchListener {

    public final Main2Activity activity;

    public DragTouchListener8(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        activity.selectedText = activity.textView3.getText().toString();
        // Returning true for down and move keeps the gesture's later events coming here; other
        // actions return false.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:

                // Example: view at x 100, finger at raw x 250 gives offset -150; a move to 300
                // places the view at 150.
                activity.dragOffsetX = view.getX() - event.getRawX();
                activity.dragOffsetY = view.getY() - event.getRawY();

                break;
            case MotionEvent.ACTION_MOVE:
                view.animate()
                        .x(event.getRawX() + activity.dragOffsetX)
                        .y(event.getRawY() + activity.dragOffsetY)
                        .setDuration(0)
                        .start();
                break;
            default:
                return false;
        }
        return true;
    }

}
