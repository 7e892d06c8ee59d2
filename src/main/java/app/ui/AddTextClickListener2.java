/*
 * Places the text typed into the activity's input field into the first empty label, checking
 * label1 through label4 in that order. The chosen label is made visible and its text size set to
 * 18. When all four labels already hold text, it shows a toast and leaves the input untouched.
 * After a successful placement it clears the input and hides the soft keyboard.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.elreto.premium_white.Main4Activity;

public class AddTextClickListener2 implements View.OnClickListener {
    public final Main4Activity activity;

    public AddTextClickListener2(Main4Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An empty input does nothing at all, not even a toast.
        if (activity.textInput.length() != 0) {
            if (activity.label1.getText().length() == 0) {
                activity.label1.setVisibility(View.VISIBLE);
                activity.label1.setText(activity.textInput.getText());
                activity.label1.setTextSize(18);
            } else if (activity.label2.getText().length() == 0) {
                activity.label2.setVisibility(View.VISIBLE);
                activity.label2.setText(activity.textInput.getText());
                activity.label2.setTextSize(18);
            } else if (activity.label3.getText().length() == 0) {
                activity.label3.setVisibility(View.VISIBLE);
                activity.label3.setText(activity.textInput.getText());
                activity.label3.setTextSize(18);
            } else if (activity.label4.getText().length() == 0) {
                activity.label4.setVisibility(View.VISIBLE);
                activity.label4.setText(activity.textInput.getText());
                activity.label4.setTextSize(18);
            } else {
                Toast.makeText(activity, "You can able to add only four text", Toast.LENGTH_SHORT).show();
                // Returning here skips the clearing below, so the typed text stays in the field
                // and the keyboard stays open.
                return;
            }
            activity.textInput.setText("");
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.textInput.getWindowToken(), 0);
        }
    }
}
