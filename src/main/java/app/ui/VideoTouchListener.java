/*
 * Touch interceptor for a RecyclerView in RegularPlayVideo that turns a tap on a row into a new
 * RegularPlayVideo screen for that row. Each event passed in records the row under the finger in
 * the activity's tappedRow. When the gesture detector reports a tap, it also stores the row's
 * position and text views, copies their text into intent extras, finishes the current activity and
 * starts the new one. Events are never claimed, so the list still scrolls and its children still
 * get touches.
 */
package app.ui;

import android.content.Intent;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elreto.premium_white.R;
import com.elreto.premium_white.RegularPlayVideo;

public class VideoTouchListener implements RecyclerView.OnItemTouchListener {


    public final RegularPlayVideo video;
    /**
     * Wraps SingleTapListener3, whose true return on finger lift is what the detector reports back
     * to onInterceptTouchEvent.
     */
    public GestureDetector gestureDetector;

    public VideoTouchListener(RegularPlayVideo regularPlayVideo) {

        this.video = regularPlayVideo;

        gestureDetector = new GestureDetector(video.getApplicationContext(), new SingleTapListener3(this));
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent e) {

        // Recomputed on every event, including moves; it is null when the touch falls outside any
        // row, which skips the tap check.
        video.tappedRow = recyclerView.findChildViewUnder(e.getX(), e.getY());
        // Because of the &&, the detector only sees events that land on a row.
        if (video.tappedRow != null && gestureDetector.onTouchEvent(e)) {


            video.tappedPosition = recyclerView.getChildAdapterPosition(video.tappedRow);

            video.tappedVideoText= video.tappedRow.findViewById(R.id.videoCon);
            video.tappedLikesText= video.tappedRow.findViewById(R.id.tvlike1);
            video.tappedDislikesText= video.tappedRow.findViewById(R.id.tvdislike1);
            video.tappedViewsText= video.tappedRow.findViewById(R.id.text_views);
            video.setTappedTitleText(video.tappedRow.findViewById(R.id.text_title));
            video.setTappedDescriptionText(video.tappedRow.findViewById(R.id.tvdesc1));

            final View playCard=video.tappedRow.findViewById(R.id.play_video_card);

            // findViewById also matches the view it is called on, so this is true only when the
            // row's own root view has the play_video_card id; a match deeper inside the row fails
            // this test.
            if(video.tappedRow == playCard)
            {

                // finish only marks the activity to close; the code below still runs and the new
                // activity is started.
                video.finish();

                String videoTitle=video.getTappedTitleText().getText().toString();
                String videoContent = video.tappedVideoText.getText().toString();


                String numberOfLikes= video.tappedLikesText.getText().toString();
                String numberOfDislikes=video.tappedDislikesText.getText().toString();
                String numberOfViews=video.tappedViewsText.getText().toString();

                String listDescription=video.getTappedDescriptionText().getText().toString();



                Intent intent = new Intent(video.getApplicationContext(), RegularPlayVideo.class);
                intent.putExtra("Video", videoContent);
                intent.putExtra("Title", videoTitle);
                // The URL is the activity's listUrl, not a value read from the tapped row.
                intent.putExtra("VideoUrl", video.listUrl);
                intent.putExtra("Like", numberOfLikes);
                intent.putExtra("Dislike", numberOfDislikes);
                intent.putExtra("View", numberOfViews);
                intent.putExtra("Desc", listDescription);

                video.startActivity(intent);

            }


        }

        // Returning false lets RecyclerView pass the event to its children and keep its own
        // scrolling, and it also means the onTouchEvent below is never called.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {

    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }

}
