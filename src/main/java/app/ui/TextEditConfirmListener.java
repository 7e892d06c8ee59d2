package app.ui;

import android.content.DialogInterface;
import android.widget.EditText;

public class TextEditConfirmListener implements DialogInterface.OnClickListener {
    public final EditorMenuListener host;
    public final EditText text;

    public TextEditConfirmListener(EditorMenuListener host, EditText text) {
        this.host = host;
        this.text = text;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        // Copies the dialog's text into textView1, even when it is empty. Visibility is left
        // unchanged.
        host.activity.textView1.setText(text.getText());
    }
}
