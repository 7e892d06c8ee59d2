/*
 * Feeds a RecyclerView from one mixed list in which each element picks its own card. VideoItem
 * objects become video cards, AdView objects are placed inside a Google ad card, and KeyValuePair
 * objects become image ad cards. getItemViewType maps the element's class to 0, 1 or 2,
 * onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder repeats the
 * same class test to fill it. Images load through Picasso, and each ad card gets a click listener
 * built around this adapter and its item.
 */
package app.ui;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.elreto.premium_white.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class RecentItemsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    /**
     * Kept as the caller's own list, not a copy. getItemCount reads its size on every call, so the
     * caller must notify the adapter after changing it.
     */
    public List<Object> items;

    public RecentItemsAdapter(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }

    /**
     * The class checks here must stay in step with the identical chain in onBindViewHolder and
     * with the cases in onCreateViewHolder. Otherwise a holder of one kind would be cast to
     * another.
     */
    @Override
    public int getItemViewType(int position) {
        if (items.get(position) instanceof VideoItem) {
            return 0;
        } else if (items.get(position) instanceof AdView) {
            return 1;
        } else if (items.get(position) instanceof KeyValuePair) {
            return 2;
        }
        // Elements of any other class are treated as video cards.
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.regular_recent_card, parent, false);
                return new RecentCardHolder(v);

            case 1:
                View vG = LayoutInflater.from(parent.getContext()).inflate(R.layout.regular_recent_google_card, parent, false);
                return new GoogleAdHolder(vG);

            case 2:
                View vA = LayoutInflater.from(parent.getContext()).inflate(R.layout.regular_recent_ad_card, parent, false);
                return new AdCardHolder(vA);
            // Not reached with the values getItemViewType returns, since it yields only 0, 1 or 2.
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // Recomputed from the element's class rather than read from the holder. For the same
        // position it gives the same value as getItemViewType.
        int viewType;

        if (items.get(position) instanceof VideoItem) {
            viewType = 0;
        } else if (items.get(position) instanceof AdView) {
            viewType = 1;
        } else if (items.get(position) instanceof KeyValuePair) {
            viewType = 2;
        } else {
            viewType = 0;
        }

        Log.i("RECENT_VIEW_TYPE", "V:"+viewType);

        if (viewType != 0) {
            switch (viewType) {
                case 1:
                    GoogleAdHolder googleAdHolder = (GoogleAdHolder) holder;
                    AdView adView = (AdView) items.get(position);

                    // The holder's root view serves directly as the container for the AdView, so
                    // the root of regular_recent_google_card must be a ViewGroup.
                    ViewGroup adCardView = (ViewGroup) googleAdHolder.itemView;

                    // A recycled holder may still contain the ad from another position. It is
                    // emptied so the card shows only this position's AdView.
                    if (adCardView.getChildCount() > 0) {
                        adCardView.removeAllViews();
                    }

                    // Detach the ad from any previous container before adding it here
                    if (adView.getParent() != null) {
                        ((ViewGroup) adView.getParent()).removeView(adView);
                    }

                    adCardView.addView(adView);
                    // A new listener is attached on each bind, replacing the one from whatever
                    // item this holder showed before.
                    adCardView.setOnClickListener(new AdClickListener3(this, adView));
                    break;

                case 2:
                    AdCardHolder adCardHolder = (AdCardHolder) holder;
                    KeyValuePair adItem = (KeyValuePair) items.get(position);
                    // The pair's name field holds the image URL handed to Picasso.
                    String adImage = adItem.name;
                    // With a null callback, the outcome of the load is not reported back.
                    Picasso.get().load(adImage).into(adCardHolder.adImageView, null);

                    adCardHolder.adImageView.setOnClickListener(new RecentOwnAdClickListener(this, adItem));
                    break;
            }
        } else {
            // Any exception while filling the card, such as a failed cast for an element of an
            // unknown class, is caught. Fields not yet set keep whatever the recycled holder
            // showed before.
            try {
                RecentCardHolder vHolder = (RecentCardHolder) holder;
                VideoItem video = (VideoItem) items.get(position);

                vHolder.durationView.setText(video.duration);

                vHolder.titleView.setText(video.title);
                String imagePath = video.thumbnailUrl;
                Picasso.get().load(imagePath).into(vHolder.thumbnailView, null);
                vHolder.urlView.setText(video.videoUrl);
                vHolder.descriptionView.setText(video.description);
                vHolder.likeView.setText(video.likes);
                vHolder.dislikeView.setText(video.dislikes);
                vHolder.viewsView.setText(video.views);
            } catch (Exception e) {

            }

        }

    }

    /**
     * Looks up each text and image view of regular_recent_card once, when the holder is created,
     * so binding needs no findViewById calls.
     */
    class RecentCardHolder extends RecyclerView.ViewHolder {

        public ImageView thumbnailView;
        public TextView titleView;
        public TextView durationView;
        public TextView urlView;
        public TextView descriptionView;
        public TextView likeView;
        public TextView dislikeView;
        public TextView viewsView;

        public RecentCardHolder(View itemView) {
            super(itemView);
            titleView = (TextView) itemView.findViewById(R.id.textViewTitle);
            thumbnailView = (ImageView) itemView.findViewById(R.id.imageView);
            durationView = (TextView) itemView.findViewById(R.id.duration);
            urlView = (TextView) itemView.findViewById(R.id.videoUrl);
            descriptionView = (TextView) itemView.findViewById(R.id.videodesc);
            likeView = (TextView) itemView.findViewById(R.id.like);
            dislikeView = (TextView) itemView.findViewById(R.id.dislike);
            viewsView = (TextView) itemView.findViewById(R.id.views);
        }
    }

    /**
     * Holds no views of its own. onBindViewHolder fills its itemView with the AdView for the
     * position.
     */
    public class GoogleAdHolder extends RecyclerView.ViewHolder {
        public GoogleAdHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Keeps the ad_image view of regular_recent_ad_card, which receives both the Picasso image and
     * the click listener.
     */
    public class AdCardHolder extends RecyclerView.ViewHolder {
        public ImageView adImageView;

        public AdCardHolder(View itemView) {
            super(itemView);
            adImageView = (ImageView) this.itemView.findViewById(R.id.ad_image);
        }
    }

}
