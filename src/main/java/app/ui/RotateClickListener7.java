/*
 * Rotates one of four labels on the host's activity by 90 degrees per click. The label is picked
 * from selectedText, its current rotation is read and logged under GET_ANGLE, and the rotation
 * plus 90 is set back.
 */
package app.ui;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.util.AppUtils;

/**
 * Rotates the label whose text equals host.activity.selectedText. Empty or unmatched text rotates
 * labelOne.
 */
public class RotateClickListener7 implements View.OnClickListener {
    /**
     * This is the bottom-menu listener that created this one, and its activity field gives access
     * to the labels and selectedText.
     */
    public final BottomMenuItemListener host;

    public RotateClickListener7(BottomMenuItemListener host) {
        this.host = host;
    }


    // Turns the selected text view by another 90 degrees.
    @Override
    public void onClick(View v) {
        Float rotationAngle;
        Float newAngle;
        String s;
        TextView textView;
        // The empty-text case and the final no-match case both act like a labelOne match, logging
        // "A:" and the angle inline before adding 90.
        if (host.activity.selectedText.equals(null) || host.activity.selectedText == null || host.activity.selectedText == "" || host.activity.selectedText.length() == 0) {
            rotationAngle = host.activity.labelOne.getRotation();
            s = "A:" + String.valueOf(rotationAngle);
            Log.i("GET_ANGLE", s);
            newAngle = rotationAngle + 90.0F;
            textView = host.activity.labelOne;
        } else if (host.activity.labelOne.getText().toString().equals(host.activity.selectedText)) {
            // Labels are tested from labelOne to labelFour, so when two labels show the same text
            // only the first one is turned.
            rotationAngle = host.activity.labelOne.getRotation();
            s = "A:" + String.valueOf(rotationAngle);
            Log.i("GET_ANGLE", s);
            newAngle = rotationAngle + 90.0F;
            textView = host.activity.labelOne;
        } else if (host.activity.labelTwo.getText().toString().equals(host.activity.selectedText)) {
            rotationAngle = host.activity.labelTwo.getRotation();
            // For labels two to four, the new angle is the value returned by AppUtils.logAndRotate
            // from the current rotation and the 90 step, with the same "A:" prefix and GET_ANGLE
            // tag as the inline logging.
            newAngle = AppUtils.logAndRotate("A:", String.valueOf(rotationAngle), "GET_ANGLE", rotationAngle, 90.0F);
            textView = host.activity.labelTwo;
        } else if (host.activity.labelThree.getText().toString().equals(host.activity.selectedText)) {
            rotationAngle = host.activity.labelThree.getRotation();
            newAngle = AppUtils.logAndRotate("A:", String.valueOf(rotationAngle), "GET_ANGLE", rotationAngle, 90.0F);
            textView = host.activity.labelThree;
        } else if (host.activity.labelFour.getText().toString().equals(host.activity.selectedText)) {
            rotationAngle = host.activity.labelFour.getRotation();
            newAngle = AppUtils.logAndRotate("A:", String.valueOf(rotationAngle), "GET_ANGLE", rotationAngle, 90.0F);
            textView = host.activity.labelFour;
        } else {
            rotationAngle = host.activity.labelOne.getRotation();
            s = "A:" + String.valueOf(rotationAngle);
            Log.i("GET_ANGLE", s);
            newAngle = rotationAngle + 90.0F;
            textView = host.activity.labelOne;
        }
        // The angle is not wrapped at 360. Starting from 0, four clicks give 90, 180, 270 and 360,
        // and a fifth gives 450.
        textView.setRotation(newAngle);
    }
}
