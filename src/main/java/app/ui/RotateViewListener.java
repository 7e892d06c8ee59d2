/*
 * Turns one of four labels by 90 degrees on each click, picking the label whose current text
 * equals the activity's selectedText. An empty selection, or text that no label matches, turns
 * label1. Labels are checked from label1 to label4, so when two labels hold the same text the
 * earlier one wins. Each branch logs the angle from before the turn under GET_ANGLE.
 */
package app.ui;

import android.util.Log;
import android.view.View;

public class RotateViewListener implements View.OnClickListener {

    public final Main4MenuItemListener listener;

    public RotateViewListener(Main4MenuItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        String selectedText = listener.activity.selectedText;
        // Any of these tests being true counts as no selection; for example, an empty string has
        // length 0 and goes to label1.
        if (listener.activity.selectedText.equals(null) || selectedText == null || selectedText == "" || selectedText.length() == 0) {

            final Float getAngle = listener.activity.label1.getRotation();
            // Example: a label at 0 becomes 90, then 180, 270 and 360 on later clicks. The value
            // keeps growing rather than wrapping to 0, which draws the same as any multiple of
            // 360.
            Float modifyAngle = getAngle + 90;
            final String stringAngle =  String.valueOf(getAngle);

            Log.i("GET_ANGLE", "A:" + stringAngle);
            listener.activity.label1.setRotation(modifyAngle);
        }
        else if (listener.activity.label1.getText().toString().equals(selectedText))
        {

            final Float getAngle = listener.activity.label1.getRotation();
            Float modifyAngle = getAngle + 90;
            final String stringAngle =  String.valueOf(getAngle);
            Log.i("GET_ANGLE", "A:" + stringAngle);
            listener.activity.label1.setRotation(modifyAngle);

        }
        else if (listener.activity.label2.getText().toString().equals(selectedText))
        {
            final Float getAngle = listener.activity.label2.getRotation();
            Float modifyAngle = getAngle + 90;
            final String stringAngle =  String.valueOf(getAngle);
            Log.i("GET_ANGLE", "A:" + stringAngle);
            listener.activity.label2.setRotation(modifyAngle);

        }
        else if (listener.activity.label3.getText().toString().equals(selectedText))
        {
            final Float getAngle = listener.activity.label3.getRotation();
            Float modifyAngle = getAngle + 90;
            final String stringAngle =  String.valueOf(getAngle);
            Log.i("GET_ANGLE", "A:" + stringAngle);
            listener.activity.label3.setRotation(modifyAngle);

        }
        else if (listener.activity.label4.getText().toString().equals(selectedText))
        {
            final Float getAngle = listener.activity.label4.getRotation();
            Float modifyAngle = getAngle + 90;
            final String stringAngle =  String.valueOf(getAngle);
            Log.i("GET_ANGLE", "A:" + stringAngle);
            listener.activity.label4.setRotation(modifyAngle);

        }
        else
        {
            // The fallback is reached when the selected text matches none of the four labels.
            final Float getAngle = listener.activity.label1.getRotation();
            Float modifyAngle = getAngle + 90;
            final String stringAngle =  String.valueOf(getAngle);
            Log.i("GET_ANGLE", "A:" + stringAngle);
            listener.activity.label1.setRotation(modifyAngle);
        }
    }
}
