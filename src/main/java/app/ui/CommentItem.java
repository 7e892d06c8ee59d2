/*
 * All six values are plain strings, including likeCount and replyCount; CommentAdapter parses
 * replyCount as an integer when it binds a card.
 */
package app.ui;

/* Holds the data shown on one comment card */

public class CommentItem {

    public String resId,name, comment, imageUrl, likeCount,replyCount;

    public CommentItem(String resId,String name, String comment, String imageUrl, String likeCount,String replyCount){
        this.resId=resId;
        this.name=name;
        this.comment=comment;
        this.imageUrl=imageUrl;
        this.likeCount=likeCount;
        this.replyCount=replyCount;
    }
}
