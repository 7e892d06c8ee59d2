/*
 * Turns a tap on a recent-video card in RegularHome into a launch of RegularPlayVideo. The card's
 * URL, title, description, like, dislike and view texts are read from its text views and passed as
 * intent extras. The row under the finger and its views are stored in shared fields on
 * RegularHome. A GestureDetector with TapConsumingGestureListener2 decides whether the event is a
 * tap.
 */
package app.ui;

import android.content.Intent;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elreto.premium_white.R;
import com.elreto.premium_white.RegularHome;
import com.elreto.premium_white.RegularPlayVideo;

public class HomeItemTouchListener implements RecyclerView.OnItemTouchListener{
    public GestureDetector gestureDetector;
    public final RegularHome home;

    public HomeItemTouchListener(RegularHome home) {
        this.home = home;
        this.gestureDetector = new GestureDetector(this.home.getApplicationContext(), new TapConsumingGestureListener2(this));
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {

    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        home.touchedRow = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

        // The detector is fed only events that land on a row; its true result is treated as a
        // completed tap.
        if (home.touchedRow != null && gestureDetector.onTouchEvent(motionEvent)) {
            recyclerView.getChildAdapterPosition(home.touchedRow);

            // These lookups run before the layout check, but they are read only inside it, so a
            // my_recent_card row must contain all six views or getText throws.
            home.videoUrlText = (TextView) home.touchedRow.findViewById(R.id.videoUrl);
            home.descriptionText = (TextView) home.touchedRow.findViewById(R.id.videodesc);
            home.likeText = (TextView) home.touchedRow.findViewById(R.id.like);
            home.dislikeText = (TextView) home.touchedRow.findViewById(R.id.dislike);
            home.viewsText = (TextView) home.touchedRow.findViewById(R.id.views);
            home.videoTitleText = (TextView) home.touchedRow.findViewById(R.id.textViewTitle);
            // The launch happens only when the row's root view itself has id my_recent_card, so
            // rows with any other root id are passed over.
            if (home.touchedRow == home.touchedRow.findViewById(R.id.my_recent_card)) {
                String videoUrl = home.videoUrlText.getText().toString();
                String videoDesc = home.descriptionText.getText().toString();
                String like = home.likeText.getText().toString();
                String dislike = home.dislikeText.getText().toString();
                String views = home.viewsText.getText().toString();
                String title = home.videoTitleText.getText().toString();

                Intent firstIntent = new Intent(home.getApplicationContext(), RegularPlayVideo.class);
                firstIntent.putExtra("Video", videoUrl);
                firstIntent.putExtra("Title", title);
                firstIntent.putExtra("Desc", videoDesc);
                firstIntent.putExtra("Like", like);
                firstIntent.putExtra("Dislike", dislike);
                firstIntent.putExtra("View", views);

                home.startActivity(firstIntent);
            }

        }
        // Returning false keeps the event flowing to the RecyclerView so it can still scroll.
        return false;
    }
}
