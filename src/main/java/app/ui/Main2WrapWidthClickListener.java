/*
 * Dialog button handler that sizes textView1 to its own text and paints it with paletteColor. The
 * cast needs textView1's parent to be a FrameLayout; with any other parent a ClassCastException is
 * thrown.
 */
package app.ui;

import android.content.DialogInterface;
import android.widget.FrameLayout;

public class Main2WrapWidthClickListener implements DialogInterface.OnClickListener {
    public final LineBackgroundListener holder;

    public Main2WrapWidthClickListener(LineBackgroundListener holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        FrameLayout.LayoutParams params1 = (FrameLayout.LayoutParams) holder.activity.textView1.getLayoutParams();
        params1.width = holder.activity.canvasLayout.getWidth();
        params1.width = FrameLayout.LayoutParams.WRAP_CONTENT;
        // The final width is WRAP_CONTENT, and it applies only once the params are set back on the
        // view.
        holder.activity.textView1.setLayoutParams(params1);
        holder.activity.textView1.setBackgroundColor(holder.activity.paletteColor);
    }
}
