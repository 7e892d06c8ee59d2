/*
 * Shows a list of CategoryItem objects as cards in a RecyclerView, each with the item's name, its
 * id and a rounded diagonal gradient background. Holders look up their two text views and the card
 * once; every bind sets the texts and builds a new gradient from two colors picked at random, so a
 * card's colors change each time it is rebound.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.elreto.premium_white.R;

import java.util.List;
import java.util.Random;

public class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryHolder> {

    /**
     * Held by reference from the constructor and read on every bind and count, so changes show
     * only after the caller notifies the adapter.
     */
    public List<CategoryItem> items;

    public Context context;
    public GradientDrawable gd;
    public int colors[];

    class CategoryHolder extends RecyclerView.ViewHolder {
        public TextView title;
        public TextView subtitle;
        public CardView card;
        public CategoryHolder(View itemView) {
            super(itemView);
            title =(TextView)itemView.findViewById(R.id.tv);
            subtitle = (TextView) itemView.findViewById(R.id.cat_id);
            card = (CardView) itemView.findViewById(R.id.card_view);
        }
    }


    public CategoryAdapter(Context context, List<CategoryItem> items){
        this.context = context;
        this.items = items;
    }

    @Override
    public CategoryAdapter.CategoryHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view=null;
        LayoutInflater inflater = LayoutInflater.from(context);
        // With a null parent the inflater does not turn the root's layout_* attributes into layout
        // parameters.
        view=inflater.inflate(R.layout.regular_category_card,null);

        CategoryAdapter.CategoryHolder mh=new CategoryAdapter.CategoryHolder(view);
        return mh;
    }

    @Override
    public void onBindViewHolder(CategoryAdapter.CategoryHolder holder, int position) {
        CategoryItem item= items.get(position);
        Log.i("onBindView:", "P:"+position);

        holder.title.setText(item.getName());
      // The array needs at least two entries: with one, nextInt(0) below throws
      // IllegalArgumentException.
      colors = context.getResources().getIntArray(R.array.androidcolors);

        int color1 = colors[new Random().nextInt(colors.length)];
        // The second color comes from every entry but the last, and the draws are independent, so
        // both colors can match and give a flat card.
        int color2 = colors[new Random().nextInt(colors.length - 1)];

        gd = new GradientDrawable(
                GradientDrawable.Orientation.BR_TL,
                new int[] {color1, color2 });
        gd.setCornerRadius(30f);

        Log.i("MY_COLOR_ACTI", String.valueOf(gd));
        holder.card.setBackgroundDrawable(gd);
        holder.card.setPreventCornerOverlap(true);
        holder.card.setCardElevation(4);
        holder.subtitle.setText(item.getId());

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

}
