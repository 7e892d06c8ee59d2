/*
 * Colour picker callback on Main4Activity that sets the text colour of one label. OK stores the
 * picked colour in selectedColor and finds the label whose text equals selectedText. It colours
 * that label through AppUtils.setTextColorAndCreateBuilder, then logs under a tag naming the
 * branch, in the same format FontSizeSeekListener uses.
 */
package app.ui;

import android.util.Log;

import app.util.AppUtils;

import com.elreto.premium_white.Main4Activity;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Colour-picker callback for the text colour of the Main4Activity label whose text equals
 * selectedText, with label1 as the fallback.
 */
public class TextSizeSelectListener implements AmbilWarnaDialog.OnAmbilWarnaListener {
    public final Main4Activity activity;

    public TextSizeSelectListener(Main4Activity activity) {
        this.activity = activity;
    }

    /**
     * Cancel does nothing, so selectedColor keeps its previous value.
     */
    @Override
    public void onCancel(AmbilWarnaDialog palette) {}

    // Color picked: keeps the color, applies it as text colour and logs which label got it.
    @Override
    public void onOk(AmbilWarnaDialog palette, int color) {
        // Stored first because every branch reads the colour back from selectedColor rather than
        // from the argument.
        activity.selectedColor = color;
        String logText;
        String logTag;
        StringBuilder builder;
        // An empty selection colours label1 but logs under tag 6, apart from a real label1 match,
        // which logs under tag 1.
        if (activity.selectedText.equals(null) || activity.selectedText == null || activity.selectedText == "" || activity.selectedText.length() == 0) {
            builder = AppUtils.setTextColorAndCreateBuilder(activity.label1, activity.selectedColor, "T:");
            AppUtils.appendViewLog(activity.label1, builder, ":");
            // For example, label1 showing Hi with an empty selection logs T:Hi: under tag 6.
            logText = builder.append(activity.selectedText).toString();
            logTag = "TEXTVIEW_SEL_6";
        } else if (activity.label1.getText().toString().equals(activity.selectedText)) {
            builder = AppUtils.setTextColorAndCreateBuilder(activity.label1, activity.selectedColor, "T:");
            AppUtils.appendViewLog(activity.label1, builder, ":");
            logText = builder.append(activity.selectedText).toString();
            logTag = "TEXTVIEW_SEL_1";
        } else if (activity.label2.getText().toString().equals(activity.selectedText)) {
            builder = AppUtils.setTextColorAndCreateBuilder(activity.label2, activity.selectedColor, "T:");
            AppUtils.appendViewLog(activity.label2, builder, ":");
            logText = builder.append(activity.selectedText).toString();
            logTag = "TEXTVIEW_SEL_2";
        } else if (activity.label3.getText().toString().equals(activity.selectedText)) {
            builder = AppUtils.setTextColorAndCreateBuilder(activity.label3, activity.selectedColor, "T:");
            AppUtils.appendViewLog(activity.label3, builder, ":");
            logText = builder.append(activity.selectedText).toString();
            logTag = "TEXTVIEW_SEL_3";
        } else if (activity.label4.getText().toString().equals(activity.selectedText)) {
            builder = AppUtils.setTextColorAndCreateBuilder(activity.label4, activity.selectedColor, "T:");
            AppUtils.appendViewLog(activity.label4, builder, ":");
            logText = builder.append(activity.selectedText).toString();
            logTag = "TEXTVIEW_SEL_4";
        } else {
            // No label matches: label1 takes the colour.
            builder = AppUtils.setTextColorAndCreateBuilder(activity.label1, activity.selectedColor, "T:");
            AppUtils.appendViewLog(activity.label1, builder, ":");
            logText = builder.append(activity.selectedText).toString();
            logTag = "TEXTVIEW_SEL_5";
        }
        Log.i(logTag, logText);
    }
}
