/*
 * Sends the image in the selected slot of Main5Activity to cropping. The slot name picks one of
 * four image views, whose bitmap is written to the media store, and the returned Uri goes to the
 * activity's startCrop. The dialog is hidden, not cancelled, before this work starts.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.elreto.premium_white.Main5Activity;

public class ShareImageClickListener implements View.OnClickListener {
    private final Main5Activity activity;
    private final Dialog dialog;

    public ShareImageClickListener(Main5Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // selectedSlot must not be null, or equals throws. Any name other than image1 to image4
        // does nothing and leaves the dialog shown.
        if (activity.selectedSlot.equals("image1")) {
            // hide() keeps the dialog instance so it can be shown again, whereas the reset
            // listeners cancel theirs.
            dialog.hide();
            Log.i("IMAGE_DRAWABLE_1","I:"+activity.imageViewLeft.getDrawable());
            // The cast needs the view to hold a BitmapDrawable. An empty view gives null, and
            // getBitmap then throws.
            BitmapDrawable drawable = (BitmapDrawable) activity.imageViewLeft.getDrawable();
            Bitmap bitmap = drawable.getBitmap();
            Uri bmpUri = activity.insertBitmapToMediaStore(activity.getApplicationContext(), bitmap);
            Main5Activity.startCrop(activity, bmpUri);
        } else if (activity.selectedSlot.equals("image2")) {
            // The same steps as above, for the right image view.
            dialog.hide();
            Log.i("IMAGE_DRAWABLE_2","I:"+activity.imageViewRight.getDrawable());
            BitmapDrawable drawable = (BitmapDrawable) activity.imageViewRight.getDrawable();
            Bitmap bitmap = drawable.getBitmap();
            Uri bmpUri = activity.insertBitmapToMediaStore(activity.getApplicationContext(), bitmap);
            Main5Activity.startCrop(activity, bmpUri);
        } else if (activity.selectedSlot.equals("image3")) {
            // The same steps, for the bottom-left image view.
            dialog.hide();
            Log.i("IMAGE_DRAWABLE_3","I:"+activity.imageViewBotLeft.getDrawable());
            BitmapDrawable drawable = (BitmapDrawable) activity.imageViewBotLeft.getDrawable();
            Bitmap bitmap = drawable.getBitmap();
            Uri bmpUri = activity.insertBitmapToMediaStore(activity.getApplicationContext(), bitmap);
            Main5Activity.startCrop(activity, bmpUri);
        } else if (activity.selectedSlot.equals("image4")) {
            // The same steps, for the bottom-right image view.
            dialog.hide();
            Log.i("IMAGE_DRAWABLE_4","I:"+activity.imageViewBotRight.getDrawable());
            BitmapDrawable drawable = (BitmapDrawable) activity.imageViewBotRight.getDrawable();
            Bitmap bitmap = drawable.getBitmap();
            Uri bmpUri = activity.insertBitmapToMediaStore(activity.getApplicationContext(), bitmap);
            Main5Activity.startCrop(activity, bmpUri);
        }
    }
}
