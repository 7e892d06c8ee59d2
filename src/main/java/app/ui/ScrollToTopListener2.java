/*
 * Click handler that jumps the reply list back to its first item, with that item's top aligned to
 * the list's top edge.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elreto.premium_white.RegularVideoReply;

public class ScrollToTopListener2 implements View.OnClickListener {

    public final RegularVideoReply regularVideoReply;

    public ScrollToTopListener2(RegularVideoReply regularVideoReply) {
        this.regularVideoReply = regularVideoReply;
    }


    @Override
    public void onClick(View v) {

        // The cast on the next statement needs a LinearLayoutManager or a subclass of it; any
        // other manager throws ClassCastException.
        RecyclerView.LayoutManager layoutManager = regularVideoReply.replyRecyclerView.getLayoutManager();
        ((LinearLayoutManager) layoutManager).scrollToPositionWithOffset(0, 0);
    }
}
