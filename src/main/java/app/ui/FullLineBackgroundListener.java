package app.ui;

import android.content.DialogInterface;
import android.widget.FrameLayout;

/**
 * This is the "yes" handler for the label4 branch of ColorPickerListener. It gives label4
 * MATCH_PARENT width and the last picked colour.
 */
public class FullLineBackgroundListener implements DialogInterface.OnClickListener {

    public final ColorPickerListener owner;

    public FullLineBackgroundListener(ColorPickerListener listener) {
        this.owner = listener;
    }

    /**
     * The cast assumes label4's parent is a FrameLayout. selectedColor holds the colour that
     * ColorPickerListener stored before this dialog opened.
     */
    @Override
    public void onClick(DialogInterface dialog, int which) {

        // Get the FrameLayout.LayoutParams of the label
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) owner.activity.label4.getLayoutParams();

        // Set the label's width to the width of the canvas container
        params.width = owner.activity.canvasLayout.getWidth();

        // Apply the updated LayoutParams
        params.width = FrameLayout.LayoutParams.MATCH_PARENT;
        owner.activity.label4.setLayoutParams(params);

        // Set the selected color as the background color

        owner.activity.label4.setBackgroundColor(owner.activity.selectedColor);


    }
}
