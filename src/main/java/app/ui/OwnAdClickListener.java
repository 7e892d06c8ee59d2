/*
 * Click handler that opens the RegularOwnAd screen from the adapter's activity, passing the pair's
 * value as the "targeturl" extra. The pair is fixed when the listener is built, so each listener
 * serves one ad.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.elreto.premium_white.RegularOwnAd;

public class OwnAdClickListener implements View.OnClickListener {
    public final BlogAdapter adapter;
    public final KeyValuePair pair;

    public OwnAdClickListener(BlogAdapter adapter, KeyValuePair pair) {
        this.adapter = adapter;
        this.pair = pair;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.activity, RegularOwnAd.class);
        intent.putExtra("targeturl", this.pair.value);
        this.adapter.activity.startActivity(intent);
    }
}
