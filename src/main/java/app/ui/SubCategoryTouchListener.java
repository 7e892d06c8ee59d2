package app.ui;

import android.content.Intent;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elreto.premium_white.R;
import com.elreto.premium_white.RegularPlayVideo;
import com.elreto.premium_white.RegularSubCategory;

/**
 * Same tap-to-play flow as AllVideoTouchListener, storing views on RegularSubCategory. It always
 * returns false, so the list keeps handling every touch.
 */
public class SubCategoryTouchListener implements RecyclerView.OnItemTouchListener {
    public final RegularSubCategory category;
    public GestureDetector gestureDetector;

    public SubCategoryTouchListener(RegularSubCategory category2) {
        category = category2;
        gestureDetector = new GestureDetector(category.getApplicationContext(),
                new ConsumeTapGestureListenerTwo(this));
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        // overlayView is overwritten on every intercepted event, and becomes null when no child
        // lies under the point.
        category.overlayView = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        // The fields are filled only when a child was hit and the gesture detector accepted the
        // event.
        if (!(category.overlayView == null || !gestureDetector.onTouchEvent(motionEvent) || category.overlayView
                == null)) {
            recyclerView.getChildAdapterPosition(category.overlayView);
            // Mapping: loadingView holds videoUrl, errorView videodesc, subtitleView like,
            // countView dislike, emptyView views, and badgeView textViewTitle.
            category.loadingView = (TextView) category.overlayView.findViewById(R.id.videoUrl);
            category.errorView = (TextView) category.overlayView.findViewById(R.id.videodesc);
            category.subtitleView = (TextView) category.overlayView.findViewById(R.id.like);
            category.countView = (TextView) category.overlayView.findViewById(R.id.dislike);
            category.emptyView = (TextView) category.overlayView.findViewById(R.id.views);
            category.badgeView = (TextView) category.overlayView.findViewById(R.id.textViewTitle);
            // The player starts only when the hit view itself has the all_video_card id, since
            // findViewById matches a view's own id.
            if (category.overlayView == category.overlayView.findViewById(R.id.all_video_card)) {
                String videoStr = category.loadingView.getText().toString();
                String DescStr = category.errorView.getText().toString();
                String LikeTStr = category.subtitleView.getText().toString();
                String DislikeStr = category.countView.getText().toString();
                String ViewStr = category.emptyView.getText().toString();
                String TitleStr = category.badgeView.getText().toString();
                Intent intent = new Intent(category.getApplicationContext(),
                        RegularPlayVideo.class);
                // These use the same extra keys as the all-videos list: "Video" holds the videoUrl
                // text and "Title" the textViewTitle text.
                intent.putExtra("Video", videoStr);
                intent.putExtra("Title", TitleStr);
                intent.putExtra("Desc", DescStr);
                intent.putExtra("Like", LikeTStr);
                intent.putExtra("Dislike", DislikeStr);
                intent.putExtra("View", ViewStr);
                category.startActivity(intent);
            }
        }
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean z) {
    }
}
