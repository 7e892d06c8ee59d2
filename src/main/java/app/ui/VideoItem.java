/*
 * Public-field holder for one home-strip video card; every value is a display string.
 */
package app.ui;

/**
 * Holds one video card of the home strips (RecentItemsAdapter and RecentAdapter).
 */
public class VideoItem {

    public String duration;
    public String title;
    public String thumbnailUrl;
    public String videoUrl;
    public String description;
    public String likes;
    public String dislikes;
    public String views;

    /**
     * The argument order starts with duration and ends with views, unlike ContinueItem and
     * VideoItem2. All eight are Strings, so a swap still compiles without notice.
     */
    public VideoItem(String duration, String title, String thumbnailUrl, String videoUrl, String description, String likes, String dislikes, String views) {
        this.duration = duration;
        this.title = title;
        this.thumbnailUrl = thumbnailUrl;
        this.videoUrl = videoUrl;
        this.description = description;
        this.likes = likes;
        this.dislikes = dislikes;
        this.views = views;
    }
}
