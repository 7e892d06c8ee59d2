/*
 * Runs when a sign-in status call completes, whatever the status. It wipes the saved details,
 * clears the shared static credential and redraws the sign-in screen as signed out.
 */
package app.ui;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.elreto.premium_white.RegularSignIn;

public class SignInStatusListener implements ResultCallback<Status> {
    private final RegularSignIn signIn;

    public SignInStatusListener(RegularSignIn signIn) {
        this.signIn = signIn;
    }

    @Override
    public void onResult(Status status) {
        // commit() writes the cleared preferences before returning, unlike apply().
        signIn.detailsPrefs.edit().clear().commit();
        RegularSignIn.credential = null;
        RegularSignIn.callUpdateSignInUi(signIn, false);
    }
}
