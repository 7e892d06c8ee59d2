/*
 * Handles the colour picker for Main2Activity's four text views. Cancelling clears the matched
 * view's background. Picking a colour opens a yes/no dialog whose buttons carry a listener pair
 * specific to the matched view. Each listener in the pair gets this object as host and later
 * reaches the views and paletteColor through host.activity.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.TextView;

import com.elreto.premium_white.Main2Activity;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Colour-picker callback for Main2Activity. selectedText picks the affected text view by matching
 * its current text.
 */
public class LineBackgroundListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    /**
     * Every dialog listener created in onOk reaches the activity's views and colour through this
     * field.
     */
    public final Main2Activity activity;

    public LineBackgroundListener(Main2Activity activity) {
        this.activity = activity;
    }

    // Color picker cancelled: clears the background of the selected text view.
    @Override
    public void onCancel(AmbilWarnaDialog palette) {
        TextView textView;
        // Empty selectedText, a textView1 match or no match at all: textView1 is used.
        if (activity.selectedText.equals(null) || activity.selectedText == null || activity.selectedText == "" || activity.selectedText.length() == 0 || activity.textView1.getText().toString().equals(activity.selectedText))
            textView = activity.textView1;
        else if (activity.textView2.getText().toString().equals(activity.selectedText))
            textView = activity.textView2;
        else if (activity.textView3.getText().toString().equals(activity.selectedText))
            textView = activity.textView3;
        else if (activity.textView4.getText().toString().equals(activity.selectedText))
            textView = activity.textView4;
        else textView = activity.textView1;
        // TRANSPARENT removes any colour set earlier, so cancelling clears a background left by a
        // previous pick.
        textView.setBackgroundColor(Color.TRANSPARENT);
    }

    // Color picked: asks whether the background should span the whole line.
    @Override
    public void onOk(AmbilWarnaDialog palette, int color) {
        // The colour is stored before the dialog is shown because the listeners run later, when a
        // button is tapped, and read it from the activity rather than from this call.
        // SetFullWidthListener, for example, applies paletteColor to textView4.
        activity.paletteColor = color;
        AlertDialog.Builder view;
        DialogInterface.OnClickListener dialogInterface;
        // An empty selection gets its own listener pair, separate from both the textView1 pair and
        // the no-match pair at the end.
        if (activity.selectedText.equals(null) || activity.selectedText == null || activity.selectedText == "" || activity.selectedText.length() == 0) {
            view = new AlertDialog.Builder(activity);
            view.setMessage("Set Background to entire line ? ");
            view.setPositiveButton("yes", new Main2FullWidthClickListener(this));
            dialogInterface = new Main2WrapWidthClickListener(this);
        } else if (activity.textView1.getText().toString().equals(activity.selectedText)) {
            // Views are tested from textView1 to textView4, so when two views show the same text
            // the earlier one is chosen.
            view = new AlertDialog.Builder(activity);
            view.setMessage("Set Background to entire line ? ");
            view.setPositiveButton("yes", new MatchWidthClickListener(this));
            dialogInterface = new WrapWidthClickListener(this);
        } else if (activity.textView2.getText().toString().equals(activity.selectedText)) {
            view = new AlertDialog.Builder(activity);
            view.setMessage("Set Background to entire line ? ");
            view.setPositiveButton("yes", new MatchParentDialogListener2(this));
            dialogInterface = new WrapContentDialogListener2(this);
        } else if (activity.textView3.getText().toString().equals(activity.selectedText)) {
            view = new AlertDialog.Builder(activity);
            view.setMessage("Set Background to entire line ? ");
            view.setPositiveButton("yes", new ExpandWidthListener(this));
            dialogInterface = new WrapWidthListener3(this);
        } else if (activity.textView4.getText().toString().equals(activity.selectedText)) {
            view = new AlertDialog.Builder(activity);
            view.setMessage("Set Background to entire line ? ");
            // The "yes" listener for textView4 widens textView4 to the full parent width before
            // colouring it.
            view.setPositiveButton("yes", new SetFullWidthListener(this));
            dialogInterface = new WrapWidthDialogListener(this);
        } else {
            view = new AlertDialog.Builder(activity);
            view.setMessage("Set Background to entire line ? ");
            view.setPositiveButton("yes", new MatchParentWidthListener3(this));
            dialogInterface = new WrapContentWidthListener2(this);
        }
        // Each branch's second listener becomes the "No" action, and the dialog is built and shown
        // only after one branch has set both buttons.
        view.setNegativeButton("No", dialogInterface);
        AlertDialog alertDialog = view.create();
        alertDialog.show();
    }
}
