/*
 * Handles the confirmation of sign-out on RegularMore: it wipes the stored details and gives the
 * two rows back their signed-out look.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.View;

import com.elreto.premium_white.R;
import com.elreto.premium_white.RegularMore;
import com.elreto.premium_white.RegularSignIn;

/**
 * YES of the sign-out dialog. Forgets the stored sign-in details (the "details" preferences that
 * mark a user as signed in), hides the sign-out row and turns the sign-in row back into a button
 * that opens the sign-in screen.
 */
public class SignOutDialogListener implements DialogInterface.OnClickListener {
    public final RegularMore activity;

    public SignOutDialogListener(RegularMore activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // commit writes synchronously, so the cleared preferences are saved before the buttons
        // change; apply would return before writing.
        activity.detailsPreferences.edit().clear().commit();
        // The static credential is shared across screens, so it is cleared along with the
        // preferences.
        RegularSignIn.credential = null;
        activity.signInButton.setText(R.string.more_sign_in);
        activity.signInButton.setEnabled(true);
        // A new listener replaces the signed-in behaviour of the button, and it is built from this
        // dialog handler.
        activity.signInButton.setOnClickListener(new SignInClickListener3(this));
        activity.signOutButton.setVisibility(View.GONE);
    }
}
