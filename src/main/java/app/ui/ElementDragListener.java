/*
 * Drags a view with the finger and stores label2's text as the activity's selected text on each
 * touch event, even the events it does not consume.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.elreto.premium_white.Main4Activity;

public class ElementDragListener implements View.OnTouchListener{

    public final Main4Activity activity;


    public ElementDragListener(Main4Activity activity) {
        this.activity = activity;

    }


    @Override
    public boolean onTouch(View view, MotionEvent event) {

        activity.selectedText = activity.label2.getText().toString();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // The offsets are fields on the activity, so each ACTION_MOVE relies on the
                // ACTION_DOWN that set them just before.
                activity.dragOffsetX = view.getX() - event.getRawX();
                activity.dragOffsetY = view.getY() - event.getRawY();

                break;
            case MotionEvent.ACTION_MOVE:

                // setDuration(0) makes the animator jump at once to the raw touch point plus the
                // stored offset.
                view.animate().x(event.getRawX() + activity.dragOffsetX).y(event.getRawY() + activity.dragOffsetY).setDuration(0).start();

                break;
            default:
                return false;
        }

        return true;
    }
}
