package app.ui;

import android.content.Intent;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elreto.premium_white.R;
import com.elreto.premium_white.RegularAllVideo;
import com.elreto.premium_white.RegularPlayVideo;

/**
 * Opens the player for a tapped video card. It always returns false, so every touch still reaches
 * the list itself.
 */
public class AllVideoTouchListener implements RecyclerView.OnItemTouchListener {
    public final RegularAllVideo video;
    public GestureDetector gestureDetector;

    public AllVideoTouchListener(RegularAllVideo video) {
        this.video = video;
        gestureDetector = new GestureDetector(video.getApplicationContext(),
                new ConsumeTapGestureListener(this));
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        // The hit view is stored on the activity before the gesture check, so contentView is
        // overwritten on every intercepted event, and becomes null when no child lies under the
        // point.
        video.contentView = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        // The text fields are filled only when a child was hit and the gesture detector accepted
        // the event.
        if (!(video.contentView == null || !gestureDetector.onTouchEvent(motionEvent) || video.contentView
                == null)) {
            recyclerView.getChildAdapterPosition(video.contentView);
            video.titleText = (TextView) video.contentView.findViewById(R.id.videoUrl);
            video.subtitleText = (TextView) video.contentView.findViewById(R.id.videodesc);
            video.durationText = (TextView) video.contentView.findViewById(R.id.like);
            video.viewCountText = (TextView) video.contentView.findViewById(R.id.dislike);
            video.dateText = (TextView) video.contentView.findViewById(R.id.views);
            video.channelText = (TextView) video.contentView.findViewById(R.id.textViewTitle);
            // The player starts only when the hit view itself has the all_video_card id, since
            // findViewById also matches a view's own id.
            if (video.contentView == video.contentView.findViewById(R.id.all_video_card)) {
                String videoUrlStr = video.titleText.getText().toString();
                String DescStr = video.subtitleText.getText().toString();
                String LikeTStr = video.durationText.getText().toString();
                String DislikeStr = video.viewCountText.getText().toString();
                String ViewStr = video.dateText.getText().toString();
                String titleStr = video.channelText.getText().toString();
                Intent intent = new Intent(video.getApplicationContext(), RegularPlayVideo.class);
                // Key mapping: videoUrl text goes under "Video", textViewTitle under "Title", and
                // videodesc, like, dislike and views under "Desc", "Like", "Dislike" and "View".
                intent.putExtra("Video", videoUrlStr);
                intent.putExtra("Title", titleStr);
                intent.putExtra("Desc", DescStr);
                intent.putExtra("Like", LikeTStr);
                intent.putExtra("Dislike", DislikeStr);
                intent.putExtra("View", ViewStr);
                video.startActivity(intent);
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
