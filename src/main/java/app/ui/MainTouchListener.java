/*
 * Touch handler that drags a view with the finger and records textView4's text as the selected
 * text. ACTION_DOWN stores the offset between the view and the finger in the activity. Each
 * ACTION_MOVE then places the view at the finger position plus that offset.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.elreto.premium_white.Main2Activity;

import app.util.AppUtils;

public class MainTouchListener implements View.OnTouchListener {

    public final Main2Activity activity;

    public MainTouchListener(Main2Activity main2Activity) {
        activity = main2Activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // Copies textView4's current text into selectedText on every touch event, before the action
        // is checked.
        activity.selectedText = activity.textView4.getText().toString();
        int action = event.getAction();
        switch (action) {
            // Example: a view at x 100 with the finger at raw x 250 gives an offset of -150; a
            // move to 300 then sets x to 150.
            case MotionEvent.ACTION_DOWN: {
                activity.dragOffsetX = view.getX() - event.getRawX();
                activity.dragOffsetY = view.getY() - event.getRawY();
                break;
            }

            case MotionEvent.ACTION_MOVE:
                ViewPropertyAnimator animator = view.animate().x(event.getRawX() + activity.dragOffsetX);
                AppUtils.animateY(event.getRawY(), activity.dragOffsetY, animator, 0L);
                break;
            default:
                return false;
        }
        // Returning true for down keeps the gesture's move events coming; up, cancel and other
        // actions return false.
        return true;
    }
}
