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
    	
    		// Overwritten on every call; when null, the lookups are skipped and the other comment
    		// fields keep their old values.
    		comment.placeholderView = rv.findChildViewUnder(e.getX(), e.getY());
		        
		    if (null != comment.placeholderView) {
		    	     	
		         
		        // These casts assume the row has these ids and view types; a missing id yields
		        // null, and reading its text below throws.
		        comment.titleText = (TextView)comment.placeholderView.findViewById(R.id.replyid);
		        comment.likeCountText = (TextView)comment.placeholderView.findViewById(R.id.viewreply);
		        comment.descriptionText = (TextView)comment.placeholderView.findViewById(R.id.reply);
		        comment.topBar = (EditText) comment.placeholderView.findViewById(R.id.addCmt);
		        comment.bottomBar = (ImageView)comment.placeholderView.findViewById(R.id.add);		        	  
			   		        
		        // parentCommentId and threadId come from the row's text views, so they match
		        // only what that row displays.
		        comment.parentCommentId = comment.titleText.getText().toString();
		        comment.dislikeCountText = (TextView)comment.placeholderView.findViewById(R.id.subTitle);
		        comment.threadId = comment.dislikeCountText.getText().toString();
			        
			    // Fresh listeners are attached on each touch; each acts through this listener's
			    // shared comment fields.
			    comment.descriptionText.setOnClickListener(new ToggleVisibilityListener(CommentTouchListener2.this));
		    	comment.bottomBar.setOnClickListener(new CommentAddClickListener(CommentTouchListener2.this));
		    	comment.likeCountText.setOnClickListener(new CommentReplyClickListener(CommentTouchListener2.this));    			
		    } 
		        
		    return false;
		}

		@Override
		public void onRequestDisallowInterceptTouchEvent(boolean arg0) {

			
		}
    }
