package app.ui;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.widget.Toast;

import c.e.a.E;
import c.e.a.Q;

import com.elreto.premium_white.PagerActivity;

/**
 * Only the overload taking a bitmap does anything. The other two have empty bodies.
 */
public class DownloadCallback  implements Q {
        private final PagerActivity activity;

        public DownloadCallback(PagerActivity activity) {
            this.activity = activity;
        }

        @Override
        public void a(Bitmap bitmap, E.b_2 loadedFrom) {
            // The uri is saved before the bitmap is written to storage.
            activity.saveDownloadUri(bitmap);
            activity.saveBitmapToStorage(bitmap);
            Toast toast = Toast.makeText(activity.getApplicationContext(), "Downloaded", Toast.LENGTH_SHORT);
            // Centered, then moved 500 px down from the middle.
            toast.setGravity(Gravity.CENTER, 0, 500);
            toast.show();
        }

        @Override
        public void a(Drawable placeholder) {

        }

        @Override
        public void a(Exception error, Drawable errorDrawable) {

        }
    }
