/*
 * Click handler that calls RegularMore.openAppPage with the held RegularMore's application context
 * on every click.
 */
package app.ui;

import android.view.View;

import com.elreto.premium_white.RegularMore;

public class MoreActionListener implements View.OnClickListener {


    public final RegularMore more;

    public MoreActionListener(RegularMore more) {
        this.more = more;
    }

    @Override
    public void onClick(View view) {
        RegularMore.openAppPage(this.more.getApplicationContext());
    }
}
