/*
 * For each touch event on its view, posts a runnable to the UI thread that executes a new
 * LikeTask. Returning false leaves the event unconsumed.
 */
package app.ui;

import android.view.MotionEvent;
import android.view.View;

public class TouchOpenListener implements View.OnTouchListener {
    public final BlogTouchListener owner;

    public TouchOpenListener(BlogTouchListener blogTouchListener) {
        this.owner = blogTouchListener;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        owner.blog.activity.runOnUiThread(new ExecuteTaskRunnable(this));
        return false;
    }
}
