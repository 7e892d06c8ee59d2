/*
 * Click handler that just calls downloadCurrentImage on its PagerActivity; all of the work, and
 * any error handling, is in that method.
 */
package app.ui;

import android.view.View;

import com.elreto.premium_white.PagerActivity;

public class PagerRefreshClickListener implements View.OnClickListener {
        private final PagerActivity activity;

        public PagerRefreshClickListener(PagerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.downloadCurrentImage();
        }
    }
