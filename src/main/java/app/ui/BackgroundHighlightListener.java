/*
 * Handles the colour picker for the backgrounds of Main3Activity's labels. Cancel clears the
 * chosen label's background. OK stores the colour on the activity and opens a yes/no dialog whose
 * handlers are built from this listener. The label is found by comparing each label's current text
 * with selectedText, in order label1 to label4.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.widget.TextView;

import com.elreto.premium_white.Main3Activity;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Colour-picker callback for the background of Main3Activity's labels. selectedText picks the
 * affected label by matching its current text.
 */
public class BackgroundHighlightListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    /**
     * The yes/no handlers created in onOk receive this listener, not the activity itself.
     */
    public final Main3Activity activity;

    public BackgroundHighlightListener(Main3Activity activity) {
        this.activity = activity;
    }

    // Color picker cancelled: clears the background of the selected label.
    @Override
    public void onCancel(AmbilWarnaDialog palette) {
        // If two labels show the same text, the first in order wins; for example, label2 and
        // label3 both reading the selection resolve to label2.
        TextView textView;
        // Empty selectedText, a label1 match or no match at all: label1 is used.
        if (activity.selectedText.equals(null) || activity.selectedText == null || activity.selectedText == "" || activity.selectedText.length() == 0 || activity.label1.getText().toString().equals(activity.selectedText))
            textView = activity.label1;
        else if (activity.label2.getText().toString().equals(activity.selectedText))
            textView = activity.label2;
        else if (activity.label3.getText().toString().equals(activity.selectedText))
            textView = activity.label3;
        else if (activity.label4.getText().toString().equals(activity.selectedText))
            textView = activity.label4;
        else textView = activity.label1;
        // Clearing to TRANSPARENT needs no picked value, so cancelling never changes colorValue.
        textView.setBackgroundColor(Color.TRANSPARENT);
    }

    // Color picked: asks whether the background should span the whole line.
    @Override
    public void onOk(AmbilWarnaDialog palette, int color) {
        // Stored before the dialog because the yes/no handlers read colorValue when clicked.
        activity.colorValue = color;
        AlertDialog.Builder builder;
        DialogInterface.OnClickListener dialogInterface;
        // Each branch pairs a full-width yes handler with a wrap-width no handler for one label.
        // Empty and unmatched text get their own pairs on label1.
        if (activity.selectedText.equals(null) || activity.selectedText == null || activity.selectedText == "" || activity.selectedText.length() == 0) {
            builder = new AlertDialog.Builder(activity);
            builder.setMessage("Set Background to entire line ? ");
            builder.setPositiveButton("yes", new CardWidthDialogListener(this));
            dialogInterface = new DialogWrapListener(this);
        } else if (activity.label1.getText().toString().equals(activity.selectedText)) {
            builder = new AlertDialog.Builder(activity);
            builder.setMessage("Set Background to entire line ? ");
            builder.setPositiveButton("yes", new ResizeDialogListener(this));
            dialogInterface = new Main3DialogClickListener(this);
        } else if (activity.label2.getText().toString().equals(activity.selectedText)) {
            builder = new AlertDialog.Builder(activity);
            builder.setMessage("Set Background to entire line ? ");
            builder.setPositiveButton("yes", new DialogFillClickListener(this));
            dialogInterface = new DialogWrapClickListener(this);
        } else if (activity.label3.getText().toString().equals(activity.selectedText)) {
            builder = new AlertDialog.Builder(activity);
            builder.setMessage("Set Background to entire line ? ");
            builder.setPositiveButton("yes", new ResizeDialogClickListener(this));
            dialogInterface = new MainDialogListener(this);
        } else if (activity.label4.getText().toString().equals(activity.selectedText)) {
            builder = new AlertDialog.Builder(activity);
            builder.setMessage("Set Background to entire line ? ");
            builder.setPositiveButton("yes", new MainDialogListener2(this));
            dialogInterface = new SetWrapWidthListener(this);
        } else {
            builder = new AlertDialog.Builder(activity);
            builder.setMessage("Set Background to entire line ? ");
            // Unmatched text gets yet another pair, distinct from both the empty case and the
            // label1 match.
            builder.setPositiveButton("yes", new CollapseLayoutDialogListener(this));
            dialogInterface = new ExpandLayoutDialogListener(this);
        }
        builder.setNegativeButton("No", dialogInterface);
        // A new dialog is built and shown on every OK, and no reference to it is kept here.
        builder.create().show();
    }
}
