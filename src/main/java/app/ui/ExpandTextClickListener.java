/*
 * Toggles the description text of a RegularPlayVideo screen on each click. While it is GONE the
 * click expands it, turns its web, email, phone and map addresses into links and makes it
 * clickable; otherwise it collapses it. Only the GONE check picks the direction, so collapse has
 * to leave the view GONE for the next click to expand it again.
 */
package app.ui;

import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.util.Linkify;
import android.view.View;

import com.elreto.premium_white.RegularPlayVideo;

public class ExpandTextClickListener implements View.OnClickListener {
   public final RegularPlayVideo.VideoInfoTask owner;

   public ExpandTextClickListener(final RegularPlayVideo.VideoInfoTask owner){
      this.owner = owner;
   }

   @Override
   public void onClick (final View view) {
      if (owner.outer.moreText.getVisibility() == View.GONE) {
         RegularPlayVideo.expand(owner.outer.moreText);
         owner.outer.moreText.setMovementMethod(new ScrollingMovementMethod());
         owner.outer.moreText.setMovementMethod(LinkMovementMethod.getInstance());
         Linkify.addLinks(owner.outer.moreText, Linkify.ALL);
         owner.outer.moreText.setClickable(true);
      } else {
         RegularPlayVideo.collapse(owner.outer.moreText);
      }
   }
}
