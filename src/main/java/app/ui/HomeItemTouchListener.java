package app.ui;

import android.content.Intent;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elreto.premium_white.R;
import com.elreto.premium_white.RegularHome;
import com.elreto.premium_white.RegularPlayVideo;

/**
 * Opens RegularPlayVideo for a tapped recent card, passing the texts of the card's labels as
 * extras.
 */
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
        // Stored on home for other code to read. It is null when the touch falls between items.
        home.placeholderView = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());

        // The null check comes first, so the detector only sees events over a child. A true result
        // from it is what opens the video.
        if (home.placeholderView != null && gestureDetector.onTouchEvent(motionEvent)) {
            recyclerView.getChildAdapterPosition(home.placeholderView);

            home.firstLabel = (TextView) home.placeholderView.findViewById(R.id.videoUrl);
            home.secondLabel = (TextView) home.placeholderView.findViewById(R.id.videodesc);
            home.thirdLabel = (TextView) home.placeholderView.findViewById(R.id.like);
            home.fourthLabel = (TextView) home.placeholderView.findViewById(R.id.dislike);
            home.fifthLabel = (TextView) home.placeholderView.findViewById(R.id.views);
            home.sixthLabel = (TextView) home.placeholderView.findViewById(R.id.textViewTitle);
            // findViewById returns the view itself when its own id matches, so only a card whose
            // root is my_recent_card starts playback.
            if (home.placeholderView == home.placeholderView.findViewById(R.id.my_recent_card)) {
                String val_1 = home.firstLabel.getText().toString();
                String val_2 = home.secondLabel.getText().toString();
                String val_3 = home.thirdLabel.getText().toString();
                String val_4 = home.fourthLabel.getText().toString();
                String val_5 = home.fifthLabel.getText().toString();
                String val_6 = home.sixthLabel.getText().toString();

                Intent firstIntent = new Intent(home.getApplicationContext(), RegularPlayVideo.class);
                // The receiving screen reads these keys. Video comes from videoUrl, Desc from
                // videodesc and Title from textViewTitle.
                firstIntent.putExtra("Video", val_1);
                firstIntent.putExtra("Title", val_6);
                firstIntent.putExtra("Desc", val_2);
                firstIntent.putExtra("Like", val_3);
                firstIntent.putExtra("Dislike", val_4);
                firstIntent.putExtra("View", val_5);

                home.startActivity(firstIntent);
            }

        }
        // Always false, so the touch is never intercepted and scrolling still works.
        return false;
    }
}
