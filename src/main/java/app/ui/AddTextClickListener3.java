/*
 * Handles the add-text button by copying the text typed in textInput into the first of four labels
 * whose text is still empty, checking labelOne, then labelTwo, labelThree and labelFour. The
 * chosen label is made visible and given size 18 text. After that the input is cleared and the
 * soft keyboard is hidden.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.elreto.premium_white.Main5Activity;

import app.util.AppUtils;

public class AddTextClickListener3 implements View.OnClickListener {
    public final Main5Activity activity;

    public AddTextClickListener3(Main5Activity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        // An empty input does nothing, so a blank label is never filled and the keyboard stays
        // open.
        if (activity.textInput.length() != 0) {
            // A slot is found by whether its label is empty, not by a count. With labelOne and
            // labelTwo filled, the text goes to labelThree. If labelTwo is later emptied, the next
            // text fills it again.
            if (activity.labelOne.getText().length() == 0) {
                activity.labelOne.setVisibility(View.VISIBLE);
                activity.labelOne.setText(activity.textInput.getText());
                activity.labelOne.setTextSize(18);
            } else if (activity.labelTwo.getText().length() == 0) {
                activity.labelTwo.setVisibility(View.VISIBLE);
                activity.labelTwo.setText(activity.textInput.getText());
                activity.labelTwo.setTextSize(18);
            } else if (activity.labelThree.getText().length() == 0) {
                activity.labelThree.setVisibility(View.VISIBLE);
                activity.labelThree.setText(activity.textInput.getText());
                activity.labelThree.setTextSize(18);
            } else if (activity.labelFour.getText().length() == 0) {
                activity.labelFour.setVisibility(View.VISIBLE);
                activity.labelFour.setText(activity.textInput.getText());
                activity.labelFour.setTextSize(18);
            } else {
                // All four labels hold text, so the toast is shown and the early return keeps the
                // typed text and the open keyboard.
                AppUtils.showToast(activity, "You can able to add only four text", Toast.LENGTH_SHORT);
                return;
            }
            activity.textInput.setText("");
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.textInput.getWindowToken(), 0);

        }
    }
}
