/*
 * Click handler on RegularMore that opens the RegularTermsAndCondition screen, passing More under
 * the back_intent extra.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.elreto.premium_white.RegularMore;
import com.elreto.premium_white.RegularTermsAndCondition;

public class OpenTermsClickListener implements View.OnClickListener {
    public final RegularMore activity;

    public OpenTermsClickListener(RegularMore regularMore) {
        this.activity = regularMore;
    }

    @Override
    public void onClick(View v) {
        // The intent is built with the application context but started through the activity, so
        // the new screen joins the activity's task.
        Intent termsIntent = new Intent(this.activity.getApplicationContext(), RegularTermsAndCondition.class);
        termsIntent.putExtra("back_intent", "More");
        this.activity.startActivity(termsIntent);
    }
}
