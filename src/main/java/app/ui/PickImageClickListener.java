/*
 * On click, records in shared preferences that the next pick comes from an image. It then launches
 * the system image picker for a result with request code 2 and cancels the stored dialog.
 */
package app.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.provider.MediaStore;
import android.view.View;

import com.elreto.premium_white.Main5Activity;

    public class PickImageClickListener implements View.OnClickListener {
        public final Main5Activity main5Activity;
        public final Dialog dialog;

        public PickImageClickListener(Main5Activity main5Activity, Dialog dialog) {
            this.main5Activity = main5Activity;

            this.dialog = dialog;
        }

        @Override
        public void onClick(View view) {
            SharedPreferences prefs = main5Activity.getSharedPreferences("FROM_VALUE", Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString("from","image");
            // commit() writes synchronously, so the "from" value is stored before the picker is
            // launched.
            editor.commit();
            Intent i=new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            // The picked image comes back to the activity's onActivityResult with request code 2.
            main5Activity.startActivityForResult(i, 2);
            dialog.cancel();
        }
    }
