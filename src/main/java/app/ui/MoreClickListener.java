/*
 * Click handler that calls shareApp on the held RegularMore each time its view is clicked.
 */
package app.ui;

import android.view.View;

import com.elreto.premium_white.RegularMore;

public class MoreClickListener implements View.OnClickListener {


    public final RegularMore more;

    public MoreClickListener(RegularMore more) {
        this.more = more;
    }

    @Override
    public void onClick(View view) {
        this.more.shareApp();
    }
}
