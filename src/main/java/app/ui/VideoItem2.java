/*
 * Holder for one VideoListAdapter row; shortDescription carries the line under the title, which
 * VideoResponseCallback fills with the combined likes and views text.
 */
package app.ui;

/**
 * Holds one row of VideoListAdapter (RegularAllVideo and RegularSubCategory).
 */
public class VideoItem2 {

    public String title;
    public String shortDescription;
    public String coverImage;
    public String videoUrl;
    public String description;
    public String likes;
    public String disLikes;
    public String views;

    /**
     * All eight arguments are Strings and must follow this order; VideoResponseCallback passes the
     * title first and the plain views text last.
     */
    public VideoItem2(String title, String shortDescription, String coverImage, String videoUrl, String description, String likes, String disLikes, String views) {
        this.title = title;
        this.shortDescription = shortDescription;
        this.coverImage = coverImage;
        this.videoUrl = videoUrl;
        this.description = description;
        this.likes = likes;
        this.disLikes = disLikes;
        this.views = views;
    }
}
