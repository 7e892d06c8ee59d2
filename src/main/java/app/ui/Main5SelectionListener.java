/*
 * Handles the result of a color picker dialog. A confirmed color is saved on the activity and then
 * applied to one label, while cancelling changes nothing. Labels are tested in order, labelOne to
 * labelFour, and the first equal text wins, so when two labels hold the same text the earlier one
 * is recolored.
 */
package app.ui;

import android.util.Log;

import com.elreto.premium_white.Main5Activity;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Applies the chosen color to the label whose text equals activity.selectedText, with labelOne as
 * the fallback, using the same matching as TextSizeSeekListener.
 */
public class Main5SelectionListener implements AmbilWarnaDialog.OnAmbilWarnaListener
{
    /**
     * The activity whose selectedText, selectedColor and four labels are read and written; the
     * listener keeps no state of its own.
     */
    public final Main5Activity activity;

    @Override
    public void onCancel(AmbilWarnaDialog dialog)
    {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color)
    {
        // color is stored first and then passed straight to setTextColor.
        activity.selectedColor = color;

        // Only a non-empty selectedText reaches the label matching; an empty string goes straight
        // to the final else branch.
        if (!activity.selectedText.equals(null) && activity.selectedText != null && activity.selectedText != "" && activity.selectedText.length() != 0)
        {
            // Comparison is exact and case-sensitive. For example, selectedText "Hello" with
            // labels "hello" and "Hello" recolors labelTwo.
            if (activity.labelOne.getText().toString().equals(activity.selectedText))
            {
                activity.labelOne.setTextColor(activity.selectedColor);
                Log.i("TEXTVIEW_SEL_1", "T:" + activity.labelOne.getText().toString() + ":" + activity.selectedText);
            }
            else if (activity.labelTwo.getText().toString().equals(activity.selectedText))
            {
                activity.labelTwo.setTextColor(activity.selectedColor);
                Log.i("TEXTVIEW_SEL_2", "T:" + activity.labelTwo.getText().toString() + ":" + activity.selectedText);
            }
            else if (activity.labelThree.getText().toString().equals(activity.selectedText))
            {
                activity.labelThree.setTextColor(activity.selectedColor);
                Log.i("TEXTVIEW_SEL_3", "T:" + activity.labelThree.getText().toString() + ":" + activity.selectedText);
            }
            else if (activity.labelFour.getText().toString().equals(activity.selectedText))
            {
                activity.labelFour.setTextColor(activity.selectedColor);
                Log.i("TEXTVIEW_SEL_4", "T:" + activity.labelFour.getText().toString() + ":" + activity.selectedText);
            }
            else
            {
                // Reached when selectedText is non-empty but no label's current text equals it.
                activity.labelOne.setTextColor(activity.selectedColor);
                Log.i("TEXTVIEW_SEL_5", "T:" + activity.labelOne.getText().toString() + ":" + activity.selectedText);
            }
        }
        else
        {
            // Empty selectedText lands here; its log tag differs from the no-match case, so the
            // two paths can be told apart in logs.
            activity.labelOne.setTextColor(activity.selectedColor);
            Log.i("TEXTVIEW_SEL_6", "T:" + activity.labelOne.getText().toString() + ":" + activity.selectedText);
        }
    }

    public Main5SelectionListener(Main5Activity activity) {
        this.activity = activity;
    }
}
