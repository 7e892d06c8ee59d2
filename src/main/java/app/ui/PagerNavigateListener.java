/*
 * Hands each click to the stored pager activity. The clicked view is ignored, and the listener
 * keeps no state besides that reference.
 */
package app.ui;

import android.view.View;

import com.elreto.premium_white.PagerActivity;

/**
 * Click handler whose only effect is PagerActivity.shareCurrentImage().
 */
public class PagerNavigateListener implements View.OnClickListener{
        public final PagerActivity pagerActivity;

        public PagerNavigateListener(PagerActivity pagerActivity) {
            this.pagerActivity = pagerActivity;
        }

        @Override
        public void onClick(View view) {
            pagerActivity.shareCurrentImage();
        }
    }
