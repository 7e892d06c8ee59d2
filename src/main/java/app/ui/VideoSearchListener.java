package app.ui;

import androidx.appcompat.widget.SearchView;

import com.elreto.premium_white.RegularAllVideo;

/**
 * Closing the search view drops the query and reloads the plain video listing.
 */
public class VideoSearchListener implements SearchView.OnCloseListener {
    public final RegularAllVideo activity;

    public VideoSearchListener(RegularAllVideo regularAllVideo) {
        this.activity = regularAllVideo;
    }

    @Override
    public boolean onClose() {
        activity.searchQuery = "";
        RegularAllVideo.reloadHomeVideos(activity);
        // False lets the SearchView also clear and collapse itself.
        return false;
    }
}
