/*
 * Toggles a blog row's text between two lines and full length, reading the state from the
 * show-more button's text. When it says "Showmore..." in any letter case the text expands and the
 * button reads "Showless"; any other text collapses it to two lines. The BlogAdapter argument is
 * not kept.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

public class ShowMoreClickListener implements View.OnClickListener
{
    public final BlogAdapter.BlogViewHolder holder;
    public final TextView textView;

    public ShowMoreClickListener(BlogAdapter adapter, BlogAdapter.BlogViewHolder holder, TextView textView)
    {
        this.holder = holder;
        this.textView = textView;
    }

    @Override
    public void onClick(View v)
    {
        if (holder.showMoreButton.getText().toString().equalsIgnoreCase("Showmore..."))
        {
            textView.setMaxLines(Integer.MAX_VALUE);
            holder.showMoreButton.setText("Showless");
        }
        else
        {
            textView.setMaxLines(2);
            holder.showMoreButton.setText("Showmore...");
            holder.descriptionView.computeScroll();
        }
    }
}
