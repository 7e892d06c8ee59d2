/*
 * Click handler that turns one of the host activity's four labels a quarter turn counterclockwise
 * on each click. The label is chosen by comparing each label's text with the activity's
 * selectedText. Each turn logs the angle it starts from under the tag GET_ANGLE.
 */
package app.ui;

import android.util.Log;
import android.view.View;

public class RotateClickListener10 implements View.OnClickListener
{
    public final BottomMenuItemListener host;

    public RotateClickListener10(BottomMenuItemListener itemListener) {
        this.host=itemListener;


    }

    @Override
    public void onClick(View v) {


        // When text is set, the label whose text equals it is rotated. The first match in the
        // order labelOne, labelTwo, labelThree, labelFour wins.
        if(!host.activity.selectedText.equals(null) && host.activity.selectedText != null && host.activity.selectedText != "" && host.activity.selectedText.length() !=0) {


            // The comparison uses equals on the label's full text, so a label whose text differs
            // only in case or surrounding spaces does not match.
            if (host.activity.labelOne.getText().toString().equals(host.activity.selectedText)) {

                // Rotation is read and lowered by 90 without wrapping: from 0, four clicks give
                // -90, -180, -270 and -360, and the log shows the value before each step, such as
                // A:0.0.
                Float getAngleX = host.activity.labelOne.getRotation();
                String angleX = String.valueOf(getAngleX);
                String A = "A:";
                Log.i("GET_ANGLE", A+angleX);

                host.activity.labelOne.setRotation(getAngleX - 90f);

            } else if (host.activity.labelTwo.getText().toString().equals(host.activity.selectedText)) {

                // labelTwo takes the same step; subtracting the int 90 from the unboxed Float
                // gives the same float result as 90f.
                Float getAngleY = host.activity.labelTwo.getRotation();
                String angleY = String.valueOf(getAngleY);
                String B = "A:";
                Log.i("GET_ANGLE", B+angleY);
                host.activity.labelTwo.setRotation(getAngleY - 90);

            } else if (host.activity.labelThree.getText().toString().equals(host.activity.selectedText)) {

                Float angle = host.activity.labelThree.getRotation();
                String angleZ = String.valueOf(angle);
                String C = "A:";
                Log.i("GET_ANGLE", C+angleZ);
                host.activity.labelThree.setRotation(angle - 90);

            } else if (host.activity.labelFour.getText().toString().equals(host.activity.selectedText)) {

                // labelFour is reached only when none of the first three labels' texts equals
                // selectedText.
                Float angle = host.activity.labelFour.getRotation();
                String angleW = String.valueOf(angle);
                String D = "A:";
                Log.i("GET_ANGLE", D+angleW);

                host.activity.labelFour.setRotation(angle - 90f);
            } else {

                // With no label text matching, labelOne is rotated by default.
                Float getRotateX = host.activity.labelOne.getRotation();
                String angleX = String.valueOf(getRotateX);
                String A = "A:";
                Log.i("GET_ANGLE", A+angleX);

                host.activity.labelOne.setRotation(getRotateX - 90f);
            }
        }
        else
        {

            // With no text, labelOne is always the one rotated.
            Float getRotateX = host.activity.labelOne.getRotation();
            // The log entry has the same form as in the branches above, so each click writes one
            // GET_ANGLE line.
            String angleX = String.valueOf(getRotateX);
            String A = "A:";
            Log.i("GET_ANGLE", A+angleX);

            host.activity.labelOne.setRotation(getRotateX - 90f);


        }
    }
}
