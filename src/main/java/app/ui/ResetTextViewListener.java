/*
 * Dialog button handler that resets label2 on the activity reached through the menu listener. It
 * clears the text, background and rotation, restores dark-gray text at size 20, and hides the
 * label.
 */
package app.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

public class ResetTextViewListener implements DialogInterface.OnClickListener{
        public final Main4MenuItemListener main4MenuItemListener;

        public ResetTextViewListener(Main4MenuItemListener main4MenuItemListener) {
            this.main4MenuItemListener = main4MenuItemListener;
        }

        @Override
        public void onClick(DialogInterface dialog, int which) {

            /***************TextView*******************/
            main4MenuItemListener.activity.label2.setText("");
            main4MenuItemListener.activity.label2.setBackgroundColor(Color.TRANSPARENT);
            main4MenuItemListener.activity.label2.setTextColor(Color.DKGRAY);
            // setTextSize(float) uses scaled-pixel units, so this sets 20sp.
            main4MenuItemListener.activity.label2.setTextSize(20);
            main4MenuItemListener.activity.label2.setRotation(0);
            // GONE also removes the label from layout, so it takes no space until it is shown
            // again.
            main4MenuItemListener.activity.label2.setVisibility(View.GONE);
        }
    }
