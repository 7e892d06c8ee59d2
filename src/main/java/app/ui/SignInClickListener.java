/*
 * Dialog button handler that, on any button, calls RegularSignIn.callRequestPermissions with the
 * held RegularSignIn, so every choice leads to the permission request.
 */
package app.ui;

import android.content.DialogInterface;

import com.elreto.premium_white.RegularSignIn;

public class SignInClickListener implements DialogInterface.OnClickListener {

    public final RegularSignIn signIn;

    public SignInClickListener(RegularSignIn signIn) {
        this.signIn = signIn;
    }

    @Override
    public void onClick (DialogInterface dialog, final int which) {
        RegularSignIn.callRequestPermissions(this.signIn);
    }
}
