/*
 * Dialog button handler that empties host.activity.textView4, resets its background, color, size
 * and rotation to transparent, dark gray, 20 and 0, and hides it with GONE.
 */
package app.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

public class ClearTextListener implements DialogInterface.OnClickListener {
    public final EditorMenuListener host;

    public ClearTextListener(EditorMenuListener host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        host.activity.textView4.setText("");
        host.activity.textView4.setBackgroundColor(Color.TRANSPARENT);
        host.activity.textView4.setTextColor(Color.DKGRAY);
        host.activity.textView4.setTextSize(20);
        host.activity.textView4.setRotation(0);
        host.activity.textView4.setVisibility(View.GONE);
    }
}
