/*
 * Dialog button handler that closes the dialog and deletes the "pref_launch_count" key from
 * AppPrefs' preferences. It uses commit, so the write finishes before onClick returns.
 */
package app.ui;

import android.content.DialogInterface;
import android.content.SharedPreferences;

import com.elreto.premium_white.RegularPlayVideo;

public class RateDismissListener implements DialogInterface.OnClickListener {
	
	public final RegularPlayVideo video;
	public RateDismissListener(RegularPlayVideo video) {
		
		this.video = video;
	}
	
	@Override
	public void onClick(DialogInterface d, int arg1) {
		
		d.dismiss();
		//Reset LAUNCH_COUNT to zero
		SharedPreferences.Editor editor = AppPrefs.getInstance(video.getApplicationContext()).prefs.edit();
		editor.remove("pref_launch_count");
		editor.commit();    		
	}

}
