/*
 * Rotates one of the owner activity's four labels by 90 degrees per click, reaching the activity
 * through the BottomMenuItemListener owner. The target is labelOne when selectedText is empty.
 * Otherwise it is the first of labelOne to labelFour whose text equals selectedText, or labelOne
 * again when none match. The angle before each turn is logged under "GET_ANGLE".
 */
package app.ui;

import android.util.Log;
import android.view.View;

public class RotateClickListener9 implements View.OnClickListener {
    public final BottomMenuItemListener owner;

    public RotateClickListener9(BottomMenuItemListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        // owner.activity.selectedText must be non-null, since equals is called on it first. An
        // empty value rotates labelOne.
        if (owner.activity.selectedText.equals(null) || owner.activity.selectedText == null || owner.activity.selectedText == "" || owner.activity.selectedText.length() == 0) {
            Float f1 = owner.activity.labelOne.getRotation();
            Log.i("GET_ANGLE", "A:" + String.valueOf(f1));
            // The angle is added to and not wrapped, so four clicks from 0 give 90, 180, 270 and
            // then 360, which looks the same as 0; a positive rotation turns the view clockwise
            // about its pivot.
            f1 = f1 + 90;
            owner.activity.labelOne.setRotation(f1);
        } else if (owner.activity.labelOne.getText().toString().equals(owner.activity.selectedText)) {
            Float f1 = owner.activity.labelOne.getRotation();
            Log.i("GET_ANGLE", "A:" + String.valueOf(f1));
            f1 = f1 + 90;
            owner.activity.labelOne.setRotation(f1);
        } else if (owner.activity.labelTwo.getText().toString().equals(owner.activity.selectedText)) {
            Float f1 = owner.activity.labelTwo.getRotation();
            Log.i("GET_ANGLE", "A:" + String.valueOf(f1));
            f1 = f1 + 90;
            owner.activity.labelTwo.setRotation(f1);
        } else if (owner.activity.labelThree.getText().toString().equals(owner.activity.selectedText)) {
            Float f1 = owner.activity.labelThree.getRotation();
            Log.i("GET_ANGLE", "A:" + String.valueOf(f1));
            f1 = f1 + 90;
            owner.activity.labelThree.setRotation(f1);
        } else if (owner.activity.labelFour.getText().toString().equals(owner.activity.selectedText)) {
            Float f1 = owner.activity.labelFour.getRotation();
            Log.i("GET_ANGLE", "A:" + String.valueOf(f1));
            f1 = f1 + 90;
            owner.activity.labelFour.setRotation(f1);
        } else {
            Float f1 = owner.activity.labelOne.getRotation();
            Log.i("GET_ANGLE", "A:" + String.valueOf(f1));
            f1 = f1 + 90;
            owner.activity.labelOne.setRotation(f1);
        }
    }
}
