/*
 * Shows a BlogViewHolder's show-more button only when its description runs past two lines, and
 * hides it otherwise.
 */
package app.ui;

import android.view.View;

public class ToggleButtonVisibilityRunnable implements Runnable {
    public final BlogAdapter.BlogViewHolder holder;

    public ToggleButtonVisibilityRunnable(BlogAdapter blogAdapter, BlogAdapter.BlogViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void run() {
        // getLineCount is only meaningful after the text has been laid out. A description of
        // exactly two lines hides the button.
        if(holder.descriptionView.getLineCount()>2) {
            holder.showMoreButton.setVisibility(View.VISIBLE);
        }
        else {
            holder.showMoreButton.setVisibility(View.GONE);
        }

    }
}
