/*
 * Stores in RegularBlogReply.touchedRow the reply row under each touch, before the list handles
 * the event; the other two touch callbacks do nothing.
 */
package app.ui;

import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.elreto.premium_white.RegularBlogReply;

public class ReplyTouchListener implements RecyclerView.OnItemTouchListener {

	public final RegularBlogReply reply;
	public ReplyTouchListener(RegularBlogReply reply) {
		
		this.reply = reply;
	}
	
	@Override
	public void onTouchEvent(RecyclerView arg0, MotionEvent arg1) {

		
	}

	@Override
	public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
	
		// touchedRow is overwritten on every call, null included.
		reply.touchedRow = rv.findChildViewUnder(e.getX(), e.getY());
	        
	    if (null != reply.touchedRow) {
	    	     	
	        rv.getChildAdapterPosition(reply.touchedRow);
	    } 
	        
	    // Returning false leaves every gesture to the list, so scrolling and row clicks are not
	    // blocked.
	    return false;
	}

	@Override
	public void onRequestDisallowInterceptTouchEvent(boolean arg0) {

		
	}
}
