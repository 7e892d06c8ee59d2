/*
 * Opens PagerActivity from RegularHome and adds the extra back_intent set to "Home", so
 * PagerActivity can read which screen launched it.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.elreto.premium_white.PagerActivity;
import com.elreto.premium_white.RegularHome;

public class HomeToPagerClickListener implements View.OnClickListener {

    public final RegularHome home;

    public HomeToPagerClickListener(RegularHome home) {
        this.home = home;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(home.getApplicationContext(), PagerActivity.class);
        intent.putExtra("back_intent", "Home");
        home.startActivity(intent);
    }
}
