package app.ui;

import androidx.appcompat.widget.SearchView;

import com.elreto.premium_white.RegularAllVideo;

/**
 * Holds the activity, and this class declares no methods of its own.
 */
public class VideoSearchListener implements SearchView.OnCloseListener {
    public final RegularAllVideo activity;

    public VideoSearchListener(RegularAllVideo regularAllVideo) {
        this.activity = regularAllVideo;
    }
}
