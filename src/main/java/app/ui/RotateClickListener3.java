/*
 * Turns one of the activity's four text views a quarter turn per click, reaching them through
 * owner.activity. The current rotation is read, logged under GET_ANGLE and increased by 90
 * degrees.
 */
package app.ui;

import android.util.Log;
import android.view.View;

/**
 * Rotates one label by 90 degrees per click, chosen by matching selectedText against the label
 * texts.
 */
public class RotateClickListener3 implements View.OnClickListener {
    public final EditorMenuListener owner;

    public RotateClickListener3(EditorMenuListener listener) {

        this.owner = listener;
    }

    @Override

    public void onClick(View v) {

        // Reassigned in whichever branch runs; the boxed value is unboxed for the addition.
        Float angle = null;
        // With no selectedText, or with no label matching it, textView1 is the one
        // rotated.
        if (owner.activity.selectedText == null || owner.activity.selectedText.equals(null) || owner.activity.selectedText == "" || owner.activity.selectedText.length() == 0) {

            // The logged value is the angle before this click, so a log of 180 means the view ends
            // at 270.
            angle = ((owner.activity.textView1.getRotation()));
            String a = String.valueOf(angle);
            Log.i("GET_ANGLE", "A:" + a);

            // The angle is never wrapped: starting at 0, clicks give 90, 180, 270, 360, 450 and so
            // on, and the view draws 360 the same as 0. The sum is computed as a double and cast
            // back to float.
            owner.activity.textView1.setRotation((float) (angle + 90.0));
        } else {

            // Order is textView1, textView2, textView3, textView4. The first
            // label whose text equals selectedText wins, so on duplicate texts only the earliest
            // turns.
            if (owner.activity.textView1.getText().toString().equals(owner.activity.selectedText)) {
                angle = ((owner.activity.textView1.getRotation()));
                String a = String.valueOf(angle);
                Log.i("GET_ANGLE", "A:" + a);

                owner.activity.textView1.setRotation((float) (angle + 90.0));

            } else if (owner.activity.textView2.getText().toString().equals(owner.activity.selectedText)) {
                angle = ((owner.activity.textView2.getRotation()));
                String a = String.valueOf(angle);
                Log.i("GET_ANGLE", "A:" + a);

                owner.activity.textView2.setRotation((float) (angle + 90.0));

            } else if (owner.activity.textView3.getText().toString().equals(owner.activity.selectedText)) {
                angle = ((owner.activity.textView3.getRotation()));
                String a = String.valueOf(angle);
                Log.i("GET_ANGLE", "A:" + a);

                owner.activity.textView3.setRotation((float) (angle + 90.0));

            } else if (owner.activity.textView4.getText().toString().equals(owner.activity.selectedText)) {
                angle = ((owner.activity.textView4.getRotation()));
                String a = String.valueOf(angle);
                Log.i("GET_ANGLE", "A:" + a);

                owner.activity.textView4.setRotation((float) (angle + 90.0));
            } else {
                angle = ((owner.activity.textView1.getRotation()));
                String a = String.valueOf(angle);
                Log.i("GET_ANGLE", "A:" + a);

                owner.activity.textView1.setRotation((float) (angle + 90.0));
            }
        }

    }


}
