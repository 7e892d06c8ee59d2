/*
 * Records the spinner choice on the filter screen. Position 0 is the no-language entry and clears
 * languageId. Any other position takes the id and name at the same index of the parallel
 * languageIds and languages lists.
 */
package app.ui;

import android.view.View;
import android.widget.AdapterView;

import com.elreto.premium_white.FilterActivity;

public class FilterItemSelectedListener implements AdapterView.OnItemSelectedListener {
    public final FilterActivity activity;

    public FilterItemSelectedListener(FilterActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position != 0) {
            activity.languageId = activity.languageIds.get(position);
            activity.selectedLanguage = activity.languages.get(position);
        } else {
            // selectedLanguage keeps its last value here, and FilterClickListener reads it only
            // when languageId is non-null.
            activity.languageId = null;
        }

    }


    @Override
    public void onNothingSelected(AdapterView<?> parent) {


    }
}
