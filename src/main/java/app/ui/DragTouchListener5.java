package app.ui;

import android.view.MotionEvent;
import android.view.View;

import com.elreto.premium_white.Main4Activity;

public class DragTouchListener5 implements View.OnTouchListener {

    public DragTouchListener5 (Main4Activity activity) {
        this.activity = activity;
    }

    public final Main4Activity activity;


    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {

        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:

                // Stores the offset from the finger to the view's corner in dragOffsetX and
                // dragOffsetY, so later moves keep that gap and the view does not jump. A view at x
                // 50 touched at 80 gives -30.
                activity.dragOffsetX = view.getX() - motionEvent.getRawX();
                activity.dragOffsetY = view.getY() - motionEvent.getRawY();

                break;

            case MotionEvent.ACTION_MOVE:

                view.animate()
                        .x(motionEvent.getRawX() + activity.dragOffsetX)
                        .y(motionEvent.getRawY() + activity.dragOffsetY)
                        .setDuration(0)
                        .start();
                break;


            default:
                // Returning false leaves every other action unhandled.
                return false;
        }
        return true;

    }
}
