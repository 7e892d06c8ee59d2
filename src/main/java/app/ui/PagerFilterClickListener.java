/*
 * Click handler that replaces the current PagerActivity with FilterActivity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.elreto.premium_white.FilterActivity;
import com.elreto.premium_white.PagerActivity;

/**
 * Opens the meme filter. FilterActivity's save starts a new PagerActivity with the filter URLs, so
 * this one is closed (PagerActivity.pager is static and belongs to one screen at a time).
 */
public class PagerFilterClickListener implements View.OnClickListener {

    public final PagerActivity activity;

    public PagerFilterClickListener(PagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The application context is enough to build the intent because it only names the target
        // class; the start itself goes through the activity.
        Intent intent = new Intent(activity.getApplicationContext(), FilterActivity.class);
        activity.startActivity(intent);
        // Finishing right after the start removes this pager from the back stack, so going back
        // from the filter does not return to it.
        activity.finish();
    }
}
