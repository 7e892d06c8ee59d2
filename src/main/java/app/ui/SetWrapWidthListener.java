/*
 * Acts as a dialog button for BackgroundHighlightListener. It sets label4 back to the width of its
 * content and colours its background with colorValue. The layout params are cast to
 * FrameLayout.LayoutParams, so label4 must sit in a FrameLayout.
 */
package app.ui;

import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class SetWrapWidthListener implements DialogInterface.OnClickListener{
    public final BackgroundHighlightListener host;

    public SetWrapWidthListener(BackgroundHighlightListener host) {
        this.host = host;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // WRAP_CONTENT is the width assigned last, so it is the width in effect when
        // setLayoutParams applies the params.
        ViewGroup.LayoutParams paramsLL = host.activity.label4.getLayoutParams();
        ((FrameLayout.LayoutParams) paramsLL).width = host.activity.canvasLayout.getWidth();
        ((FrameLayout.LayoutParams) paramsLL).width = FrameLayout.LayoutParams.WRAP_CONTENT;
        host.activity.label4.setLayoutParams(paramsLL);
        host.activity.label4.setBackgroundColor(host.activity.colorValue);
    }
}
