/*
 * A ViewPager that is driven by vertical swipes and shows its pages moving vertically. swapXY
 * swaps and rescales touch coordinates before the base pager sees them, so a finger moving up or
 * down looks like a horizontal drag; calling swapXY twice restores the event. Interception records
 * the gesture start in downX, and onTouchEvent compares it with the end in upX to move by one
 * page. ZoomFadeTransformer cancels the pager's own horizontal slide and replaces it with vertical
 * movement and scaling.
 */
package com.elreto.premium_white;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class PagerVerticalView extends ViewPager {

    /**
     * These hold the gesture start and end along the vertical axis, in swapped X units: downX is
     * written on ACTION_DOWN in onInterceptTouchEvent and compared with upX on ACTION_UP in
     * onTouchEvent.
     */
    public float upX = 0;
    public float downX = 0;

    public PagerVerticalView(Context context) {
        super(context);
        // Passing true draws pages from last to first, so a lower-index page sits above the next
        // one while it slides away; OVER_SCROLL_NEVER removes the edge effect at the first and
        // last page.
        setPageTransformer(true, new ZoomFadeTransformer());
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    public PagerVerticalView(Context context, AttributeSet att) {
        super(context, att);
        setPageTransformer(true, new ZoomFadeTransformer());
        setOverScrollMode(View.OVER_SCROLL_NEVER);
    }

    // Swaps the X and Y coordinates (scaled to the view size) so vertical swipes drive the horizontal pager
    public final MotionEvent swapXY(MotionEvent swappedEvent) {
        // The event is changed in place and the same object is returned. On a 1000 by 2000 view, a
        // touch at (100, 1200) becomes (600, 200), and a second call maps it back to (100, 1200).
        float width = getWidth();
        float height = getHeight();

        float swappedX = (swappedEvent.getY() / height) * width;
        float swappedY = (swappedEvent.getX() / width) * height;

        swappedEvent.setLocation(swappedX, swappedY);
        return swappedEvent;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The base pager decides interception on the swapped event, and the second swapXY call
        // below undoes the swap so the event continues with its original coordinates.
        boolean intercepted = super.onInterceptTouchEvent(swapXY(event));

        int action = event.getAction() & MotionEvent.ACTION_MASK;
        if (action == MotionEvent.ACTION_DOWN) {
            // After the swap, getX holds the scaled original Y, so downX
            // is the vertical start of the gesture.
            downX = event.getX();
        }
        swapXY(event);
        return intercepted;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {


        if (this.getAdapter() != null) {
            if (this.getCurrentItem() < 0 && this.getCurrentItem() >= this.getAdapter().getCount()) {
                upX = 0;
                swapXY(ev);
                swapXY(ev);
                return super.onTouchEvent(ev);
            }
            // This swap and the two at the end make three, an odd count, so super.onTouchEvent
            // receives the swapped event; the early returns below leave it swapped once.
            swapXY(ev);

            int action = ev.getAction() & MotionEvent.ACTION_MASK;
            // upX is the scaled vertical end point.
            if (action == MotionEvent.ACTION_UP) {

                upX = ev.getX();

                // Example: downX 600 and upX 200 mean the finger moved up by 400 scaled units, so
                // the second branch shows the next page. Moves of 1 unit or less, or moves past
                // the first or last page, fall through to the base pager.
                if (downX < upX && upX - downX > 1 && this.getCurrentItem() > 0) {
                    Log.i("VerticalViewPager", "down " + downX + " : " + upX + " : " + (upX - downX));
                    this.setCurrentItem(this.getCurrentItem() - 1, true);
                    // Returning true consumes this ACTION_UP, so the base pager never sees it.
                    return true;
                } else if (downX > upX && downX - upX > 1 && this.getCurrentItem() < this.getAdapter().getCount() - 1) {
                    Log.i("VerticalViewPager", "up " + downX + " : " + upX + " : " + (downX - upX));
                    upX = 0;
                    this.setCurrentItem(this.getCurrentItem() + 1, true);
                    return true;
                }
            }
            swapXY(ev);
            swapXY(ev);
            return super.onTouchEvent(ev);
        }
        // Without an adapter, no touch is handled.
        return false;

    }

    // Slides pages vertically and slightly scales down the incoming page
    public class ZoomFadeTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            // position is the page's offset from the centered page, in page widths; below -1 or
            // above 1 the page is off screen and hidden.
            if (position < -1) {
                page.setAlpha(0.0f);
            } else if (position <= 0) {
                page.setAlpha(1.0f);
                // From -1 to 0, translationX cancels the pager's horizontal shift and translationY
                // moves the page up by the same fraction of its height; at -0.5 it sits half a
                // page up at full size.
                page.setTranslationX(page.getWidth() * -position);
                page.setTranslationY(page.getHeight() * position);
                page.setScaleX(1.0f);
                page.setScaleY(1.0f);
            } else if (position <= 1) {
                page.setAlpha(1.0f);
                // From 0 to 1, the incoming page also stays horizontally in place and is scaled
                // from 1 toward 0.95; at 0.5 the scale is 0.95 + 0.5 * 0.05 = 0.975.
                page.setTranslationX(page.getWidth() * -position);
                float scale = 0.95f + (1 - Math.abs(position)) * (1 - 0.95f);
                page.setScaleX(scale);
                page.setScaleY(scale);
            } else {
                page.setAlpha(0.0f);
            }
        }
    }
}
