/*
 * A Facebook Audience Network ad listener whose four callbacks all do nothing, so errors, loads,
 * clicks and impressions are ignored. The RegularHome argument is not kept.
 */
package app.ui;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.elreto.premium_white.RegularHome;

public class HomeAdListener implements AdListener {
 public HomeAdListener(RegularHome home) {
 }

 @Override
 public void onError(Ad ad, AdError adError) {
 }

 @Override
 public void onAdLoaded(Ad ad) {

 }

 @Override
 public void onAdClicked(com.facebook.ads.Ad ad) {

 }

 @Override
 public void onLoggingImpression(com.facebook.ads.Ad ad) {

 }
}
