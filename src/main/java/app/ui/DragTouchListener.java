package app.ui;

import android.view.MotionEvent;
import android.view.View;

import app.util.AppUtils;

import com.elreto.premium_white.Main3Activity;

/**
 * Drags the touched view with the finger, keeping offsets in the activity's dragOffsetX and
 * dragOffsetY.
 */
public class DragTouchListener implements View.OnTouchListener {

    public final Main3Activity activity;

    public DragTouchListener(Main3Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        this.activity.selectedText = this.activity.label1.getText().toString();

        switch (motionEvent.getAction()) {
            // ACTION_DOWN stores view minus finger position: view x 100 with finger at 150 gives
            // dragOffsetX -50.
            case MotionEvent.ACTION_DOWN:
                this.activity.dragOffsetX = view.getX() - motionEvent.getRawX();
                this.activity.dragOffsetY = view.getY() - motionEvent.getRawY();
                break;
            // ACTION_MOVE keeps that offset: a finger at 200 moves the view to 150.
            case MotionEvent.ACTION_MOVE:
                AppUtils.animateY(motionEvent.getRawY(), this.activity.dragOffsetY, view.animate().x(motionEvent.getRawX() + this.activity.dragOffsetX), 0L);
                break;
            // Other actions are not consumed.
            default :
                return false;
        }
        return true;
    }
}
