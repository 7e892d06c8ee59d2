/*
 * Shows the ad screen's progress dialog while the WebView navigates and hides it when a page
 * finishes loading. Both steps use the dialog that RegularOwnAd.getProgressDialog returns for the
 * stored ad.
 */
package app.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elreto.premium_white.RegularOwnAd;

public class AdWebViewClient extends WebViewClient {
        public final RegularOwnAd ad;

        public AdWebViewClient(RegularOwnAd ad) {
            this.ad = ad;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            RegularOwnAd.getProgressDialog(ad).show();
            // This defers to the default behavior, which lets the WebView load the URL itself.
            return super.shouldOverrideUrlLoading(view, url);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            RegularOwnAd.getProgressDialog(ad).dismiss();
        }

    }
