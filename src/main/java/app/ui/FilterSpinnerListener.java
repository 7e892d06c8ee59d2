/*
 * Spinner selection handler that copies the chosen category id into the filter activity's
 * workflowId.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.elreto.premium_white.FilterActivity;

public class FilterSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final FilterActivity activity;

    public FilterSpinnerListener(FilterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 sets workflowId to null; any other position reads categoryIds at that same
        // index, so position 2 takes categoryIds.get(2).
        if(position!=0){
            activity.workflowId =activity.categoryIds.get(position);
        }else{
            activity.workflowId =null;
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
