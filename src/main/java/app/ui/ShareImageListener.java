/*
 * Picasso target that, once a bitmap loads, shares it through a system chooser together with the
 * app's store listing text. The bitmap is passed to PagerActivity.saveShareUri, and the value it
 * returns is attached as the stream extra.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

import com.elreto.premium_white.PagerActivity;

public class ShareImageListener implements Target {


    public final PagerActivity activity;


    @Override
    public void onPrepareLoad(Drawable drawable) {
    }

    /**
     * A failed load opens no chooser and shares nothing.
     */
    @Override
    public void onBitmapFailed(Exception exc, Drawable drawable) {
    }

    public ShareImageListener(PagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom loadedFrom) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=com.elreto.premium_white");
        intent.setType("image/*");
        intent.putExtra("android.intent.extra.STREAM", this.activity.saveShareUri(bitmap));
        this.activity.startActivity(Intent.createChooser(intent, "Share Image"));
    }
}
