/*
 * Watches touches on the comment list and, before the list handles each one, copies details of the
 * row under the finger into the shared RegularVideoComment. These are the row's reply, send and
 * view-replies views, its input box, the comment id and the comment text. It then attaches click
 * listeners to that row which hold this object, so a later click acts on whatever those fields
 * contain at that moment.
 */
package app.ui;

import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elreto.premium_white.R;
import com.elreto.premium_white.RegularVideoComment;

public class CommentTouchListener2 implements RecyclerView.OnItemTouchListener {
    	
    	public final RegularVideoComment comment;
		public CommentTouchListener2(RegularVideoComment comment) {
			
			this.comment = comment;
		}
		
		@Override
		public void onTouchEvent(RecyclerView arg0, MotionEvent arg1) {

			
		}

    	@Override
		public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
    	
    		// This is null when the touch falls outside any row; touchedRow is still overwritten
    		// then, but the other fields keep the previous row's values.
    		comment.touchedRow = rv.findChildViewUnder(e.getX(), e.getY());
		        
		    if (null != comment.touchedRow) {
		    	     	
		         
		        comment.commentIdView = (TextView)comment.touchedRow.findViewById(R.id.replyid);
		        comment.viewRepliesView = (TextView)comment.touchedRow.findViewById(R.id.viewreply);
		        comment.replyButtonView = (TextView)comment.touchedRow.findViewById(R.id.reply);
		        comment.replyInput = (EditText) comment.touchedRow.findViewById(R.id.addCmt);
		        comment.sendIcon = (ImageView)comment.touchedRow.findViewById(R.id.add);		        	  
			   		        
		        // parentCommentId and commentText come from the row's text views, so they match
		        // only what that row displays.
		        comment.parentCommentId = comment.commentIdView.getText().toString();
		        comment.commentTextView = (TextView)comment.touchedRow.findViewById(R.id.subTitle);
		        comment.commentText = comment.commentTextView.getText().toString();
			        
			    // Attached only after the fields are filled, and again on every intercepted event,
			    // replacing the row's earlier listeners.
			    comment.replyButtonView.setOnClickListener(new ToggleVisibilityListener(CommentTouchListener2.this));
		    	comment.sendIcon.setOnClickListener(new CommentAddClickListener(CommentTouchListener2.this));
		    	comment.viewRepliesView.setOnClickListener(new CommentReplyClickListener(CommentTouchListener2.this));    			
		    } 
		        
		    // Returning false never claims the gesture, so scrolling and the row's own clicks
		    // still work.
		    return false;
		}

		@Override
		public void onRequestDisallowInterceptTouchEvent(boolean arg0) {

			
		}
    }
