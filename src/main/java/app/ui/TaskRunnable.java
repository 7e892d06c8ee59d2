package app.ui;

import androidx.appcompat.app.ActionBar;

import com.elreto.premium_white.PagerActivity;

/**
 * Runs task.hide() on whichever thread executes it, and the activity argument is unused.
 */
public class TaskRunnable implements Runnable {

    public final ActionBar task;

    public TaskRunnable(final PagerActivity activity, final ActionBar task) {
            this.task = task;
    }

    @Override
    public void run() {
        this.task.hide();
    }
}
