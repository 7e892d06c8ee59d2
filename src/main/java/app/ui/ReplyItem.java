/*
 * Holds one reply row's text and avatar address for ReplyAdapter. It is Serializable, so instances
 * can be put into Intent extras or Bundles.
 */
package app.ui;

import java.io.Serializable;

public class ReplyItem implements Serializable {
    public String reply;
    public String name;
    public String imageUrl;
    public String comment;

    public ReplyItem(String reply, String name, String imageUrl, String type, String comment) {
        this.reply=reply;
        this.name=name;
        this.imageUrl=imageUrl;
        this.comment=comment;
    }
}
