/*
 * Seek-bar callback that applies the progress value as a text size in sp to one of Main2Activity's
 * four text views and stores it in that view's size field. The target is chosen by comparing each
 * view's current text with activity.selectedText; a blank selection or no match uses textView1.
 * The start and stop tracking callbacks do nothing.
 */
package app.ui;

import android.util.Log;
import android.widget.SeekBar;

import com.elreto.premium_white.Main2Activity;

public class ProgressTextSizeListener implements SeekBar.OnSeekBarChangeListener {
	
	public final Main2Activity activity;
	public ProgressTextSizeListener(Main2Activity activity) {
		
		this.activity = activity;
	}
	
	@Override
	public void onProgressChanged(SeekBar arg0, int progress, boolean arg2) {
		
		// Only a selection that passes every check here reaches the matching branches; an empty
		// selectedText goes to the final else.
		if (!activity.selectedText.equals(null) && activity.selectedText != null && activity.selectedText != "" && activity.selectedText.length() != 0) {
			
			// The first text view whose text equals selectedText gets resized, and progress is also
			// stored in its paired field.
			if (activity.textView1.getText().toString().equals(activity.selectedText)) {
				
				activity.textView1.setTextSize(progress);
				activity.textView1Size = progress;
				// The numbers in these log tags, 1 to 6, tell which branch ran.
				Log.i("TEXTVIEW_SEL_1", "T:" + activity.textView1.getText() + ":" + activity.selectedText);
				
			} else if (activity.textView2.getText().toString().equals(activity.selectedText)) {
				
				// Example: with selectedText "Hi", textView1 showing "Hello", textView2 showing
				// "Hi" and progress 30, textView2 becomes 30sp and textView2Size becomes 30.
				activity.textView2.setTextSize(progress);
				activity.textView2Size = progress;
				Log.i("TEXTVIEW_SEL_2", "T:" + activity.textView2.getText() + ":" + activity.selectedText);
				
			} else if (activity.textView3.getText().toString().equals(activity.selectedText)) {
				
				activity.textView3.setTextSize(progress);
				activity.textView3Size = progress;
				Log.i("TEXTVIEW_SEL_3", "T:" + activity.textView3.getText() + ":" + activity.selectedText);
				
			} else if (activity.textView4.getText().toString().equals(activity.selectedText)) {
				
				activity.textView4.setTextSize(progress);
				activity.textView4Size = progress;
				Log.i("TEXTVIEW_SEL_4", "T:" + activity.textView4.getText() + ":" + activity.selectedText);
				
			} else {
				
				// With no match this falls back to textView1 and textView1Size, just like a blank
				// selectedText.
				activity.textView1.setTextSize(progress);
				activity.textView1Size = progress;
				Log.i("TEXTVIEW_SEL_5", "T:" + activity.textView1.getText() + ":" + activity.selectedText);
			}
			
		} else {
			
			activity.textView1.setTextSize(progress);
			activity.textView1Size = progress;
			Log.i("TEXTVIEW_SEL_6", "T:" + activity.textView1.getText() + ":" + activity.selectedText);
		}
	}
	
	@Override
	public void onStartTrackingTouch(SeekBar arg0) {
		
	}
	
	@Override
	public void onStopTrackingTouch(SeekBar arg0) {
		
	}
}
