package app.ui;

import android.view.View;
import androidx.viewpager.widget.ViewPager;

import app.util.AppUtils;

import com.elreto.premium_white.PagerFavouriteActivity;

/**
 * Pager listener for favourites: loads more entries when paging stops and shows the like count of
 * the selected page.
 */
public class FavouritePagerListener
  implements ViewPager.OnPageChangeListener
{
  public final PagerFavouriteActivity activity;

  public FavouritePagerListener(PagerFavouriteActivity paramPagerFavouriteActivity)
  {
    this.activity = paramPagerFavouriteActivity;
  }

  // Scroll state changed; 0 means the pager is idle.
  @Override
  public void onPageScrollStateChanged(int state)
  {
    if (state == ViewPager.SCROLL_STATE_IDLE)
    {
      // currentPage is set in onPageSelected(), so this reads the last selected page. A non-numeric entry
      // throws NumberFormatException.
      this.activity.pageCount = Integer.parseInt(this.activity.itemNumbers.get(this.activity.currentPage));
      // Loads at page numbers 15, 30, 45 and so on; 0 also matches.
      if (this.activity.pageCount % 15 == 0)
        PagerFavouriteActivity.loadFavourites(this.activity);
    }
  }

  @Override
  public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2)
  {
  }

  // Page selected: shows its like count unless it is "0".
  @Override
  public void onPageSelected(int paramInt)
  {
    this.activity.currentPage = PagerFavouriteActivity.viewPager.getCurrentItem();
    if (this.activity.likeCounts.get(PagerFavouriteActivity.viewPager.getCurrentItem()).equals("0"))
    {
      this.activity.likeText.setVisibility(View.GONE);
      return;
    }
    AppUtils.appendAndLog(AppUtils.createBuilder("Scrolled"), this.activity.likeCounts.get(PagerFavouriteActivity.viewPager.getCurrentItem()), "P_TYPE");
    this.activity.likeText.setVisibility(View.VISIBLE);
    this.activity.likeText.setText(this.activity.likeCounts.get(PagerFavouriteActivity.viewPager.getCurrentItem()));
  }
}
