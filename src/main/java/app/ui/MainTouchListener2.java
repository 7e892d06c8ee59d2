/*
 * Touch handler that moves a view along with the finger. A down event stores the view-to-finger
 * offsets in the activity's dragOffsetX and dragOffsetY, fields MainTouchListener also writes.
 * Each move then animates the view to the raw finger position plus those offsets.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.elreto.premium_white.Main2Activity;

import app.util.AppUtils;

/**
 * Drags a view with one finger, like MainTouchListener but without saving selectedText.
 */
public class MainTouchListener2 implements View.OnTouchListener {

    public final Main2Activity activity;

    public MainTouchListener2(Main2Activity main2Activity) {
        activity = main2Activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN: {
                activity.dragOffsetX = view.getX() - event.getRawX();
                activity.dragOffsetY = view.getY() - event.getRawY();
                break;
            }

            // AppUtils.animateY gets the raw Y, the stored Y offset, the animator already set for
            // X, and 0L.
            case MotionEvent.ACTION_MOVE:
                ViewPropertyAnimator animator = view.animate().x(event.getRawX() + activity.dragOffsetX);
                AppUtils.animateY(event.getRawY(), activity.dragOffsetY, animator, 0L);
                break;
            // Up, cancel and other actions are not consumed.
            default:
                return false;
        }
        return true;
    }
}
