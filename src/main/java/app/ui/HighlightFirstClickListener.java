/*
 * Click handler for the first of four image views. It gives that view the highlight drawable and
 * clears the backgrounds of the other three, so only the first looks selected. The drawable comes
 * from resources reached through the home field of the ShowSampleDialogListener.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.elreto.premium_white.R;

public class HighlightFirstClickListener implements View.OnClickListener{
        /**
         * It is kept only to reach resources through its own home field.
         */
        public final ShowSampleDialogListener home;
        public final ImageView highlight1View;
        public final ImageView highlight2View;
        public final ImageView highlight3View;
        public final ImageView highlight4View;

        public HighlightFirstClickListener(ShowSampleDialogListener showSampleDialogListener, ImageView highlight1View, ImageView highlight2View, ImageView highlight3View, ImageView highlight4View) {
            home = showSampleDialogListener;
            this.highlight1View = highlight1View;
            this.highlight2View = highlight2View;
            this.highlight3View = highlight3View;
            this.highlight4View = highlight4View;
        }

        @Override
        public void onClick(View view) {
            // The drawable is loaded again on every click, not cached in a field.
            Drawable d=home.home.getResources().getDrawable(R.drawable.backgroundhightlight);
            highlight1View.setBackground(d);
            // Setting a null background removes any earlier highlight, whichever of the other
            // views had it.
            highlight2View.setBackground(null);
            highlight3View.setBackground(null);
            highlight4View.setBackground(null);
        }
    }
