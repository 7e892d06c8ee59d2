/*
 * Dialog button handler that opens the feedback screen through RegularPlayVideo.openFeedback with
 * the application context, then stores false through AppPrefs.setAppRated.
 */
package app.ui;

import android.content.DialogInterface;

import com.elreto.premium_white.RegularPlayVideo;

public class ClearPlayVideoListener implements DialogInterface.OnClickListener {

	public final RegularPlayVideo video;
	public ClearPlayVideoListener(RegularPlayVideo video) {

		this.video = video;
	}
			
	@Override
	public void onClick(DialogInterface d, int arg1) {
				
		RegularPlayVideo.openFeedback(video.getApplicationContext());
		AppPrefs.getInstance(video.getApplicationContext()).setAppRated(false);
	}

}
