/*
 * Lets the user drag a view across the screen, recording label4's text as the selected text on
 * every touch. The grab offset is saved on the press and reused on each move. Those offsets live
 * on the activity, so this listener and any other that writes them share one drag state.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.elreto.premium_white.Main3Activity;

/**
 * TOUCH: Alt Drag Empty Text
 */
public class AltDragTouchListener implements View.OnTouchListener {
    /**
     * Same drag as DragTouchListener2 but reads label4. It shares dragOffsetX/dragOffsetY with that
     * listener.
     */
    private final Main3Activity activity;

    public AltDragTouchListener(Main3Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // This runs for every touch event, moves included, so selectedText is reset to label4's
        // text whenever the view is touched.
        activity.selectedText = activity.label4.getText().toString();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // This stores how far the finger is from the view's corner. For example, if the
                // view is at x=100 and the finger presses at rawX=150, the offset is -50.
                activity.dragOffsetX = view.getX() - event.getRawX();
                activity.dragOffsetY = view.getY() - event.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                // With that offset, a move to rawX=200 puts the view at x=150, so the same point
                // stays under the finger. A duration of 0 makes the jump immediate.
                view.animate()
                        .x(event.getRawX() + activity.dragOffsetX)
                        .y(event.getRawY() + activity.dragOffsetY)
                        .setDuration(0)
                        .start();
                break;

            default:
                // Returning false for other actions, such as release, leaves those events
                // unconsumed.
                return false;
        }

        return true;
    }
}
