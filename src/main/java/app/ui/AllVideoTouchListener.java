/*
 * Opens RegularPlayVideo when a row of the RegularAllVideo list is tapped. Each intercepted event
 * is used to find the row under the touch and is passed to a GestureDetector built around
 * ConsumeTapGestureListener. On a positive result, the handler reads six text views out of the row
 * into the activity and forwards their text as intent extras. It never claims the event, so the
 * RecyclerView keeps scrolling and dispatching as usual.
 */
package app.ui;

import android.content.Intent;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elreto.premium_white.R;
import com.elreto.premium_white.RegularAllVideo;
import com.elreto.premium_white.RegularPlayVideo;

public class AllVideoTouchListener implements RecyclerView.OnItemTouchListener {
    public final RegularAllVideo video;
    /**
     * Created once in the constructor and fed every intercepted event, so it sees complete
     * down-to-up sequences rather than isolated events.
     */
    public GestureDetector gestureDetector;

    public AllVideoTouchListener(RegularAllVideo video) {
        this.video = video;
        gestureDetector = new GestureDetector(video.getApplicationContext(),
                new ConsumeTapGestureListener(this));
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        // The hit view is stored on the activity before the gesture check, so touchedRow is
        // overwritten on every intercepted event, and becomes null when no child lies under the
        // point.
        video.touchedRow = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        // Continues only when a row lies under the touch and the detector's onTouchEvent returns
        // true for this event.
        if (!(video.touchedRow == null || !gestureDetector.onTouchEvent(motionEvent) || video.touchedRow
                == null)) {
            recyclerView.getChildAdapterPosition(video.touchedRow);
            // The text views are looked up inside the touched row and kept on the activity, so
            // they refer to the last tapped row.
            video.videoUrlText = (TextView) video.touchedRow.findViewById(R.id.videoUrl);
            video.descriptionText = (TextView) video.touchedRow.findViewById(R.id.videodesc);
            video.likeText = (TextView) video.touchedRow.findViewById(R.id.like);
            video.dislikeText = (TextView) video.touchedRow.findViewById(R.id.dislike);
            video.viewsText = (TextView) video.touchedRow.findViewById(R.id.views);
            video.videoTitleText = (TextView) video.touchedRow.findViewById(R.id.textViewTitle);
            // View.findViewById matches the view itself first, so this holds only when the touched
            // row's own id is all_video_card; otherwise the fields are stored but nothing is
            // launched.
            if (video.touchedRow == video.touchedRow.findViewById(R.id.all_video_card)) {
                String videoUrlStr = video.videoUrlText.getText().toString();
                String DescStr = video.descriptionText.getText().toString();
                String LikeTStr = video.likeText.getText().toString();
                String DislikeStr = video.dislikeText.getText().toString();
                String ViewStr = video.viewsText.getText().toString();
                String titleStr = video.videoTitleText.getText().toString();
                // The extra keys Video, Title, Desc, Like, Dislike and View are the names the
                // launched screen receives these values under.
                Intent intent = new Intent(video.getApplicationContext(), RegularPlayVideo.class);
                intent.putExtra("Video", videoUrlStr);
                intent.putExtra("Title", titleStr);
                intent.putExtra("Desc", DescStr);
                intent.putExtra("Like", LikeTStr);
                intent.putExtra("Dislike", DislikeStr);
                intent.putExtra("View", ViewStr);
                video.startActivity(intent);
            }
        }
        // Returning false leaves the event to the RecyclerView, so onTouchEvent below is not
        // called for this gesture.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean z) {
    }
}
