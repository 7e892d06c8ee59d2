/*
 * A plain holder for a favourite's title, image URL and description; the constructor takes the
 * image URL first.
 */
package app.ui;

public class FavouriteItem{

    public String title;
    public String imageUrl;
    public String description;

    public FavouriteItem(String imageUrl, String title, String description) {
        this.title = title;
        this.imageUrl = imageUrl;
        this.description = description;
    }
}
