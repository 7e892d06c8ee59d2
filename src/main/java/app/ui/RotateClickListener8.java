/*
 * Changes only the rotation of one of the four labels in host.activity. The label is chosen by
 * comparing each label's current text with host.activity.selectedText at click time. Every path
 * subtracts 90 from the current rotation and does not wrap it: from 0, four clicks give -360 and a
 * fifth gives -450.
 */
package app.ui;

import android.util.Log;
import android.view.View;

/**
 * Rotates the label whose text matches selectedText by -90 degrees on each click, falling back to
 * labelOne.
 */
public class RotateClickListener8 implements View.OnClickListener {
    public final BottomMenuItemListener host;

    public RotateClickListener8(BottomMenuItemListener host) {
        this.host = host;
    }

    @Override
    public void onClick(View v) {
        Float rotation;
        // For any non-null string, equals(null) returns false, so this branch runs whenever
        // selectedText is set.
        if(!host.activity.selectedText.equals(null)){
            String selectedText = host.activity.selectedText;
        // An empty selection fails this test and falls to the else below, which rotates labelOne.
        if (selectedText !=null && selectedText !="" && selectedText.length() != 0){
            // Labels are checked in the order labelOne, labelTwo, labelThree, labelFour; if two share the
            // same text, only the first one is rotated.
            if(host.activity.labelOne.getText().toString().equals(host.activity.selectedText)){
                Float btnRotation = host.activity.labelOne.getRotation();
                Log.i("GET_ANGLE","A:"+String.valueOf((btnRotation)));
                // Subtracting 90 turns the label a quarter turn counterclockwise. For example, 0
                // becomes -90, and a second click reads -90 and sets -180.
                rotation = btnRotation - (float)90.0;
                host.activity.labelOne.setRotation(rotation);
            }
            else if(host.activity.labelTwo.getText().toString().equals(host.activity.selectedText)){
                Float btnRotation = host.activity.labelTwo.getRotation();
                Log.i("GET_ANGLE","A:"+String.valueOf((btnRotation)));
                rotation = btnRotation - (float)90.0;
                host.activity.labelTwo.setRotation(rotation);
            }
            else if(host.activity.labelThree.getText().toString().equals(host.activity.selectedText)){
                Float btnRotation = host.activity.labelThree.getRotation();
                Log.i("GET_ANGLE","A:"+String.valueOf((btnRotation)));
                rotation = btnRotation - (float)90.0;
                host.activity.labelThree.setRotation(rotation);
            }
            else if(host.activity.labelFour.getText().toString().equals(host.activity.selectedText)){
                Float btnRotation = host.activity.labelFour.getRotation();
                Log.i("GET_ANGLE","A:"+String.valueOf((btnRotation)));
                rotation = btnRotation - (float)90.0;
                host.activity.labelFour.setRotation(rotation);
            }
            else{
                // When the selection matches no label's text, labelOne is rotated as the default.
                Float btnRotation = host.activity.labelOne.getRotation();
                Log.i("GET_ANGLE","A:"+String.valueOf((btnRotation)));
                rotation = btnRotation - (float)90.0;
                host.activity.labelOne.setRotation(rotation);
            }
        }
        else {
            Float btnRotation = host.activity.labelOne.getRotation();
            Log.i("GET_ANGLE","A:"+String.valueOf((btnRotation)));
            rotation = btnRotation - (float)90.0;
            host.activity.labelOne.setRotation(rotation);
        }

        }
        else {
            Float btnRotation = host.activity.labelOne.getRotation();
            Log.i("GET_ANGLE","A:"+String.valueOf((btnRotation)));
            rotation = btnRotation - (float)90.0;
            host.activity.labelOne.setRotation(rotation);
        }
    }
}
