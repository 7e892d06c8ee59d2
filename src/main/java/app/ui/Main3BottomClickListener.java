/*
 * Click handler that logs a fixed tag and then calls the activity's checkBottomPickPermission; the
 * clicked view is not used.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import com.elreto.premium_white.Main3Activity;

public class Main3BottomClickListener implements View.OnClickListener {
    public final Main3Activity activity;

    public Main3BottomClickListener(Main3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        Log.i("TEXT_VIEW", "BOTTOM");
        activity.checkBottomPickPermission();
    }
}
