/*
 * Shows a notification for each incoming Firebase data message when the stored "push" preference
 * is "true", and subscribes to the "all" topic whenever a new token arrives. onMessageReceived
 * copies the data fields into AppState statics and postUrl, then splits the imageUrl address to
 * choose whether tapping opens RegularPlayVideo or PagerActivity. Both branches build the same
 * notification from the AppState values, and downloadBitmap fetches the image on the calling
 * thread for the big-picture style. Every notification is posted under id 1, so a newer one
 * replaces the one before it.
 */
package com.elreto.premium_white;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;
import app.ui.AppState;

import com.google.firebase.iid.FirebaseInstanceId;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

public class MyFirebaseMessagingService extends FirebaseMessagingService {
    /**
     * Holds the imageUrl field of the latest message; it both picks the tap target and is passed
     * to PagerActivity as "MypostId".
     */
    public String postUrl;

    @Override
    public void onMessageReceived(RemoteMessage message) {
        // Any value other than the exact string "true", including the "" default when the key was
        // never written, means no notification is shown.
        SharedPreferences sharedPreferences = getSharedPreferences("PREFS_NAME",
                MODE_PRIVATE);
        String push_value = sharedPreferences.getString("push",  "");
        Log.i("PUSH_VALUE", "P:"+ push_value);
        if (push_value.equals("true")) {
            // The data map of the push; getData skips Firebase-internal keys
            Map<String, String> params = message.getData();
            // The keys land crosswise in AppState: "title" in cachedUrl and "content" in
            // cachedTitle, and the builders below read them back in that order as title and text.
            AppState.cachedUrl = params.get("title");
            AppState.cachedTitle = params.get("content");
            AppState.cachedImage = params.get("imageUrl");
            postUrl = params.get("imageUrl");

            // The builder and the channel below use the same id string, so on API 26+ the
            // notification is posted to the channel created here.
            NotificationCompat.Builder builder = new NotificationCompat.Builder(this, getResources().getString(R.string.notification_channel_id));
            NotificationManager notiManager = (NotificationManager)
                    getSystemService(Context.NOTIFICATION_SERVICE);
            // From API 26 a notification must name an existing channel to be shown, so the channel
            // is created on every message before notify.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                NotificationChannel mChannel = new NotificationChannel(getResources().getString(R.string.notification_channel_id), getResources().getString(R.string.notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT);
                mChannel.enableLights(true);
                mChannel.setLightColor(Color.RED);
                mChannel.enableVibration(true);
                mChannel.setVibrationPattern(new long[]{100, 200, 300});
                notiManager.createNotificationChannel(mChannel);
            }

            Uri notiSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            // A push without an image address has no parts to read and opens the memes.
            String galleryUrl = this.postUrl != null ? this.postUrl : "";

            String[] myLinksValue = galleryUrl.split("/");

            Log.i("MY_URL_CHECK", "C:" + galleryUrl);

            PendingIntent myIntent = null;

            // A first path segment of "vi" opens the video player with the second segment as its
            // id. Any other value, or an address with fewer parts, opens the pager.
            if (myLinksValue.length > 4 && myLinksValue[3].equals("vi")) {
                Log.i("NOTI_POST_VIDEO", "P:"+ this.postUrl + "U:" + myLinksValue[4]);
                Intent galleryIntent;
                galleryIntent = new Intent(getApplicationContext(), RegularPlayVideo.class);

                galleryIntent.putExtra("Video", myLinksValue[4]);
                galleryIntent.putExtra("From", "Noti");
                galleryIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                galleryIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // With request code 0 and FLAG_UPDATE_CURRENT, both branches reuse one
                // PendingIntent and replace its extras, so tapping opens the target of the latest
                // message.
                myIntent = PendingIntent.getActivity(getApplicationContext(), 0, galleryIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                builder
                        .setContentTitle(AppState.cachedUrl)
                        .setContentText(AppState.cachedTitle)
                        .setSmallIcon(R.drawable.comedy_icon);
                builder
                        .setSound(notiSound);
                builder
                        .setContentIntent(myIntent);
                builder
                        .setAutoCancel(true);

                String imageUrl = AppState.cachedImage;
                // The image is the same address that chose the branch; when the key is absent the
                // notification has no large icon or big picture.
                if (imageUrl != null) {
                    Bitmap notificationImage = downloadBitmap(imageUrl);
                    NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
                    style.bigPicture(notificationImage);
                    style.bigLargeIcon((Bitmap) null);
                    builder.setStyle(style);
                    builder.setLargeIcon(notificationImage);
                }
            }
            else {
                Log.i("NOTI_POST_MEMES", "P:"+ this.postUrl);

                String galleryName = galleryUrl.substring(galleryUrl.lastIndexOf("/") + 1, galleryUrl.length());
                Intent galleryIntent;
                galleryIntent = new Intent(getApplicationContext(), PagerActivity.class);
                galleryIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                galleryIntent.putExtra("MypostId", this.postUrl);
                galleryIntent.putExtra("MyImageUrl", galleryName);
                galleryIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                galleryIntent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                myIntent = PendingIntent.getActivity(getApplicationContext(), 0, galleryIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                builder
                        .setContentTitle(AppState.cachedUrl)
                        .setContentText(AppState.cachedTitle)
                        .setSmallIcon(R.drawable.comedy_icon);
                builder
                        .setSound(notiSound);
                builder
                        .setContentIntent(myIntent);
                builder
                        .setAutoCancel(true);

                String imageUrl = AppState.cachedImage;
                if (imageUrl != null) {
                    Bitmap notificationImage = downloadBitmap(imageUrl);
                    NotificationCompat.BigPictureStyle style = new NotificationCompat.BigPictureStyle();
                    style.bigPicture(notificationImage);
                    style.bigLargeIcon((Bitmap) null);
                    builder.setStyle(style);
                    builder.setLargeIcon(notificationImage);
                }
            }

            Notification notification = builder.build();
            // The fixed id 1 makes each new push overwrite the notification still showing.
            notiManager.notify(1, notification);
        }
    }

    /**
     * Each token change subscribes the device to the "all" topic again, so topic messages keep
     * reaching it.
     */
    @Override
    public void onNewToken(String s) {

        String TAG = "MyFirebaseMessagingServ";

        String refreshedToken = FirebaseInstanceId.getInstance().getToken();
        FirebaseMessaging.getInstance()
                .subscribeToTopic("all");
        Log.d(TAG, "Refreshed token: " + refreshedToken);
        Log.d("TOKEN ", refreshedToken.toString());
    }

    /**
     * Opens a plain HTTP(S) connection and blocks until the whole image is read, so it adds the
     * download time to message handling.
     */
    public Bitmap downloadBitmap(String url) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(url)
                    .openConnection();
            connection.setDoInput(true);
            connection.connect();
            InputStream input = connection.getInputStream();
            // decodeStream gives null when the bytes are not a decodable image; the big-picture
            // style is then set with a null bitmap.
            return BitmapFactory.decodeStream(input);
        } catch (Exception e) {
            Log.e("awesome",
                    "Error in getting notification image: " + e.getLocalizedMessage());
            // Any failure, such as a malformed address or a network error, is logged and yields
            // null instead of stopping the notification.
            return null;
        }
    }
}
