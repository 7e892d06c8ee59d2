/*
 * Handles taps on the bottom navigation bar of a RegularSubCategory screen. Each tab starts its
 * matching activity from that screen: RegularHome, RegularAllVideo, RegularMore or PagerActivity.
 * The category tab only reports the tap as handled and starts nothing. Every launch turns off the
 * transition animation.
 */
package app.ui;

import android.content.Intent;
import android.view.MenuItem;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.elreto.premium_white.PagerActivity;
import com.elreto.premium_white.R;
import com.elreto.premium_white.RegularAllVideo;
import com.elreto.premium_white.RegularHome;
import com.elreto.premium_white.RegularMore;
import com.elreto.premium_white.RegularSubCategory;

public class BottomNavListener implements BottomNavigationView.OnNavigationItemSelectedListener {
        /**
         * This is the screen that starts the activities and whose transitions are overridden.
         */
        private final RegularSubCategory category;

        public BottomNavListener(RegularSubCategory category) {
            this.category = category;
        }

        @Override
        public boolean onNavigationItemSelected(MenuItem item) {
            Intent intent;
            // Returning true marks the tapped item as selected in the bar. The false below, for
            // any other id, leaves the selection unchanged.
            switch (item.getItemId()) {
                case R.id.navigation_home:
                    intent = new Intent(category.getApplicationContext(), RegularHome.class);
                    category.startActivity(intent);
                    // Passing 0, 0 right after startActivity replaces the default enter and exit
                    // animations with none, so the screens switch without visible motion.
                    category.overridePendingTransition(0, 0);
                    return true;
                case R.id.navigation_all:
                    intent = new Intent(category.getApplicationContext(), RegularAllVideo.class);
                    category.startActivity(intent);
                    category.overridePendingTransition(0, 0);
                    return true;
                case R.id.navigation_blog:
                    intent = new Intent(category.getApplicationContext(), RegularMore.class);
                    category.startActivity(intent);
                    category.overridePendingTransition(0, 0);
                    return true;
                case R.id.navigation_category:
                    // This tab starts no activity, yet returns true so it still shows as selected.
                    return true;
                case R.id.navigation_memes:
                    intent = new Intent(category.getApplicationContext(), PagerActivity.class);
                    category.startActivity(intent);
                    category.overridePendingTransition(0, 0);
                    return true;
            }
            return false;
        }
    }
