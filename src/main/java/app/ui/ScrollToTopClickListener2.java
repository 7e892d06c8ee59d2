/*
 * Click handler that scrolls the reply list so its first item sits flush with the top; the cast
 * requires the list to use a LinearLayoutManager.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.elreto.premium_white.RegularBlogReply;

public class ScrollToTopClickListener2 implements View.OnClickListener {
	 
	public final RegularBlogReply reply;
	public ScrollToTopClickListener2(RegularBlogReply reply) {
		
		this.reply = reply;
	}
	
	@Override
	public void onClick(View v) {
		
		((LinearLayoutManager)(RegularBlogReply.getRecyclerView(reply)
		                                       .getLayoutManager())).scrollToPositionWithOffset(0,0);		
	}
}
