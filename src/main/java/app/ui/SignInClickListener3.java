/*
 * Click handler that opens the RegularSignIn screen from the activity held by the given
 * SignOutDialogListener. It adds a "from_more" extra with the value "More" to the intent, which is
 * built from the application context but started from that activity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.elreto.premium_white.RegularSignIn;

public class SignInClickListener3 implements View.OnClickListener {
    public final SignOutDialogListener activityHolder;

    public SignInClickListener3(SignOutDialogListener signOutDialogListener) {
        activityHolder = signOutDialogListener;
    }

    @Override
    public void onClick(View v) {
        Intent signin = new Intent(activityHolder.activity.getApplicationContext(), RegularSignIn.class);
        signin.putExtra("from_more", "More");
        activityHolder.activity.startActivity(signin);
    }
}
