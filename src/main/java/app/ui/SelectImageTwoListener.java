/*
 * Click handler that marks the second crop image as active. It clears cropImage1's background,
 * highlights cropImage2 and sets activeTarget to "image2", which SaveImageClickListener reads to
 * choose what to save.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.elreto.premium_white.Main3Activity;
import com.elreto.premium_white.R;

public class SelectImageTwoListener implements View.OnClickListener {
	
	public final Main3Activity activity;
	public SelectImageTwoListener(Main3Activity activity) {
		
		this.activity = activity;
	}

    @Override
    public void onClick(View v) {
    	
    	Drawable draw2 = activity.getResources().getDrawable(R.drawable.backgroundhightlight);
    	activity.cropImage1.setBackground(null);
    	activity.cropImage2.setBackground(draw2);
    	activity.activeTarget = "image2";    	
    }    
}
