/*
 * Toggles the video screen's extra description text. When hidden, it is expanded and its links are
 * made clickable; otherwise it is collapsed, both through RegularPlayVideo's expand and collapse
 * methods.
 */
package app.ui;

import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.util.Linkify;
import android.view.View;

import com.elreto.premium_white.RegularPlayVideo;

public class ExpandCollapseListener implements View.OnClickListener {
    public final RegularPlayVideo video;

    public ExpandCollapseListener(RegularPlayVideo video) {
        this.video = video;
    }

    @Override
    public void onClick(View view) {
        // Only GONE counts as collapsed; an INVISIBLE view takes the collapse path.
        if (video.moreText.getVisibility() == View.GONE) {
            video.expand(video.moreText);
            video.moreText.setMovementMethod(new ScrollingMovementMethod());
            // A TextView holds one movement method, so this one takes effect. It extends
            // ScrollingMovementMethod and also lets Linkify's links be tapped.
            video.moreText.setMovementMethod(LinkMovementMethod.getInstance());
            Linkify.addLinks(video.moreText, Linkify.ALL);
            video.moreText.setClickable(true);

        } else {
            video.collapse(video.moreText);
        }
    }

}
