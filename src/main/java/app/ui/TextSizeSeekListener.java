/*
 * Resizes one of four labels as a seek bar moves and records the size in a per-label field on the
 * activity. Labels are tested in order, labelOne to labelFour, so when two labels hold the same
 * text only the earlier one is resized. Every progress change is applied, whether it comes from
 * the user or from code, because fromUser is not checked.
 */
package app.ui;

import android.util.Log;
import android.widget.SeekBar;

import com.elreto.premium_white.Main5Activity;

/**
 * Applies seek bar progress as the text size of whichever label's text equals
 * activity.selectedText, with labelOne as the fallback.
 */
public class TextSizeSeekListener implements SeekBar.OnSeekBarChangeListener
{
    /**
     * All reads and writes go to this activity's fields; the listener keeps no state of its own.
     */
    public final Main5Activity activity;

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
    {
        // When text is empty or matches no label, labelOne is resized and the progress goes into
        // labelOneSize.
        if (!activity.selectedText.equals(null) && activity.selectedText != null && activity.selectedText != "" && activity.selectedText.length() != 0)
        {
            // Example: selectedText "Hi" with labels "Yo", "Hi", "Hi" and "" resizes only labelTwo
            // and stores the progress in labelTwoSize.
            if (activity.labelOne.getText().toString().equals(activity.selectedText))
            {
                // Progress is used directly as a size in sp, so a progress of 0 sets a zero text
                // size.
                activity.labelOne.setTextSize(progress);
                activity.labelOneSize = progress;
                Log.i("TEXTVIEW_SEL_1", "T:" + activity.labelOne.getText().toString() + ":" + activity.selectedText);
            }
            else if (activity.labelTwo.getText().toString().equals(activity.selectedText))
            {
                activity.labelTwo.setTextSize(progress);
                // Each label stores progress in its own field (labelOneSize, labelTwoSize,
                // labelThreeSize, labelFourSize), not always in labelOneSize.
                activity.labelTwoSize = progress;
                Log.i("TEXTVIEW_SEL_2", "T:" + activity.labelTwo.getText().toString() + ":" + activity.selectedText);
            }
            else if (activity.labelThree.getText().toString().equals(activity.selectedText))
            {
                activity.labelThree.setTextSize(progress);
                activity.labelThreeSize = progress;
                Log.i("TEXTVIEW_SEL_3", "T:" + activity.labelThree.getText().toString() + ":" + activity.selectedText);
            }
            else if (activity.labelFour.getText().toString().equals(activity.selectedText))
            {
                activity.labelFour.setTextSize(progress);
                activity.labelFourSize = progress;
                Log.i("TEXTVIEW_SEL_4", "T:" + activity.labelFour.getText().toString() + ":" + activity.selectedText);
            }
            else
            {
                // A non-empty selectedText matched no label; the log tag here differs from the
                // empty-text case below.
                activity.labelOne.setTextSize(progress);
                activity.labelOneSize = progress;
                Log.i("TEXTVIEW_SEL_5", "T:" + activity.labelOne.getText().toString() + ":" + activity.selectedText);
            }
        }
        else
        {
            activity.labelOne.setTextSize(progress);
            activity.labelOneSize = progress;
            Log.i("TEXTVIEW_SEL_6", "T:" + activity.labelOne.getText().toString() + ":" + activity.selectedText);
        }
    }

    /**
     * Touch start and stop need no handling, because the size is applied on every progress change.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar)
    {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar)
    {

    }

    public TextSizeSeekListener(Main5Activity activity) {
        this.activity = activity;
    }
}
