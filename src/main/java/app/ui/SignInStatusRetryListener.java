/*
 * Handles a completed sign-in status result by clearing the saved details and the static
 * credential. It then updates the sign-in screen with false, whatever the status says.
 */
package app.ui;

import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.elreto.premium_white.RegularSignIn;

public class SignInStatusRetryListener implements ResultCallback<Status> {
    private final RegularSignIn signIn;

    public SignInStatusRetryListener(RegularSignIn signIn) {
        this.signIn = signIn;
    }

    @Override
    public void onResult(Status status) {
        // The cleared preferences are written synchronously, so they are empty by the time the UI
        // update runs.
        signIn.detailsPrefs.edit().clear().commit();
        RegularSignIn.credential = null;
        RegularSignIn.callUpdateSignInUi(signIn, false);
    }
}
