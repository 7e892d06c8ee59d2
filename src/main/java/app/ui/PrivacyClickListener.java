/*
 * Opens RegularPrivacy from the More screen on click, marking the launch with a back_intent extra
 * of More so the opened screen can tell where it was started from.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.elreto.premium_white.RegularMore;
import com.elreto.premium_white.RegularPrivacy;

public class PrivacyClickListener implements View.OnClickListener {
    public final RegularMore more;


    public PrivacyClickListener(RegularMore parent) {
        more = parent;
    }

    @Override
    public void onClick(View v) {

        Intent intent = new Intent(more.getApplicationContext(), RegularPrivacy.class);
        intent.putExtra("back_intent", "More");
        more.startActivity(intent);
    }
}
