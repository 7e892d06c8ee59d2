/*
 * A dialog button handler that stretches textView1 across its parent with MATCH_PARENT and paints
 * its background with the activity's paletteColor. It reaches the activity through the given
 * LineBackgroundListener.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.FrameLayout;

public class MatchWidthClickListener implements DialogInterface.OnClickListener{

    public MatchWidthClickListener (LineBackgroundListener backgroundListener) { this.host = backgroundListener; }
    public final LineBackgroundListener host;

        @Override

           public void onClick(DialogInterface dialog, int which) {
                FrameLayout.LayoutParams textParams = (FrameLayout.LayoutParams) host.activity.textView1.getLayoutParams();
                textParams.width = host.activity.canvasLayout.getWidth();
                // This replaces the measured canvas width set just above, so the width that takes
                // effect is MATCH_PARENT.
                textParams.width =  FrameLayout.LayoutParams.MATCH_PARENT;
                host.activity.textView1.setLayoutParams(textParams);
                host.activity.textView1.setBackgroundColor(host.activity.paletteColor);
            }
}
