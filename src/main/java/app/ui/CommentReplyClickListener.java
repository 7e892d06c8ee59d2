/*
 * Click handler for a row's view-replies text that calls loadReplies on the RegularVideoComment
 * shared with CommentTouchListener2.
 */
package app.ui;

import android.view.View;

public class CommentReplyClickListener implements View.OnClickListener {
	 
	public final CommentTouchListener2 commentHolder;
	public CommentReplyClickListener(CommentTouchListener2 commentHolder) {
		
		this.commentHolder = commentHolder;
	}
	
	@Override
	public void onClick(View v) {
        
		commentHolder.comment.loadReplies();
	}
}
