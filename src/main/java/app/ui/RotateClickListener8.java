package app.ui;

import android.util.Log;
import android.view.View;

/**
 * Rotates the label whose text matches offsetX by -90 degrees on each click, falling back to
 * label2.
 */
public class RotateClickListener8 implements View.OnClickListener {
    public final BottomMenuItemListener_1 host;

    public RotateClickListener8(BottomMenuItemListener_1 host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        // Rotation is cumulative and never wrapped: 0 becomes -90, then -180, -270, -360 and so
        // on.
        Float rotation;
        if(!host.activity.offsetX.equals(null)){
            String curClickedView = host.activity.offsetX;
        if (curClickedView !=null && curClickedView !="" && curClickedView.length() != 0){
            // Labels are checked in the order label2, label3, label4, topLabel; if two share the
            // same text, only the first one is rotated.
            if(host.activity.label2.getText().toString().equals(host.activity.offsetX)){
                Float btnRotation = host.activity.label2.getRotation();
                Log.i("GET_ANGLE","A:"+String.valueOf((btnRotation)));
                rotation = btnRotation - (float)90.0;
                host.activity.label2.setRotation(rotation);
            }
            else if(host.activity.label3.getText().toString().equals(host.activity.offsetX)){
                Float btnRotation = host.activity.label3.getRotation();
                Log.i("GET_ANGLE","A:"+String.valueOf((btnRotation)));
                rotation = btnRotation - (float)90.0;
                host.activity.label3.setRotation(rotation);
            }
            else if(host.activity.label4.getText().toString().equals(host.activity.offsetX)){
                Float btnRotation = host.activity.label4.getRotation();
                Log.i("GET_ANGLE","A:"+String.valueOf((btnRotation)));
                rotation = btnRotation - (float)90.0;
                host.activity.label4.setRotation(rotation);
            }
            else if(host.activity.topLabel.getText().toString().equals(host.activity.offsetX)){
                Float btnRotation = host.activity.topLabel.getRotation();
                Log.i("GET_ANGLE","A:"+String.valueOf((btnRotation)));
                rotation = btnRotation - (float)90.0;
                host.activity.topLabel.setRotation(rotation);
            }
            else{
                Float btnRotation = host.activity.label2.getRotation();
                Log.i("GET_ANGLE","A:"+String.valueOf((btnRotation)));
                rotation = btnRotation - (float)90.0;
                host.activity.label2.setRotation(rotation);
            }
        }
        else {
            Float btnRotation = host.activity.label2.getRotation();
            Log.i("GET_ANGLE","A:"+String.valueOf((btnRotation)));
            rotation = btnRotation - (float)90.0;
            host.activity.label2.setRotation(rotation);
        }

        }
        else {
            Float btnRotation = host.activity.label2.getRotation();
            Log.i("GET_ANGLE","A:"+String.valueOf((btnRotation)));
            rotation = btnRotation - (float)90.0;
            host.activity.label2.setRotation(rotation);
        }
    }
}
