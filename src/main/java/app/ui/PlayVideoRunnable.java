/*
 * Runnable that applies the outer RegularPlayVideo's rating, read when it runs rather than when it
 * was created.
 */
package app.ui;

import com.elreto.premium_white.RegularPlayVideo;

public class PlayVideoRunnable implements Runnable {
    public final RegularPlayVideo.RatingFetchTask owner;

    public PlayVideoRunnable(final RegularPlayVideo.RatingFetchTask owner) {
        this.owner = owner;
    }

    @Override
    public void run () {
        RegularPlayVideo.applyRating(owner.outer, owner.outer.rating);
    }

}
