/*
 * Switches screens from the bottom navigation bar of the all-videos screen. Each other tab maps to
 * an activity class, which is started from that screen with no transition animation.
 */
package app.ui;

import android.content.Intent;
import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.elreto.premium_white.PagerActivity;
import com.elreto.premium_white.R;
import com.elreto.premium_white.RegularAllVideo;
import com.elreto.premium_white.RegularCategory;
import com.elreto.premium_white.RegularHome;
import com.elreto.premium_white.RegularMore;

public class BottomNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    private final RegularAllVideo video;

    public BottomNavigationListener(RegularAllVideo video) {
        this.video = video;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        Intent intent = null;
        switch (item.getItemId()) {
            // The all-videos tab is the current screen, so selecting it starts nothing but still
            // reports the item as handled.
            case R.id.navigation_all:
                return true;
            case R.id.navigation_home:
                intent = new Intent(video.getApplicationContext(), RegularHome.class);
                break;
            case R.id.navigation_memes:
                intent = new Intent(video.getApplicationContext(), PagerActivity.class);
                break;
            case R.id.navigation_category:
                intent = new Intent(video.getApplicationContext(), RegularCategory.class);
                break;
            case R.id.navigation_blog:
                intent = new Intent(video.getApplicationContext(), RegularMore.class);
                break;
            // An unknown id returns false, so the bar does not show it as selected. The intent
            // stays null only on these two early returns.
            default:
                return false;
        }
        video.startActivity(intent);
        // Passing 0 for both animations turns off the enter and exit transitions, so the switch
        // looks instant.
        video.overridePendingTransition(0, 0);
        return true;
    }
}
