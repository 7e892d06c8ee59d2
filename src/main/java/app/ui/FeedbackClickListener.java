/*
 * Click handler that opens the feedback screen from the more screen, passing the string "More"
 * under the back_intent key.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.elreto.premium_white.RegularFeedback;
import com.elreto.premium_white.RegularMore;

public class FeedbackClickListener implements View.OnClickListener {

    public final RegularMore moreActivity;

    public FeedbackClickListener(RegularMore moreActivity) {
        this.moreActivity = moreActivity;
    }

    @Override
    public void onClick(View view) {
        // The intent is explicit, and the activity itself starts it, so no new-task flag is
        // needed.
        Intent intent = new Intent(moreActivity.getApplicationContext(), RegularFeedback.class);
        intent.putExtra("back_intent", "More");
        moreActivity.startActivity(intent);
    }
}
