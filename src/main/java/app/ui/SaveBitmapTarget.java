/*
 * A Picasso Target that hands a loaded bitmap to the activity twice, through saveDownloadImage and
 * then saveBitmapAsJpeg, and then shows a "Downloaded" toast. Failure and prepare callbacks do
 * nothing, so a failed load gives no message. Picasso keeps only a weak reference to a Target, so
 * the caller must hold this object until loading ends.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import com.elreto.premium_white.PagerFavouriteActivity;

    public class SaveBitmapTarget implements Target {

        public final PagerFavouriteActivity activity;

        public SaveBitmapTarget(PagerFavouriteActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
            activity.saveDownloadImage(bitmap);
            activity.saveBitmapAsJpeg(bitmap);

            // Show toast for "Downloaded"
            Toast toast = Toast.makeText(activity.getApplicationContext(), "Downloaded", Toast.LENGTH_SHORT);
            // CENTER with a y offset of 500 places the toast 500 px below the middle of the
            // screen.
            toast.setGravity(Gravity.CENTER, 0, 500);
            toast.show();
        }

        @Override
        public void onBitmapFailed(Exception e, Drawable errorDrawable) {
        }

        @Override
        public void onPrepareLoad(Drawable placeHolderDrawable) {
        }
    }
