/*
 * Ties the terms screen's progress dialog to WebView navigation: following a link inside the view
 * shows the dialog, and each finished page dismisses it.
 */
package app.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elreto.premium_white.RegularTermsAndCondition;

public class TermsWebViewClient extends WebViewClient {
    public final RegularTermsAndCondition terms;
    public TermsWebViewClient(RegularTermsAndCondition regularTermsAndCondition) {
        terms = regularTermsAndCondition;
    }
    @Override
    public void onPageFinished(WebView view, String url) {
        RegularTermsAndCondition.getProgressDialog(terms).dismiss();
    }
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        RegularTermsAndCondition.getProgressDialog(terms).show();
        // Returning the default result lets the WebView load the link itself.
        return super.shouldOverrideUrlLoading(view, url);
    }
}
