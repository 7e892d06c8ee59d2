/*
 * Maps a seek bar's progress onto the text size of one of four labels on Main3Activity. On each
 * change, the activity's selectedText is compared with the labels' current text in order, label1
 * to label4. The first match gets the size, and no match falls back to label1. The chosen label's
 * size is also stored in its activity field, and the label's state is logged through AppUtils
 * helpers.
 */
package app.ui;

import android.util.Log;
import android.widget.SeekBar;

import app.util.AppUtils;

import com.elreto.premium_white.Main3Activity;

/**
 * Applies the seek progress as a text size to the label whose text equals selectedText, stores it
 * in that label's activity field, and logs it.
 */
public class FontSizeSeekListener2 implements SeekBar.OnSeekBarChangeListener {
    public final Main3Activity activity;

    public FontSizeSeekListener2(Main3Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean user) {
        String tag;
        String val;

        // selectedText must be non-null here, since the first test calls equals on it. An empty
        // string takes this branch by way of the length check.
        if (activity.selectedText.equals(null) || activity.selectedText == null || activity.selectedText == "" || activity.selectedText.length() == 0) {
            // Progress is taken as sp, and progress 0 gives zero-size text. An empty selectedText
            // always targets label1.
            activity.label1.setTextSize(progress);
            activity.label1Size = progress;
            StringBuilder sb = AppUtils.createBuilder("T:");
            AppUtils.appendViewLog(activity.label1, sb, ":");
            sb.append(activity.selectedText);
            val = sb.toString();
            tag = "TEXTVIEW_SEL_6";
        } else {
            // Matching is exact text equality and stops at the first hit. For example, if label2
            // and label3 both read "Hi" and selectedText is "Hi", only label2 is resized.
            if (activity.label1.getText().toString().equals(activity.selectedText)) {
                activity.label1.setTextSize(progress);
                // Each label keeps its own size field.
                activity.label1Size = progress;
                StringBuilder sb = AppUtils.createBuilder("T:");
                AppUtils.appendViewLog(activity.label1, sb, ":");
                sb.append(activity.selectedText);
                val = sb.toString();
                tag = "TEXTVIEW_SEL_1";
            } else if (activity.label2.getText().toString().equals(activity.selectedText)) {
                activity.label2.setTextSize(progress);
                activity.label2Size = progress;
                StringBuilder sb = AppUtils.createBuilder("T:");
                AppUtils.appendViewLog(activity.label2, sb, ":");
                sb.append(activity.selectedText);
                val = sb.toString();
                tag = "TEXTVIEW_SEL_2";
            } else if (activity.label3.getText().toString().equals(activity.selectedText)) {
                activity.label3.setTextSize(progress);
                activity.label3Size = progress;
                StringBuilder sb = AppUtils.createBuilder("T:");
                AppUtils.appendViewLog(activity.label3, sb, ":");
                sb.append(activity.selectedText);
                val = sb.toString();
                tag = "TEXTVIEW_SEL_3";
            } else if (activity.label4.getText().toString().equals(activity.selectedText)) {
                activity.label4.setTextSize(progress);
                activity.label4Size = progress;
                StringBuilder sb = AppUtils.createBuilder("T:");
                AppUtils.appendViewLog(activity.label4, sb, ":");
                sb.append(activity.selectedText);
                val = sb.toString();
                tag = "TEXTVIEW_SEL_4";
            } else {
                // A selectedText that matches no label still resizes label1, and label1Size
                // records it.
                activity.label1.setTextSize(progress);
                activity.label1Size = progress;
                StringBuilder sb = AppUtils.createBuilder("T:");
                AppUtils.appendViewLog(activity.label1, sb, ":");
                sb.append(activity.selectedText);
                val = sb.toString();
                tag = "TEXTVIEW_SEL_5";
            }
        }

        // The tag shows which branch ran: 1 to 4 a matched label, 5 the fallback, 6 empty
        // selectedText.
        Log.i(tag, val);
    }

    /**
     * Start and stop of tracking are ignored. onProgressChanged applies the size on every change
     * without checking the user flag, so changes made by code also resize.
     */
    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {

    }
}
