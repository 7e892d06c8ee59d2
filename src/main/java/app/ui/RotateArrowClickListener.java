package app.ui;

import android.util.Log;
import android.view.View;

/**
 * Each click turns one editor view by 90 degrees, choosing the view whose text equals label4.
 */
public class RotateArrowClickListener implements View.OnClickListener {

    public final EditorMenuListener holder;

    public RotateArrowClickListener(EditorMenuListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view)
    {

        // An empty label4 always turns the center view.
        if (!holder.activity.label4.equals(null) && holder.activity.label4 != null && holder.activity.label4 !="" && holder.activity.label4.length()!=0) {

            // centerImage turns by -90 and the other views by +90; e.g. a bottomImage at 90 goes
            // to 180. Rotation is never wrapped, so repeated clicks keep growing past 360.
            if (holder.activity.centerImage.getText().toString().equals(holder.activity.label4)) {
                Float angle = holder.activity.centerImage.getRotation();
                String angleText = String.valueOf(angle);
                Log.i("GET_ANGLE", "A:" + angleText);
                Float rotated = angle - 90;
                holder.activity.centerImage.setRotation(rotated);
            } else if (holder.activity.bottomImage.getText().toString().equals(holder.activity.label4)) {
                Float angle = holder.activity.bottomImage.getRotation();
                String angleText = String.valueOf(angle);
                Log.i("GET_ANGLE", "A:" + angleText);
                Float rotated = angle + 90;
                holder.activity.bottomImage.setRotation(rotated);
            } else if (holder.activity.cropImage1.getText().toString().equals(holder.activity.label4)) {
                Float angle = holder.activity.cropImage1.getRotation();
                String angleText = String.valueOf(angle);
                Log.i("GET_ANGLE", "A:" + angleText);
                Float rotated = angle + 90;
                holder.activity.cropImage1.setRotation(rotated);
            } else if (holder.activity.cropImage2.getText().toString().equals(holder.activity.label4)) {
                Float angle = holder.activity.cropImage2.getRotation();
                String angleText = String.valueOf(angle);
                Log.i("GET_ANGLE", "A:" + angleText);
                Float rotated = angle + 90;
                holder.activity.cropImage2.setRotation(rotated);
            } else {
                Float angle = holder.activity.centerImage.getRotation();
                String angleText = String.valueOf(angle);
                Log.i("GET_ANGLE", "A:" + angleText);
                Float rotated = angle - 90;
                holder.activity.centerImage.setRotation(rotated);
            }
        }else{
            Float angle = holder.activity.centerImage.getRotation();
            String angleText = String.valueOf(angle);
            Log.i("GET_ANGLE", "A:" + angleText);
            Float rotated = angle - 90;
            holder.activity.centerImage.setRotation(rotated);
        }
    }
}
