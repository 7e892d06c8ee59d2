/*
 * Handles a click on a blog row's text: the adapter's listener receives the row position and text,
 * the text is stored as the adapter's postId, and a popup menu opens on the row's overflow button.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

public class TextEditClickListener implements View.OnClickListener
{
    public final int          position;
    public final TextView     textView;
    public final BlogAdapter.BlogViewHolder holder;
    public final BlogAdapter owner;

    public TextEditClickListener(BlogAdapter owner, int position, TextView textView, BlogAdapter.BlogViewHolder holder)
    {
        this.owner = owner;
        this.position = position;
        this.textView = textView;
        this.holder = holder;
    }

    @Override
    public void onClick(View v)
    {
        owner.listener.transformText(position, textView.getText().toString());
        owner.postId = textView.getText().toString();
        owner.showPopupMenu(holder.overflowButton);
        // position is assigned after showPopupMenu returns, so code run during that call still
        // sees the previous owner.position.
        owner.position = position;
    }

}
