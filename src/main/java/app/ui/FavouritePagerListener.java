package app.ui;

import com.elreto.premium_white.PagerFavouriteActivity;

import c.a.a.a.a_2;

/**
 * Pager listener for favourites: loads more entries when paging stops and shows the like count of
 * the selected page.
 */
public class FavouritePagerListener
  implements b.B.a.f_2.f_3
{
  public final PagerFavouriteActivity activity;

  public FavouritePagerListener(PagerFavouriteActivity paramPagerFavouriteActivity)
  {
    this.activity = paramPagerFavouriteActivity;
  }

  // Scroll state changed; 0 means the pager is idle.
  @Override
  public void a(int paramInt)
  {
    if (paramInt == 0)
    {
      // currentPage is set in b(), so this reads the last selected page. A non-numeric entry
      // throws NumberFormatException.
      this.activity.pageCount = Integer.parseInt(this.activity.descriptions.get(this.activity.currentPage));
      // Loads at page numbers 15, 30, 45 and so on; 0 also matches.
      if (this.activity.pageCount % 15 == 0)
        PagerFavouriteActivity.loadFavourites(this.activity);
    }
  }

  @Override
  public void a(int paramInt1, float paramFloat, int paramInt2)
  {
  }

  // Page selected: shows its like count unless it is "0".
  @Override
  public void b(int paramInt)
  {
    this.activity.currentPage = PagerFavouriteActivity.viewPager.getCurrentItem();
    if (this.activity.likeCounts.get(PagerFavouriteActivity.viewPager.getCurrentItem()).equals("0"))
    {
      // 8 is View.GONE; the 0 below is View.VISIBLE.
      this.activity.likeText.setVisibility(8);
      return;
    }
    a_2.b(a_2.b("Scrolled"), this.activity.likeCounts.get(PagerFavouriteActivity.viewPager.getCurrentItem()), "P_TYPE");
    this.activity.likeText.setVisibility(0);
    this.activity.likeText.setText(this.activity.likeCounts.get(PagerFavouriteActivity.viewPager.getCurrentItem()));
  }
}
