/*
 * Click handler that turns one of four text views on the editor activity by 90 degrees
 * counter-clockwise. It picks the view whose text equals the activity's selectedText and falls
 * back to textView1. Each view keeps its own rotation between clicks, so repeated clicks keep
 * turning the same view. textView1 is rotated inline, while textView2 to textView4 delegate the
 * new angle to AppUtils.logAndRotate.
 */
package app.ui;

import android.util.Log;
import android.view.View;

import app.util.AppUtils;

public class RotateClickListener2 implements View.OnClickListener {
    public final EditorMenuListener menuListener;

    public RotateClickListener2(EditorMenuListener editorMenuListener) {
        this.menuListener = editorMenuListener;
    }

    /**
     * Rotates the view whose text equals selectedText. textView1 is the target when selectedText is
     * empty and also when no view matches.
     */
    @Override
    public void onClick(View v2) {
        Float angle;
        // selectedText must be non-null here, because equals(null) is called on it first.
        if (this.menuListener.activity.selectedText.equals(null) || this.menuListener.activity.selectedText == null || this.menuListener.activity.selectedText == "" || this.menuListener.activity.selectedText.length() == 0) {
            angle = Float.valueOf(this.menuListener.activity.textView1.getRotation());
            Log.i("GET_ANGLE", "A:" + String.valueOf(angle));
            // Subtracts 90 without wrapping: 0 becomes -90, then -180, then -270.
            this.menuListener.activity.textView1.setRotation(angle.floatValue() - 90.0f);
        } else if (this.menuListener.activity.textView1.getText().toString().equals(this.menuListener.activity.selectedText)) {
            angle = Float.valueOf(this.menuListener.activity.textView1.getRotation());
            Log.i("GET_ANGLE", "A:" + String.valueOf(angle));
            this.menuListener.activity.textView1.setRotation(angle.floatValue() - 90.0f);
        } else if (this.menuListener.activity.textView2.getText().toString().equals(this.menuListener.activity.selectedText)) {
            // The angle is read before rotating, so the helper receives the current value.
            angle = Float.valueOf(this.menuListener.activity.textView2.getRotation());
            // textView2 to textView4 pass their angle and 90 to AppUtils.logAndRotate and use its
            // result as the new rotation.
            this.menuListener.activity.textView2.setRotation(AppUtils.logAndRotate("A:", String.valueOf(angle), "GET_ANGLE", angle, 90.0f));
        } else if (this.menuListener.activity.textView3.getText().toString().equals(this.menuListener.activity.selectedText)) {
            angle = Float.valueOf(this.menuListener.activity.textView3.getRotation());
            this.menuListener.activity.textView3.setRotation(AppUtils.logAndRotate("A:", String.valueOf(angle), "GET_ANGLE", angle, 90.0f));
        } else if (this.menuListener.activity.textView4.getText().toString().equals(this.menuListener.activity.selectedText)) {
            angle = Float.valueOf(this.menuListener.activity.textView4.getRotation());
            this.menuListener.activity.textView4.setRotation(AppUtils.logAndRotate("A:", String.valueOf(angle), "GET_ANGLE", angle, 90.0f));
        } else {
            // No view matched, so textView1 turns, just as in the empty case.
            angle = Float.valueOf(this.menuListener.activity.textView1.getRotation());
            Log.i("GET_ANGLE", "A:" + String.valueOf(angle));
            this.menuListener.activity.textView1.setRotation(angle.floatValue() - 90.0f);
        }
    }
}
