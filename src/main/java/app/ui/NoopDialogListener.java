/*
 * Dialog button handler whose onClick does nothing; the holder argument is ignored.
 */
package app.ui;

import android.content.DialogInterface;

public class NoopDialogListener implements DialogInterface.OnClickListener {
	
	public NoopDialogListener(Main4MenuItemListener holder) { }
	
	@Override
	public void onClick(DialogInterface dialog, int arg1) {
		
		
	}
}
