/*
 * Each click flips the interstitial-shown flag held by RegularHome, showing createMemesButton when
 * the new value is true and hiding it otherwise.
 */
package app.ui;

import android.view.View;

import com.elreto.premium_white.RegularHome;

public class HomeToggleClickListener implements View.OnClickListener {

    public final RegularHome home;

    public HomeToggleClickListener(RegularHome home) {
        this.home = home;
    }

    @Override
    public void onClick(View v)
    {
        boolean newState = !RegularHome.isInterstitialShown(home);
        if (newState) {
            home.createMemesButton.setVisibility(View.VISIBLE); // Show
        }
        else {
            home.createMemesButton.setVisibility(View.GONE); // Hide
        }
        // The flag is written after the visibility change, so the next click starts from the value
        // stored here.
        RegularHome.setInterstitialShown(home,newState);
    }
}
