package app.ui;

/**
 * Each run builds a new LikeTask and executes it.
 */
public class ExecuteTaskRunnable implements Runnable {
    private final TouchOpenListener owner;

    public ExecuteTaskRunnable(TouchOpenListener touchListener) {
        this.owner = touchListener;
    }

    @Override
    public void run() {
        owner.owner.blog.new LikeTask().execute();
    }
}
