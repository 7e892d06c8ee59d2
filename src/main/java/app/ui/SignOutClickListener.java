/*
 * Click handler on RegularMore that builds a LOGOUT confirmation dialog through
 * RegularMore.buildConfirmDialog and shows it. The handler does not sign out by itself.
 */
package app.ui;

import android.view.View;

import com.elreto.premium_white.RegularMore;

public class SignOutClickListener implements View.OnClickListener {
    public final RegularMore activity;

    public SignOutClickListener(RegularMore regularMore) {
        this.activity = regularMore;
    }

    @Override
    public void onClick(View v) {
        RegularMore.buildConfirmDialog(this.activity, "LOGOUT ", "Do you really want to sign out google account?").show();
    }
}
