/*
 * Click handler that moves the text typed into the activity's editText onto the first empty label
 * of four, checked in the order label1, label2, label3, label4. A label counts as free when its
 * text is empty, so a label that was cleared is reused before a later one. After placing the text,
 * it sets the label's size to 18, clears the input and hides the soft keyboard.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import com.elreto.premium_white.Main3Activity;

public class AddTextClickListener implements View.OnClickListener {
    public final Main3Activity activity;

    public AddTextClickListener(Main3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // An empty input does nothing: no label changes and the keyboard stays up.
        if (activity.editText.length() != 0) {
            TextView changeText;
            if (activity.label1.getText().length() == 0) {
                activity.label1.setVisibility(View.VISIBLE);
                activity.label1.setText(activity.editText.getText());
                changeText = activity.label1;
            } else if (activity.label2.getText().length() == 0) {
                activity.label2.setVisibility(View.VISIBLE);
                activity.label2.setText(activity.editText.getText());
                changeText = activity.label2;
            } else if (activity.label3.getText().length() == 0) {
                activity.label3.setVisibility(View.VISIBLE);
                activity.label3.setText(activity.editText.getText());
                changeText = activity.label3;
            } else if (activity.label4.getText().length() == 0) {
                activity.label4.setVisibility(View.VISIBLE);
                activity.label4.setText(activity.editText.getText());
                changeText = activity.label4;
            } else {
                // This is reached only when all four labels hold text, and returning here keeps
                // the typed text and leaves the keyboard open.
                Toast.makeText(activity, "You can able to add only four text", Toast.LENGTH_SHORT).show();
                return;
            }
            changeText.setTextSize(18);
            activity.editText.setText("");
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.editText.getWindowToken(), 0);
        }
    }
}
