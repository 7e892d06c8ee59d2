/*
 * Click handler that makes the third crop image the selected one on Main4Activity. It clears the
 * background of the first two images and gives the third the backgroundhightlight drawable. It
 * then records "image3" in the shared currentTarget field.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.elreto.premium_white.Main4Activity;
import com.elreto.premium_white.R;

public class ImageTabThreeClickListener implements View.OnClickListener {

    public final Main4Activity activity;

    public ImageTabThreeClickListener(Main4Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Drawable highlightviewimg = activity.getResources().getDrawable(R.drawable.backgroundhightlight);
        activity.cropImage1.setBackground(null);
        activity.cropImage2.setBackground(null);
        activity.cropImage3.setBackground(highlightviewimg);
        // currentTarget is the shared record of the selected slot and must match the highlighted
        // image.
        activity.currentTarget = "image3";
    }
}
