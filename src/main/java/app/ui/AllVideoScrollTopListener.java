/*
 * Click handler that scrolls the held RegularAllVideo's recyclerView back to its first item, flush
 * with the top edge.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elreto.premium_white.RegularAllVideo;

public class AllVideoScrollTopListener implements View.OnClickListener {


    public final RegularAllVideo video;

    public AllVideoScrollTopListener(RegularAllVideo video) {
        this.video = video;
    }

    /**
     * The cast requires the list's layout manager to be a LinearLayoutManager; any other type
     * throws ClassCastException.
     */
    @Override
    public void onClick(View view) {
        ((LinearLayoutManager) this.video.recyclerView.getLayoutManager()).scrollToPositionWithOffset(0, 0);
    }
}
