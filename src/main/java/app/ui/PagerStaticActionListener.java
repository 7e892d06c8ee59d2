/*
 * Click handler that passes the stored PagerActivity to the static method
 * PagerActivity.sendFavorite; the clicked view is not used.
 */
package app.ui;

import android.view.View;

import com.elreto.premium_white.PagerActivity;

public class PagerStaticActionListener implements View.OnClickListener{

        public final PagerActivity pagerActivity;

        public PagerStaticActionListener(PagerActivity pagerActivity) {

            this.pagerActivity = pagerActivity;
        }

        @Override
        public void onClick(View v) {

            PagerActivity.sendFavorite(this.pagerActivity);

        }
    }
