/*
 * Supplies a RecyclerView with comment rows built from a list of CommentItem2 records.
 * onCreateViewHolder inflates one reply card and caches its child views in a CommentViewHolder.
 * onBindViewHolder reads the item at the row position into those cached views, and also starts a
 * Picasso load that crops the avatar to a circle. The adapter holds the caller's list object
 * itself, so getItemCount always reports that list's current size.
 */
package app.ui;

import android.content.Context;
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

import java.util.ArrayList;

public class CommentAdapter3 extends RecyclerView.Adapter<CommentAdapter3.CommentViewHolder> { //connect it to the recyclerview


    /**
     * This is the same list object the constructor received, so whatever the caller adds or
     * removes is what the adapter reads at bind time.
     */
    public ArrayList<CommentItem2> comments;

    /**
     * A null list is stored as given and makes getItemCount throw the first time the RecyclerView
     * asks for a count.
     */
    public CommentAdapter3(Context context, ArrayList<CommentItem2> comments) //constructor for context and arraylist
    {
        this.comments = comments;
    }

    @Override
    public CommentAdapter3.CommentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row view itself; passing the
        // parent still lets the card's layout params resolve against it.
        View layoutView = LayoutInflater.from(parent.getContext()).inflate(R.layout.regular_blog_reply_card, parent, false);
        CommentAdapter3.CommentViewHolder commentViewHolder = new CommentAdapter3.CommentViewHolder(layoutView);

        return commentViewHolder;
    }

    @Override
    public void onBindViewHolder(CommentAdapter3.CommentViewHolder holder, final int position) {
        holder.nameView.setText(comments.get(position).name);
        holder.replyView.setText(comments.get(position).reply);
        String imageUrl = comments.get(position).imageUrl;
        // Each bind starts a new Picasso request into the recycled ImageView, which replaces any
        // load still pending for that view, so a reused row does not end up with an earlier row's
        // avatar.
        RequestCreator load = Picasso.get()
                .load(imageUrl);
        final CircleTransformation circleTransformation = new CircleTransformation();
        load.transform(circleTransformation);
        // A null callback means the success or failure of the image load is not reported anywhere.
        load.into(holder.imageView, null);

        holder.commentView.setText(comments.get(position).comment);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
    }

    @Override
    public int getItemCount() {
        return comments.size();
    }

    /**
     * Finds the card's child views once, when the row is inflated, so binding does not repeat
     * findViewById each time a row scrolls into view.
     */
    public static class CommentViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;   //text views of author name and reply to their comment
        public TextView replyView;
        public ImageView imageView; //image used in blogger and comment layout

        public TextView commentView; //the actual comment of the person


        public CommentViewHolder(View itemView) {
            super(itemView);
            CardView cardView = itemView.findViewById(R.id.cardView);
            nameView = itemView.findViewById(R.id.name);
            replyView = itemView.findViewById(R.id.txtReply);
            imageView = itemView.findViewById(R.id.imageView);
            commentView = itemView.findViewById(R.id.comment);

        }

    }
}
