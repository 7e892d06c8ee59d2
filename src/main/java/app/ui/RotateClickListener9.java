package app.ui;

import android.util.Log;
import android.view.View;

/**
 * Each click adds 90 degrees to one label's rotation. The angle is never wrapped, so 270 becomes
 * 360 and then 450.
 */
public class RotateClickListener9 implements View.OnClickListener {
    public final BottomMenuItemListener owner;

    public RotateClickListener9(BottomMenuItemListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // owner.activity.seekBar must be non-null, since equals is called on it first. An empty
        // value rotates label1.
        if (owner.activity.seekBar.equals(null) || owner.activity.seekBar == null || owner.activity.seekBar == "" || owner.activity.seekBar.length() == 0) {
            Float f1 = owner.activity.label1.getRotation();
            Log.i("GET_ANGLE", "A:" + String.valueOf(f1));
            f1 = f1 + 90;
            owner.activity.label1.setRotation(f1);
        } else if (owner.activity.label1.getText().toString().equals(owner.activity.seekBar)) {
            Float f1 = owner.activity.label1.getRotation();
            Log.i("GET_ANGLE", "A:" + String.valueOf(f1));
            f1 = f1 + 90;
            owner.activity.label1.setRotation(f1);
        } else if (owner.activity.label2.getText().toString().equals(owner.activity.seekBar)) {
            Float f1 = owner.activity.label2.getRotation();
            Log.i("GET_ANGLE", "A:" + String.valueOf(f1));
            f1 = f1 + 90;
            owner.activity.label2.setRotation(f1);
        } else if (owner.activity.label3.getText().toString().equals(owner.activity.seekBar)) {
            Float f1 = owner.activity.label3.getRotation();
            Log.i("GET_ANGLE", "A:" + String.valueOf(f1));
            f1 = f1 + 90;
            owner.activity.label3.setRotation(f1);
        } else if (owner.activity.label4.getText().toString().equals(owner.activity.seekBar)) {
            Float f1 = owner.activity.label4.getRotation();
            Log.i("GET_ANGLE", "A:" + String.valueOf(f1));
            f1 = f1 + 90;
            owner.activity.label4.setRotation(f1);
        } else {
            Float f1 = owner.activity.label1.getRotation();
            Log.i("GET_ANGLE", "A:" + String.valueOf(f1));
            f1 = f1 + 90;
            owner.activity.label1.setRotation(f1);
        }
    }
}
