/*
 * Plain data holder for one blog card: image URL, title, description, and like and comment counts
 * as strings. The constructor stores five of its seven arguments, and postId and date are not
 * kept.
 */
package app.ui;

public class BlogItem {



    public String imageUrl;
    public String description;
    public String likes;
    public String comments;
    public String title;


    public BlogItem(String postId, String imageUrl, String title, String description, String likes, String comments, String date)
    {


        this.imageUrl = imageUrl;
        this.description = description;
        this.likes = likes;
        this.comments = comments;
        this.title= title;

    }


}
