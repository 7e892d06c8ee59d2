/*
 * Animation that shrinks a view's layout height linearly over interpolated time from a starting
 * height, then removes the view from layout.
 */
package app.ui;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class CollapseAnimation extends Animation {
    public final View target;
    public final int initialHeight;

    public CollapseAnimation(final View v, final int initialHeight) {
        this.target = v;
        this.initialHeight = initialHeight;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // On the final frame the view is set GONE instead of being given height 0. Otherwise
        // height = initialHeight - (int)(initialHeight * t), so 200 at t = 0.25 gives 200 - 50 =
        // 150.
        if (interpolatedTime == 1) {
            target.setVisibility(View.GONE);
        } else {
            target.getLayoutParams().height = initialHeight - (int) (initialHeight * interpolatedTime);
            target.requestLayout();
        }
    }

    /**
     * Returning true tells the framework the view's bounds change during the animation.
     */
    @Override
    public boolean willChangeBounds() {
        return true;
    }

}
