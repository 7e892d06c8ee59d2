/*
 * Dialog button handler that writes the text typed into the dialog's EditText into whichever of
 * four labels is selected. The selected label is the first, in order from 1 to 4, whose text
 * equals the activity's selectedText; if none matches, label1 receives the text.
 */
package app.ui;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.EditText;

public class TextSelectListener implements DialogInterface.OnClickListener {
    public final Main4MenuItemListener owner;
    public final EditText input;

    public TextSelectListener(final Main4MenuItemListener owner, final EditText input) {
        this.owner = owner;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // For example, with label2 showing "Hello" and selectedText "Hello", typing "Bye" makes
        // label2 show "Bye". A null selectedText never equals a label's text and falls through to
        // label1.
        if (owner.activity.label1.getText().toString().equals(owner.activity.selectedText)) {
            Log.i("TEXTVIEW_SEL_1", "T:" + owner.activity.label1.getText() + ":" + owner.activity.selectedText);
            owner.activity.label1.setText(input.getText().toString());
            Log.i("SELECTED_TV1", "S:" + owner.activity.label1.getText());
        } else if (owner.activity.label2.getText().toString().equals(owner.activity.selectedText)) {
            Log.i("TEXTVIEW_SEL_2", "T:" + owner.activity.label2.getText() + ":" + owner.activity.selectedText);
            owner.activity.label2.setText(input.getText().toString());
            Log.i("SELECTED_TV2", "S:" + owner.activity.label2.getText());
        } else if (owner.activity.label3.getText().toString().equals(owner.activity.selectedText)) {
            Log.i("TEXTVIEW_SEL_3", "T:" + owner.activity.label3.getText() + ":" + owner.activity.selectedText);
            owner.activity.label3.setText(input.getText().toString());
            Log.i("SELECTED_TV3", "S:" + owner.activity.label3.getText());
        } else if (owner.activity.label4.getText().toString().equals(owner.activity.selectedText)) {
            Log.i("TEXTVIEW_SEL_4", "T:" + owner.activity.label4.getText() + ":" + owner.activity.selectedText);
            owner.activity.label4.setText(input.getText().toString());
            Log.i("SELECTED_TV4", "S:" + owner.activity.label4.getText());
        } else {
            // Fallback: label1 is overwritten even when it holds unrelated text.
            owner.activity.label1.setText(input.getText().toString());
            Log.i("TEXTVIEW_SEL_5", "T:" + owner.activity.label1.getText() + ":" + owner.activity.selectedText);
        }
    }
}
