/*
 * Drives paging in a pager screen through two callbacks that share state on the activity. When a
 * page is selected, the current index is recorded and the page's like count is shown or hidden.
 * When scrolling settles, the numeric title of that page is checked for a multiple of 15. A match
 * shows how many items remain and loads more. Which loader runs depends on activity.fromIntent:
 * loadFilteredPage when it is set, loadNextPage otherwise.
 */
package app.ui;

import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.elreto.premium_white.PagerActivity;

public class PagerPageChangeListener implements ViewPager.OnPageChangeListener
{
    /**
     * The activity whose currentIndex, pageNumber and likeText are written here, and whose titles,
     * likeCounts and totalRecords are read.
     */
    public final PagerActivity activity;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels)
    {
        // Called for every scroll frame, so this log fires many times per swipe.
        Log.i("CheckPage", "True" + position);
    }

    /**
     * Only SCROLL_STATE_IDLE is acted on; every other state is just logged.
     */
    @Override
    public void onPageScrollStateChanged(int state)
    {
        Log.i("CheckPageChanged", "Changed" + state);

        if (activity.fromIntent != null) {
            switch (state) {
                case ViewPager.SCROLL_STATE_IDLE:
                    Log.i("ITEM_COUNT_CHANGED", "C:" + activity.titles.get(PagerActivity.pager.getCurrentItem()));
                    // currentIndex is set in onPageSelected(). The title at that index must be a numeric string
                    // or parseInt throws.
                    activity.pageNumber = Integer.parseInt(activity.titles.get(activity.currentIndex));

                    // A zero remainder means the title is 15, 30, 45 and so on; for example, title
                    // "30" triggers a load and "31" does not.
                    int STATUS = activity.pageNumber % 15;

                    if (STATUS == 0) {
                        // totalRecords must be numeric. For example, totalRecords "45" with
                        // currentIndex 30 shows "15 Memes Below".
                        int DIFFERENCE = Integer.parseInt(activity.totalRecords) - activity.currentIndex;
                        String MEMES_TEXT = String.valueOf(DIFFERENCE);

                        Toast toast = Toast.makeText(activity.getApplicationContext(),
                                MEMES_TEXT + " Memes Below",
                                Toast.LENGTH_SHORT);
                        // Centers the toast and moves it 500 pixels down from the center.
                        toast.setGravity(Gravity.CENTER, 0, 500);
                        toast.show();

                        // This call is the only step that differs from the else branch below.
                        PagerActivity.loadFilteredPage(activity);
                    }
                    break;
            }
        } else {
            switch (state) {
                case ViewPager.SCROLL_STATE_IDLE:
                    Log.i("ITEM_COUNT_CHANGED", "C:" + activity.titles.get(PagerActivity.pager.getCurrentItem()));
                    activity.pageNumber = Integer.parseInt(activity.titles.get(activity.currentIndex));

                    int STATUS = activity.pageNumber % 15;

                    if (STATUS == 0) {
                        int DIFFERENCE = Integer.parseInt(activity.totalRecords) - activity.currentIndex;
                        String MEMES_TEXT = String.valueOf(DIFFERENCE);

                        Toast toast = Toast.makeText(activity.getApplicationContext(),
                                MEMES_TEXT + " Memes Below",
                                Toast.LENGTH_SHORT);
                        toast.setGravity(Gravity.CENTER, 0, 500);
                        toast.show();

                        // The next unfiltered page is loaded here; every other step matches the
                        // fromIntent branch above.
                        PagerActivity.loadNextPage(activity);
                    }
                    break;
            }
        }
    }

    @Override
    public void onPageSelected(int position)
    {
        // Uses the pager's current item rather than the position argument, so likeCounts and
        // titles must each have an entry at that index.
        activity.currentIndex = PagerActivity.pager.getCurrentItem();

        // Only the exact string "0" hides the label; any other string, such as "00", is shown
        // unchanged.
        if (activity.likeCounts.get(PagerActivity.pager.getCurrentItem()).equals("0")) {
            activity.likeText.setVisibility(View.GONE);
        } else {
            Log.i("P_TYPE", "Scrolled" + activity.likeCounts.get(PagerActivity.pager.getCurrentItem()));
            activity.likeText.setVisibility(View.VISIBLE);
            activity.likeText.setText(activity.likeCounts.get(PagerActivity.pager.getCurrentItem()));
        }
    }

    public PagerPageChangeListener(PagerActivity activity) {
        this.activity = activity;
    }
}
