/*
 * Stateless static helpers used by the listeners to build log text, start activities and work on
 * views. The log helpers pass a StringBuilder along between calls. createBuilder or
 * setTextColorAndCreateBuilder starts it with a prefix, appendViewLog adds a view's text and a
 * separator, and the caller appends the rest and logs it.
 */
package app.util;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import java.io.File;

/**
 * Small static helpers shared by the app's screens and listeners (string building for logs,
 * view and activity shortcuts).
 */
public class AppUtils {

    /**
     * The state of a network type (0 mobile, 1 Wi-Fi), or null on a device without that radio,
     * which reports no info for it.
     */
    public static NetworkInfo.State networkState(ConnectivityManager cm, int type) {
        NetworkInfo info = cm.getNetworkInfo(type);
        return info != null ? info.getState() : null;
    }

    public static void animateY(float y, float offset, ViewPropertyAnimator animator, long duration) {
        // Moves the view to the absolute position y + offset, not by offset from where it is now;
        // for example, y 100 and offset -20 end at 80.
        animator.y(y + offset).setDuration(duration).start();
    }

    public static StringBuilder createBuilder(String s) {
        StringBuilder sb = new StringBuilder();
        sb.append(s);
        return sb;
    }

    public static void appendAndLog(StringBuilder sb, String s, String tag) {
        sb.append(s);
        Log.i(tag, sb.toString());
    }

    public static void appendViewLog(TextView tv, StringBuilder sb, String s) {
        // Appends the view's current text and then the separator, so the caller's next append
        // follows directly; T: with text Hi and separator : gives T:Hi:.
        sb.append(tv.getText());
        sb.append(s);
    }

    public static StringBuilder setTextColorAndCreateBuilder(TextView tv, int color, String s) {
        // The colour is applied first, so it stays even if the returned builder is dropped.
        tv.setTextColor(color);
        StringBuilder sb = new StringBuilder();
        sb.append(s);
        return sb;
    }

    public static StringBuilder copyTextAndCreateBuilder(EditText et, TextView tv, String s) {
        // The text is copied as a plain String, so spans or styling in the EditText are not
        // carried over.
        tv.setText(et.getText().toString());
        StringBuilder sb = new StringBuilder();
        sb.append(s);
        return sb;
    }

    /**
     * For example, a builder holding Size: with value 20 and suffix sp returns Size:20sp.
     */
    public static String appendAndBuild(StringBuilder sb, int value, String suffix) {
        sb.append(value);
        sb.append(suffix);
        return sb.toString();
    }

    public static View inflate(ViewGroup parent, int layout, ViewGroup root, boolean attach) {
        // The inflater comes from parent's context, while root supplies the layout params. With
        // attach true the view is added to root, and inflate returns root rather than the new
        // view.
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attach);
    }

    public static float logAndRotate(String prefix, String value, String tag, float angle, float delta) {
        Log.i(tag, prefix + value);
        // This only logs and adds; the caller applies the returned angle, so 90 plus a delta of 15
        // gives 105.
        return angle + delta;
    }

    public static void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    public static void startActivityWithFlags(Context context, Class<?> cls, int flags) {
        Intent intent = new Intent(context, cls);
        // addFlags ORs onto the intent's flags, so flags 0 adds nothing. Starting from a context
        // that is not an activity needs FLAG_ACTIVITY_NEW_TASK in flags.
        intent.addFlags(flags);
        context.startActivity(intent);
    }

    public static void scanMediaFile(Context context, File file) {
        // Tells the media scanner about the saved file so that the gallery lists it.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(file));
        context.sendBroadcast(intent);
    }
}
