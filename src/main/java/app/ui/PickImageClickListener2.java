/*
 * Starts a gallery image pick for the editing activity. It first records in shared preferences
 * that the next result comes from an image, then launches the system picker and closes the dialog.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.MediaStore;
import android.view.View;

import com.elreto.premium_white.Main2Activity;

public class PickImageClickListener2 implements View.OnClickListener
{
    public final Main2Activity activity;
    public final Dialog dialog;

    @Override
    public void onClick(View v)
    {
        // commit() writes synchronously, so "image" under key "from" in the FROM_VALUE preferences
        // is saved before the picker starts and is there when the result returns.
        SharedPreferences.Editor editor = activity.getSharedPreferences("FROM_VALUE", Context.MODE_PRIVATE).edit();
        editor.putString("from", "image");
        editor.commit();

        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 2: image picked from the gallery
        activity.startActivityForResult(intent, 2);
        dialog.cancel();
    }

    public PickImageClickListener2(Main2Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
}
