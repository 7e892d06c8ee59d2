/*
 * Click handler that keeps no state of its own and calls sharePostImage on the blog screen reached
 * through its BlogTouchListener holder.
 */
package app.ui;

import android.view.View;

public class ForwardClickListener implements View.OnClickListener {
    public final BlogTouchListener holder;

    public ForwardClickListener(BlogTouchListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        holder.blog.sharePostImage();
    }
}
