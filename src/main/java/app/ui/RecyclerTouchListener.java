/*
 * Opens PagerActivity, with back_intent set to "Home", when a single tap lands on a row of the
 * RecyclerView. The row under the finger is written to home.touchedRow on each intercepted event,
 * and it is null when there is none.
 */
package app.ui;

import android.content.Intent;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.elreto.premium_white.PagerActivity;
import com.elreto.premium_white.RegularHome;

public class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    public final RegularHome home;
    public GestureDetector detector;


    public RecyclerTouchListener(RegularHome home) {
        this.home = home;
        detector = new GestureDetector(home.getApplicationContext(), new SingleTapListener(this));
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        home.touchedRow = rv.findChildViewUnder(e.getX(), e.getY());
        // Because of the short-circuit, events over empty space never reach the detector, so they
        // open nothing. The detector reports true at the finger-up of a tap because
        // SingleTapListener.onSingleTapUp returns true.
        if (home.touchedRow != null && detector.onTouchEvent(e)) {
            rv.getChildAdapterPosition(home.touchedRow);
            Intent intent = new Intent(home.getApplicationContext(), PagerActivity.class);
            intent.putExtra("back_intent", "Home");
            home.startActivity(intent);
        }
        // Returning false never claims the gesture, so the list still scrolls and its rows still
        // get their own touches.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}
