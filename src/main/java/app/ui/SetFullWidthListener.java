/*
 * Acts as the "yes" button for the textView4 background dialog from LineBackgroundListener. It
 * makes textView4 span the width of its parent and paints it with paletteColor. The layout params
 * are cast to FrameLayout.LayoutParams, so textView4 must sit in a FrameLayout.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SetFullWidthListener implements DialogInterface.OnClickListener{
    public final LineBackgroundListener host;

    public SetFullWidthListener(LineBackgroundListener host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // MATCH_PARENT is the width assigned last, so it is the width in effect when
        // setLayoutParams applies the params.
        ViewGroup.LayoutParams paramsLL = host.activity.textView4.getLayoutParams();
        ((FrameLayout.LayoutParams) paramsLL).width = host.activity.canvasLayout.getWidth();
        ((FrameLayout.LayoutParams) paramsLL).width = FrameLayout.LayoutParams.MATCH_PARENT;
        host.activity.textView4.setLayoutParams(paramsLL);
        host.activity.textView4.setBackgroundColor(host.activity.paletteColor);
    }
}
