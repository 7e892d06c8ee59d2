/*
 * Click handler for an image ad in RecentAdapter that opens RegularOwnAd with the pair's value as
 * the targeturl extra.
 */
package app.ui;

import android.content.Intent;
import android.view.View;

import com.elreto.premium_white.RegularOwnAd;

public class OwnAdClickListener2 implements View.OnClickListener {

    public final RecentAdapter adapter;
    public final KeyValuePair item;

    public OwnAdClickListener2(RecentAdapter adapter, KeyValuePair item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.context,RegularOwnAd.class);
        // NEW_TASK is required because adapter.context need not be an Activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("targeturl",item.value);
        adapter.context.startActivity(intent);
    }
}
