/*
 * Turns a text view by a further 90 degrees on each click. It picks the first of textView1 to
 * textView4 whose text equals the activity's selectedText. If the selection is empty or no view
 * matches, textView1 is turned.
 */
package app.ui;

import android.util.Log;
import android.view.View;

/**
 * BUTTON: Rotate Selected Text
 */
public class RotateClickListener implements View.OnClickListener {
    /**
     * Both selectedText and the four text views are reached through this host's activity.
     */
    private final EditorMenuListener host;

    public RotateClickListener(final EditorMenuListener host) {
        this.host = host;
    }

    @Override
    public void onClick(View view) {
        Float angle;
        // An empty selectedText does not look for a match and turns textView1.
        if(host.activity.selectedText.equals(null) || host.activity.selectedText == null || host.activity.selectedText == "" || host.activity.selectedText.length() == 0) {
            angle = host.activity.textView1.getRotation();
            Log.i("GET_ANGLE", "A:" + angle);
            // The rotation keeps growing and is not wrapped. Three clicks take 0 to 90, 180, then
            // 270, and a fourth gives 360.
            host.activity.textView1.setRotation(angle + 90);

        } else {
            // The checks run in order 1 to 4, so when two views have the same text the
            // lower-numbered one turns.
            if (host.activity.textView1.getText().toString().equals(host.activity.selectedText)) {
                angle = host.activity.textView1.getRotation();
                Log.i("GET_ANGLE", "A:" + angle);
                host.activity.textView1.setRotation(angle + 90);
            } else if (host.activity.textView2.getText().toString().equals(host.activity.selectedText)) {
                angle = host.activity.textView2.getRotation();
                Log.i("GET_ANGLE", "A:" + angle);
                host.activity.textView2.setRotation(angle + 90);
            } else if (host.activity.textView3.getText().toString().equals(host.activity.selectedText)) {
                angle = host.activity.textView3.getRotation();
                Log.i("GET_ANGLE", "A:" + angle);
                host.activity.textView3.setRotation(angle + 90);
            } else if (host.activity.textView4.getText().toString().equals(host.activity.selectedText)) {
                angle = host.activity.textView4.getRotation();
                Log.i("GET_ANGLE", "A:" + angle);
                host.activity.textView4.setRotation(angle + 90);
            }else {
                // Text that matches no view falls back to textView1, the same as an empty
                // selection.
                angle = host.activity.textView1.getRotation();
                Log.i("GET_ANGLE", "A:" + angle);
                host.activity.textView1.setRotation(angle + 90);
            }
        }
    }
}
