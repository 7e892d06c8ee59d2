/*
 * Colour-picker callback for Main2Activity. OK stores the colour and recolours one of four text
 * views, while cancel leaves everything unchanged. The target view is found by matching its text
 * against the selection, and one log line records which case applied.
 */
package app.ui;

import android.util.Log;

import app.util.AppUtils;

import com.elreto.premium_white.Main2Activity;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Stores the picked colour and applies it as the text colour (through
 * AppUtils.setTextColorAndCreateBuilder) of the text view that holds the current selection, then
 * logs it.
 */
public class TextSelectionListener implements AmbilWarnaDialog.OnAmbilWarnaListener  {
    private final Main2Activity activity;

    public TextSelectionListener(Main2Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onCancel(AmbilWarnaDialog dialog) {

    }

    @Override
    public void onOk(AmbilWarnaDialog dialog, int color) {
        // Set first, so each setTextColorAndCreateBuilder call below receives the newly picked
        // colour.
        activity.paletteColor = color;

        String logMessage;
        String logTag;
        StringBuilder builder;

        // Views are compared in order from textView1 to textView4, and the first whose text equals
        // the selection exactly gets the colour. Duplicate texts therefore resolve to the
        // lowest-numbered view.
        if (!activity.selectedText.equals(null) && activity.selectedText != null && activity.selectedText != "" && activity.selectedText.length() != 0) {
            if (activity.textView1.getText().toString().equals(activity.selectedText)) {
                builder = AppUtils.setTextColorAndCreateBuilder(activity.textView1, activity.paletteColor, "T:");
                AppUtils.appendViewLog(activity.textView1, builder, ":");
                // The log message is the builder returned for the "T:" prefix, extended by
                // appendViewLog with ":", and finally with the selection.
                logMessage = builder.append(activity.selectedText).toString();
                logTag = "TEXTVIEW_SEL_1";
            } else if (activity.textView2.getText().toString().equals(activity.selectedText)) {
                builder = AppUtils.setTextColorAndCreateBuilder(activity.textView2, activity.paletteColor, "T:");
                AppUtils.appendViewLog(activity.textView2, builder, ":");
                logMessage = builder.append(activity.selectedText).toString();
                logTag = "TEXTVIEW_SEL_2";
            } else if (activity.textView3.getText().toString().equals(activity.selectedText)) {
                builder = AppUtils.setTextColorAndCreateBuilder(activity.textView3, activity.paletteColor, "T:");
                AppUtils.appendViewLog(activity.textView3, builder, ":");
                logMessage = builder.append(activity.selectedText).toString();
                logTag = "TEXTVIEW_SEL_3";
            } else if (activity.textView4.getText().toString().equals(activity.selectedText)) {
                builder = AppUtils.setTextColorAndCreateBuilder(activity.textView4, activity.paletteColor, "T:");
                AppUtils.appendViewLog(activity.textView4, builder, ":");
                logMessage = builder.append(activity.selectedText).toString();
                logTag = "TEXTVIEW_SEL_4";
            } else {
                // No view holds the selected text, so textView1 is recoloured and the tag
                // TEXTVIEW_SEL_5 marks this fallback.
                builder = AppUtils.setTextColorAndCreateBuilder(activity.textView1, activity.paletteColor, "T:");
                AppUtils.appendViewLog(activity.textView1, builder, ":");
                logMessage = builder.append(activity.selectedText).toString();
                logTag = "TEXTVIEW_SEL_5";
            }
        } else {
            // Reached for an empty selection. textView1 is recoloured, and TEXTVIEW_SEL_6 tells
            // this case apart from the no-match case.
            builder = AppUtils.setTextColorAndCreateBuilder(activity.textView1, activity.paletteColor, "T:");
            AppUtils.appendViewLog(activity.textView1, builder, ":");
            logMessage = builder.append(activity.selectedText).toString();
            logTag = "TEXTVIEW_SEL_6";
        }

        // Each OK press logs exactly one tag, from TEXTVIEW_SEL_1 to TEXTVIEW_SEL_6, naming the
        // branch taken.
        Log.i(logTag, logMessage);
    }
}
