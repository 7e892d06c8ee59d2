package app.ui;

import android.util.Log;
import android.view.View;

/**
 * Rotates one label a quarter turn per click.
 */
public class RotateClickListener10 implements View.OnClickListener
{
    public final BottomMenuItemListener host;

    public RotateClickListener10(BottomMenuItemListener itemListener) {
        this.host=itemListener;


    }

    @Override
    public void onClick(View v) {


        // When offsetX is set, the label whose text equals it is rotated. The first match in the
        // order label2, label3, label4, topLabel wins.
        if(!host.activity.offsetX.equals(null) && host.activity.offsetX != null && host.activity.offsetX != "" && host.activity.offsetX.length() !=0) {


            if (host.activity.label2.getText().toString().equals(host.activity.offsetX)) {

                Float getAngleX = host.activity.label2.getRotation();
                String angleX = String.valueOf(getAngleX);
                String A = "A:";
                Log.i("GET_ANGLE", A+angleX);

                // Rotation is not wrapped, so repeated clicks go 0, -90, -180, -270, -360 and on.
                // Negative values turn counterclockwise.
                host.activity.label2.setRotation(getAngleX - 90f);

            } else if (host.activity.label3.getText().toString().equals(host.activity.offsetX)) {

                Float getAngleY = host.activity.label3.getRotation();
                String angleY = String.valueOf(getAngleY);
                String B = "A:";
                Log.i("GET_ANGLE", B+angleY);
                // All branches log with the same "A:" prefix, so the log does not show which label
                // turned.
                host.activity.label3.setRotation(getAngleY - 90);

            } else if (host.activity.label4.getText().toString().equals(host.activity.offsetX)) {

                Float getAWidth = host.activity.label4.getRotation();
                String angleZ = String.valueOf(getAWidth);
                String C = "A:";
                Log.i("GET_ANGLE", C+angleZ);
                host.activity.label4.setRotation(getAWidth - 90);

            } else if (host.activity.topLabel.getText().toString().equals(host.activity.offsetX)) {

                Float getAHeight = host.activity.topLabel.getRotation();
                String angleW = String.valueOf(getAHeight);
                String D = "A:";
                Log.i("GET_ANGLE", D+angleW);

                host.activity.topLabel.setRotation(getAHeight - 90f);
            } else {

                // With no label text matching, label2 is rotated by default.
                Float getRotateX = host.activity.label2.getRotation();
                String angleX = String.valueOf(getRotateX);
                String A = "A:";
                Log.i("GET_ANGLE", A+angleX);

                host.activity.label2.setRotation(getRotateX - 90f);
            }
        }
        else
        {

            // With no offsetX, label2 is always the one rotated.
            Float getRotateX = host.activity.label2.getRotation();
            String angleX = String.valueOf(getRotateX);
            String A = "A:";
            Log.i("GET_ANGLE", A+angleX);

            host.activity.label2.setRotation(getRotateX - 90f);


        }
    }
}
