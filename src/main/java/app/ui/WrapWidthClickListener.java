/*
 * A dialog button handler that sizes textView1 to WRAP_CONTENT, so its width follows its text, and
 * fills its background with the activity's paletteColor. It reaches the activity through the given
 * LineBackgroundListener.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.FrameLayout;

public class WrapWidthClickListener implements DialogInterface.OnClickListener{

    public WrapWidthClickListener(LineBackgroundListener backgroundListener) { this.host = backgroundListener; }
    public final LineBackgroundListener host;
    @Override

    public void onClick(DialogInterface dialog, int which) {

        FrameLayout.LayoutParams textParams = (FrameLayout.LayoutParams) host.activity.textView1.getLayoutParams();
        textParams.width = host.activity.canvasLayout.getWidth();
        // This overrides the canvas width assigned just above, so the layout receives
        // WRAP_CONTENT.
        textParams.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        host.activity.textView1.setLayoutParams(textParams);
        host.activity.textView1.setBackgroundColor(host.activity.paletteColor);
    }

}
