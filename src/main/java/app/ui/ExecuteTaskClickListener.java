/*
 * Starts a new PagerActivity.LoadMemesTask on each click. The task is created as an inner instance
 * bound to this activity, so repeated clicks create separate tasks.
 */
package app.ui;

import android.view.View;

import com.elreto.premium_white.PagerActivity;

public class ExecuteTaskClickListener implements View.OnClickListener {


    public final PagerActivity activity;

    public ExecuteTaskClickListener(PagerActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onClick(View v) {

        activity.new LoadMemesTask().execute();

    }
}
