/*
 * Loads the next page of data when a RecyclerView is scrolled horizontally near its end. It uses
 * positions that it stores on RegularPlayVideo through that class's static accessors.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.elreto.premium_white.RegularPlayVideo;

public class PlayVideoScrollListener extends RecyclerView.OnScrollListener{
    public final RegularPlayVideo video;

    public PlayVideoScrollListener(RegularPlayVideo video) {
        this.video = video;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy ){
        // Only horizontal scrolls toward the end (dx > 0) are checked; purely vertical scrolls
        // give dx 0 and are ignored.
        if (dx > 0){

            RegularPlayVideo.setCommentPosition(video, video.layoutManager.getChildCount());
            RegularPlayVideo.setReplyPosition(video, video.layoutManager.getItemCount());
            RegularPlayVideo.setAdPosition(video, video.layoutManager.findFirstVisibleItemPosition());

            if(RegularPlayVideo.hasMorePages(video)){
                int commentPosition= RegularPlayVideo.getCommentPosition(video);
                int commentAdPosition = RegularPlayVideo.getAdPosition(video);
                // Visible child count plus first visible position is compared with the total item
                // count: 5 visible children from position 15 give 20, and with 20 items that
                // triggers loading.
                int nextIndex= commentPosition + commentAdPosition;
                int replyPosition = RegularPlayVideo.getReplyPosition(video);

                if(nextIndex >= replyPosition){
                   RegularPlayVideo.loadNextPage(video);
                }
            }
        }
    }
}
