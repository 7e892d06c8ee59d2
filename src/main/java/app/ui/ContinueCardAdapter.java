/*
 * Feeds a RecyclerView from one mixed list. Each entry is either a ContinueItem, shown as a
 * video-style card, or any other object, which is treated as an AdView and shown in an ad card.
 * getItemViewType maps the two kinds to view types 0 and 1, and onCreateViewHolder inflates the
 * matching layout and holder. onBindViewHolder casts both the holder and the entry by the same
 * instanceof test, so the list must hold only ContinueItem or AdView objects.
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

import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;
import com.elreto.premium_white.R;

import java.util.List;

public class ContinueCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The caller's list itself is stored, and its order defines the adapter positions.
     */
    public final List<Object> items;

    public ContinueCardAdapter(Context context, List<Object> items) {
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Type 0 means a ContinueItem card; every other entry gets type 1, which the default
        // branch of onCreateViewHolder turns into a GoogleCardHolder.
        if (items.get(position) instanceof ContinueItem) {
            return 0;
        } else {
            return 1;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0:
                View v1 = LayoutInflater.from(parent.getContext()).inflate(R.layout.regular_play_continue_card, parent, false);
                return new ContinueCardHolder(v1);
            default:
                View v2 = LayoutInflater.from(parent.getContext()).inflate(R.layout.regular_play_continue_google_card, parent, false);
                return new GoogleCardHolder(v2);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Uses the same test as getItemViewType, so the holder cast below matches the kind of
        // holder created for this position.
        boolean isGoogleCard = !(items.get(position) instanceof ContinueItem);
        if (isGoogleCard) {
            GoogleCardHolder adHolder = (GoogleCardHolder) holder;
            AdView adView = (AdView) items.get(position);
            ViewGroup frame = (ViewGroup) adHolder.itemView;
            // A recycled ad frame may still hold the ad it showed before, so it is emptied before
            // the new one goes in.
            if (frame.getChildCount() > 0) {
                frame.removeAllViews();
            }
            // A view can have only one parent, and addView throws if the AdView is still attached
            // to another frame, so it is detached first.
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            frame.addView(adView);
            frame.setOnClickListener(new AdClickListener(this, adView));
        } else {
            ContinueCardHolder holder1 = (ContinueCardHolder) holder;
            final ContinueItem currentItem = (ContinueItem) items.get(position);
            holder1.titleText.setText(currentItem.title);
            holder1.durationText.setText(currentItem.duration);
            // Picasso loads the thumbnail asynchronously into the recycled ImageView; null means
            // no completion callback.
            Picasso.get().load(currentItem.thumbnailUrl).into(holder1.thumbnail, null);
            holder1.videoConText.setText(currentItem.videoCon);
            holder1.likeText.setText(currentItem.likes);
            holder1.dislikeText.setText(currentItem.dislikes);
            holder1.detailsText.setText(currentItem.details);
            holder1.viewsText.setText(currentItem.views);
            holder1.descText.setText(currentItem.description);
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }

    /**
     * Looks up the card's child views once per inflated layout, so binding only sets text and
     * images.
     */
    public class ContinueCardHolder extends RecyclerView.ViewHolder {
        public TextView durationText;
        public TextView titleText;
        public ImageView thumbnail;
        public TextView videoConText;
        public TextView detailsText;
        public TextView viewsText;
        public TextView likeText;
        public TextView dislikeText;
        public TextView descText;

        public ContinueCardHolder(View itemView) {
            super(itemView);
            @SuppressWarnings("unused") CardView v = itemView.findViewById(R.id.card_view_continue);
            durationText = itemView.findViewById(R.id.text_duration);
            titleText = itemView.findViewById(R.id.text_title);
            thumbnail = itemView.findViewById(R.id.thumbnail);
            videoConText = itemView.findViewById(R.id.videoCon);
            detailsText = itemView.findViewById(R.id.text_details);
            viewsText = itemView.findViewById(R.id.text_views);
            likeText = itemView.findViewById(R.id.tvlike1);
            dislikeText = itemView.findViewById(R.id.tvdislike1);
            descText = itemView.findViewById(R.id.tvdesc1);
        }
    }

    /**
     * Needs no fields, because its itemView is the frame that receives the AdView at bind time.
     */
    public class GoogleCardHolder extends RecyclerView.ViewHolder {
        public GoogleCardHolder(View itemView) {
            super(itemView);
        }
    }
}
