package app.ui;

import com.elreto.premium_white.PagerFavouriteActivity;

import b.b.a.a_2;

/**
 * Calls task.f() when run. The activity argument is not kept.
 */
public class DeferredRunnable implements Runnable {
    public final a_2 task;

    public DeferredRunnable(final PagerFavouriteActivity activity, final a_2 task) {
        this.task = task;
    }

    @Override
    public void run() {
        task.f();
    }
}
