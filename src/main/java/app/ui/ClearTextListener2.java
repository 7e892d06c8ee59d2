/*
 * Dialog button handler that resets holder.activity.label1 to a blank state: empty text,
 * transparent background, dark gray 20sp text and no rotation. It is then set to GONE, so it also
 * stops taking layout space.
 */
package app.ui;

import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;

public class ClearTextListener2 implements android.content.DialogInterface.OnClickListener {
	
	public final Main4MenuItemListener holder;
	public ClearTextListener2(Main4MenuItemListener holder) {
		
		this.holder = holder;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int arg1) {
		
		holder.activity.label1.setText("");
		holder.activity.label1.setBackgroundColor(Color.TRANSPARENT); //Toggle
		holder.activity.label1.setTextColor(Color.DKGRAY);
		holder.activity.label1.setTextSize(20);								
		holder.activity.label1.setRotation(0);
		holder.activity.label1.setVisibility(View.GONE);    	
	}
}
