/*
 * Replaces the text of one of four labels on the activity reached through holder.activity with the
 * dialog input, then logs which branch ran. The input is read when the button is clicked. When no
 * label matches selectedText, label1 is overwritten.
 */
package app.ui;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.EditText;

/**
 * On a dialog click, writes the input text into the editor view whose current text equals
 * selectedText.
 */
public class SelectedTextLogListener implements DialogInterface.OnClickListener {

    public final BottomMenuListener holder;
    public final EditText input;

    public SelectedTextLogListener(BottomMenuListener holder, EditText input) {
        this.holder = holder;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which)
    {
        String tag;
        String msg;
        // Views are checked in the order label1, label2, label3, label4; only the first match
        // changes, so duplicate texts update the earliest view.
        if (holder.activity.label1.getText().toString().equals(holder.activity.selectedText)) {
            // This log is written before setText, so it pairs the old label text with
            // selectedText, e.g. "T:Hello:Hello".
            Log.i("TEXTVIEW_SEL_1", "T:" + holder.activity.label1.getText() + ":" + holder.activity.selectedText);
            holder.activity.label1.setText(input.getText().toString());
            tag = "SELECTED_TV1";
            // msg reads the label after setText, so it holds the new text.
            msg = "S:"+ holder.activity.label1.getText();
        } else if (holder.activity.label2.getText().toString().equals(holder.activity.selectedText)) {
            Log.i("TEXTVIEW_SEL_2", "T:" + holder.activity.label2.getText() + ":" + holder.activity.selectedText);
            holder.activity.label2.setText(input.getText().toString());
            tag = "SELECTED_TV2";
            msg = "S:"+ holder.activity.label2.getText();
        } else if (holder.activity.label3.getText().toString().equals(holder.activity.selectedText)) {
            Log.i("TEXTVIEW_SEL_3", "T:" + holder.activity.label3.getText() + ":" + holder.activity.selectedText);
            holder.activity.label3.setText(input.getText().toString());
            tag = "SELECTED_TV3";
            msg = "S:"+ holder.activity.label3.getText();
        } else if (holder.activity.label4.getText().toString().equals(holder.activity.selectedText)) {
            Log.i("TEXTVIEW_SEL_4", "T:" + holder.activity.label4.getText() + ":" + holder.activity.selectedText);
            holder.activity.label4.setText(input.getText().toString());
            tag = "SELECTED_TV4";
            msg = "S:"+ holder.activity.label4.getText();
        } else {
            // With no match, label1 is still overwritten, so an outdated selectedText changes the
            // first label; the log then shows the new label text next to the unmatched
            // selectedText.
            holder.activity.label1.setText(input.getText().toString());
            tag = "TEXTVIEW_SEL_5";
            msg = "T:"+ holder.activity.label1.getText() +":"+ holder.activity.selectedText;
        }
        // Every branch assigns both tag and msg, so exactly one log line is written per click.
        Log.i(tag, msg);
    }
}
