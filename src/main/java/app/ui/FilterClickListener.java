/*
 * Applies the choice made on the filter screen. Based on which of languageId and workflowId are
 * set, it builds the two URL parts that the pager screen joins with a page number, then starts
 * PagerActivity with them as extras. When a language is chosen, the selection and the URL parts
 * are also saved in the "Filter" shared preferences. With neither id set, the screen just closes.
 */
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import app.util.AppUtils;

import com.elreto.premium_white.FilterActivity;
import com.elreto.premium_white.PagerActivity;

public class FilterClickListener implements View.OnClickListener {
    public final FilterActivity activity;

    public FilterClickListener(FilterActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onClick(View v) {
        Intent indent;
        // With both ids set, the intent's second part carries panel type 1 and both ids, while the
        // saved URL_INTENT_TWO holds only the panel type 3 part built from languageId.
        if (activity.languageId != null && activity.workflowId != null) {
            activity.filterUrlOne ="https://api.example/api/home-screen-listingv2.ashx?channelYid=YOUR_CHANNEL_ID&productid=1&pageno=";
                    activity.filterUrlTwo = AppUtils.createBuilder("&paneltype=1&WorkFlowMasterID=")
                            .append( activity.workflowId)
                            .append("&languageflowmasterid=")
                            .append( activity.languageId).toString();
                    String urlThree =  AppUtils.createBuilder("&paneltype=3&WorkFlowMasterID=").append(activity.languageId ).toString();
                    SharedPreferences.Editor pref2 =activity.getSharedPreferences("Filter", Context.MODE_PRIVATE).edit();
                    pref2.putString("filter", activity.selectedLanguage);
                    pref2.putString("URL_INTENT_ONE", "https://api.example/api/home-screen-listingv2.ashx?channelYid=YOUR_CHANNEL_ID&productid=1&pageno=");
                    pref2.putString("URL_INTENT_TWO", urlThree);
                    // commit() writes synchronously, so the preferences are stored before the
                    // pager screen starts.
                    pref2.commit();
                    indent = new Intent(activity.getApplicationContext(), PagerActivity.class);

        } else if (activity.languageId != null) {
            // With only a language set, the URL parts saved to preferences are the same ones sent
            // in the intent.
            activity.filterUrlOne ="https://api.example/api/home-screen-listingv2.ashx?channelYid=YOUR_CHANNEL_ID&productid=1&pageno=";
            activity.filterUrlTwo = AppUtils.createBuilder("&paneltype=3&WorkFlowMasterID=").append(activity.languageId).toString();
            SharedPreferences.Editor pr = activity.getSharedPreferences("Filter", Context.MODE_PRIVATE).edit();
            pr.putString("filter", activity.selectedLanguage);
            pr.putString("URL_INTENT_ONE", activity.filterUrlOne);
            pr.putString("URL_INTENT_TWO", activity.filterUrlTwo);
            pr.commit();
            indent = new Intent(activity.getApplicationContext(), PagerActivity.class);

        } else if (activity.workflowId != null) {
            // With only a workflow set, nothing is written to preferences, so any filter saved
            // earlier stays in place.
            activity.filterUrlOne ="https://api.example/api/home-screen-listingv2.ashx?channelYid=YOUR_CHANNEL_ID&productid=1&pageno=";
            activity.filterUrlTwo = AppUtils.createBuilder("&paneltype=1&WorkFlowMasterID=").append(activity.workflowId).toString();

            indent = new Intent(activity.getApplicationContext(), PagerActivity.class);

        } else {
            // With no selection, the filter screen closes without starting the pager.
            activity.finish();
            return;
        }
        // from_intent marks the pager launch as coming from the filter and travels with the two
        // URL parts.
        indent.putExtra("from_intent", "filter");
        indent.putExtra("UrlFilterOne", activity.filterUrlOne);
        indent.putExtra("UrlFilterTwo", activity.filterUrlTwo);
        activity.startActivity(indent);

    }
}
