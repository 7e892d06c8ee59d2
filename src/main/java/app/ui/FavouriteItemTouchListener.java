/*
 * Watches touches on the favourites list. When a tap lands on a card row, it logs an analytics
 * event and opens the favourites pager at that position. onInterceptTouchEvent records the touched
 * row and its adapter position in the activity, feeds the event to a GestureDetector, and acts
 * only when the detector reports the event as handled. It returns false on every path, so the list
 * and its rows still receive every touch.
 */
package app.ui;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.util.Log;
import android.view.GestureDetector;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import app.util.AppUtils;

import com.elreto.premium_white.ActivityFavourite;
import com.elreto.premium_white.PagerFavouriteActivity;
import com.elreto.premium_white.R;

public class FavouriteItemTouchListener implements RecyclerView.OnItemTouchListener {

    private final ActivityFavourite activity;
    GestureDetector gestureDetector;

    public FavouriteItemTouchListener(ActivityFavourite activity) {
        this.activity = activity;

        // The detector is built once, so the same instance sees every intercepted event and can
        // follow a gesture from down to up.
        gestureDetector = new GestureDetector(activity.getApplicationContext().getApplicationContext(), new SingleTapListener2(this));
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean b) {

    }

    @Override
    public void onTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView recyclerView, MotionEvent motionEvent) {
        // findChildViewUnder gives null when the touch falls between or outside rows. The
        // activity's touchedRow is then cleared and nothing else happens.
        activity.touchedRow = recyclerView.findChildViewUnder(motionEvent.getX(), motionEvent.getY());
        if (activity.touchedRow != null && gestureDetector.onTouchEvent(motionEvent)) {
            // This can be RecyclerView.NO_POSITION (-1) when the row is not bound to an adapter
            // item, for example during removal.
            activity.tappedPosition = recyclerView.getChildAdapterPosition(activity.touchedRow);

            Log.i("Item_Position", String.valueOf(activity.tappedPosition));

            // Only react when the touched child is the card itself
            if (activity.touchedRow == activity.touchedRow.findViewById(R.id.card_view)) {
                // Reaching this point needs the row's root view itself to carry the card_view id,
                // because findViewById checks the view's own id first.
                Bundle bundle = new Bundle();
                bundle.putString("item_id", String.valueOf(activity.tappedPosition));
                bundle.putString("item_name", "Position");
                bundle.putString("content_type", "text");
                ActivityFavourite.getAnalytics(activity).logEvent("select_content", bundle);
                // ANDROID_ID identifies the device to the favourites service and is concatenated
                // into the query string unencoded.
                String myDeviceid = Settings.Secure.getString(activity.getApplicationContext().getContentResolver(),
                        Settings.Secure.ANDROID_ID);
                String LoadURL = "https://service.example/api/myfav.ashx?pdsafasksdafklasdfjkasdfadf="
                + myDeviceid + "&channelYid=YOUR_CHANNEL_ID&channelid=1";
                // This logs activity.url, not the URL placed in the intent.
                Log.i("LoadURL", AppUtils.createBuilder("L:").append(activity.url).toString());
                // The pager receives LoadUrl, from and Position. Position is the int adapter
                // position, while item_id above is its string form.
                Intent intent = new Intent(activity.getApplicationContext(), PagerFavouriteActivity.class);
                intent.putExtra("LoadUrl", LoadURL);
                intent.putExtra("from", "Fav");
                intent.putExtra("Position", activity.tappedPosition);
                activity.startActivity(intent);
            }

        }
        return false;
    }
}
