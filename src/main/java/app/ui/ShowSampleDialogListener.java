/*
 * Handles the create-memes button on RegularHome. It hides the button, logs a select-content
 * analytics event, and sets the home's interstitial flag to false. It then opens a dialog of four
 * sample images. Each image gets its own click listener that receives all four image views, and
 * the button's listener also gets the dialog.
 */
package app.ui;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.elreto.premium_white.R;
import com.elreto.premium_white.RegularHome;

public class ShowSampleDialogListener implements View.OnClickListener {

    public final RegularHome home;

    public ShowSampleDialogListener(RegularHome home) {
        this.home = home;
    }

    @Override
    public void onClick(View view) {
        home.createMemesButton.setVisibility(View.GONE);
        // Firebase Analytics
        Bundle bundle = new Bundle();
        // Together with the SELECT_CONTENT event on the next lines, these three params make up one
        // analytics record per click.
        bundle.putString(FirebaseAnalytics.Param.ITEM_ID, "Clicked");
        bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, "Create_Memes");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "text");
        RegularHome.getAnalytics(home).logEvent(FirebaseAnalytics.Event.SELECT_CONTENT, bundle);
        RegularHome.setInterstitialShown(home, false);
        final Dialog dialog = new Dialog(home);
        // The layout is inflated with a null parent because the dialog has no window content yet;
        // setContentView then gives it the dialog window as parent.
        final View dialogView = LayoutInflater.from(home).inflate(R.layout.sample_layout, null);
        dialog.setContentView(dialogView);
        ImageView image1 = dialogView.findViewById(R.id.image1);
        ImageView image2 = dialogView.findViewById(R.id.image2);
        ImageView image3 = dialogView.findViewById(R.id.image3);
        ImageView image4 = dialogView.findViewById(R.id.image4);
        Button next = dialogView.findViewById(R.id.button);
        image1.setOnClickListener(new HighlightFirstClickListener(this, image1, image2, image3, image4));
        image2.setOnClickListener(new HighlightSecondClickListener(this, image1, image2, image3, image4));
        image3.setOnClickListener(new HighlightThirdClickListener(this, image1, image2, image3, image4));
        image4.setOnClickListener(new HighlightClickListener(this, image1, image2, image3, image4));
        next.setOnClickListener(new LayoutChoiceClickListener(this, image1, dialog, image2, image3, image4));
        dialog.show();
        // The window is read after show(), so the new gravity is applied to the dialog as it is on
        // screen. CENTER_VERTICAL sets only the vertical placement.
        Window window = dialog.getWindow();
        WindowManager.LayoutParams wlp = window.getAttributes();
        wlp.gravity = Gravity.CENTER_VERTICAL;
        window.setAttributes(wlp);
    }
}
