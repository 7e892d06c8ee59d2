/*
 * Dialog button handler. It holds the EditText shown in the dialog and the BottomMenuItemListener
 * that opened it. The owner's activity field is the route to the label that gets updated, and the
 * text is read only at click time.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.EditText;

public class EditTextApplyListener2 implements DialogInterface.OnClickListener {

    public final EditText input;
    public final BottomMenuItemListener owner;

    public EditTextApplyListener2(BottomMenuItemListener owner, EditText input) {
        this.owner = owner;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Copies the dialog's text into labelOne when the
        // button is pressed.
        owner.activity.labelOne.setText(this.input.getText());
    }
}
