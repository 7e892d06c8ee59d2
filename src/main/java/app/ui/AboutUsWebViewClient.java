/*
 * Ties a WebView's loading to RegularAboutUs's progress dialog: following a link shows the dialog,
 * and each finished page load dismisses it.
 */
package app.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.elreto.premium_white.RegularAboutUs;

public class AboutUsWebViewClient extends WebViewClient
{
    public final RegularAboutUs page;

    public AboutUsWebViewClient(RegularAboutUs page)
    {
        this.page = page;
    }

    @Override
    public void onPageFinished(WebView view, String url)
    {
        RegularAboutUs.getProgressDialog(page).dismiss();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url)
    {
        RegularAboutUs.getProgressDialog(page).show();
        // Returning the superclass result lets the WebView load the URL itself after the dialog is
        // shown.
        return (super.shouldOverrideUrlLoading(view, url));
    }

}
