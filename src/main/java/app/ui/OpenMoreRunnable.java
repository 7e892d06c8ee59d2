/*
 * Moves from the sign-in screen to RegularMore. It finishes the sign-in activity reached through
 * the listener and starts RegularMore with the email as "username" and the user type as "type".
 */
package app.ui;

import android.content.Intent;

import com.elreto.premium_white.RegularMore;

public class OpenMoreRunnable implements Runnable {
    private final SignInResponseListener host;

    public OpenMoreRunnable(SignInResponseListener signInResponseListener) {
        host = signInResponseListener;
    }

    @Override
    public void run() {
        // finish() only schedules the close, so the sign-in activity can still build and start the
        // intent below.
        host.signIn.finish();
        Intent intent = new Intent(host.signIn.getApplicationContext(), RegularMore.class);
        intent.putExtra("username", host.signIn.email);
        intent.putExtra("type", host.signIn.userType);
        host.signIn.startActivity(intent);
    }
}
