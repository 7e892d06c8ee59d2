/*
 * Implements the ad SDK's AdListener with empty callbacks, so clicks, loads, errors and
 * impressions trigger nothing here; the constructor ignores its blog argument.
 */
package app.ui;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.elreto.premium_white.RegularBlog;

public class BlogAdListener implements AdListener {
	
	public BlogAdListener(RegularBlog blog) { }

	@Override
	public void onAdClicked(Ad arg0) {

		
	}

	@Override
	public void onAdLoaded(Ad arg0) {

		
	}

	@Override
	public void onError(Ad arg0, AdError arg1) {

		
	}

	@Override
	public void onLoggingImpression(Ad arg0) {

		
	}
}
