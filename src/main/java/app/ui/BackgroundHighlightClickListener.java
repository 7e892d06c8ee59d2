/*
 * Click handler that marks the third of four crop image slots as selected. It puts the highlight
 * drawable behind cropImage3, clears the background of the other three, and records "image3" in
 * the activity's selectedSlot.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.elreto.premium_white.Main5Activity;
import com.elreto.premium_white.R;

public class BackgroundHighlightClickListener implements View.OnClickListener {

    public final Main5Activity activity;

    public BackgroundHighlightClickListener(Main5Activity activity) {

        this.activity = activity;

    }

    @Override
    public void onClick(View v) {

        Drawable bgd3 = activity.getResources().getDrawable(R.drawable.backgroundhightlight);
        activity.cropImage1.setBackground(null);
        activity.cropImage2.setBackground(null);
        activity.cropImage3.setBackground(bgd3);
        activity.cropImage4.setBackground(null);
        // Set after the backgrounds, so the stored slot name matches the one now highlighted.
        activity.selectedSlot = "image3";

    }
}
