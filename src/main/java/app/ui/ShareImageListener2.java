/*
 * Picks one of three images by the activity's currentTarget ("image1", "image2" or "image3"). It
 * hides the dialog, takes that ImageView's bitmap, inserts it into the media store and starts the
 * crop flow on the returned URI. Any other target does nothing and leaves the dialog shown.
 */
package app.ui;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;

import com.elreto.premium_white.Main4Activity;

public class ShareImageListener2 implements View.OnClickListener {
    public final Main4Activity activity;
    public final Dialog dialog;

    public ShareImageListener2(Main4Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        Bitmap bitmap;

        // currentTarget must be non-null, since equals is called on it.
        if (activity.currentTarget.equals("image1")) {
            dialog.hide();
            Log.i("IMAGE_DRAWABLE_1", "I:" + activity.leftImage.getDrawable());
            // The cast requires the view to hold a BitmapDrawable. Any other drawable throws
            // ClassCastException, and a null drawable throws NullPointerException, both after the
            // dialog is already hidden.
            bitmap = ((BitmapDrawable) activity.leftImage.getDrawable()).getBitmap();

            Uri clippedUri = activity.insertBitmapToMediaStore(activity.getApplicationContext(), bitmap);
            Main4Activity.cropImageOf(activity, clippedUri);
        } else if (activity.currentTarget.equals("image2")) {
            dialog.hide();
            Log.i("IMAGE_DRAWABLE_2", "I:" + activity.rightImage.getDrawable());
            bitmap = ((BitmapDrawable) activity.rightImage.getDrawable()).getBitmap();

            Uri clippedUri = activity.insertBitmapToMediaStore(activity.getApplicationContext(), bitmap);
            Main4Activity.cropImageOf(activity, clippedUri);
        } else if (activity.currentTarget.equals("image3")) {
            dialog.hide();
            Log.i("IMAGE_DRAWABLE_3", "I:" + activity.bottomImage.getDrawable());
            bitmap = ((BitmapDrawable) activity.bottomImage.getDrawable()).getBitmap();

            Uri clippedUri = activity.insertBitmapToMediaStore(activity.getApplicationContext(), bitmap);
            Main4Activity.cropImageOf(activity, clippedUri);
        }
    }
}
