/*
 * A click handler that makes cropImage1 the current target. It gives cropImage1 the highlight
 * drawable, clears the other two images' backgrounds and stores "image1" in currentTarget.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.elreto.premium_white.Main4Activity;
import com.elreto.premium_white.R;

public class HighlightBackgroundListener implements View.OnClickListener {
    public HighlightBackgroundListener(Main4Activity activity) {
        this.activity = activity;
    }
    public final Main4Activity activity;

    @Override
    public void onClick(View v) {
        Drawable highlight = activity.getResources().getDrawable(R.drawable.backgroundhightlight);
        activity.cropImage1.setBackground(highlight);
        activity.cropImage2.setBackground(null);
        activity.cropImage3.setBackground(null);
        activity.currentTarget = "image1";
    }
}
