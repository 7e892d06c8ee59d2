/*
 * Click handler that marks the second crop slot as selected. It gives cropImage2 the highlight
 * drawable, clears the backgrounds of the other three and records image2 in selectedSlot.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.elreto.premium_white.Main5Activity;
import com.elreto.premium_white.R;

public class MainBackgroundListener implements View.OnClickListener {

    public final Main5Activity activity;

    public MainBackgroundListener(Main5Activity main5Activity) {
        activity = main5Activity;
    }

    @Override
    public void onClick(View v) {
        Drawable highlight =activity.getResources().getDrawable(R.drawable.backgroundhightlight);
        activity.cropImage1.setBackground(null);
        activity.cropImage2.setBackground(highlight);
        activity.cropImage3.setBackground(null);
        activity.cropImage4.setBackground(null);
        activity.selectedSlot="image2";
    }
}
