package app.ui;

import android.util.Log;
import android.widget.SeekBar;

import app.util.AppUtils;

import com.elreto.premium_white.Main4Activity;

/**
 * Applies the seek progress as a text size to the label whose text equals defaultText, stores it
 * in that label's activity field, and logs it.
 */
public class FontSizeSeekListener implements SeekBar.OnSeekBarChangeListener {
    public final Main4Activity activity;

    public FontSizeSeekListener(Main4Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean user) {
        String tag;
        String val;

        if (activity.defaultText.equals(null) || activity.defaultText == null || activity.defaultText == "" || activity.defaultText.length() == 0) {
            // An empty defaultText always targets label1.
            activity.label1.setTextSize(progress);
            activity.defaultProgress = progress;
            StringBuilder sb = AppUtils.createBuilder("T:");
            AppUtils.appendViewLog(activity.label1, sb, ":");
            sb.append(activity.defaultText);
            val = sb.toString();
            tag = "TEXTVIEW_SEL_6";
        } else {
            // Labels are compared in order label1 to label4 and the first match wins.
            if (activity.label1.getText().toString().equals(activity.defaultText)) {
                activity.label1.setTextSize(progress);
                // Each label keeps its own field: label1 defaultProgress, label2 cropRatioY,
                // label3 opacity, label4 rotation.
                activity.defaultProgress = progress;
                StringBuilder sb = AppUtils.createBuilder("T:");
                AppUtils.appendViewLog(activity.label1, sb, ":");
                sb.append(activity.defaultText);
                val = sb.toString();
                tag = "TEXTVIEW_SEL_1";
            } else if (activity.label2.getText().toString().equals(activity.defaultText)) {
                activity.label2.setTextSize(progress);
                activity.cropRatioY = progress;
                StringBuilder sb = AppUtils.createBuilder("T:");
                AppUtils.appendViewLog(activity.label2, sb, ":");
                sb.append(activity.defaultText);
                val = sb.toString();
                tag = "TEXTVIEW_SEL_2";
            } else if (activity.label3.getText().toString().equals(activity.defaultText)) {
                activity.label3.setTextSize(progress);
                activity.opacity = progress;
                StringBuilder sb = AppUtils.createBuilder("T:");
                AppUtils.appendViewLog(activity.label3, sb, ":");
                sb.append(activity.defaultText);
                val = sb.toString();
                tag = "TEXTVIEW_SEL_3";
            } else if (activity.label4.getText().toString().equals(activity.defaultText)) {
                activity.label4.setTextSize(progress);
                activity.rotation = progress;
                StringBuilder sb = AppUtils.createBuilder("T:");
                AppUtils.appendViewLog(activity.label4, sb, ":");
                sb.append(activity.defaultText);
                val = sb.toString();
                tag = "TEXTVIEW_SEL_4";
            } else {
                // With no match it falls back to label1.
                activity.label1.setTextSize(progress);
                activity.defaultProgress = progress;
                StringBuilder sb = AppUtils.createBuilder("T:");
                AppUtils.appendViewLog(activity.label1, sb, ":");
                sb.append(activity.defaultText);
                val = sb.toString();
                tag = "TEXTVIEW_SEL_5";
            }
        }

        Log.i(tag, val);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
