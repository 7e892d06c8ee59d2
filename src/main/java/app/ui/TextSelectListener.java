package app.ui;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.EditText;

/**
 * Dialog confirm handler that writes the input text into whichever of the four text views
 * currently shows the selected text.
 */
public class TextSelectListener implements DialogInterface.OnClickListener {
    public final Main4MenuItemListener owner;
    public final EditText input;

    public TextSelectListener(final Main4MenuItemListener owner, final EditText input) {
        this.owner = owner;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Views are tested first to fourth, so if two show the same text, only the earliest one is
        // replaced.
        if (owner.activity.firstText.getText().toString().equals(owner.activity.selectedText)) {
            Log.i("TEXTVIEW_SEL_1", "T:" + owner.activity.firstText.getText() + ":" + owner.activity.selectedText);
            owner.activity.firstText.setText(input.getText().toString());
            Log.i("SELECTED_TV1", "S:" + owner.activity.firstText.getText());
        } else if (owner.activity.secondText.getText().toString().equals(owner.activity.selectedText)) {
            Log.i("TEXTVIEW_SEL_2", "T:" + owner.activity.secondText.getText() + ":" + owner.activity.selectedText);
            owner.activity.secondText.setText(input.getText().toString());
            Log.i("SELECTED_TV2", "S:" + owner.activity.secondText.getText());
        } else if (owner.activity.thirdText.getText().toString().equals(owner.activity.selectedText)) {
            Log.i("TEXTVIEW_SEL_3", "T:" + owner.activity.thirdText.getText() + ":" + owner.activity.selectedText);
            owner.activity.thirdText.setText(input.getText().toString());
            Log.i("SELECTED_TV3", "S:" + owner.activity.thirdText.getText());
        } else if (owner.activity.fourthText.getText().toString().equals(owner.activity.selectedText)) {
            Log.i("TEXTVIEW_SEL_4", "T:" + owner.activity.fourthText.getText() + ":" + owner.activity.selectedText);
            owner.activity.fourthText.setText(input.getText().toString());
            Log.i("SELECTED_TV4", "S:" + owner.activity.fourthText.getText());
        } else {
            // No view matched the selection, so the first view receives the input by default.
            owner.activity.firstText.setText(input.getText().toString());
            Log.i("TEXTVIEW_SEL_5", "T:" + owner.activity.firstText.getText() + ":" + owner.activity.selectedText);
        }
    }
}
