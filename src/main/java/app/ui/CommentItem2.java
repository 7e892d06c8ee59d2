/*
 * Plain record for one comment row, with four public, mutable strings that CommentAdapter3 reads
 * by field name and that are not checked for null.
 */
package app.ui;

public class CommentItem2 {
    public String name;
    public String reply;
    public String imageUrl;
    public String comment;

    public CommentItem2(String name, String reply, String imageUrl, String comment) { //constructor for variables
        this.name = name;
        this.reply = reply;
        this.imageUrl = imageUrl;
        this.comment = comment;
    }
}
