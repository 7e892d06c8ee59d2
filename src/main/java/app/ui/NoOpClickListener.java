/*
 * A click handler that does nothing; the BlogTouchListener argument is not kept.
 */
package app.ui;

import android.view.View;

public class NoOpClickListener implements View.OnClickListener {
    public NoOpClickListener(BlogTouchListener blogTouchListener) {
        // Do nothing
    }

    @Override
    public void onClick(View v) {
        // Do nothing
    }
}
