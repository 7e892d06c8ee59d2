/*
 * Callbacks for the AmbilWarna color dialog that paint Main2Activity.mainImage: OK saves the
 * picked color in paletteColor and shows it, while cancel makes the background transparent.
 */
package app.ui;

import android.graphics.Color;

import com.elreto.premium_white.Main2Activity;

import yuku.ambilwarna.AmbilWarnaDialog;

public class ColorPickListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
	
	public final Main2Activity activity;
	public ColorPickListener(Main2Activity activity) {
		
		this.activity = activity;
	}
	
	@Override
	public void onCancel(AmbilWarnaDialog dialog) {
		
		activity.mainImage.setBackgroundColor(Color.TRANSPARENT);
	}

	@Override
	public void onOk(AmbilWarnaDialog dialog, int color) {

		activity.paletteColor = color;				
		// Clears the image first, because a drawable would cover the background color.
		activity.mainImage.setImageDrawable(null);
		activity.mainImage.setBackgroundColor(activity.paletteColor);
	}

}
