/*
 * Lets the user drag a view across the screen, recording label3's text as the selected text on
 * every touch. The offset between finger and view is taken on the press and added back on each
 * move. That offset is stored on the activity rather than in this object.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.elreto.premium_white.Main3Activity;

/**
 * TOUCH: Drag Empty Text
 */
public class DragTouchListener2 implements View.OnTouchListener {
    /**
     * Shares dragOffsetX/dragOffsetY and selectedText with AltDragTouchListener, so the two
     * listeners write the same fields.
     */
    private final Main3Activity activity;

    public DragTouchListener2(Main3Activity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // This is rewritten on every event, moves included, so any touch on the view makes
        // label3's text the selection.
        activity.selectedText = activity.label3.getText().toString();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Example: a view with y=400 pressed at rawY=420 gives an offset of -20.
                activity.dragOffsetX = view.getX() - event.getRawX();
                activity.dragOffsetY = view.getY() - event.getRawY();
                break;

            case MotionEvent.ACTION_MOVE:
                // A later move to rawY=520 places the view at y=500. The point that was touched
                // stays under the finger, and duration 0 applies it at once.
                view.animate()
                        .x(event.getRawX() + activity.dragOffsetX)
                        .y(event.getRawY() + activity.dragOffsetY)
                        .setDuration(0)
                        .start();
                break;

            default:
                // Any other action, such as release or cancel, is returned as not consumed.
                return false;
        }

        return true;
    }
}
