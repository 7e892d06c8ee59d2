/*
 * Picasso target that shares a loaded image. When the bitmap arrives, RegularBlog.saveBitmap turns
 * it into a Uri, which goes into an ACTION_SEND intent with a fixed store link as text, and a
 * chooser is then opened. Load failures and the prepare callback do nothing.
 */
package app.ui;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.elreto.premium_white.RegularBlog;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.Target;

public class ShareBitmapTarget implements Target {

	public final RegularBlog blog;
	public ShareBitmapTarget(RegularBlog blog) {
		
		this.blog = blog;
	}
	
	@Override
	public void onBitmapLoaded(Bitmap bitmap, Picasso.LoadedFrom arg1) {
        
		Intent share = new Intent(Intent.ACTION_SEND);
        share.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=com.elreto.premium_white");
        share.setType("image/*");
        // The Uri is attached as EXTRA_STREAM, so the receiving app reads the image through it.
        final Uri bmpUri = blog.saveBitmap(bitmap);
        share.putExtra(Intent.EXTRA_STREAM, bmpUri);
        blog.startActivity(Intent.createChooser(share, "Share Image"));		
	}

	@Override
	public void onPrepareLoad(Drawable arg0) { }

	@Override
	public void onBitmapFailed(Exception arg0, Drawable arg1) { }	
}
