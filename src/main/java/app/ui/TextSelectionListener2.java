package app.ui;

import android.util.Log;

import com.elreto.premium_white.Main3Activity;

import app.util.AppUtils;

import yuku.ambilwarna.AmbilWarnaDialog;

/**
 * Colour-picker callback for Main3Activity. It stores the colour, applies it as the text colour
 * (through AppUtils.setTextColorAndCreateBuilder) of the label that matches selectedText, and logs
 * it.
 */
public class TextSelectionListener2 implements AmbilWarnaDialog.OnAmbilWarnaListener {
    public final Main3Activity activity;

    public TextSelectionListener2(Main3Activity activity) {
        this.activity = activity;
    }

    /**
     * Cancel does nothing, so colorValue keeps its previous value.
     */
    @Override
    public void onCancel(AmbilWarnaDialog palette) {}

    // Color picked: keeps the color and sets it on the selected text view.
    @Override
    public void onOk(AmbilWarnaDialog palette, int color) {
        activity.colorValue = color;
        String logText;
        String logTag;
        StringBuilder builder;
        // An empty selectedText is handled first, as TEXTVIEW_SEL_6. Otherwise it would match
        // whichever label happens to be blank.
        if (activity.selectedText.equals(null) || activity.selectedText == null || activity.selectedText == "" || activity.selectedText.length() == 0) {
            builder = AppUtils.setTextColorAndCreateBuilder(activity.label1, activity.colorValue, "T:");
            AppUtils.appendViewLog(activity.label1, builder, ":");
            logText = builder.append(activity.selectedText).toString();
            logTag = "TEXTVIEW_SEL_6";
        }else if (activity.label1.getText().toString().equals(activity.selectedText)) {
            builder = AppUtils.setTextColorAndCreateBuilder(activity.label1, activity.colorValue, "T:");
            AppUtils.appendViewLog(activity.label1, builder, ":");
            logText = builder.append(activity.selectedText).toString();
            logTag = "TEXTVIEW_SEL_1";
        } else if (activity.label2.getText().toString().equals(activity.selectedText)) {
            builder = AppUtils.setTextColorAndCreateBuilder(activity.label2, activity.colorValue, "T:");
            AppUtils.appendViewLog(activity.label2, builder, ":");
            logText = builder.append(activity.selectedText).toString();
            logTag = "TEXTVIEW_SEL_2";
        } else if (activity.label3.getText().toString().equals(activity.selectedText)) {
            builder = AppUtils.setTextColorAndCreateBuilder(activity.label3, activity.colorValue, "T:");
            AppUtils.appendViewLog(activity.label3, builder, ":");
            logText = builder.append(activity.selectedText).toString();
            logTag = "TEXTVIEW_SEL_3";
        }else if (activity.label4.getText().toString().equals(activity.selectedText)) {
            builder = AppUtils.setTextColorAndCreateBuilder(activity.label4, activity.colorValue, "T:");
            AppUtils.appendViewLog(activity.label4, builder, ":");
            logText = builder.append(activity.selectedText).toString();
            logTag = "TEXTVIEW_SEL_4";
        } else {
            // No label matches: colours label1 and logs under TEXTVIEW_SEL_5.
            builder = AppUtils.setTextColorAndCreateBuilder(activity.label1, activity.colorValue, "T:");
            AppUtils.appendViewLog(activity.label1, builder, ":");
            logText = builder.append(activity.selectedText).toString();
            logTag = "TEXTVIEW_SEL_5";
        }
        Log.i(logTag, logText);

    }
}
