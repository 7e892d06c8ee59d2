/*
 * On click, opens the RegularOwnAd screen for one ad. The value of the ad's key-value pair is
 * passed as the "targeturl" extra, and the screen is started from the adapter's context.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.elreto.premium_white.RegularOwnAd;

public class OwnAdOpenListener implements View.OnClickListener {

        public final VideoListAdapter videoListAdapter;
        public final KeyValuePair ad;


        public  OwnAdOpenListener(VideoListAdapter videoListAdapter, KeyValuePair ad) {

            this.videoListAdapter = videoListAdapter;
            this.ad = ad;

        }

        @Override
        public void onClick(View v) {
            Intent intent=new Intent(videoListAdapter.context, RegularOwnAd.class);
            // NEW_TASK is needed to start an activity from a context that is not itself an
            // activity, and an adapter's context may be one.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.putExtra("targeturl",ad.value);
            videoListAdapter.context.startActivity(intent);


        }

        }
