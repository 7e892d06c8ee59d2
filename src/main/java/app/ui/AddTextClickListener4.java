/*
 * Click handler that moves the typed text from the activity's input field into the first empty one
 * of four text views, shown at size 18. The slots fill in order from textView1 to textView4, and a
 * slot counts as empty only when its text has length zero. After a placement the input is cleared
 * and the soft keyboard is hidden.
 */
package app.ui;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.elreto.premium_white.Main2Activity;

public class AddTextClickListener4 implements View.OnClickListener {


    public final Main2Activity activity;

    public AddTextClickListener4(Main2Activity activity) {

        this.activity=activity;

    }

    @Override
    public void onClick(View v) {

        // Empty input does nothing: no slot is touched, no toast shows and the keyboard stays as
        // it is.
        if(activity.editTextInput.length() !=0)
        {

            // Example: with textView1 and textView2 holding text and textView3 empty, the input
            // lands in textView3 and textView4 stays untouched.
            if (activity.textView1.getText().length() == 0) {

                activity.textView1.setVisibility(View.VISIBLE);
                activity.textView1.setText(activity.editTextInput.getText());
                activity.textView1.setTextSize(18);
            } else {

                if (activity.textView2.getText().length() == 0) {

                    activity.textView2.setVisibility(View.VISIBLE);
                    activity.textView2.setText(activity.editTextInput.getText());
                    activity.textView2.setTextSize(18);
                } else {

                    if (activity.textView3.getText().length() == 0) {

                        activity.textView3.setVisibility(View.VISIBLE);
                        activity.textView3.setText(activity.editTextInput.getText());
                        activity.textView3.setTextSize(18);
                    } else {

                        if (activity.textView4.getText().length() == 0) {

                            activity.textView4.setVisibility(View.VISIBLE);
                            activity.textView4.setText(activity.editTextInput.getText());
                            activity.textView4.setTextSize(18);
                        } else {

                            // When all four slots are full, this returns early, so the input is
                            // kept and the keyboard stays open.
                            Toast.makeText(activity,"You can able to add only four text",Toast.LENGTH_SHORT).show();
                            return;
                        }
                    }
                }
            }

            activity.editTextInput.setText("");

            // The input field's window token tells the input method service which window's
            // keyboard to close.
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.editTextInput.getWindowToken(), 0);


        }





    }
}
