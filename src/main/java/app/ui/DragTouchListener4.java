/*
 * Lets a view be dragged with a finger and stores label1's text as the activity's selected text on
 * every touch event, including the events it ignores.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.elreto.premium_white.Main4Activity;

public class DragTouchListener4 implements View.OnTouchListener{

    public final Main4Activity activity;

    public DragTouchListener4(Main4Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {

        activity.selectedText = activity.label1.getText().toString();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The offset is kept on the activity: a view at x 100 touched at raw x 130 gives
                // -30, so a move to 180 places the view at 150.
                activity.dragOffsetX = view.getX() - event.getRawX();
                activity.dragOffsetY = view.getY() - event.getRawY();

                break;
            case MotionEvent.ACTION_MOVE:
                view.animate().x(event.getRawX() + activity.dragOffsetX).y(event.getRawY() + activity.dragOffsetY).setDuration(0).start();
                break;
            default:
                // Returning false for other actions, such as ACTION_UP, leaves the event
                // unconsumed.
                return false;
        }
        return true;
    }
}
