package app.ui;

import com.elreto.premium_white.PagerFavouriteActivity;

import androidx.appcompat.app.ActionBar;

/**
 * Calls task.hide() when run. The activity argument is not kept.
 */
public class DeferredRunnable implements Runnable {
    public final ActionBar task;

    public DeferredRunnable(final PagerFavouriteActivity activity, final ActionBar task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.hide();
    }
}
