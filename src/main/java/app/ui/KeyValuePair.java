/*
 * Mutable holder for one name and its value, both public strings.
 */
package app.ui;

public class KeyValuePair {

    public String name;
    public String value;
}
