/*
 * Opens ActivityFavourite from a RegularMore screen, passing the string extra "back_intent" set to
 * "More" so the opened screen receives that value.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.elreto.premium_white.ActivityFavourite;
import com.elreto.premium_white.RegularMore;

public class OpenFavouritesClickListener implements View.OnClickListener {
    private final RegularMore more;

    public OpenFavouritesClickListener(RegularMore more) {
        this.more = more;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(more.getApplicationContext(), ActivityFavourite.class);
        intent.putExtra("back_intent", "More");
        more.startActivity(intent);
    }
}
