/*
 * Opens RegularSignIn from the More screen on click, adding a from_more extra set to More so the
 * sign-in screen receives where it was launched from.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.elreto.premium_white.RegularMore;
import com.elreto.premium_white.RegularSignIn;

public class SignInClickListener2 implements View.OnClickListener {
    public final RegularMore more;

    public SignInClickListener2(RegularMore parent) {

        more = parent;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(more.getApplicationContext(), RegularSignIn.class);
        intent.putExtra("from_more", "More");
        more.startActivity(intent);

    }
}
