/*
 * Color picker callbacks for Main5Activity's four labels. The target label is found by comparing
 * selectedText with the texts of labelOne, labelTwo, labelThree and labelFour in that order, so
 * when two labels share a text the earlier one wins. Cancel clears the target's background. OK
 * saves the color and opens a yes/no dialog about filling the whole line, with a separate listener
 * pair for each case.
 */
package app.ui;

import android.app.AlertDialog;
import android.graphics.Color;

import com.elreto.premium_white.Main5Activity;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Color picker callbacks for Main5Activity. The target is the label whose text equals
 * activity.selectedText.
 */
public class Main5ColorPickerListener implements AmbilWarnaDialog.OnAmbilWarnaListener {

    public final Main5Activity activity;

    public Main5ColorPickerListener(Main5Activity activity) {
        this.activity = activity;
    }

    /**
     * labelOne is cleared when the selection is empty, when it matches labelOne, or when it
     * matches no label.
     */
    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
        // An empty selection goes straight to labelOne, without comparing any label text.
        if ((activity.selectedText.equals(null)) ||
                (activity.selectedText == null) ||
                (activity.selectedText == "") ||
                (activity.selectedText.length() == 0))
            activity.labelOne.setBackgroundColor(Color.TRANSPARENT);
        else if ((activity.selectedText != null) &&
                (!activity.labelOne.getText().toString().equals(activity.selectedText))) {

            // Reached only when labelOne's text differs from the selection. For example,
            // selectedText "Hi" with labelThree showing "Hi" clears labelThree.
            if ((activity.labelTwo.getText().toString().equals(activity.selectedText)))
                activity.labelTwo.setBackgroundColor(Color.TRANSPARENT);
            else if ((activity.labelThree.getText().toString().equals(activity.selectedText)))
                activity.labelThree.setBackgroundColor(Color.TRANSPARENT);
            else if ((activity.labelFour.getText().toString().equals(activity.selectedText)))
                activity.labelFour.setBackgroundColor(Color.TRANSPARENT);
            else activity.labelOne.setBackgroundColor(Color.TRANSPARENT);
        } else activity.labelOne.setBackgroundColor(Color.TRANSPARENT);
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        // Stored before any dialog shows, because the yes/no listeners read the color from
        // selectedColor.
        activity.selectedColor = color;
        // Same matching order as onCancel, but the empty case and the no-match case each get their
        // own listener pair instead of labelOne's.
        if ((activity.selectedText.equals(null)) ||
                (activity.selectedText == null) ||
                (activity.selectedText == "") ||
                (activity.selectedText.length() == 0)) {
            // show returns at once, so onOk ends before the user answers, and the chosen button's
            // listener applies the change later.
            AlertDialog.Builder alert = new AlertDialog.Builder(activity);
            alert.setMessage("Set Background to entire line ? ");
            alert.setPositiveButton("yes", new MatchWidthListener(this));
            alert.setNegativeButton("No", new WrapWidthListener(this));
            alert.create().show();
        } else if ((activity.selectedText != null) &&
                (!activity.selectedText.equals(null)) &&
                (activity.labelOne.getText().toString().equals(activity.selectedText))) {
            AlertDialog.Builder alert = new AlertDialog.Builder(activity);
            alert.setMessage("Set Background to entire line ? ");
            alert.setPositiveButton("yes", new MatchParentWidthListener2(this));
            alert.setNegativeButton("No", new WrapWidthListener2(this));
            alert.create().show();
        } else if ((activity.labelTwo.getText().toString().equals(activity.selectedText))) {
            AlertDialog.Builder alert = new AlertDialog.Builder(activity);
            alert.setMessage("Set Background to entire line ? ");
            alert.setPositiveButton("yes", new FillWidthDialogListener(this));
            alert.setNegativeButton("No", new ResizeWrapDialogListener(this));
            alert.create().show();
        } else if ((activity.labelThree.getText().toString().equals(activity.selectedText))) {
            AlertDialog.Builder alert = new AlertDialog.Builder(activity);
            alert.setMessage("Set Background to entire line ? ");
            alert.setPositiveButton("yes", new MatchParentWidthSecondListener(this));
            alert.setNegativeButton("No", new WrapContentWidthSecondListener(this));
            alert.create().show();
        } else if ((activity.labelFour.getText().toString().equals(activity.selectedText))) {
            AlertDialog.Builder alert = new AlertDialog.Builder(activity);
            alert.setMessage("Set Background to entire line ? ");
            alert.setPositiveButton("yes", new Main5FullWidthClickListener(this));
            alert.setNegativeButton("No", new ResetLayoutDialogListener(this));
            alert.create().show();
        } else {
            // No label matches activity.selectedText.
            AlertDialog.Builder alert = new AlertDialog.Builder(activity);
            alert.setMessage("Set Background to entire line ? ");
            alert.setPositiveButton("yes", new WidthMatchListener(this));
            alert.setNegativeButton("No", new WidthWrapListener(this));
            alert.create().show();
        }
    }
}
