/*
 * Logs a click on the attached view under the tag TEXT_VIEW. It then calls checkTopPickPermission
 * on the given Main3Activity.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import com.elreto.premium_white.Main3Activity;

public class TopTextClickListener implements View.OnClickListener {

    private final Main3Activity activity;

    public TopTextClickListener(Main3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Log.i("TEXT_VIEW", "TOP");
        activity.checkTopPickPermission();
    }
}
