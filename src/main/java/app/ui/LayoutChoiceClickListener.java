/*
 * Handles the confirm click of a layout-picker dialog. Four check ImageViews mark the choice, and
 * the first one found with a background set counts as selected. For that choice it logs a Firebase
 * Analytics select_content event naming the layout, hides the dialog and starts that layout's
 * activity, from Main2Activity for single up to Main5Activity for four. If no check has a
 * background, it shows a "Please Select Layout" toast and leaves the dialog open.
 */
package app.ui;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.elreto.premium_white.Main2Activity;
import com.elreto.premium_white.Main3Activity;
import com.elreto.premium_white.Main4Activity;
import com.elreto.premium_white.Main5Activity;
import com.elreto.premium_white.RegularHome;

public class LayoutChoiceClickListener implements View.OnClickListener {
    /**
     * Supplies host.home, the activity used for analytics, for the intent context and for the
     * toast.
     */
    public final ShowSampleDialogListener host;
    public final ImageView singleLayoutCheck;
    public final Dialog dialog;
    public final ImageView doubleLayoutCheck;
    public final ImageView tripleLayoutCheck;
    public final ImageView fourLayoutCheck;

    public LayoutChoiceClickListener(ShowSampleDialogListener host, ImageView singleLayoutCheck, Dialog dialog, ImageView doubleLayoutCheck, ImageView tripleLayoutCheck, ImageView fourLayoutCheck) {
        this.host = host;
        this.singleLayoutCheck = singleLayoutCheck;
        this.dialog = dialog;
        this.doubleLayoutCheck = doubleLayoutCheck;
        this.tripleLayoutCheck = tripleLayoutCheck;
        this.fourLayoutCheck = fourLayoutCheck;
    }

    @Override
    public void onClick(View view) {
        // A non-null background is the selection marker; if more than one check has a background,
        // the earliest in the order single, double, triple, four wins.
        if (singleLayoutCheck.getBackground() != null) {
            // The bundle carries the fixed id "Clicked", the layout name and the content type
            // "text"; only ITEM_NAME differs between the four branches.
            Bundle select = new Bundle();
            select.putString(FirebaseAnalytics.Param.ITEM_ID, "Clicked");
            select.putString(FirebaseAnalytics.Param.ITEM_NAME, "Single_Layout");
            select.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "text");
            RegularHome.getAnalytics(host.home).logEvent("select_content", select);
            // hide() only makes the dialog invisible without dismissing it, so the same dialog
            // object can be shown again.
            dialog.hide();
            // The intent is built on the application context but started from the home activity.
            Intent i = new Intent(host.home.getApplicationContext(), Main2Activity.class);
            host.home.startActivity(i);
        } else if (doubleLayoutCheck.getBackground() != null) {
            Bundle select = new Bundle();
            select.putString(FirebaseAnalytics.Param.ITEM_ID, "Clicked");
            select.putString(FirebaseAnalytics.Param.ITEM_NAME, "Double_Layout");
            select.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "text");
            RegularHome.getAnalytics(host.home).logEvent("select_content", select);
            dialog.hide();
            Intent i = new Intent(host.home.getApplicationContext(), Main3Activity.class);
            host.home.startActivity(i);
        } else if (tripleLayoutCheck.getBackground() != null) {
            Bundle select = new Bundle();
            select.putString(FirebaseAnalytics.Param.ITEM_ID, "Clicked");
            select.putString(FirebaseAnalytics.Param.ITEM_NAME, "Triple_Layout");
            select.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "text");
            RegularHome.getAnalytics(host.home).logEvent("select_content", select);
            dialog.hide();
            Intent i = new Intent(host.home.getApplicationContext(), Main4Activity.class);
            host.home.startActivity(i);
        } else if (fourLayoutCheck.getBackground() != null) {
            Bundle select = new Bundle();
            select.putString(FirebaseAnalytics.Param.ITEM_ID, "Clicked");
            select.putString(FirebaseAnalytics.Param.ITEM_NAME, "Four_Layout");
            select.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "text");
            RegularHome.getAnalytics(host.home).logEvent("select_content", select);
            dialog.hide();
            Intent i = new Intent(host.home.getApplicationContext(), Main5Activity.class);
            host.home.startActivity(i);
        } else {
            Toast.makeText(host.home, "Please Select Layout", Toast.LENGTH_SHORT).show();
        }
    }
}
