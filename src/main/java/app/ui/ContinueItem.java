/*
 * Plain public-field holder for one related-video row. Every value is kept as the display string
 * it was given, with no parsing.
 */
package app.ui;

/**
 * One related video under the player, shown by ContinueCardAdapter. The row's hidden texts
 * (videoCon, likes, dislikes, description) are what VideoTouchListener passes to the next player.
 */
public class ContinueItem {

    /**
     * The constructor takes its arguments in this field order, which differs from VideoItem's. All
     * nine are Strings, so swapping two still compiles without notice.
     */
    public String views;
    public String thumbnailUrl;
    public String title;
    public String details;
    public String videoCon;
    public String duration;
    public String likes;
    public String dislikes;
    public String description;

    /**
     * views is the shortened count with " Views", details the line under the title, videoCon the
     * YouTube id and duration the upload date shown on the thumbnail.
     */
    public ContinueItem(String views, String thumbnailUrl, String title, String details, String videoCon, String duration, String likes, String dislikes, String description) {
        this.views = views;
        this.thumbnailUrl = thumbnailUrl;
        this.title = title;
        this.details = details;
        this.videoCon = videoCon;
        this.duration = duration;
        this.likes = likes;
        this.dislikes = dislikes;
        this.description = description;
    }
}
