/*
 * Color picker callbacks for Main3Activity. OK stores the color in colorValue and uses it as the
 * solid background of both images. Cancel makes both backgrounds transparent and shows both
 * labels, without touching colorValue or the image drawables.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;

import com.elreto.premium_white.Main3Activity;

import yuku.ambilwarna.AmbilWarnaDialog;

public class Main3ColorListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

    public final Main3Activity activity;

    public Main3ColorListener(Main3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
        activity.topImage.setBackgroundColor(Color.TRANSPARENT);
        activity.bottomImage.setBackgroundColor(Color.TRANSPARENT);
        activity.topLabel.setVisibility(View.VISIBLE);
        activity.bottomLabel.setVisibility(View.VISIBLE);
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        activity.colorValue = color;
        // The drawable is removed first; otherwise the image would cover the background color.
        activity.topImage.setImageDrawable(null);
        activity.topImage.setBackgroundColor(activity.colorValue);
        activity.bottomImage.setImageDrawable(null);
        activity.bottomImage.setBackgroundColor(activity.colorValue);
    }
}
