/*
 * Click handler that makes the second crop image the selected one on Main4Activity. It clears the
 * first and third backgrounds and highlights the second with backgroundhightlight. It then stores
 * "image2" in the shared currentTarget field.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.elreto.premium_white.Main4Activity;
import com.elreto.premium_white.R;

public class ImageTabTwoClickListener implements View.OnClickListener {

    public final Main4Activity activity;

    public ImageTabTwoClickListener(Main4Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        Drawable highlightviewimg = activity.getResources().getDrawable(R.drawable.backgroundhightlight);
        activity.cropImage1.setBackground(null);
        activity.cropImage2.setBackground(highlightviewimg);
        activity.cropImage3.setBackground(null);
        // Keeping currentTarget in step with the highlight lets later code that reads it act on
        // the image the user sees selected.
        activity.currentTarget = "image2";
    }
}
