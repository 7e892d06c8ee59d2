/*
 * Reacts to the AmbilWarna colour picker for Main4Activity's four labels. Cancelling picks a
 * target label and clears its background. Confirming stores the colour on the activity and opens a
 * yes/no AlertDialog whose button listeners depend on which label, if any, matches selectedText.
 * Those listeners receive this object and reach the activity through its activity field.
 */
package app.ui;

import android.app.AlertDialog;
import android.graphics.Color;
import android.widget.TextView;

import com.elreto.premium_white.Main4Activity;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Handles colour picker callbacks for Main4Activity's four labels. The target is the label whose
 * text equals selectedText.
 */
public class ColorPickerListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    /**
     * Shared with the dialog button listeners, which read selectedColor and the labels through it.
     */
    public final Main4Activity activity;

    public ColorPickerListener(Main4Activity parent) {

        this.activity = parent;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {
        // Assigned on every path below, so the final setBackgroundColor always has a target.
        TextView view;

        // Null or empty selectedText selects label1. Otherwise labels are compared in order 1 to 4
        // and the first match wins, and with no match it falls back to label1.
        if (activity.selectedText == null || activity.selectedText.equals(null) || activity.selectedText == "" || activity.selectedText.length() == 0) {

            view = activity.label1;

        } else {

            if (!(activity.label1.getText().toString().equals(activity.selectedText))) {
                if (activity.label2.getText().toString().equals(activity.selectedText)) {
                    view = activity.label2;
                } else if (activity.label3.getText().toString().equals(activity.selectedText)) {
                    view = activity.label3;
                } else if (activity.label4.getText().toString().equals(activity.selectedText)) {
                    view = activity.label4;
                } else {
                    view = activity.label1;
                }

            } else {
                view = activity.label1;

            }
        }

        // Cancelling therefore removes any background the chosen label already had, not only a
        // colour picked in this dialog.
        view.setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Chooses one of six listener pairs: one for a null or empty selectedText, one for each label
     * matched in order label1 to label4, and one when nothing matches. Example: with selectedText
     * "Hi", label1 "Hello" and label2 "Hi", the label2 pair FullWidthDialogListener and
     * WrapWidthDialogClickListener is used.
     */
    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {

        // The colour is stored before any dialog opens, so the yes/no listeners read it later from
        // activity.selectedColor.
        activity.selectedColor = color;

        // Show an AlertDialog
        if (activity.selectedText == null || activity.selectedText.equals(null) || activity.selectedText == "" || activity.selectedText.length() == 0) {

            // No text selected or selectedText has no value


            AlertDialog.Builder builder = new AlertDialog.Builder(activity);
            builder.setMessage("Set Background to entire line ? ");
            // This pair differs from the label1 pair below, even though onCancel treats an empty
            // selectedText like label1.
            builder.setPositiveButton("yes", new MatchParentWidthListener(this));
            builder.setNegativeButton("No", new WrapContentWidthListener(this));
            // Nothing is applied here. The colour takes effect only through whichever button is
            // pressed, and dismissing the dialog without a button runs neither listener.
            builder.create().show();


        } else {

            // Text selected
            if (activity.label1.getText().toString().equals(activity.selectedText)) {


                // Checked before label2 to label4, so if several labels share the text, label1's
                // pair wins.
                AlertDialog.Builder builderOne = new AlertDialog.Builder(activity);
                builderOne.setMessage("Set Background to entire line ? ");
                builderOne.setPositiveButton("yes", new MatchParentWidthListenerB(this));
                builderOne.setNegativeButton("No", new FrameWidthDialogListener(this));
                builderOne.create().show();

            } else {


                if (activity.label2.getText().toString().equals(activity.selectedText)) {
                    AlertDialog.Builder builderTwo = new AlertDialog.Builder(activity);
                    builderTwo.setMessage("Set Background to entire line ? ");
                    builderTwo.setPositiveButton("yes", new FullWidthDialogListener(this));
                    builderTwo.setNegativeButton("No", new WrapWidthDialogClickListener(this));
                    builderTwo.create().show();

                } else {
                    if (activity.label3.getText().toString().equals(activity.selectedText)) {
                        AlertDialog.Builder builderThree = new AlertDialog.Builder(activity);
                        builderThree.setMessage("Set Background to entire line ? ");
                        builderThree.setPositiveButton("yes", new FullWidthDialogClickListener(this));
                        builderThree.setNegativeButton("No", new WrapWidthSecondDialogClickListener(this));
                        builderThree.create().show();

                    } else {
                        if (activity.label4.getText().toString().equals(activity.selectedText)) {
                            AlertDialog.Builder builderFour = new AlertDialog.Builder(activity);
                            builderFour.setMessage("Set Background to entire line ? ");
                            builderFour.setPositiveButton("yes", new FullLineBackgroundListener(this));
                            builderFour.setNegativeButton("No", new WrapContentDialogListener(this));
                            builderFour.create().show();

                        } else {

                            // A selectedText that matches no label gets its own listener pair here.
                            // The colourless callback above uses label1 in that case.
                            AlertDialog.Builder builderFive = new AlertDialog.Builder(activity);
                            builderFive.setMessage("Set Background to entire line ? ");
                            // Reached when selectedText is non-empty but equals none of the four
                            // label texts.
                            builderFive.setPositiveButton("yes", new MatchParentDialogListener(this));
                            builderFive.setNegativeButton("No", new Main4LayoutResetListener(this));
                            builderFive.create().show();
                        }

                    }

                }

            }
        }

    }
}
