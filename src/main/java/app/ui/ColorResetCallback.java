/*
 * Reacts to the AmbilWarna color picker on Main5Activity. On confirm, it paints four image views
 * (left, right, bottom-left, bottom-right) with the chosen color. On cancel, it clears those
 * backgrounds to transparent and shows the four matching text views.
 */
package app.ui;

import android.graphics.Color;
import android.view.View;

import com.elreto.premium_white.Main5Activity;

import yuku.ambilwarna.AmbilWarnaDialog;

public class ColorResetCallback implements AmbilWarnaDialog.OnAmbilWarnaListener {
    private final Main5Activity activity;

    public ColorResetCallback(Main5Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {

        // The chosen color is kept in selectedColor for later reads.
        activity.selectedColor = color;
        // The drawable is cleared before the background is set. Otherwise an image drawn on top
        // would hide the new color.
        activity.imageViewLeft.setImageDrawable(null);
        activity.imageViewLeft.setBackgroundColor(activity.selectedColor); // set selected color
        activity.imageViewRight.setImageDrawable(null);
        activity.imageViewRight.setBackgroundColor(activity.selectedColor); // set selected color
        activity.imageViewBotLeft.setImageDrawable(null);
        activity.imageViewBotLeft.setBackgroundColor(activity.selectedColor); // set selected color
        activity.imageViewBotRight.setImageDrawable(null);
        activity.imageViewBotRight.setBackgroundColor(activity.selectedColor); // set selected color

    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
        // Cancel only resets the backgrounds. It leaves the image drawables alone, and
        // selectedColor keeps any color stored by an earlier confirm.
        activity.imageViewLeft.setBackgroundColor(Color.TRANSPARENT); // reset selected color
        activity.imageViewRight.setBackgroundColor(Color.TRANSPARENT); // reset selected color
        activity.imageViewBotLeft.setBackgroundColor(Color.TRANSPARENT); // reset selected color
        activity.imageViewBotRight.setBackgroundColor(Color.TRANSPARENT); // reset selected color

        // Confirm never hides these text views, but cancel forces all four back to visible,
        // whatever state they were in.
        activity.textLeft.setVisibility(View.VISIBLE);
        activity.textRight.setVisibility(View.VISIBLE);
        activity.textBotLeft.setVisibility(View.VISIBLE);
        activity.textBotRight.setVisibility(View.VISIBLE);
    }
}
