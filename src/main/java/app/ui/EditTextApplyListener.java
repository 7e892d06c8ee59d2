package app.ui;

import android.content.DialogInterface;
import android.widget.EditText;

/*
 * If the dialog is confirmed, apply the entered text to the
 * first label.
 */
public class EditTextApplyListener implements DialogInterface.OnClickListener {

    public final Main4MenuItemListener host;
    public final EditText text;

    public EditTextApplyListener(Main4MenuItemListener host,EditText editText1) {
        this.host = host;
        this.text=editText1;
    }

    @Override
    public void onClick(DialogInterface d, int id) {
        // Reads the text when the dialog is confirmed, not when the dialog is built.
        host.activity.label1.setText(text.getText());
    }
}
