/*
 * Touch handler that stores label2's text as the activity's selected text and moves the touched
 * view with the finger.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import app.util.AppUtils;

import com.elreto.premium_white.Main3Activity;

/**
 * Same drag as DragTouchListener, sharing the activity's dragOffsetX and dragOffsetY, but
 * selectedText comes from label2.
 */
public class DragTextTouchListener implements View.OnTouchListener {

    public final Main3Activity activity;

    public DragTextTouchListener(Main3Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Runs on every event, not only ACTION_DOWN, so selectedText is refreshed throughout the
        // touch.
        this.activity.selectedText = this.activity.label2.getText().toString();
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // View y 200 with the finger at raw y 260 gives dragOffsetY -60.
                this.activity.dragOffsetX = view.getX() - motionEvent.getRawX();
                this.activity.dragOffsetY = view.getY() - motionEvent.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The new x is finger x plus dragOffsetX; raw y, dragOffsetY, the animator set to
                // that x and a zero duration go to AppUtils.animateY.
                AppUtils.animateY(motionEvent.getRawY(), this.activity.dragOffsetY, view.animate().x(motionEvent.getRawX() + this.activity.dragOffsetX), 0L);
                break;
            // UP, CANCEL and other actions return false, leaving the event unconsumed.
            default :
                return false;
        }
        return true;
    }
}
