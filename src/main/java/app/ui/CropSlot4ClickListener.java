/*
 * Click handler on Main5Activity that marks the fourth crop slot as the selected one, both with a
 * highlight drawable and in selectedSlot.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.elreto.premium_white.Main5Activity;
import com.elreto.premium_white.R;

public class CropSlot4ClickListener implements View.OnClickListener {

    public final Main5Activity activity;

    public CropSlot4ClickListener(Main5Activity activity) {

        this.activity = activity;

    }

    @Override
    public void onClick(View v) {

        // Highlights only the fourth crop slot and clears the other three.
        Drawable bgd4 = activity.getResources().getDrawable(R.drawable.backgroundhightlight);
        // Clearing slots 1 to 3 before highlighting slot 4 keeps exactly one slot highlighted. The
        // drawable is loaded afresh on every click.
        activity.cropImage1.setBackground(null);
        activity.cropImage2.setBackground(null);
        activity.cropImage3.setBackground(null);
        activity.cropImage4.setBackground(bgd4);
        // Records which slot is highlighted so later steps know the selection.
        activity.selectedSlot = "image4";

    }
}
