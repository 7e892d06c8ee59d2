/*
 * Each click reads the current rotation of the chosen label, logs it, and writes it back 90
 * degrees lower. The label is looked up again from the activity's selectedText on every click, so
 * a change of selection applies at once.
 */
package app.ui;

import android.util.Log;
import android.view.View;

/**
 * Rotates one view by 90 degrees counterclockwise per click. The target is the view whose text
 * equals selectedText.
 */
public class RotateCounterclockwiseListener implements View.OnClickListener{
        /**
         * It is used only to reach the activity, whose labels and selectedText are read on each
         * click.
         */
        public final BottomMenuListener bottomMenuListener;

        /**
         * The menu listener is kept instead of its activity, so each click reads
         * bottomMenuListener.activity as it is at that moment.
         */
        public RotateCounterclockwiseListener(BottomMenuListener bottomMenuListener) {
            this.bottomMenuListener = bottomMenuListener;
        }

        @Override
        public void onClick(View view) {
           
            // Holds the angle as a boxed Float: it is autoboxed from getRotation's float and
            // unboxed again for the subtraction.
            Float toRotate;
            // When selectedText is empty, the outer else runs and label1 is rotated.
            if ((!bottomMenuListener.activity.selectedText.equals(null))&&bottomMenuListener.activity.selectedText!=null&&bottomMenuListener.activity.selectedText!="" && bottomMenuListener.activity.selectedText.length()!=0){

                // Views are tested in this order: label1, label2, label3, label4. If two views
                // share the same text, the first match wins.
                if (bottomMenuListener.activity.label1.getText().toString().equals(bottomMenuListener.activity.selectedText)){
                    toRotate = bottomMenuListener.activity.label1.getRotation();
                    String a = String.valueOf(toRotate);
                    // The log shows the angle before the change, not the result.
                    Log.i("GET_ANGLE","A:"+a);
                    // Example: a label at 0 goes to -90, then to -180. The value is never wrapped,
                    // so four clicks give -360, which draws the same as 0.
                    float finalAngle = toRotate - 90;
                    bottomMenuListener.activity.label1.setRotation(finalAngle);
                }
                else if (bottomMenuListener.activity.label2.getText().toString().equals(bottomMenuListener.activity.selectedText)){
                    // getRotation returns degrees, the same unit setRotation takes, so no
                    // conversion is needed.
                    toRotate = bottomMenuListener.activity.label2.getRotation();
                    String a = String.valueOf(toRotate);
                    Log.i("GET_ANGLE","A:"+a);
                    // The step is the same for label2: a label at 90 returns to 0.
                    toRotate = toRotate - 90;
                    bottomMenuListener.activity.label2.setRotation(toRotate);
                }
                else if (bottomMenuListener.activity.label3.getText().toString().equals(bottomMenuListener.activity.selectedText)){
                    toRotate = bottomMenuListener.activity.label3.getRotation();
                    String a = String.valueOf(toRotate);
                    Log.i("GET_ANGLE","A:"+a);
                    toRotate = toRotate - 90;
                    bottomMenuListener.activity.label3.setRotation(toRotate);

                }
                else if (bottomMenuListener.activity.label4.getText().toString().equals(bottomMenuListener.activity.selectedText)){
                    // label4 is reached only after label1, label2 and label3 have all failed to
                    // match selectedText.
                    toRotate = bottomMenuListener.activity.label4.getRotation();
                    String a = String.valueOf(toRotate);
                    Log.i("GET_ANGLE","A:"+a);
                    toRotate = toRotate - 90;
                    bottomMenuListener.activity.label4.setRotation(toRotate);
                }
                else {
                    // When no view's text matches, label1 is rotated, the same as when nothing
                    // is selected.
                    toRotate = bottomMenuListener.activity.label1.getRotation();
                    String a = String.valueOf(toRotate);
                    Log.i("GET_ANGLE","A:"+a);
                    // This fallback uses the same arithmetic as the branches for matched labels.
                    float finalAngle = toRotate - 90;
                    bottomMenuListener.activity.label1.setRotation(finalAngle);
                }
            }
            else {
                toRotate = bottomMenuListener.activity.label1.getRotation();
                String a = String.valueOf(toRotate);
                Log.i("GET_ANGLE","A:"+a);
                float finalAngle = toRotate - 90;
                // Rotation turns around the view's pivot, its center by default, so the label
                // turns in place.
                bottomMenuListener.activity.label1.setRotation(finalAngle);
            }
        }
    }
