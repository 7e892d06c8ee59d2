package app.ui;

import android.util.Log;
import android.view.View;

/**
 * Rotates one label by 90 degrees per click, chosen by matching labelFour against the label texts.
 */
public class RotateClickListener3 implements View.OnClickListener {
    public final EditorMenuListener owner;

    public RotateClickListener3(EditorMenuListener listener) {

        this.owner = listener;
    }

    @Override

    public void onClick(View v) {

        Float angle = null;
        // With no labelFour text, or with no label matching it, imageViewBotLeft is the one
        // rotated.
        if (owner.activity.labelFour == null || owner.activity.labelFour.equals(null) || owner.activity.labelFour == "" || owner.activity.labelFour.length() == 0) {

            angle = ((owner.activity.imageViewBotLeft.getRotation()));
            String a = String.valueOf(angle);
            Log.i("GET_ANGLE", "A:" + a);

            // Rotation keeps growing without wrapping, so 270 becomes 360 and then 450. Values
            // past 360 look the same as their remainder.
            owner.activity.imageViewBotLeft.setRotation((float) (angle + 90.0));
        } else {

            // Order is imageViewBotLeft, imageViewBotRight, cropImage1, cropImage2. The first
            // label whose text equals labelFour wins, so on duplicate texts only the earliest
            // turns.
            if (owner.activity.imageViewBotLeft.getText().toString().equals(owner.activity.labelFour)) {
                angle = ((owner.activity.imageViewBotLeft.getRotation()));
                String a = String.valueOf(angle);
                Log.i("GET_ANGLE", "A:" + a);

                owner.activity.imageViewBotLeft.setRotation((float) (angle + 90.0));

            } else if (owner.activity.imageViewBotRight.getText().toString().equals(owner.activity.labelFour)) {
                angle = ((owner.activity.imageViewBotRight.getRotation()));
                String a = String.valueOf(angle);
                Log.i("GET_ANGLE", "A:" + a);

                owner.activity.imageViewBotRight.setRotation((float) (angle + 90.0));

            } else if (owner.activity.cropImage1.getText().toString().equals(owner.activity.labelFour)) {
                angle = ((owner.activity.cropImage1.getRotation()));
                String a = String.valueOf(angle);
                Log.i("GET_ANGLE", "A:" + a);

                owner.activity.cropImage1.setRotation((float) (angle + 90.0));

            } else if (owner.activity.cropImage2.getText().toString().equals(owner.activity.labelFour)) {
                angle = ((owner.activity.cropImage2.getRotation()));
                String a = String.valueOf(angle);
                Log.i("GET_ANGLE", "A:" + a);

                owner.activity.cropImage2.setRotation((float) (angle + 90.0));
            } else {
                angle = ((owner.activity.imageViewBotLeft.getRotation()));
                String a = String.valueOf(angle);
                Log.i("GET_ANGLE", "A:" + a);

                owner.activity.imageViewBotLeft.setRotation((float) (angle + 90.0));
            }
        }

    }


}
