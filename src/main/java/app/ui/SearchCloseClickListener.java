/*
 * When clicked, expands the RegularAllVideo screen's search view and then hides its close button.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import com.elreto.premium_white.R;
import com.elreto.premium_white.RegularAllVideo;

public class SearchCloseClickListener implements View.OnClickListener {
    private final RegularAllVideo video;

    public SearchCloseClickListener(RegularAllVideo video) {
        this.video = video;
    }

    @Override
    public void onClick(View v) {
            // setIconified(false) opens the search field.
            video.searchView.setIconified(false);
            ImageView closeButton = video.searchView.findViewById(R.id.search_close_btn);
            // The close button is hidden after the search opens, so it stays hidden.
            closeButton.setVisibility(View.GONE);
    }
}
