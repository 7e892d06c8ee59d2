/*
 * Supplies ViewPager pages, one per entry of imageUrls, each an inflated ImageView filled by
 * Picasso. The lists are held by reference, so the page count follows the caller's list, and the
 * pager needs notifyDataSetChanged after that list changes.
 */
package app.ui;

import android.content.Context;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.elreto.premium_white.R;
import com.squareup.picasso.Picasso;

import java.util.List;

public class ImagePagerAdapter extends PagerAdapter {
    public Context context;
    public List<String> imageUrls;
    public LayoutInflater inflater;
    public List<String> postIds;
    public List<String> counts;
    public List<String> likeCounts;
    public String label;



    public ImagePagerAdapter(Context context, List<String> imageUrls, List<String> postIds, List<String> counts, List<String> likeCounts) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.postIds = postIds;
        this.counts = counts;
        this.likeCounts = likeCounts;
        inflater = LayoutInflater.from(context);


    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as the key object, so a view matches its
        // key only when it is that same view.
        return view.equals(object);
    }


    @Override
    public Parcelable saveState() {
        // Returning null saves no page state, and restoreState ignores what it is given.
        return null;
    }

    @Override
    public void restoreState(Parcelable arg0, ClassLoader arg1) {
    }

    /**
     * Each page is a pager_image_item view showing imageUrls[position], loaded with Picasso.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView page = (ImageView) inflater.inflate(R.layout.pager_image_item, container, false);
        Picasso.get().load(imageUrls.get(position)).into(page);
        // The adapter must add its own page to the container; destroyItem removes that same view.
        container.addView(page);
        return page;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }


}
