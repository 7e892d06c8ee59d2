/*
 * Opens RegularPlayVideo when a row of the RegularSubCategory list is tapped. Each intercepted
 * event is used to find the row under the touch and is passed to a GestureDetector built around
 * ConsumeTapGestureListenerTwo. On a positive result, the handler copies six text views from the
 * row onto the activity and sends their text as intent extras. The event is never claimed, so
 * scrolling and normal dispatch carry on.
 */
package app.ui;

import android.content.Intent;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elreto.premium_white.R;
import com.elreto.premium_white.RegularPlayVideo;
import com.elreto.premium_white.RegularSubCategory;

public class SubCategoryTouchListener implements RecyclerView.OnItemTouchListener {
    public final RegularSubCategory category;
    /**
     * Built once and fed every intercepted event, so it sees complete down-to-up sequences rather
     * than isolated events.
     */
    public GestureDetector gestureDetector;

    public SubCategoryTouchListener(RegularSubCategory category2) {
        category = category2;
        gestureDetector = new GestureDetector(category.getApplicationContext(),
                new ConsumeTapGestureListenerTwo(this));
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        // touchedRow is overwritten on every intercepted event, and becomes null when no child
        // lies under the point.
        category.touchedRow = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        // Continues only when a row lies under the touch and the detector's onTouchEvent returns
        // true for this event.
        if (!(category.touchedRow == null || !gestureDetector.onTouchEvent(motionEvent) || category.touchedRow
                == null)) {
            recyclerView.getChildAdapterPosition(category.touchedRow);
            // The looked-up views are kept on the activity and so always refer to the last tapped
            // row.
            category.videoUrlText = (TextView) category.touchedRow.findViewById(R.id.videoUrl);
            category.descriptionText = (TextView) category.touchedRow.findViewById(R.id.videodesc);
            category.likeText = (TextView) category.touchedRow.findViewById(R.id.like);
            category.dislikeText = (TextView) category.touchedRow.findViewById(R.id.dislike);
            category.viewsText = (TextView) category.touchedRow.findViewById(R.id.views);
            category.videoTitleText = (TextView) category.touchedRow.findViewById(R.id.textViewTitle);
            // View.findViewById matches the view itself first, so this holds only when the row's
            // own id is all_video_card; otherwise no screen is launched.
            if (category.touchedRow == category.touchedRow.findViewById(R.id.all_video_card)) {
                String videoStr = category.videoUrlText.getText().toString();
                String DescStr = category.descriptionText.getText().toString();
                String LikeTStr = category.likeText.getText().toString();
                String DislikeStr = category.dislikeText.getText().toString();
                String ViewStr = category.viewsText.getText().toString();
                String TitleStr = category.videoTitleText.getText().toString();
                Intent intent = new Intent(category.getApplicationContext(),
                        RegularPlayVideo.class);
                // The same six extra keys as the all-videos list are used, so RegularPlayVideo
                // receives both lists' taps under identical names.
                intent.putExtra("Video", videoStr);
                intent.putExtra("Title", TitleStr);
                intent.putExtra("Desc", DescStr);
                intent.putExtra("Like", LikeTStr);
                intent.putExtra("Dislike", DislikeStr);
                intent.putExtra("View", ViewStr);
                category.startActivity(intent);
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
