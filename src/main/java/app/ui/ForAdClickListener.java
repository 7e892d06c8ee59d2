/*
 * Click handler on RegularMore that opens websiteUrl with an ACTION_VIEW intent and lets the
 * system choose the app.
 */
package app.ui;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.elreto.premium_white.RegularMore;

/**
 * "For Ad" row of the settings screen: opens the studio's website (websiteUrl) in the browser.
 */
public class ForAdClickListener implements View.OnClickListener {
    public final RegularMore more;

    public ForAdClickListener(RegularMore more) {
        this.more = more;
    }

    @Override
    public void onClick(View v) {
        // If no installed app can handle the URI, startActivity throws ActivityNotFoundException.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(more.websiteUrl));
        more.startActivity(intent);
    }
}
