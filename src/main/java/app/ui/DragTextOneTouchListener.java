/*
 * Drags the touched view with the finger and, on every event, sets the activity's selectedText to
 * label3's text. DOWN stores the gap between view and finger in dragOffsetX/Y, which are shared
 * with DragTextTwoTouchListener; MOVE places the view at the finger plus that gap.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewPropertyAnimator;

import com.elreto.premium_white.Main4Activity;

public class DragTextOneTouchListener implements View.OnTouchListener {

    public final Main4Activity activity;
    public DragTextOneTouchListener(Main4Activity activity) {
        
    	this.activity = activity;
    }

	@Override
	public boolean onTouch(View v, MotionEvent event) {

		// Dragging the View
    	
    	activity.selectedText = activity.label3.getText().toString();
    	
    	switch (event.getAction()) {
    	case MotionEvent.ACTION_DOWN:
    		
    		// Example: the view is at x 100 and the finger at raw x 250, so the offset is -150;
    		// moving the finger to 300 puts the view at 150.
    		activity.dragOffsetX = v.getX() - event.getRawX();
    		activity.dragOffsetY = v.getY() - event.getRawY();
    		break;
    		
    	case MotionEvent.ACTION_MOVE:    		
    		
    		ViewPropertyAnimator animator =
    		v.animate()
			 .x(event.getRawX() + activity.dragOffsetX);

    		animator.y(event.getRawY() + activity.dragOffsetY).setDuration(0L).start();
    		break;
    		
    	default:
    		
    		// UP, CANCEL and other actions are left unconsumed.
    		return false;
    	}
    	
    	return true;
	}
}
