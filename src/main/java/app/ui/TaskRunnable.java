package app.ui;

import com.elreto.premium_white.PagerActivity;

/**
 * Runs task.f() on whichever thread executes it, and the activity argument is unused.
 */
public class TaskRunnable implements Runnable {

    public final b.b.a.a_2 task;

    public TaskRunnable(final PagerActivity activity, final b.b.a.a_2 task) {
            this.task = task;
    }

    @Override
    public void run() {
        this.task.f();
    }
}
