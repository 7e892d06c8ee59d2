/*
 * Click handler for the save action in Main3Activity's dialog. It uses activeTarget, set by the
 * SelectImage listeners, to pick an image, then hides the dialog, writes that ImageView's bitmap
 * to the media store and starts cropping on the returned Uri.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.elreto.premium_white.Main3Activity;

public class SaveImageClickListener implements View.OnClickListener {
	
	public final Main3Activity activity;
	public final Dialog dialog;
	public SaveImageClickListener(Main3Activity activity, Dialog dialog) {
		
		this.activity = activity;
		this.dialog = dialog;
	}

	/**
	 * activeTarget must be non-null; any value other than "image1" or "image2" does nothing and
	 * leaves the dialog showing.
	 */
	@Override
	public void onClick(View v) {

		/** Do Save Image Function From Here **/				
		if (activity.activeTarget.equals("image1")) {
			
			dialog.hide();
			
			Log.i("IMAGE_DRAWABLE_1", "I:" + activity.topImage.getDrawable());

			
			// The cast needs topImage to hold a BitmapDrawable; another drawable type throws, and
			// no drawable at all fails on getBitmap.
			Bitmap cropped1 = ((BitmapDrawable) activity.topImage.getDrawable()).getBitmap();
			Uri uri1 = activity.insertBitmapIntoMediaStore(activity.getApplicationContext(), cropped1);				
			activity.startCrop(uri1);
			
		} else if (activity.activeTarget.equals("image2")) {
			
			dialog.hide();
			
			Log.i("IMAGE_DRAWABLE_2", "I:" + activity.bottomImage.getDrawable());
			
			Bitmap cropped2 = ((BitmapDrawable) activity.bottomImage.getDrawable()).getBitmap();
			Uri uri2 = activity.insertBitmapIntoMediaStore(activity.getApplicationContext(), cropped2);
			activity.startCrop(uri2);
		}
	}
}
