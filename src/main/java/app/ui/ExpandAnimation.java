/*
 * Animation that grows a view's layout height linearly from zero toward a target, then lets the
 * view size to its content.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.Transformation;

public final class ExpandAnimation extends Animation {
    public final View target;
    public final int targetHeight;

    public ExpandAnimation(final View v, final int targetHeight) {
        this.target = v;
        this.targetHeight = targetHeight;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t) {
        // Height is (int)(targetHeight * t), so 300 at t = 0.5 gives 150. The last frame switches
        // to WRAP_CONTENT, so the final size follows the content rather than the target.
        target.getLayoutParams().height = interpolatedTime == 1 ? ViewGroup.LayoutParams.WRAP_CONTENT : (int) (targetHeight * interpolatedTime);
        target.requestLayout();
    }

    /**
     * Returning true tells the framework the view's bounds change during the animation.
     */
    @Override
    public boolean willChangeBounds() {
        return true;
    }

}
