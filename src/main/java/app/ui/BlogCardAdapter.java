/*
 * RecyclerView adapter that shows each BlogItem in its list as a card inflated from
 * regular_home_blog_card. onCreateViewHolder inflates a card and keeps its five child views in a
 * BlogCardHolder. onBindViewHolder then fills those views from the item at the given position and
 * loads the image URL through Picasso. The item count is read from the list on each call.
 */
package app.ui;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.elreto.premium_white.R;

import java.util.ArrayList;

public class BlogCardAdapter extends RecyclerView.Adapter {



    /**
     * The constructor replaces this with the caller's list, and the adapter keeps that reference,
     * so the caller's changes to the list are what gets displayed.
     */
    public ArrayList<BlogItem> items = new ArrayList<>();


    public BlogCardAdapter(Activity activity, ArrayList<BlogItem> items, Marker marker) {

        this.items = items;
    }

    @Override

    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // The cast holds because onCreateViewHolder only creates BlogCardHolder instances.
        final BlogCardHolder blogCardHolder = (BlogCardHolder)holder;

        blogCardHolder.descView.setText(items.get(position).description);
        blogCardHolder.descView.getText().toString();

        String url=items.get(position).imageUrl;

        // Picasso loads the image asynchronously and sets it into the view when it is ready; with
        // a null callback there is no success or failure hook.
        Picasso.get().load(url).into(blogCardHolder.imageView,null);


        blogCardHolder.titleView.setText(items.get(position).title);
        // likes and comments are Strings, so setText shows them as text; an int passed here would
        // be read as a string resource id instead.
        blogCardHolder.likeView.setText(items.get(position).likes);
        blogCardHolder.commentView.setText(items.get(position).comments);

        blogCardHolder.titleView.getText().toString();

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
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

    /**
     * Holds a card's views, looked up once per inflated card so that binding does not search the
     * layout again.
     */
    public static class BlogCardHolder extends RecyclerView.ViewHolder {

        public ImageView imageView;
        public TextView titleView;
        public TextView descView;

        public TextView likeView;
        public TextView commentView;



        public BlogCardHolder(View v) {

            super(v);

            titleView = v.findViewById(R.id.title);
            descView = v.findViewById(R.id.desc);
            imageView = v.findViewById(R.id.imageView);
            likeView=v.findViewById(R.id.like);
            commentView = v.findViewById(R.id.comment);
        }
    }
}
