/*
 * Picasso Target for PagerActivity that, once an image bitmap arrives, has the activity save it
 * and then shows a "Downloaded" toast. Picasso holds targets only weakly, so the caller must keep
 * a reference to this object until the load finishes.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.Toast;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import com.elreto.premium_white.PagerActivity;

/**
 * Only onBitmapLoaded does anything. The other two callbacks have empty bodies.
 */
public class DownloadCallback  implements Target {
        private final PagerActivity activity;

        public DownloadCallback(PagerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
            // saveDownloadUri is called before saveBitmapToStorage, and both get the same bitmap.
            activity.saveDownloadUri(bitmap);
            activity.saveBitmapToStorage(bitmap);
            Toast toast = Toast.makeText(activity.getApplicationContext(), "Downloaded", Toast.LENGTH_SHORT);
            // CENTER with a y offset of 500 places the toast 500 pixels below the middle of the
            // screen.
            toast.setGravity(Gravity.CENTER, 0, 500);
            toast.show();
        }

        @Override
        public void onPrepareLoad(Drawable placeholder) {

        }

        /**
         * A failed load gives the user no message.
         */
        @Override
        public void onBitmapFailed(Exception error, Drawable errorDrawable) {

        }
    }
