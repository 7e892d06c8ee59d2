/*
 * RecyclerView adapter that shows a list of VideoItemInfo records as comment cards.
 * onCreateViewHolder inflates the card layout, and the holder looks up its views once.
 * onBindViewHolder then copies fields of the item at that position into those views, builds a
 * "View N Reply/Replies" label from a parsed count, and loads a circular avatar with Picasso. The
 * list passed in is used directly, so changes to it show only after the adapter is notified.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.elreto.premium_white.R;

import java.util.List;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class CommentAdapter2 extends RecyclerView.Adapter<CommentAdapter2.CommentViewHolder> {

    /**
     * Scratch value overwritten on every bind; it holds the count parsed for the most recently
     * bound position, not for any particular row.
     */
    public int replyCount;
    public List<VideoItemInfo> comments;

    /**
     * The context argument is not stored; item views get their context from the parent in
     * onCreateViewHolder.
     */
    public CommentAdapter2(Context context, List<VideoItemInfo> comments) {
        this.comments = comments;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    public static class CommentViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView subtitleText;
        public TextView replyIdText;
        public TextView likeText;
        public TextView replyCountText;
        public TextView viewRepliesText;
        public ImageView avatarImage;

        /**
         * Each findViewById result is cached here so binding does no lookups; an id missing from
         * the layout leaves its field null, and setText on it throws on the first bind.
         */
        public CommentViewHolder(View v) {
            super(v);
            CardView cv = (CardView) v.findViewById(R.id.cardView);
            titleText = (TextView) v.findViewById(R.id.title);
            subtitleText = (TextView) v.findViewById(R.id.subTitle);
            replyIdText = (TextView) v.findViewById(R.id.replyid);
            avatarImage = (ImageView) v.findViewById(R.id.imageView);
            likeText = (TextView) v.findViewById(R.id.txtLike);
            TextView reply = (TextView)v.findViewById(R.id.reply);
            replyCountText = (TextView)v.findViewById(R.id.replycount);
            viewRepliesText = (TextView)v.findViewById(R.id.viewreply);
            RecyclerView reply_recycler_view = (RecyclerView)v.findViewById(R.id.reply_recycler_view);
        }
    }

    @Override
    public CommentViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.regular_video_comment_card, viewGroup, false);
        CommentViewHolder commentViewHolder = new CommentViewHolder(itemView);
        return commentViewHolder;
    }

    @Override
    public void onBindViewHolder(CommentViewHolder holder, int position) {
        // Item fields land in views as follows: title to title, imageUrl to subtitle, dislikes to
        // reply count, videoUrl to avatar, date to like text, likes to reply id.
        holder.titleText.setText(comments.get(position).title);
        holder.subtitleText.setText(comments.get(position).imageUrl);
        holder.replyCountText.setText(comments.get(position).dislikes);
        // The count is read back from the TextView and parsed, so the dislikes text must be a
        // plain integer; anything else throws NumberFormatException out of onBindViewHolder.
        replyCount = Integer.parseInt(holder.replyCountText.getText().toString());
        // Examples: "0" clears the label, "1" gives "View 1 Reply" in blue, and "3" gives "View 3
        // Replies" in blue; a negative count matches no branch and leaves the holder's previous
        // label in place.
        if (replyCount == 0)
        {
            holder.viewRepliesText.setText("");
        }
        if (replyCount == 1)
        {
            holder.viewRepliesText.setText("View " + holder.replyCountText.getText().toString() + " Reply");
            holder.viewRepliesText.setTextColor(Color.BLUE);
        }
        else if (replyCount > 1)
        {
            holder.viewRepliesText.setText("View " + holder.replyCountText.getText().toString() + " Replies");
            holder.viewRepliesText.setTextColor(Color.BLUE);
        }
        String url = comments.get(position).videoUrl;
        // Picasso loads the videoUrl field as the avatar and passes it through
        // CircleTransformation; with a null callback, neither success nor failure is reported.
        RequestCreator itemListImageGet = Picasso.get().load(url);
        CircleTransformation circleTransformation = new CircleTransformation();
        itemListImageGet.transform(circleTransformation);
        itemListImageGet.into(holder.avatarImage,null);
        holder.likeText.setText(comments.get(position).date);
        holder.replyIdText.setText(comments.get(position).likes);
    }

    @Override
    public int getItemCount() {
        // The row count follows the list size directly; a null list would throw here.
        return comments.size();
    }
}
