/*
 * RecyclerView adapter for a list that mixes recent videos, banner AdViews and image ads.
 * getItemViewType maps each item to 0, 1 or 2, onCreateViewHolder inflates the matching card, and
 * onBindViewHolder repeats the same checks before filling the holder. Click handlers built while
 * binding receive this adapter, and OwnAdClickListener2 reads its context to start the ad screen.
 */
package app.ui;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdView;
import com.squareup.picasso.Picasso;
import com.elreto.premium_white.R;

import java.util.List;

import app.util.AppUtils;

public class RecentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Used by OwnAdClickListener2 to start activities, hence that listener's new-task flag.
     */
    public Context context;
    /**
     * Must be non-null, since getItemCount calls size on it directly.
     */
    public List<Object> items;

    public RecentAdapter(Context context,List<Object> items) {
        this.context=context;
        this.items = items;
    }
    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {

    }
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {

        View view;
        // Only 0, 1 and 2 have layouts, and getItemViewType yields nothing else.
        switch (viewType){
            case 0:
                view= AppUtils.inflate(viewGroup, R.layout.regular_continue_card,viewGroup,false);
                return new ContinueViewHolder(view);

            case 1:
                view=AppUtils.inflate(viewGroup, R.layout.regular_recent_google_card,viewGroup,false);
                return new RecentGoogleAdViewHolder(view);

            case 2:
                view=AppUtils.inflate(viewGroup, R.layout.regular_recent_ad_card,viewGroup,false);
                return new RecentOwnAdViewHolder(view);

        }
        return null;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Mirrors getItemViewType, and both must agree, or the uncaught casts in cases 1 and 2 get
        // a holder of the wrong class.
        int viewType=0;
        boolean isVideoItem = items.get(position) instanceof VideoItem ;
        if(!isVideoItem) {
            if (items.get(position) instanceof AdView) {
                viewType = 1;
            } else if (items.get(position) instanceof KeyValuePair)
                viewType = 2;
        }
        // Logs the chosen type on every bind.
        Log.i("VIEW_TYPE_CON","V:"+viewType);
        switch (viewType){

            case 0:
                // Exceptions are swallowed, so a failed bind leaves the card partly filled. An
                // item of another class that falls to type 0 fails the cast here and changes
                // nothing.
                try {
                    ContinueViewHolder holderItem = (ContinueViewHolder) viewHolder;
                    VideoItem item = (VideoItem) items.get(position);

                    holderItem.durationView.setText(item.duration);
                    holderItem.titleView.setText(item.title);
                    String image = item.thumbnailUrl;

                    // The thumbnail loads asynchronously with no callback.
                    Picasso.get().load(image).into(holderItem.imageView,null);
                    // The video URL, description and counts go into views of the card.
                    holderItem.videoUrlView.setText(item.videoUrl);
                    holderItem.descriptionView.setText(item.description);
                    holderItem.likeView.setText(item.likes);
                    holderItem.dislikeView.setText(item.dislikes);
                    holderItem.viewsView.setText(item.views);
                }
                catch(Exception ex){

                }
                break;

            case 1:

                RecentGoogleAdViewHolder adPanelView=(RecentGoogleAdViewHolder)viewHolder;
                AdView ad=(AdView)items.get(position);
                ViewGroup adCard=(ViewGroup)adPanelView.itemView;

                // A recycled card may still hold another row's ad, so it is emptied first.
                if (adCard.getChildCount()>0){
                    adCard.removeAllViews();
                }
                // An AdView can have just one parent, so it is detached from its previous card;
                // addView would otherwise throw IllegalStateException.
                if(ad.getParent()!=null) {
                    ((ViewGroup) ad.getParent()).removeView(ad);
                }
                adCard.addView(ad);
                adCard.setOnClickListener(new AdViewClickListener2(this,ad));
                break;

            case 2:

                RecentOwnAdViewHolder ownViewHolder=(RecentOwnAdViewHolder)viewHolder;

                KeyValuePair adItem = (KeyValuePair) items.get(position);
                // The pair's name is the image URL; its value becomes the target URL in
                // OwnAdClickListener2.
                String image = adItem.name;
                Picasso.get().load(image).into(ownViewHolder.adImage,null);
                ownViewHolder.adImage.setOnClickListener(new OwnAdClickListener2(this,adItem));
                break;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // VideoItem, and any item that is neither an AdView nor a KeyValuePair, gives 0.
        boolean isVideoItem = items.get(position) instanceof VideoItem ;
        if(!isVideoItem) {
            if (items.get(position) instanceof AdView) {
                return 1;
            } else if (items.get(position) instanceof KeyValuePair)
                return 2;
        }
        return 0;
    }



    /**
     * Holds the views of one video card, looked up once when the holder is created.
     */
    class ContinueViewHolder extends RecyclerView.ViewHolder{
        public TextView titleView;
        public ImageView imageView;
        public TextView durationView;
        public TextView videoUrlView;
        public TextView descriptionView;
        public TextView likeView;
        public TextView dislikeView;
        public TextView viewsView;

        public ContinueViewHolder(View v)
        {
            super(v);
            titleView=(TextView)v.findViewById(R.id.textViewTitle);
            imageView=(ImageView)v.findViewById(R.id.imageView);
            durationView=(TextView)v.findViewById(R.id.duration);
            videoUrlView=(TextView)v.findViewById(R.id.videoUrl);
            descriptionView=(TextView)v.findViewById(R.id.videodesc);
            likeView=(TextView)v.findViewById(R.id.like);
            dislikeView=(TextView)v.findViewById(R.id.dislike);
            viewsView=(TextView)v.findViewById(R.id.views);
       }
    }
    /**
     * Has no child lookups; onBindViewHolder adds the AdView straight into this holder's item
     * view.
     */
    public class RecentGoogleAdViewHolder extends RecyclerView.ViewHolder {

        public RecentGoogleAdViewHolder(View item_view) {
            super(item_view);
        }
    }

    /**
     * Holds the image view of an image ad card.
     */
    public class RecentOwnAdViewHolder extends RecyclerView.ViewHolder {
        public ImageView adImage;
        public RecentOwnAdViewHolder(View v) {
            super(v);
            adImage= (ImageView) itemView.findViewById(R.id.ad_image);
        }
    }


}
