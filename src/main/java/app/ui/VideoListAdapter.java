/*
 * Feeds a RecyclerView with a mixed list of video entries (VideoItem2), banner ads (AdView) and
 * in-house ads (KeyValuePair). getItemViewType maps these kinds to 0, 1 and 2, and
 * onCreateViewHolder inflates a card layout for each type. onBindViewHolder repeats the same type
 * test and fills the matching holder. The list passed to the constructor is kept as is, so code
 * that adds to it must call a notify method before the view updates.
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

public class VideoListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
{
    public Context context;
    public List<Object> items;

    @Override
    public int getItemCount()
    {
        // Ads and videos are counted alike, since they share one list.
        return this.items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView)
    {
    }

    @Override
    public int getItemViewType(int position) {
        if (this.items.get(position) instanceof VideoItem2) {
            return 0;
        } else if (this.items.get(position) instanceof AdView) {
            return 1;
        } else if (this.items.get(position) instanceof KeyValuePair) {
            return 2;
        }
        // An item of any other class is treated as a video; at bind time its cast to VideoItem2
        // throws, and the catch skips that item.
        return 0;
    }

    public VideoListAdapter(Context context, List<Object> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType)
    {
        switch (viewType) {
            case 0: {
                View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.regular_all_video_card,
                        viewGroup, false);
                return new VideoListAdapter.VideoViewHolder(v);
            }
            case 1: {
                View v1 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.regular_all_video_google_card,
                        viewGroup, false);
                return new VideoListAdapter.GoogleAdViewHolder(v1);
            }
            case 2: {
                View v2 = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.regular_all_video_ad_card,
                        viewGroup, false);

                return new VideoListAdapter.AdCardViewHolder(v2);
            }
        }
        // Reached only for a viewType other than 0, 1 or 2, which getItemViewType never returns.
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

        // The type is worked out again from the item rather than from the holder, using the same
        // checks in the same order as getItemViewType.
        int viewType = 0;


        if (this.items.get(position) instanceof VideoItem2) {
            viewType = 0;
        } else if (this.items.get(position) instanceof AdView) {
            viewType = 1;
        } else if (this.items.get(position) instanceof KeyValuePair) {
            viewType = 2;
        }

        Log.i("VIEW_TYPE_ALL", "V:" + viewType);

        switch (viewType) {
            case 0: {

                // Any exception while filling the video card, such as a failed cast, is swallowed;
                // fields set before the exception keep their new content.
                try {
                    VideoListAdapter.VideoViewHolder contentViewHolder = (VideoListAdapter.VideoViewHolder) viewHolder;
                    VideoItem2 item = (VideoItem2) items.get(position);
                    contentViewHolder.titleText.setText(item.title);
                    contentViewHolder.shortDescText.setText(item.shortDescription);
                    // Picasso loads the cover image asynchronously into the thumbnail, with no
                    // completion callback.
                    Picasso.get().load(item.coverImage).into(contentViewHolder.thumbnail, null);
                    contentViewHolder.videoUrlText.setText(item.videoUrl);
                    contentViewHolder.descText.setText(item.description);
                    contentViewHolder.likeText.setText(item.likes);
                    contentViewHolder.dislikeText.setText(item.disLikes);

                    contentViewHolder.viewsText.setText(item.views);
                } catch (Exception e) {
                }
            }
            break;

            case 1: {

                RecyclerView.ViewHolder adViewHolder = (VideoListAdapter.GoogleAdViewHolder) viewHolder;

                AdView adView = (AdView) this.items.get(position);
                ViewGroup adCardView = (ViewGroup) adViewHolder.itemView;

                // The AdViewHolder recycled by the RecyclerView may be a different
                // instance than the one used previously for this position. Clear the
                // AdViewHolder of any subviews in case it has a different
                // AdView associated with it, and make sure the AdView for this position doesn't
                // already have a parent of a different recycled AdViewHolder.
                if (adCardView.getChildCount() > 0) {
                    // The card is emptied first because a recycled card may still hold the AdView
                    // from the item it showed before.
                    adCardView.removeAllViews();
                }
                if (adView.getParent() != null) {
                    ((ViewGroup) adView.getParent()).removeView(adView);
                }

                // Add the AdView to the ad view.
                adCardView.addView(adView);

                // A new listener is set on every bind, replacing the one left from any earlier
                // item this card showed.
                adCardView.setOnClickListener(new AdViewClickListener(this, adView));

            }
            break;

            case 2: {
                VideoListAdapter.AdCardViewHolder adCardViewHolder = (VideoListAdapter.AdCardViewHolder) viewHolder;
                final KeyValuePair key = (KeyValuePair) items.get(position);
                // The pair's name field is used as the image location for the in-house ad.
                Picasso.get().load(key.name).into(adCardViewHolder.adImageView, null);

                // Tapping the ad image passes this adapter and the pair to OwnAdOpenListener.
                adCardViewHolder.adImageView.setOnClickListener(new OwnAdOpenListener(this, key));
            }
            break;
        }

    }

    /**
     * Looks up the card's eight views once when the card is inflated, so binding only sets their
     * content.
     */
    class VideoViewHolder extends RecyclerView.ViewHolder {
        public TextView titleText;
        public TextView shortDescText;
        public ImageView thumbnail;
        public TextView videoUrlText;
        public TextView descText;
        public TextView likeText;
        public TextView dislikeText;
        public TextView viewsText;

        public VideoViewHolder(View itemView) {
            super(itemView);

            this.titleText = itemView.findViewById(R.id.textViewTitle);
            this.shortDescText = itemView.findViewById(R.id.textViewShortDesc);
            this.thumbnail = itemView.findViewById(R.id.imageView);
            this.videoUrlText = itemView.findViewById(R.id.videoUrl);
            this.descText = itemView.findViewById(R.id.videodesc);
            this.likeText = itemView.findViewById(R.id.like);
            this.dislikeText = itemView.findViewById(R.id.dislike);
            this.viewsText = itemView.findViewById(R.id.views);
        }
    }

    public class AdCardViewHolder extends RecyclerView.ViewHolder {
        public ImageView adImageView;
        public AdCardViewHolder(View itemView) {
            super(itemView);
            this.adImageView = this.itemView.findViewById(R.id.ad_image);
        }
    }

    /**
     * Holds no view references; the card's root receives an AdView at bind time.
     */
    public class GoogleAdViewHolder extends RecyclerView.ViewHolder {

        public GoogleAdViewHolder(View itemView) {
            super(itemView);
        }
    }
}
