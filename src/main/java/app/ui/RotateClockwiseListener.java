package app.ui;

import android.util.Log;
import android.view.View;

/**
 * Rotates one view of the editing screen by 90 degrees clockwise per click. The target is the view
 * whose text equals selectedText.
 */
public class RotateClockwiseListener implements View.OnClickListener{
        public final BottomMenuListener bottomMenuListener;

        public RotateClockwiseListener(BottomMenuListener bottomMenuListener) {
            this.bottomMenuListener = bottomMenuListener;
        }

        @Override
        public void onClick(View view) {

            Float angle;
            // When selectedText is empty, the outer else runs and label1 is rotated.
            if ((!bottomMenuListener.activity.selectedText.equals(null))&&bottomMenuListener.activity.selectedText!=null&&bottomMenuListener.activity.selectedText!="" && bottomMenuListener.activity.selectedText.length()!=0){

                // Views are tested in this order: label1, label2, label3, label4. If two views
                // share the same text, the first match wins.
                if (bottomMenuListener.activity.label1.getText().toString().equals(bottomMenuListener.activity.selectedText)){
                    angle = bottomMenuListener.activity.label1.getRotation();
                    String a = String.valueOf(angle);
                    Log.i("GET_ANGLE","A:"+a);
                    // Rotation keeps adding up and is never wrapped. For example, four clicks from
                    // 0 give 360, not 0. Positive degrees turn the view clockwise.
                    float finalAngle = angle + 90;
                    bottomMenuListener.activity.label1.setRotation(finalAngle);
                }
                else if (bottomMenuListener.activity.label2.getText().toString().equals(bottomMenuListener.activity.selectedText)){
                    angle = bottomMenuListener.activity.label2.getRotation();
                    String a = String.valueOf(angle);
                    Log.i("GET_ANGLE","A:"+a);
                    angle = angle + 90;
                    bottomMenuListener.activity.label2.setRotation(angle);
                }
                else if (bottomMenuListener.activity.label3.getText().toString().equals(bottomMenuListener.activity.selectedText))
                {
                    angle = bottomMenuListener.activity.label3.getRotation();
                    String a = String.valueOf(angle);
                    Log.i("GET_ANGLE","A:"+a);
                    angle = angle + 90;
                    bottomMenuListener.activity.label3.setRotation(angle);

                }
                else if (bottomMenuListener.activity.label4.getText().toString().equals(bottomMenuListener.activity.selectedText)){
                    angle = bottomMenuListener.activity.label4.getRotation();
                    String a = String.valueOf(angle);
                    Log.i("GET_ANGLE","A:"+a);
                    angle = angle + 90;
                    bottomMenuListener.activity.label4.setRotation(angle);
                }
                else {
                    // When no view's text matches, label1 is rotated, the same as when nothing
                    // is selected.
                    angle = bottomMenuListener.activity.label1.getRotation();
                    String a = String.valueOf(angle);
                    Log.i("GET_ANGLE","A:"+a);
                    float finalAngle = angle + 90;
                    bottomMenuListener.activity.label1.setRotation(finalAngle);
                }
            }
            else {
                angle = bottomMenuListener.activity.label1.getRotation();
                String a = String.valueOf(angle);
                Log.i("GET_ANGLE","A:"+a);
                float finalAngle = angle + 90;
                bottomMenuListener.activity.label1.setRotation(finalAngle);
            }

        }
    }
