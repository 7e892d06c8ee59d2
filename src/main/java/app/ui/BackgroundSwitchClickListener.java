/*
 * Click handler that selects the first of four crop image slots: it gives slot one a highlight
 * background and records "image1" as the activity's selectedSlot.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.elreto.premium_white.Main5Activity;

public class BackgroundSwitchClickListener implements View.OnClickListener {

    public final Main5Activity activity;

    public BackgroundSwitchClickListener(Main5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Drawable backHighlight =activity.getResources().getDrawable(com.elreto.premium_white.R.drawable.backgroundhightlight);
        activity. cropImage1.setBackground(backHighlight);
        // Clearing the other three backgrounds keeps exactly one slot highlighted, whichever slot
        // was highlighted before.
        activity.cropImage2.setBackground(null);
        activity.cropImage3.setBackground(null);
        activity.cropImage4.setBackground(null);
        activity.selectedSlot="image1";
    }
}
