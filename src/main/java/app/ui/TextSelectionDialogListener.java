/*
 * On a dialog button press, checks labelOne to labelFour in order for the label whose text equals
 * the host activity's selectedText. A match is logged once under TEXTVIEW_SEL_n through
 * AppUtils.appendAndLog. Then editText and that label are passed to
 * AppUtils.copyTextAndCreateBuilder, and "S:" plus the label text is logged under SELECTED_TVn.
 * With no match, labelOne and editText go through the same helper and a single TEXTVIEW_SEL_5
 * message is logged.
 */
package app.ui;

import android.content.DialogInterface;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;

import app.util.AppUtils;

/**
 * Dialog button handler. It finds which of the four labels shows host.activity.selectedText and
 * logs it, and changes no view.
 */
public class TextSelectionDialogListener implements DialogInterface.OnClickListener {

    /**
     * This supplies the activity whose labels and selectedText are compared.
     */
    public final BottomMenuItemListener host;
    /**
     * This field is passed, together with the matched label or labelOne, to
     * AppUtils.copyTextAndCreateBuilder in every branch.
     */
    public final EditText editText;

    public TextSelectionDialogListener(BottomMenuItemListener host, EditText editText) {
        this.host = host;
        this.editText = editText;
    }


    @Override
    public void onClick(DialogInterface dialog, int which) {
        String logText;
        String logTag;
        // Matching uses exact string equality, so the first label in order wins when two labels
        // show the same text.
        if (host.activity.labelOne.getText().toString().equals(host.activity.selectedText)) {
            StringBuilder builder = AppUtils.createBuilder("T:");
            AppUtils.appendViewLog(host.activity.labelOne, builder, ":");
            AppUtils.appendAndLog(builder, host.activity.selectedText, "TEXTVIEW_SEL_1");
            TextView textView = host.activity.labelOne;
            // The "S:" message appends the label text as read after the helper call, so any change
            // that call makes to the label appears in the log.
            logText = AppUtils.copyTextAndCreateBuilder(editText, textView, "S:").append(host.activity.labelOne.getText()).toString();
            logTag = "SELECTED_TV1";

        } else if (host.activity.labelTwo.getText().toString().equals(host.activity.selectedText)) {
            StringBuilder builder = AppUtils.createBuilder("T:");
            AppUtils.appendViewLog(host.activity.labelTwo, builder, ":");
            AppUtils.appendAndLog(builder, host.activity.selectedText, "TEXTVIEW_SEL_2");
            TextView textView = host.activity.labelTwo;
            logText = AppUtils.copyTextAndCreateBuilder(editText, textView, "S:").append(host.activity.labelTwo.getText()).toString();
            logTag = "SELECTED_TV2";
        } else if (host.activity.labelThree.getText().toString().equals(host.activity.selectedText)) {
            StringBuilder builder = AppUtils.createBuilder("T:");
            AppUtils.appendViewLog(host.activity.labelThree, builder, ":");
            AppUtils.appendAndLog(builder, host.activity.selectedText, "TEXTVIEW_SEL_3");
            TextView textView = host.activity.labelThree;
            logText = AppUtils.copyTextAndCreateBuilder(editText, textView, "S:").append(host.activity.labelThree.getText()).toString();
            logTag = "SELECTED_TV3";
        } else if (host.activity.labelFour.getText().toString().equals(host.activity.selectedText)) {
            StringBuilder builder = AppUtils.createBuilder("T:");
            AppUtils.appendViewLog(host.activity.labelFour, builder, ":");
            AppUtils.appendAndLog(builder, host.activity.selectedText, "TEXTVIEW_SEL_4");
            TextView textView = host.activity.labelFour;
            logText = AppUtils.copyTextAndCreateBuilder(editText, textView, "S:").append(host.activity.labelFour.getText()).toString();
            logTag = "SELECTED_TV4";
        } else {
            // With no match, the helper gets labelOne and starts the "T:" message itself, and the
            // unmatched selectedText is appended at the end.
            TextView textView = host.activity.labelOne;
            StringBuilder builder = AppUtils.copyTextAndCreateBuilder(editText, textView, "T:");
            AppUtils.appendViewLog(host.activity.labelOne, builder, ":");
            logText = builder.append(host.activity.selectedText).toString();
            logTag = "TEXTVIEW_SEL_5";
        }
        // Each click makes exactly one Log.i call here, after the appendAndLog call made in a
        // matched branch.
        Log.i(logTag, logText);
    }
}
