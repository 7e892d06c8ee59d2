package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.elreto.premium_white.R;

import java.util.ArrayList;

/**
 * Adapter for blog cards using a single view type, so every holder is a BlogCardHolder. The list
 * passed in is kept by reference, not copied.
 */
public class BlogCardAdapter extends RecyclerView.Adapter {



    public ArrayList<BlogItem> items = new ArrayList<>();


    public BlogCardAdapter(Activity activity, ArrayList<BlogItem> items, Marker marker) {

        this.items = items;
    }

    @Override

    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // This cast holds only because onCreateViewHolder always builds a BlogCardHolder.
        final BlogCardHolder blogCardHolder = (BlogCardHolder)holder;

        blogCardHolder.descView.setText(items.get(position).description);
        blogCardHolder.descView.getText().toString();

        String url=items.get(position).imageUrl;

        // With a null callback, Picasso reports neither success nor failure of the image load.
        Picasso.get().load(url).into(blogCardHolder.imageView,null);


        blogCardHolder.titleView.setText(items.get(position).title);
        // likes and comments are Strings, so setText shows them as text. An int here would be read
        // as a resource id.
        blogCardHolder.likeView.setText(items.get(position).likes);
        blogCardHolder.commentView.setText(items.get(position).comments);

        blogCardHolder.titleView.getText().toString();

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView attaches the row itself; parent is passed
        // only for the layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.regular_home_blog_card, parent, false);
        BlogCardHolder holder = new BlogCardHolder(view);
        return holder;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        recyclerView.invalidate();
    }

    public static class BlogCardHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public TextView titleView;
        public TextView descView;

        public TextView likeView;
        public TextView commentView;



        /**
         * Only the five fields outlive the constructor; the other lookups stay local.
         */
        public BlogCardHolder(View v) {

            super(v);

            ImageView layout = (ImageView) v.findViewById(R.id.person_imageView);
            CardView card = v.findViewById(R.id.cardView);
            titleView = v.findViewById(R.id.title);
            descView = v.findViewById(R.id.desc);
            TextView viewComment=v.findViewById(R.id.viewComment);
            imageView = v.findViewById(R.id.imageView);
            likeView=v.findViewById(R.id.like);

            TextView postId = v.findViewById(R.id.postId);
            TextView txt = v.findViewById(R.id.txtImage);


            TextView time = v.findViewById(R.id.time);
            commentView = v.findViewById(R.id.comment);


            ImageView overflow = v.findViewById(R.id.overflow);

            Button btn = (Button) v.findViewById(R.id.btShowmore);





        }
    }
}
