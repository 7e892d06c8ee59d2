/*
 * Picasso target that, once an image has loaded, shares it through the system chooser together
 * with a fixed store link as text.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import com.elreto.premium_white.PagerFavouriteActivity;

public class ShareImageCallback implements Target {
    public final PagerFavouriteActivity activity;

    public ShareImageCallback(final PagerFavouriteActivity activity) {
        this.activity = activity;
    }

    /**
     * Picasso holds targets weakly, so the caller must keep this object referenced until loading
     * finishes, or this method may never run.
     */
    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom from) {
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);

        shareIntent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.elreto.premium_white");
        shareIntent.setType("image/*");
        shareIntent.putExtra(Intent.EXTRA_STREAM, activity.saveShareImage(bitmap));
        activity.startActivity(Intent.createChooser(shareIntent, "Share Image"));
    }

    /**
     * A failed load ends silently, with nothing shared.
     */
    @Override
    public void onBitmapFailed(Exception e, Drawable errorDrawable) {
    }

    @Override
    public void onPrepareLoad(Drawable placeHolderDrawable) {
    }
}
