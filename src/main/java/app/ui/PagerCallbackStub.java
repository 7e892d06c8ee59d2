/*
 * Mobile Ads initialization callback that takes a PagerActivity but neither keeps it nor acts when
 * initialization completes.
 */
package app.ui;

import com.elreto.premium_white.PagerActivity;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

public class PagerCallbackStub implements OnInitializationCompleteListener {

    public PagerCallbackStub(PagerActivity activity) {
    }

    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }
}
