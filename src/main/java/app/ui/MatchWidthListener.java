/*
 * Dialog button handler that stretches holder.activity.labelOne to MATCH_PARENT width and sets its
 * background to holder.activity.selectedColor again.
 */
package app.ui;

import android.content.DialogInterface;

public class MatchWidthListener implements DialogInterface.OnClickListener {
	
	public final Main5ColorPickerListener holder;
	public MatchWidthListener(Main5ColorPickerListener holder) {
		
		this.holder = holder;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int arg1) {
		
		// The cast needs labelOne's parent to be a FrameLayout; any other parent type throws
		// ClassCastException here.
		android.widget.FrameLayout.LayoutParams params = (android.widget.FrameLayout.LayoutParams) holder.activity.labelOne.getLayoutParams();
    	params.width = holder.activity.canvasFrame.getWidth(); 
    	params.width = android.widget.FrameLayout.LayoutParams.MATCH_PARENT;
    	holder.activity.labelOne.setLayoutParams(params);		
    	// Reapplies selectedColor as background after the new width is set.
    	holder.activity.labelOne.setBackgroundColor(holder.activity.selectedColor);		
	}

}
