/*
 * Lets the user drag a view and sets Main5Activity's selectedText to labelThree's text.
 * ACTION_DOWN stores the gap between the view and the finger in the activity's drag offset fields.
 * Each ACTION_MOVE then places the view at the finger position plus that gap.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.elreto.premium_white.Main5Activity;

public class SecondDragTouchListener implements View.OnTouchListener {
    public final Main5Activity activity;

    public SecondDragTouchListener(Main5Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        float newX  = event.getRawX();
        float newY = event.getRawY();
        // The selection is set on every event, before the action is checked, so even ignored
        // actions update it.
        activity.selectedText=activity.labelThree.getText().toString();
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                activity.dragOffsetX = view.getX() - event.getRawX();
                activity.dragOffsetY = view.getY() - event.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                view.animate().x(event.getRawX() + activity.dragOffsetX).y(event.getRawY() + activity.dragOffsetY).setDuration(0L).start();
                break;
            default:
                return false;
        }
        // Consuming ACTION_DOWN is what lets the view receive the later move events of the same
        // gesture.
        return true;
    }
}
