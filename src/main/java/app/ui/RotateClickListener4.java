/*
 * Turns one of the host activity's four labels a quarter turn on each click, choosing the label
 * whose text equals the activity's selectedText; the rotation builds up on the view across clicks.
 */
package app.ui;

import android.util.Log;
import android.view.View;

/**
 * With no selection, label1 turns by -90 degrees. The checks run in order label1, then
 * label2 to label4, and the first text match wins. A matched label turns by -90; no match falls
 * back to label1.
 */
public class RotateClickListener4 implements View.OnClickListener {
    public final BottomMenuListener host;

    public RotateClickListener4(BottomMenuListener host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        String selectedText = host.activity.selectedText;
        // A null or zero-length selectedText counts as no selection; the length check covers empty
        // strings whatever their reference.
        if (selectedText == null || host.activity.selectedText.equals(null) || selectedText == "" || selectedText.length() == 0) {
            float angle = host.activity.label1.getRotation();
            String A = String.valueOf(angle);
            Log.i("GET_ANGLE", "A:" + A);
            // getRotation is in degrees and each click subtracts 90, so 0 becomes -90, then -180;
            // the value is not wrapped and keeps decreasing.
            float B = angle - 90F;
            host.activity.label1.setRotation(B);
        } else {
            // Labels with equal text resolve to the first in this order, so if label1 and label3
            // share text, only label1 turns.
            if (host.activity.label1.getText().toString().equals(host.activity.selectedText)) {
                float angle = host.activity.label1.getRotation();
                String A = String.valueOf(angle);
                Log.i("GET_ANGLE", "A:" + A);
                float B = angle - 90F;
                host.activity.label1.setRotation(B);
            } else {
                if (host.activity.label2.getText().toString().equals(host.activity.selectedText)) {
                    float angle = host.activity.label2.getRotation();
                    String A = String.valueOf(angle);
                    Log.i("GET_ANGLE", "A:" + A);
                    float B = angle - 90F;
                    host.activity.label2.setRotation(B);
                } else if (host.activity.label3.getText().toString().equals(host.activity.selectedText)) {
                    float angle = host.activity.label3.getRotation();
                    String A = String.valueOf(angle);
                    Log.i("GET_ANGLE", "A:" + A);
                    float B = angle - 90F;
                    host.activity.label3.setRotation(B);
                } else if (host.activity.label4.getText().toString().equals(host.activity.selectedText)) {
                    float angle = host.activity.label4.getRotation();
                    String A = String.valueOf(angle);
                    Log.i("GET_ANGLE", "A:" + A);
                    float B = angle - 90F;
                    host.activity.label4.setRotation(B);
                } else {
                    float angle = host.activity.label1.getRotation();
                    String A = String.valueOf(angle);
                    Log.i("GET_ANGLE", "A:" + A);
                    float B = angle - 90F;
                    host.activity.label1.setRotation(B);
                }

            }
        }

    }
}
