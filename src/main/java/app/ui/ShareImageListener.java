package app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.elreto.premium_white.PagerActivity;

public class ShareImageListener implements c.e.a.Q {


    public final PagerActivity activity;


    /**
     * The other two callbacks do nothing, so sharing starts only from the bitmap callback.
     */
    @Override
    public void a(Drawable drawable) {
    }

    @Override
    public void a(Exception exc, Drawable drawable) {
    }

    public ShareImageListener(PagerActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(Bitmap bitmap, c.e.a.E.b_2 loadedFrom) {
        Intent intent = new Intent("android.intent.action.SEND");
        intent.putExtra("android.intent.extra.TEXT", "https://play.google.com/store/apps/details?id=com.elreto.premium_white");
        intent.setType("image/*");
        intent.putExtra("android.intent.extra.STREAM", this.activity.saveShareUri(bitmap));
        this.activity.startActivity(Intent.createChooser(intent, "Share Image"));
    }
}
