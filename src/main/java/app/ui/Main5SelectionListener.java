package app.ui;

import android.util.Log;

import com.elreto.premium_white.Main5Activity;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Applies the chosen color to the label whose text equals activity.text, with labelOne as the
 * fallback, using the same matching as TextSizeSeekListener.
 */
public class Main5SelectionListener implements AmbilWarnaDialog.OnAmbilWarnaListener
{
    public final Main5Activity activity;

    @Override
    public void onCancel(AmbilWarnaDialog dialog)
    {
    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color)
    {
        // color is stored first and then passed straight to setTextColor.
        activity.dialogTitle = color;

        // Empty text or no match colors labelOne. Labels are checked in order and the first match
        // wins.
        if (!activity.text.equals(null) && activity.text != null && activity.text != "" && activity.text.length() != 0)
        {
            if (activity.labelOne.getText().toString().equals(activity.text))
            {
                activity.labelOne.setTextColor(activity.dialogTitle);
                Log.i("TEXTVIEW_SEL_1", "T:" + activity.labelOne.getText().toString() + ":" + activity.text);
            }
            else if (activity.labelTwo.getText().toString().equals(activity.text))
            {
                activity.labelTwo.setTextColor(activity.dialogTitle);
                Log.i("TEXTVIEW_SEL_2", "T:" + activity.labelTwo.getText().toString() + ":" + activity.text);
            }
            else if (activity.labelThree.getText().toString().equals(activity.text))
            {
                activity.labelThree.setTextColor(activity.dialogTitle);
                Log.i("TEXTVIEW_SEL_3", "T:" + activity.labelThree.getText().toString() + ":" + activity.text);
            }
            else if (activity.labelFour.getText().toString().equals(activity.text))
            {
                activity.labelFour.setTextColor(activity.dialogTitle);
                Log.i("TEXTVIEW_SEL_4", "T:" + activity.labelFour.getText().toString() + ":" + activity.text);
            }
            else
            {
                activity.labelOne.setTextColor(activity.dialogTitle);
                Log.i("TEXTVIEW_SEL_5", "T:" + activity.labelOne.getText().toString() + ":" + activity.text);
            }
        }
        else
        {
            activity.labelOne.setTextColor(activity.dialogTitle);
            Log.i("TEXTVIEW_SEL_6", "T:" + activity.labelOne.getText().toString() + ":" + activity.text);
        }
    }

    public Main5SelectionListener(Main5Activity activity) {
        this.activity = activity;
    }
}
