/*
 * Turns a tap on a category row into a launch of RegularSubCategory, reading the category id and
 * title from the tapped row's text views. The touch hook finds the row under the finger. A
 * GestureDetector built with TapConsumingGestureListener decides whether the event is a tap. The
 * row and its views are stored in shared fields on RegularCategory.
 */
package app.ui;

import android.content.Intent;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elreto.premium_white.R;
import com.elreto.premium_white.RegularCategory;
import com.elreto.premium_white.RegularSubCategory;

public class CategoryItemTouchListener implements RecyclerView.OnItemTouchListener{
    public GestureDetector gestureDetector;
    public final RegularCategory category;

    public CategoryItemTouchListener(RegularCategory category) {
        this.category = category;
        this.gestureDetector = new GestureDetector(this.category.getApplicationContext(), new TapConsumingGestureListener(this));
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {

    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        // Runs on every intercepted event, so touchedRow is null whenever the event lands between
        // rows.
        category.touchedRow = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

        // The detector sees only events that land on a row, and a true result is taken as a tap.
        if (category.touchedRow != null && gestureDetector.onTouchEvent(motionEvent)) {

            category.touchedPosition= recyclerView.getChildAdapterPosition(category.touchedRow);

            category.categoryIdView = (TextView) category.touchedRow.findViewById(R.id.cat_id);
            category.categoryNameView = (TextView) category.touchedRow.findViewById(R.id.tv);
            // findViewById matches the view itself when its own id is the one sought, so this
            // passes only when the row's root has id list_category.
            if (category.touchedRow == category.touchedRow.findViewById(R.id.list_category)) {
                String catId = category.categoryIdView.getText().toString();
                String catTitle = category.categoryNameView.getText().toString();

                Intent intent = new Intent(category.getApplicationContext(), RegularSubCategory.class);
                intent.putExtra("Category", catId);
                intent.putExtra("back_intent", "Home");
                intent.putExtra("CategoryTitle", catTitle);
                category.startActivity(intent);
            }
        }
        // Returning false leaves the event to the RecyclerView, so scrolling still works.
        return false;
    }
}
