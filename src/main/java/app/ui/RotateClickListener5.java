package app.ui;

import android.util.Log;
import android.view.View;

/**
 * Rotates the text view showing the selected text by a further 90 degrees per click.
 */
public class RotateClickListener5 implements View.OnClickListener {
    public final Main4MenuItemListener owner;

    public RotateClickListener5(final Main4MenuItemListener owner) {
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Float angle;
        // An empty selection, or one that matches no view, rotates the first view instead.
        if (!owner.activity.selectedText.equals(null) && owner.activity.selectedText != null && owner.activity.selectedText != "" && owner.activity.selectedText.length() != 0) {
            // Views are tested first to fourth, so when texts are duplicated only the earliest one
            // rotates.
            if (owner.activity.firstText.getText().toString().equals(owner.activity.selectedText)) {
                angle = owner.activity.firstText.getRotation();
                Log.i("GET_ANGLE", "A:" + String.valueOf(angle));
                // The angle accumulates without wrapping: four clicks starting from 0 give 360,
                // not 0.
                angle += 90.0f;
                owner.activity.firstText.setRotation(angle);
            } else if (owner.activity.secondText.getText().toString().equals(owner.activity.selectedText)) {
                angle = owner.activity.secondText.getRotation();
                Log.i("GET_ANGLE", "A:" + String.valueOf(angle));
                angle += 90.0f;
                owner.activity.secondText.setRotation(angle);
            } else if (owner.activity.thirdText.getText().toString().equals(owner.activity.selectedText)) {
                angle = owner.activity.thirdText.getRotation();
                Log.i("GET_ANGLE", "A:" + String.valueOf(angle));
                angle += 90.0f;
                owner.activity.thirdText.setRotation(angle);
            } else if (owner.activity.fourthText.getText().toString().equals(owner.activity.selectedText)) {
                angle = owner.activity.fourthText.getRotation();
                Log.i("GET_ANGLE", "A:" + String.valueOf(angle));
                angle += 90.0f;
                owner.activity.fourthText.setRotation(angle);
            } else {
                angle = owner.activity.firstText.getRotation();
                Log.i("GET_ANGLE", "A:" + String.valueOf(angle));
                angle += 90.0f;
                owner.activity.firstText.setRotation(angle);
            }
        } else {
            angle = owner.activity.firstText.getRotation();
            Log.i("GET_ANGLE", "A:" + String.valueOf(angle));
            angle += 90.0f;
            owner.activity.firstText.setRotation(angle);
        }
    }
}
