/*
 * Click handler that marks the first crop image as active. It gives cropImage1 the highlight
 * background, clears cropImage2's background and sets activeTarget to "image1", which
 * SaveImageClickListener reads to choose what to save.
 */
package app.ui;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.elreto.premium_white.Main3Activity;
import com.elreto.premium_white.R;

public class SelectImageOneListener implements View.OnClickListener {
	
	public final Main3Activity activity;
	public SelectImageOneListener(Main3Activity activity) {
		
		this.activity = activity;
	}


    @Override
    public void onClick(View v) {
    	
    	Drawable draw1 = activity.getResources().getDrawable(R.drawable.backgroundhightlight);
    	activity.cropImage1.setBackground(draw1);
    	activity.cropImage2.setBackground(null);
    	activity.activeTarget = "image1";    	
    }  
    
}
