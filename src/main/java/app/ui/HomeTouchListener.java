/*
 * Opens a subcategory screen when a home list row is tapped. Each touch event reaching the
 * RecyclerView is matched to the child under its coordinates, stored on RegularHome as touchedRow,
 * and passed to a GestureDetector built with TapDetectorListener. When the detector reports the
 * event as consumed, the row's cat_id and tv labels are stored on RegularHome, and a row whose own
 * id is home_category starts RegularSubCategory with their texts. The listener never intercepts,
 * so scrolling and child clicks keep working.
 */
package app.ui;

import android.content.Intent;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elreto.premium_white.R;
import com.elreto.premium_white.RegularHome;
import com.elreto.premium_white.RegularSubCategory;

public class HomeTouchListener implements RecyclerView.OnItemTouchListener {

    public final RegularHome home;
    public GestureDetector gestureDetector;
    public HomeTouchListener(RegularHome home) {
        this.home = home;
        gestureDetector = new GestureDetector(home.getApplicationContext(), new TapDetectorListener(this));
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {
        // touchedRow is replaced on every event and becomes null when the touch lands outside any
        // row, which skips all further work.
        home.touchedRow = recyclerView.findChildViewUnder(e.getX(), e.getY());
        if (home.touchedRow != null) {

            if (gestureDetector.onTouchEvent(e)) {
                recyclerView.getChildAdapterPosition(home.touchedRow);
                home.headerLabel = (TextView) home.touchedRow.findViewById(R.id.cat_id);
                home.titleLabel = (TextView) home.touchedRow.findViewById(R.id.tv);

                // findViewById returns the view itself when its own id matches, so this holds only
                // when the row's root view has id home_category, not when it merely contains such
                // a child.
                if (home.touchedRow == home.touchedRow.findViewById(R.id.home_category)) {
                    String category = home.headerLabel.getText().toString();
                    String categoryTitle = home.titleLabel.getText().toString();
                    Intent intent = new Intent(home.getApplicationContext(), RegularSubCategory.class);
                    intent.putExtra("Category", category);
                    intent.putExtra("back_intent", "Home");
                    intent.putExtra("CategoryTitle", categoryTitle);
                    home.startActivity(intent);
                }

            }
        }
        // Returning false leaves the gesture with the RecyclerView, so this listener's
        // onTouchEvent below is never routed events.
        return false;
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }
}
