package app.ui;

import android.graphics.Color;
import android.view.View;

import com.elreto.premium_white.Main4Activity;

import yuku.ambilwarna.AmbilWarnaDialog;

public class PanelStateListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    public final Main4Activity activity;

    public PanelStateListener(Main4Activity activity) {
        this.activity = activity;
    }
    /**
     * Applies the picked colour to all three images.
     */
    @Override
    public void onOk(AmbilWarnaDialog panel, int colorValue) {

        activity.selectedColor = colorValue;

        // Each drawable is cleared first so the background colour is visible instead of being
        // covered.
        activity.leftImage.setImageDrawable(null);
        activity.leftImage.setBackgroundColor(activity.selectedColor);
        activity.rightImage.setImageDrawable(null);
        activity.rightImage.setBackgroundColor(activity.selectedColor);
        activity.bottomImage.setImageDrawable(null);
        activity.bottomImage.setBackgroundColor(activity.selectedColor);

    }

    /**
     * Reset path: the backgrounds go transparent, and the three labels show again.
     */
    @Override
    public void onCancel(AmbilWarnaDialog panel) {

            activity.leftImage.setBackgroundColor(Color.TRANSPARENT);
            activity.rightImage.setBackgroundColor(Color.TRANSPARENT);
            activity.bottomImage.setBackgroundColor(Color.TRANSPARENT);
            activity.leftLabel.setVisibility(View.VISIBLE);
            activity.rightLabel.setVisibility(View.VISIBLE);
            activity.bottomLabel.setVisibility(View.VISIBLE);
    }

}
