/*
 * Removes the overlay image from Main5Activity and closes the editor dialog on click.
 */
package app.ui;

import android.app.Dialog;
import android.view.View;

import com.elreto.premium_white.Main5Activity;

public class ClearImageClickListener implements View.OnClickListener {


    public final Dialog dialog;

    public final Main5Activity activity;

    public ClearImageClickListener(Main5Activity activity2, Dialog editorDialog) {

        this.activity = activity2;
        this.dialog = editorDialog;
    }

    @Override
    public void onClick(View view) {

        // Clear the ImageView
        activity.overlayImage.setImageResource(android.R.color.transparent); // Clear

        // Beyond blanking the drawable, GONE also frees the space the view took in the layout.
        activity.overlayImage.setVisibility(View.GONE); // Set visibility to GONE

        // Close the dialog
        dialog.cancel();
    }
}
