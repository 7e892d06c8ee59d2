/*
 * Click handler that notes in the FROM_VALUE preferences that the next pick comes from images,
 * opens the system picker for external images and closes the dialog. The chosen image comes back
 * to the activity's onActivityResult under request code 2.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.MediaStore;
import android.view.View;

import com.elreto.premium_white.Main4Activity;

public class ImagePickClickListener implements View.OnClickListener {
    public final Main4Activity activity;
    public final Dialog dialog;

    public ImagePickClickListener(final Main4Activity activity, final Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(final View v) {
        SharedPreferences FROM_VALUE = activity.getSharedPreferences("FROM_VALUE", Context.MODE_PRIVATE);
        SharedPreferences.Editor edt = FROM_VALUE.edit();
        edt.putString("from", "image");
        // commit writes synchronously, so the value is stored before the picker starts.
        edt.commit();
        Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        activity.startActivityForResult(photoPickerIntent, 2);
        dialog.cancel();
    }
}
