/*
 * Click handler for a rotate control. It picks one of the activity's four labels by comparing
 * their text with the current selection. It then computes a new angle from that label's current
 * rotation and applies it with a single setRotation call at the end.
 */
package app.ui;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import app.util.AppUtils;

/**
 * Turns the label whose text equals the selection by a quarter turn. With no match or an empty
 * selection, it turns label1.
 */
public class RotateToggleClickListener implements View.OnClickListener {
    private final Main4MenuItemListener target;

    public RotateToggleClickListener(Main4MenuItemListener listener) {
        this.target = listener;
    }

    @Override
    public void onClick(View view) {
        float newRotation;
        TextView targetLabel;

        // Labels are tested in order from label1 to label4, and the first exact, case-sensitive
        // text match wins. If two labels hold the same text, the lower-numbered one turns.
        if (!target.activity.selectedText.equals(null) && target.activity.selectedText != null && target.activity.selectedText != "" && target.activity.selectedText.length() != 0) {
            if (target.activity.label1.getText().toString().equals(target.activity.selectedText)) {
                float currentRot = target.activity.label1.getRotation();
                Log.i("GET_ANGLE", "A:" + String.valueOf(currentRot));
                // Subtracting 90 per click turns label1 anticlockwise. For example, 0 becomes -90,
                // then -180. The angle is never wrapped, so four clicks give -360, which draws the
                // same as 0.
                newRotation = currentRot - 90.0f;
                targetLabel = target.activity.label1;
            } else if (target.activity.label2.getText().toString().equals(target.activity.selectedText)) {
                float currentRot = target.activity.label2.getRotation();
                // Labels 2 to 4 get their new angle from AppUtils.logAndRotate, which receives the
                // log prefix and tag, the current angle and a 90-degree step.
                newRotation = AppUtils.logAndRotate("A:", String.valueOf(currentRot), "GET_ANGLE", currentRot, 90.0f);
                targetLabel = target.activity.label2;
            } else if (target.activity.label3.getText().toString().equals(target.activity.selectedText)) {
                float currentRot = target.activity.label3.getRotation();
                newRotation = AppUtils.logAndRotate("A:", String.valueOf(currentRot), "GET_ANGLE", currentRot, 90.0f);
                targetLabel = target.activity.label3;
            } else if (target.activity.label4.getText().toString().equals(target.activity.selectedText)) {
                float currentRot = target.activity.label4.getRotation();
                newRotation = AppUtils.logAndRotate("A:", String.valueOf(currentRot), "GET_ANGLE", currentRot, 90.0f);
                targetLabel = target.activity.label4;
            } else {
                // No label text matches the selection, so label1 is turned exactly as on a direct
                // match.
                float currentRot = target.activity.label1.getRotation();
                Log.i("GET_ANGLE", "A:" + String.valueOf(currentRot));
                newRotation = currentRot - 90.0f;
                targetLabel = target.activity.label1;
            }
        } else {
            float currentRot = target.activity.label1.getRotation();
            Log.i("GET_ANGLE", "A:" + String.valueOf(currentRot));
            newRotation = currentRot - 90.0f;
            targetLabel = target.activity.label1;
        }

        targetLabel.setRotation(newRotation);
    }
}
