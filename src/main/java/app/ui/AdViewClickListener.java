/*
 * Each click on a view gives the stored AdView a new ad listener, replacing any listener it had
 * before.
 */
package app.ui;

import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;

public class AdViewClickListener implements View.OnClickListener {

        public final AdView adView;

        
         public AdViewClickListener(VideoListAdapter videoListAdapter, AdView adView) {

            this.adView=adView;
        }

        @Override
        public void onClick(View view) {

            // The anonymous AdListener overrides no callbacks, so every ad event gets the base
            // class's default handling.
            adView.setAdListener(new AdListener() {});


        }

        }
