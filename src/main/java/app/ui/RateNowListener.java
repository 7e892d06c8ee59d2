/*
 * Dialog button handler that opens the store page through RegularPlayVideo.openPlayStore with the
 * application context, then stores false through AppPrefs.setAppRated.
 */
package app.ui;

import android.content.DialogInterface;

import com.elreto.premium_white.RegularPlayVideo;

public class RateNowListener implements DialogInterface.OnClickListener {
	
	public final RegularPlayVideo video;
	public RateNowListener(RegularPlayVideo video) {
		
		this.video = video;
	}
	       
	@Override
	public void onClick(DialogInterface d, int arg1) {

		RegularPlayVideo.openPlayStore(video.getApplicationContext());
		AppPrefs.getInstance(video.getApplicationContext()).setAppRated(false);
	}
	
}
