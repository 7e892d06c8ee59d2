package app.ui;

import android.util.Log;
import android.view.View;

import app.util.AppUtils;

public class RotateClickListener2 implements View.OnClickListener {
    public final EditorMenuListener menuListener;

    public RotateClickListener2(EditorMenuListener editorMenuListener) {
        this.menuListener = editorMenuListener;
    }

    /**
     * Rotates the view whose text equals topLabel. bottomImage is the target when topLabel is
     * empty and also when no view matches.
     */
    @Override
    public void onClick(View v2) {
        Float angle;
        if (this.menuListener.activity.topLabel.equals(null) || this.menuListener.activity.topLabel == null || this.menuListener.activity.topLabel == "" || this.menuListener.activity.topLabel.length() == 0) {
            angle = Float.valueOf(this.menuListener.activity.bottomImage.getRotation());
            Log.i("GET_ANGLE", "A:" + String.valueOf(angle));
            // Each click subtracts 90 degrees: 0 becomes -90, then -180. The stored rotation is
            // not wrapped, so repeated clicks keep decreasing it.
            this.menuListener.activity.bottomImage.setRotation(angle.floatValue() - 90.0f);
        } else if (this.menuListener.activity.bottomImage.getText().toString().equals(this.menuListener.activity.topLabel)) {
            angle = Float.valueOf(this.menuListener.activity.bottomImage.getRotation());
            Log.i("GET_ANGLE", "A:" + String.valueOf(angle));
            this.menuListener.activity.bottomImage.setRotation(angle.floatValue() - 90.0f);
        } else if (this.menuListener.activity.cropImage1.getText().toString().equals(this.menuListener.activity.topLabel)) {
            angle = Float.valueOf(this.menuListener.activity.cropImage1.getRotation());
            // The crop images pass their angle and 90 to AppUtils.logAndRotate and use its
            // result as the new rotation.
            this.menuListener.activity.cropImage1.setRotation(AppUtils.logAndRotate("A:", String.valueOf(angle), "GET_ANGLE", angle, 90.0f));
        } else if (this.menuListener.activity.cropImage2.getText().toString().equals(this.menuListener.activity.topLabel)) {
            angle = Float.valueOf(this.menuListener.activity.cropImage2.getRotation());
            this.menuListener.activity.cropImage2.setRotation(AppUtils.logAndRotate("A:", String.valueOf(angle), "GET_ANGLE", angle, 90.0f));
        } else if (this.menuListener.activity.cropImage3.getText().toString().equals(this.menuListener.activity.topLabel)) {
            angle = Float.valueOf(this.menuListener.activity.cropImage3.getRotation());
            this.menuListener.activity.cropImage3.setRotation(AppUtils.logAndRotate("A:", String.valueOf(angle), "GET_ANGLE", angle, 90.0f));
        } else {
            angle = Float.valueOf(this.menuListener.activity.bottomImage.getRotation());
            Log.i("GET_ANGLE", "A:" + String.valueOf(angle));
            this.menuListener.activity.bottomImage.setRotation(angle.floatValue() - 90.0f);
        }
    }
}
