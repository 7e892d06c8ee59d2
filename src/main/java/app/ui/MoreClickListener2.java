/*
 * Click handler that opens the RegularAboutUs screen from the RegularMore activity and passes More
 * in the back_intent extra. The intent is built with the application context but started by the
 * activity.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.elreto.premium_white.RegularAboutUs;
import com.elreto.premium_white.RegularMore;

public class MoreClickListener2 implements View.OnClickListener {

    public final RegularMore moreActivity;

    public MoreClickListener2(RegularMore more) {
        moreActivity = more;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(moreActivity.getApplicationContext(),RegularAboutUs.class);
        intent.putExtra("back_intent","More");
        moreActivity.startActivity(intent);
    }
}
