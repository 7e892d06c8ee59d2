/*
 * A plain holder that pairs a category's id with its name; both fields are public and mutable, so
 * the getters add no protection.
 */
package app.ui;

/**
 * Holds one category: its workflow id and its name.
 */
public class CategoryItem {

    public String id;
    public String name;

    public CategoryItem(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }
}
