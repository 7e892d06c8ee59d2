/*
 * The candidates are checked in a fixed order, textView1 through textView4, and the first whose
 * text matches is turned. When none matches, or selectedText is empty, textView1 is turned. The
 * rotation is read with getRotation, logged, and written back less 90.
 */
package app.ui;

import android.util.Log;
import android.view.View;

/**
 * Each click turns one editor view by 90 degrees, choosing the view whose text equals selectedText.
 */
public class RotateArrowClickListener implements View.OnClickListener {

    public final EditorMenuListener holder;

    public RotateArrowClickListener(EditorMenuListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view)
    {

        // An empty selectedText always turns textView1.
        if (!holder.activity.selectedText.equals(null) && holder.activity.selectedText != null && holder.activity.selectedText !="" && holder.activity.selectedText.length()!=0) {

            // Each view turns by -90; e.g. a textView2 at 90 goes to 0. Rotation is never
            // wrapped, so repeated clicks keep going past -360.
            if (holder.activity.textView1.getText().toString().equals(holder.activity.selectedText)) {
                // The log shows the angle before the change, e.g. "A:0.0" on the first click,
                // which then turns the view to -90.
                Float angle = holder.activity.textView1.getRotation();
                String angleText = String.valueOf(angle);
                Log.i("GET_ANGLE", "A:" + angleText);
                Float rotated = angle - 90;
                holder.activity.textView1.setRotation(rotated);
            } else if (holder.activity.textView2.getText().toString().equals(holder.activity.selectedText)) {
                // Reached only when textView1's text differs, so when two views show the same text
                // only the earlier one turns.
                Float angle = holder.activity.textView2.getRotation();
                String angleText = String.valueOf(angle);
                Log.i("GET_ANGLE", "A:" + angleText);
                Float rotated = angle - 90;
                holder.activity.textView2.setRotation(rotated);
            } else if (holder.activity.textView3.getText().toString().equals(holder.activity.selectedText)) {
                Float angle = holder.activity.textView3.getRotation();
                String angleText = String.valueOf(angle);
                Log.i("GET_ANGLE", "A:" + angleText);
                Float rotated = angle - 90;
                holder.activity.textView3.setRotation(rotated);
            } else if (holder.activity.textView4.getText().toString().equals(holder.activity.selectedText)) {
                Float angle = holder.activity.textView4.getRotation();
                String angleText = String.valueOf(angle);
                Log.i("GET_ANGLE", "A:" + angleText);
                Float rotated = angle - 90;
                holder.activity.textView4.setRotation(rotated);
            } else {
                // No view's text matches selectedText, so textView1 turns anyway, the same as for
                // an empty selection.
                Float angle = holder.activity.textView1.getRotation();
                String angleText = String.valueOf(angle);
                Log.i("GET_ANGLE", "A:" + angleText);
                Float rotated = angle - 90;
                holder.activity.textView1.setRotation(rotated);
            }
        }else{
            // The empty-selection path turns textView1 in the same way as the no-match fallback.
            Float angle = holder.activity.textView1.getRotation();
            String angleText = String.valueOf(angle);
            Log.i("GET_ANGLE", "A:" + angleText);
            Float rotated = angle - 90;
            holder.activity.textView1.setRotation(rotated);
        }
    }
}
