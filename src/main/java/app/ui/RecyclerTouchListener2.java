/*
 * Watches touches on a RecyclerView of video rows. When its gesture detector accepts an event over
 * a row, it reads that row's text views and starts RegularPlayVideo with their text as extras. The
 * touched row and its six text views are stored on the RegularHome instance, so each accepted
 * touch overwrites what the previous one left there.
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

public class RecyclerTouchListener2 implements RecyclerView.OnItemTouchListener {
    public final RegularHome home;
    public GestureDetector gestureDetector;

    public RecyclerTouchListener2(RegularHome home) {
        this.home = home;
        // An event counts as accepted only when gestureDetector.onTouchEvent returns true, and
        // SingleTapGestureListener, which is given this object, decides that.
        gestureDetector= new GestureDetector(home.getApplicationContext(), new SingleTapGestureListener(this));
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        // Set on every intercepted event, and set to null when the touch falls outside any row.
        home.touchedRow = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        if (home.touchedRow!= null && gestureDetector.onTouchEvent(motionEvent)) {
            recyclerView.getChildAdapterPosition(home.touchedRow);
            home.videoUrlText = (TextView) home.touchedRow.findViewById(R.id.videoUrl);
            home.descriptionText = (TextView) home.touchedRow.findViewById(R.id.videodesc);
            home.likeText = (TextView) home.touchedRow.findViewById(R.id.like);
            home.dislikeText = (TextView) home.touchedRow.findViewById(R.id.dislike);
            home.viewsText = (TextView) home.touchedRow.findViewById(R.id.views);
            home.videoTitleText = (TextView) home.touchedRow.findViewById(R.id.textViewTitle);
            // A view's findViewById returns the view itself when its own id matches. So this holds
            // only when the row's root view has the id continue_card; other rows store their views
            // but start nothing.
            if (home.touchedRow == home.touchedRow.findViewById(R.id.continue_card)) {
                String videoUrl = home.videoUrlText.getText().toString();
                String videoDesc = home.descriptionText.getText().toString();
                String like = home.likeText.getText().toString();
                String dis_like = home.dislikeText.getText().toString();
                String views = home.viewsText.getText().toString();
                String title = home.videoTitleText.getText().toString();
                Intent videoIntent = new Intent(home.getApplicationContext(), RegularPlayVideo.class);
                videoIntent.putExtra("Video", videoUrl);
                videoIntent.putExtra("Title", title);
                videoIntent.putExtra("Desc", videoDesc);
                videoIntent.putExtra("Like",like);
                videoIntent.putExtra("Dislike",dis_like);
                videoIntent.putExtra("View",views);
                home.startActivity(videoIntent);
            }
        }
        // Always false, so the RecyclerView never hands the gesture to this listener. Scrolling
        // and child clicks continue, and onTouchEvent here is not called.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {

    }

}
