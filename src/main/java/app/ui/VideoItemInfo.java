/*
 * Holds one video's display strings as public mutable fields.
 */
package app.ui;

public class VideoItemInfo {

    public String title;
    public String imageUrl;
    public String videoUrl;
    public String date;
    public String likes;
    public String dislikes;

    /**
     * Arguments arrive with dislikes before likes, the reverse of the field order.
     */
    public VideoItemInfo(String title, String imageUrl, String videoUrl, String date, String dislikes, String likes) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.videoUrl = videoUrl;
        this.date = date;
        this.likes = likes;
        this.dislikes = dislikes;
    }
}
