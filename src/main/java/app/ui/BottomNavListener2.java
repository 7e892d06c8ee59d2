/*
 * Bottom navigation handler for RegularPlayVideo. Four of the five menu ids start their matching
 * screen from the application context and call overridePendingTransition(0, 0), so the switch has
 * no animation. navigation_all starts nothing and only reports the item as handled.
 */
package app.ui;

import android.content.Intent;
import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.elreto.premium_white.PagerActivity;
import com.elreto.premium_white.R;
import com.elreto.premium_white.RegularCategory;
import com.elreto.premium_white.RegularHome;
import com.elreto.premium_white.RegularMore;
import com.elreto.premium_white.RegularPlayVideo;

public class BottomNavListener2 implements BottomNavigationView.OnNavigationItemSelectedListener {

    public final RegularPlayVideo video;

    public BottomNavListener2(RegularPlayVideo video) {
        this.video = video;
    }

    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Returning true tells BottomNavigationView to show the item as selected. The false at the
        // end, for ids not listed, leaves the current selection unchanged.
        Intent intent;
        switch (item.getItemId()) {
            case R.id.navigation_home:
                intent = new Intent(video.getApplicationContext(), RegularHome.class);
                video.startActivity(intent);
                video.overridePendingTransition(0, 0);
                return true;

            case R.id.navigation_category:
                intent = new Intent(video.getApplicationContext(), RegularCategory.class);
                video.startActivity(intent);
                video.overridePendingTransition(0, 0);
                return true;

            // No intent is built here. The tap is accepted and the current screen stays in front.
            case R.id.navigation_all:
                return true;

            case R.id.navigation_memes:
                intent = new Intent(video.getApplicationContext(), PagerActivity.class);
                video.startActivity(intent);
                video.overridePendingTransition(0, 0);
                return true;

            case R.id.navigation_blog:
                intent = new Intent(video.getApplicationContext(), RegularMore.class);
                video.startActivity(intent);
                video.overridePendingTransition(0, 0);
                return true;

        }
        return false;
    }
}
