/*
 * Click handler that turns one of four text labels on the activity a quarter turn clockwise. The
 * label is chosen by comparing each label's current text with the activity's selectedText, so the
 * text, not a reference to a view, identifies the selection.
 */
package app.ui;

import android.util.Log;
import android.view.View;

public class RotateClickListener5 implements View.OnClickListener {
    public final Main4MenuItemListener owner;

    public RotateClickListener5(final Main4MenuItemListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Float angle;
        // A selectedText of length zero skips the search and rotates label1.
        if (!owner.activity.selectedText.equals(null) && owner.activity.selectedText != null && owner.activity.selectedText != "" && owner.activity.selectedText.length() != 0) {
            // Labels are checked in order from 1 to 4, and the first whose text equals
            // selectedText wins, so two labels with the same text resolve to the lower-numbered
            // one.
            if (owner.activity.label1.getText().toString().equals(owner.activity.selectedText)) {
                angle = owner.activity.label1.getRotation();
                Log.i("GET_ANGLE", "A:" + String.valueOf(angle));
                // Rotation accumulates and is never wrapped: 90 becomes 180, and 270 becomes 360
                // rather than 0.
                angle += 90.0f;
                owner.activity.label1.setRotation(angle);
            } else if (owner.activity.label2.getText().toString().equals(owner.activity.selectedText)) {
                angle = owner.activity.label2.getRotation();
                Log.i("GET_ANGLE", "A:" + String.valueOf(angle));
                angle += 90.0f;
                owner.activity.label2.setRotation(angle);
            } else if (owner.activity.label3.getText().toString().equals(owner.activity.selectedText)) {
                angle = owner.activity.label3.getRotation();
                Log.i("GET_ANGLE", "A:" + String.valueOf(angle));
                angle += 90.0f;
                owner.activity.label3.setRotation(angle);
            } else if (owner.activity.label4.getText().toString().equals(owner.activity.selectedText)) {
                angle = owner.activity.label4.getRotation();
                Log.i("GET_ANGLE", "A:" + String.valueOf(angle));
                angle += 90.0f;
                owner.activity.label4.setRotation(angle);
            } else {
                // When no label's text matches, label1 is rotated instead.
                angle = owner.activity.label1.getRotation();
                Log.i("GET_ANGLE", "A:" + String.valueOf(angle));
                angle += 90.0f;
                owner.activity.label1.setRotation(angle);
            }
        } else {
            angle = owner.activity.label1.getRotation();
            Log.i("GET_ANGLE", "A:" + String.valueOf(angle));
            angle += 90.0f;
            owner.activity.label1.setRotation(angle);
        }
    }
}
