/*
 * Binds a list of CommentItem values to comment cards in a RecyclerView. The adapter reads the
 * shared items list on every count and bind, so changes to that list show only after the caller
 * notifies the adapter. Each holder looks its views up once in CommentHolder. onBindViewHolder
 * then fills them by position, turns the reply count into a label and loads the avatar through
 * Picasso with a circular transformation.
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
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.List;

public class CommentAdapter extends RecyclerView.Adapter {

    /**
     * Kept by reference, not copied; getItemCount and onBindViewHolder read it directly, so a null
     * list fails on the first count.
     */
    public List<CommentItem> items;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the card to its parent itself.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.regular_blog_comment_card, viewGroup, false);
        return new CommentAdapter.CommentHolder(view);
    }

    /**
     * The context argument is not kept.
     */
    public CommentAdapter(Context context, List<CommentItem> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }

    /*It is a class where we initialize all our View
    objects*/
    public static class CommentHolder extends RecyclerView.ViewHolder {
        public TextView nameView;
        public TextView commentView;
        public TextView replyView;
        public TextView viewReplyView;
        public ImageView imageView;
        public TextView likeCountView;
        public TextView residView;


        /**
         * The CardView lookup result is not stored; every other view is resolved here once so that
         * binding avoids repeated findViewById calls.
         */
        public CommentHolder(View itemView) {
            super(itemView);
            CardView cv = (CardView) itemView.findViewById(R.id.cardView);
            nameView = (TextView) itemView.findViewById(R.id.name);
            commentView = (TextView) itemView.findViewById(R.id.comment);
            imageView = (ImageView) itemView.findViewById(R.id.imageView);
            likeCountView = (TextView) itemView.findViewById(R.id.likeCount);
            residView = (TextView) itemView.findViewById(R.id.resid);
            viewReplyView = (TextView) itemView.findViewById(R.id.viewReply);
            replyView = (TextView) itemView.findViewById(R.id.reply);
        }
    }

    /*In this method we are just assigning data to all our
    view widgets from our List using position of each item*/
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CommentHolder holder = (CommentHolder) viewHolder;

        holder.nameView.setText(items.get(position).name);
        holder.commentView.setText(items.get(position).comment);
        String url = items.get(position).imageUrl;
        holder.replyView.setTextColor(Color.BLUE);
        // replyCount passes through the TextView so it can be parsed; a null or non-numeric value
        // makes parseInt throw NumberFormatException. For example "0" clears the label, "1" gives
        // "View 1 Reply" and "3" gives "View 3 Replies".
        holder.viewReplyView.setText(items.get(position).replyCount);
        Integer replyCounts = Integer.parseInt(holder.viewReplyView.getText().toString());
        if (replyCounts == 0) {
            holder.viewReplyView.setText("");
        } else if (replyCounts == 1) {
            String c = "View ";
            String txt = c.concat("" + replyCounts + " Reply");
            holder.viewReplyView.setText(txt);
        } else {
            String c = "View ";
            String txt = c.concat("" + replyCounts + " Replies");
            holder.viewReplyView.setText(txt);
        }

        // Picasso loads the image asynchronously, crops it with CircleTransformation and sets it
        // on imageView; with a null callback, load failures are not reported here.
        RequestCreator request = Picasso.get().load(url);
        request.transform(new CircleTransformation());
        request.into(holder.imageView, null);
        // likeCount and resId are strings, so they are shown exactly as received.
        holder.likeCountView.setText(items.get(position).likeCount);
        holder.residView.setText(items.get(position).resId);


    }



}
