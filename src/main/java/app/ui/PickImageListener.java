/*
 * A click handler that records "image" under the key "from" in the FROM_VALUE preferences. It then
 * opens the system image picker with request code 2 and cancels the dialog that holds the button.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import com.elreto.premium_white.Main3Activity;

public class PickImageListener implements View.OnClickListener {
    public final Main3Activity activity;
    public final Dialog dialog;

    public PickImageListener(Main3Activity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }
    @Override
    public void onClick(View v) {
        SharedPreferences sharedPreferences;
        SharedPreferences.Editor editor;

        sharedPreferences = activity.getSharedPreferences("FROM_VALUE", Context.MODE_PRIVATE);
        editor = sharedPreferences.edit();
        editor.putString("from", "image");
        // commit writes synchronously, so the value is stored before the picker starts and can be
        // read when its result comes back.
        editor.commit();

        Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // Request code 2 lets the activity's result handling tell this pick apart from its other
        // requests.
        activity.startActivityForResult(intent, 2);
        dialog.cancel();
    }
}
