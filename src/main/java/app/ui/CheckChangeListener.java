/*
 * Checked-state listener that only logs: a check logs under the tag ISCHECKED, an uncheck under
 * ISCHECKEDNOT, and both log the same message.
 */
package app.ui;

import android.util.Log;
import android.widget.CompoundButton;

public class CheckChangeListener implements CompoundButton.OnCheckedChangeListener
{
    public CheckChangeListener(BottomMenuItemListener bottomMenuItemListener) {


    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
    {

        if(isChecked)
        {
            String checked="C:";
            Log.i("ISCHECKED",checked);


        }
        else
        {

            String checked="C:";
            Log.i("ISCHECKEDNOT",checked);


        }

    }
}
