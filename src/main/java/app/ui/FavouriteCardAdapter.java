/*
 * Binds a list of FavouriteItem entries to favourite_card rows in a RecyclerView, showing each
 * item's title and description and an image that Picasso loads from its URL. The holder looks up
 * the three views once per inflated row. The adapter keeps the list reference it was given, so
 * later changes to that list show after a notify call.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.elreto.premium_white.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class FavouriteCardAdapter extends RecyclerView.Adapter<FavouriteCardAdapter.CardViewHolder> {

    public List<FavouriteItem> items;

    public static class CardViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public ImageView imageView;
        public TextView descriptionView;
        public CardViewHolder(View itemView) {
            super(itemView);
            titleView = (TextView)itemView.findViewById(R.id.textView);
            imageView = (ImageView)itemView.findViewById(R.id.imageView);
            descriptionView = (TextView)itemView.findViewById(R.id.workflowid);
        }
    }

    public FavouriteCardAdapter(Context context, List<FavouriteItem> items){
        this.items =items;
    }

    /**
     * Returning the position as the view type gives each row its own type. RecyclerView therefore
     * never reuses a holder across positions and creates one for each position it shows.
     */
    @Override
    public int getItemViewType(int position){
        return position;
    }

    @Override
    public FavouriteCardAdapter.CardViewHolder onCreateViewHolder(ViewGroup viewGroup, int pos) {
        View v = AppUtils.inflate(viewGroup, R.layout.favourite_card, viewGroup, false);
        FavouriteCardAdapter.CardViewHolder cdh = new FavouriteCardAdapter.CardViewHolder(v);
        return cdh;
    }

    @Override
    public void onBindViewHolder(FavouriteCardAdapter.CardViewHolder cv, int pos) {
        cv.titleView.setText(items.get(pos).title);

        String imageUrl = items.get(pos).imageUrl;
        // Picasso loads asynchronously into the view; the null callback means success and failure
        // are not handled here.
        Picasso.get().load(imageUrl).into(cv.imageView, null);

        cv.descriptionView.setText(items.get(pos).description);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
    }
}
