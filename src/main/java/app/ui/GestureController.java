/*
 * Wraps GestureDetector to turn flings into four swipe directions and taps into SwipeListener
 * callbacks. The activity feeds each touch into handleTouch. After detection, the event's action
 * is rewritten according to gestureMode so the caller can pass it on or drop it. In mode 2, action
 * -13 serves as a marker: onSingleTapConfirmed stamps the tap event with it and dispatches it back
 * to the activity, and handleTouch then turns it into ACTION_UP.
 */
package app.ui;

import android.app.Activity;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class GestureController extends GestureDetector.SimpleOnGestureListener

{

    public GestureDetector detector;
    public Activity activity;
    public SwipeListener listener;
    /**
     * Distances are compared in pixels from MotionEvent.getX/getY, and velocities in the pixels
     * per second that GestureDetector reports.
     */
    public int minDistance = 100;
    public int maxFlingDistance = 350;
    public int minVelocity = 100;



    public int gestureMode = 2;
            // 1= Swipe and Swallow others
    // 2= Swipe and Forward others

    public boolean enabled = true;


    public GestureController( Activity activity_, SwipeListener listener_){
        activity = activity_;
        // Gesture detection
        detector = new GestureDetector(activity_,  this);
        listener = listener_;
    }


    /**
     * Nothing happens while enabled is false. Mode 1 cancels every event after detection; mode 2
     * cancels only the events the detector consumed.
     */
    public void handleTouch(MotionEvent event){
        if (!enabled) return; // not ready for event
        boolean detected = detector.onTouchEvent(event);
        boolean usedEvent = detected;


        switch (gestureMode) {
            case 1:
                event.setAction(MotionEvent.ACTION_CANCEL);
                break;

            case  2:
                if (event.getAction() == -13 ){
                    event.setAction(MotionEvent.ACTION_UP);
                }else if (!usedEvent){
                    // Only when touchDownSent is set does an unconsumed event become ACTION_DOWN,
                    // and the flag is then reset.
                    if(touchDownSent){
                        event.setAction(MotionEvent.ACTION_DOWN);
                        touchDownSent = false;
                    }
                }else{
                    event.setAction(MotionEvent.ACTION_CANCEL);
                }
                break;

        }
    }


    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        boolean result = false;

        float xDistance = Math.abs(e1.getX()-e2.getX());
        float yDistance=Math.abs(e1.getY()-e2.getY());

        // A fling longer than maxFlingDistance on either axis is ignored. For example, a 200 px
        // leftward move at 500 px/s is under 350 and over 100, so it reports onSwipe(3). A 400 px
        // move returns false.
        if ( (xDistance > maxFlingDistance) || (yDistance > maxFlingDistance ))  return result;

        float velX = Math.abs(velocityX), velY = Math.abs(velocityY);
        // Horizontal swipes are checked before vertical ones
        if (velX > minVelocity && xDistance > minDistance ) {
            if (e1.getX() > e2.getX()){ // RIGHT TO LEFT
                listener.onSwipe(3);
                result = true;
            }else{ // LEFT TO RIGHT
               listener.onSwipe(4);
                result = true;
            }
        } else if (velY > minVelocity && yDistance > minDistance ) {
            if (e1.getY() > e2.getY()) { // DOWN TO UP
                listener.onSwipe(1);
                result = true;
            }else{ // UP TO DOWN
                listener.onSwipe(2);
                result = true;
            }
        }

        return result;
    }

    /**
     * Read and reset only in mode 2 of handleTouch.
     */
    public boolean touchDownSent = false;

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
       listener.onSingleTap();
        if (gestureMode == 2){
            e.setAction(-13);
            activity.dispatchTouchEvent(e);
        }
        return true;
    }

    @Override
    public boolean onDoubleTap(MotionEvent e) {
        listener.onDoubleTap2();
        return true;
    }

    /**
     * Returning true marks every event of a double tap as consumed, so mode 2 of handleTouch
     * cancels them.
     */
    @Override
    public boolean onDoubleTapEvent(MotionEvent e) {
        return true;
    }

    public interface SwipeListener{
        void onSwipe(int dir);
        void onSingleTap();
        void onDoubleTap2();
    }
}
