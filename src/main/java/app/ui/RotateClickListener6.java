/*
 * Rotates the label that matches selectedText a further 90 degrees counter-clockwise on each
 * click, after logging its current angle under tag GET_ANGLE. Matching checks label1 to label4 in
 * order, and the first equal text wins. An empty selection or no match falls back to label1.
 */
package app.ui;

import android.util.Log;
import android.view.View;

public class RotateClickListener6 implements View.OnClickListener {
    public final Main4MenuItemListener holder;

    public RotateClickListener6(Main4MenuItemListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {

        // An empty selection rotates label1, the same as the final fallback branch.
        if (holder.activity.selectedText.equals(null) ||
                holder.activity.selectedText == null ||
                holder.activity.selectedText == "" ||
                holder.activity.selectedText.length() == 0) {
            Float num1 = holder.activity.label1.getRotation();
            String num3 = String.valueOf(num1);
            Log.i("GET_ANGLE", "A:" + num3);
            // The angle is not wrapped: starting from 0, clicks give -90, -180, -270, -360, then
            // -450. The log line shows the old angle, for example "A:-90.0".
            holder.activity.label1.setRotation(num1 - 90);
        } else if ((holder.activity.selectedText != null) &&
                (holder.activity.label1.getText().toString().equals(holder.activity.selectedText))) {
            Float num1 = holder.activity.label1.getRotation();
            String num3 = String.valueOf(num1);
            Log.i("GET_ANGLE", "A:" + num3);
            holder.activity.label1.setRotation(num1 - 90);
        } else if ((holder.activity.selectedText != null) &&
                (holder.activity.label2.getText().toString().equals(holder.activity.selectedText))) {
            // Reached only when label1's text differs, so a text shared by label1 and label2
            // always rotates label1.
            float num2 = holder.activity.label2.getRotation();
            String num4 = String.valueOf(num2);
            Log.i("GET_ANGLE", "A:" + num4);
            holder.activity.label2.setRotation(num2 - 90);
        } else if ((holder.activity.selectedText != null) &&
                (holder.activity.label3.getText().toString().equals(holder.activity.selectedText))) {
            float num2 = holder.activity.label3.getRotation();
            String num4 = String.valueOf(num2);
            Log.i("GET_ANGLE", "A:" + num4);
            holder.activity.label3.setRotation(num2 - 90);
        } else if ((holder.activity.selectedText != null) &&
                (holder.activity.label4.getText().toString().equals(holder.activity.selectedText))) {
            float num2 = holder.activity.label4.getRotation();
            String num4 = String.valueOf(num2);
            Log.i("GET_ANGLE", "A:" + num4);
            holder.activity.label4.setRotation(num2 - 90);
        } else {
            Float num1 = holder.activity.label1.getRotation();
            String num3 = String.valueOf(num1);
            Log.i("GET_ANGLE", "A:" + num3);
            holder.activity.label1.setRotation(num1 - 90);
        }
    }
}
