package app.ui;

import androidx.appcompat.app.ActionBar;

import com.elreto.premium_white.PagerActivity;

/**
 * Runs actionBar.hide() on whichever thread executes it, and the activity argument is unused.
 */
public class TaskRunnable implements Runnable {

    public final ActionBar actionBar;

    public TaskRunnable(final PagerActivity activity, final ActionBar actionBar) {
            this.actionBar = actionBar;
    }

    @Override
    public void run() {
        this.actionBar.hide();
    }
}
