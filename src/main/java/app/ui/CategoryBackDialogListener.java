/*
 * Sends the category activity's whole task to the background on a dialog click;
 * moveTaskToBack(true) does this even when the activity isn't the task root.
 */
package app.ui;

import android.content.DialogInterface;

import com.elreto.premium_white.RegularCategory;

public class CategoryBackDialogListener implements DialogInterface.OnClickListener {

    public final RegularCategory category;

    public CategoryBackDialogListener(RegularCategory category) {
        this.category = category;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        category.moveTaskToBack(true);
    }
}
