/*
 * RecyclerView adapter that shows ReplyItem entries as cards. onCreateViewHolder inflates
 * regular_video_reply_card, and the holder looks its views up once. onBindViewHolder fills the
 * name, comment and reply texts and loads a circular avatar with Picasso. The list is kept by
 * reference, so the caller's later changes appear only after the adapter is notified.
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

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import com.elreto.premium_white.R;

import java.util.ArrayList;

public class ReplyAdapter extends RecyclerView.Adapter<ReplyAdapter.ReplyViewHolder>{

    public ArrayList<ReplyItem> items;

    public ReplyAdapter(Context context, ArrayList<ReplyItem> items) {
        this.items=items;
    }

    @Override
    public ReplyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.regular_video_reply_card,parent,false);
        return new ReplyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ReplyViewHolder holder, int position) {
        holder.nameView.setText(items.get(position).name);
        holder.commentView.setText(items.get(position).comment);
        holder.replyView.setText(items.get(position).reply);
        String image_url = items.get(position).imageUrl;
        // A null imageUrl is replaced by a fixed default profile-picture address, so every row
        // loads some avatar.
        if (image_url == null){
            image_url = "https://cdn.pixabay.com/photo/2015/10/05/22/37/blank-profile-picture-973460_960_720.png";
        }
        RequestCreator request = Picasso.get().load(image_url);
        request.transform(new CircleTransformation());
        // With a null callback, load success or failure is not observed. Picasso cancels an
        // earlier request for the same ImageView when a recycled holder is rebound.
        request.into(holder.avatarView,null);

    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }

    @Override
    public int getItemCount() {
        // The list given to the constructor must not be null, or this call throws.
        return items.size();
    }

    public static class ReplyViewHolder extends RecyclerView.ViewHolder{

        public TextView nameView;
        public TextView commentView;
        public TextView replyView;
        public ImageView avatarView;

        public ReplyViewHolder(View itemView) {
            super(itemView);

            CardView container = (CardView)itemView.findViewById(R.id.cardView);
            nameView = (TextView)itemView.findViewById(R.id.name);
            commentView = (TextView)itemView.findViewById(R.id.comment);
            replyView = (TextView)itemView.findViewById(R.id.txtReply);
            avatarView = (ImageView)itemView.findViewById(R.id.imageView);
        }
    }
}
