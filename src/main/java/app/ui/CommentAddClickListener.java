/*
 * Click handler for a row's send icon that passes the shared RegularVideoComment to
 * triggerPostReply, so the reply uses whatever row fields CommentTouchListener2 last stored.
 */
package app.ui;

import android.view.View;

import com.elreto.premium_white.RegularVideoComment;

public class CommentAddClickListener implements View.OnClickListener {
	 
	public final CommentTouchListener2 commentHolder;
	public CommentAddClickListener(CommentTouchListener2 commentHolder) {
		
		this.commentHolder = commentHolder;
	}
	
	@Override
	public void onClick(View v) {
        
		RegularVideoComment.triggerPostReply(commentHolder.comment);
	}
}
