/*
 * Turns one of four labels a further 90 degrees clockwise on each click, choosing the label whose
 * text equals the activity's selectedText. When nothing is selected, or no label's text matches,
 * label1 is turned.
 */
package app.ui;

import android.util.Log;
import android.view.View;

public class RotateButtonListener implements View.OnClickListener {
    public final BottomMenuListener holder;

    public RotateButtonListener(BottomMenuListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // An empty selectedText counts as no selection and sends the turn to label1.
        if (holder.activity.selectedText.equals(null) || holder.activity.selectedText == null || holder.activity.selectedText == "" || holder.activity.selectedText.length() == 0) {
            // Rotation accumulates without wrapping: 270 becomes 360, then 450, which displays the
            // same as 90.
            Float angle = holder.activity.label1.getRotation();
            Log.i("GET_ANGLE", "A:" + String.valueOf(angle));
            holder.activity.label1.setRotation(angle + 90.0f);
        } else {
            // Labels are matched by full text in order 1 to 4, so when two labels hold the same
            // text, the lower-numbered one turns.
            if (holder.activity.label1.getText().toString().equals(holder.activity.selectedText)) {
                Float angle = holder.activity.label1.getRotation();
                Log.i("GET_ANGLE", "A:" + String.valueOf(angle));
                holder.activity.label1.setRotation(angle + 90.0f);
            } else if (holder.activity.label2.getText().toString().equals(holder.activity.selectedText)) {
                Float angle = holder.activity.label2.getRotation();
                Log.i("GET_ANGLE", "A:" + String.valueOf(angle));
                holder.activity.label2.setRotation(angle + 90.0f);
            } else if (holder.activity.label3.getText().toString().equals(holder.activity.selectedText)) {
                Float angle = holder.activity.label3.getRotation();
                Log.i("GET_ANGLE", "A:" + String.valueOf(angle));
                holder.activity.label3.setRotation(angle + 90.0f);
            } else if (holder.activity.label4.getText().toString().equals(holder.activity.selectedText)) {
                Float angle = holder.activity.label4.getRotation();
                Log.i("GET_ANGLE", "A:" + String.valueOf(angle));
                holder.activity.label4.setRotation(angle + 90.0f);
            } else {
                // A selectedText that no label currently shows also lands here and turns label1.
                Float angle = holder.activity.label1.getRotation();
                Log.i("GET_ANGLE", "A:" + String.valueOf(angle));
                holder.activity.label1.setRotation(angle + 90.0f);
            }
        }
    }
}
