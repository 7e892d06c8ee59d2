/*
 * Handles OK on a text-editing dialog. It finds the text view whose text matches the activity's
 * selectedText and puts the dialog input's text into it. It then writes one log line whose tag
 * names the branch taken.
 */
package app.ui;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.EditText;

/**
 * DIALOG: Log Selected Text OK
 */
public class LogSelectedTextListener implements DialogInterface.OnClickListener {
    /**
     * The input holds the new text.
     */
    private final EditorMenuListener host;
    private final EditText input;

    public LogSelectedTextListener(EditorMenuListener host, EditText input) {
        this.host = host;
        this.input = input;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Each branch assigns both log and tag, so the one Log.i at the end always has values.
        String log;
        String tag;
        // The text views are checked in order 1 to 4 and the first one whose text equals
        // selectedText wins. Duplicate texts therefore update the lowest-numbered view.
        if(host.activity.textView1.getText().toString().equals(host.activity.selectedText)){
            // This line logs the text as it was before the new text is set, next to selectedText.
            // For example, selectedText "Hello" and input "World" log "T:Hello:Hello".
            Log.i("TEXTVIEW_SEL_1", "T:"+host.activity.textView1.getText()+":"+host.activity.selectedText);
            host.activity.textView1.setText(input.getText().toString());
            // For textView1 the final log records the view's rotation rather than its new text.
            log = "S:"+host.activity.textView1.getRotation();
            tag = "SELECTED_TV1";
        }else if(host.activity.textView2.getText().toString().equals(host.activity.selectedText)){
            Log.i("TEXTVIEW_SEL_2", "T:"+host.activity.textView2.getText()+":"+host.activity.selectedText);
            host.activity.textView2.setText(input.getText().toString());
            // This runs after setText, so it logs the new text, for example "S:World".
            log = "S:"+host.activity.textView2.getText();
            tag = "SELECTED_TV2";
        }else if(host.activity.textView3.getText().toString().equals(host.activity.selectedText)){
            Log.i("TEXTVIEW_SEL_3", "T:"+host.activity.textView3.getText()+":"+host.activity.selectedText);
            host.activity.textView3.setText(input.getText().toString());
            log = "S:"+host.activity.textView3.getText();
            tag = "SELECTED_TV3";
        }else if(host.activity.textView4.getText().toString().equals(host.activity.selectedText)){
            Log.i("TEXTVIEW_SEL_4", "T:"+host.activity.textView4.getText()+":"+host.activity.selectedText);
            host.activity.textView4.setText(input.getText().toString());
            log = "S:"+host.activity.textView4.getText();
            tag = "SELECTED_TV4";
        }else {
            // If no view matches, textView1 gets the text.
            host.activity.textView1.setText(input.getText().toString());
            // Here selectedText is logged next to textView1's new text, showing what failed to
            // match.
            log = "T:"+host.activity.textView1.getText()+":"+host.activity.selectedText;
            tag = "TEXTVIEW_SEL_5";
        }
        // This method does not change selectedText, so afterwards the renamed view no longer
        // equals it.
        Log.i(tag, log);
    }
}
