/*
 * Marks one of four image views as selected. On click, the first three views lose their background
 * and the view passed fourth gets the highlight drawable. The drawable comes from the resources of
 * the owner's home field.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.elreto.premium_white.R;

public class HighlightClickListener implements View.OnClickListener
{
    public final ShowSampleDialogListener owner;
    public final ImageView firstView;
    public final ImageView secondView;
    public final ImageView thirdView;
    public final ImageView fourthView;

    @Override
    public void onClick(View v)
    {
        // The drawable is looked up on every click through owner.home, so that field must be set
        // before the first click.
        Drawable drawable = owner.home.getResources().getDrawable(R.drawable.backgroundhightlight);
        firstView.setBackground(null);
        secondView.setBackground(null);
        thirdView.setBackground(null);
        fourthView.setBackground(drawable);
    }

    public HighlightClickListener(ShowSampleDialogListener owner, ImageView firstView, ImageView secondView, ImageView thirdView, ImageView fourthView) {
        this.owner = owner;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
    }
}
