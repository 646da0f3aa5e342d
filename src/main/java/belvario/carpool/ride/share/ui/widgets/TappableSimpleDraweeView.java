/*
 * Fresco image view that reports single taps through an optional OnTapListener. Every constructor
 * builds a GestureDetector, onTouchEvent feeds it each touch event, and its onSingleTapUp calls
 * the listener when one is set.
 */
package belvario.carpool.ride.share.ui.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;

import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.view.SimpleDraweeView;

public class TappableSimpleDraweeView extends SimpleDraweeView {

    private final GestureDetector gestureDetector;
    /**
     * Null until setTapListener is called, and taps are ignored while it is null.
     */
    private OnTapListener tapListener;

    public TappableSimpleDraweeView(Context context, GenericDraweeHierarchy hierarchy) {
        super(context, hierarchy);
        gestureDetector = createGestureDetector();
    }

    public TappableSimpleDraweeView(Context context) {
        super(context);
        gestureDetector = createGestureDetector();
    }

    public TappableSimpleDraweeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureDetector = createGestureDetector();
    }

    public TappableSimpleDraweeView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        gestureDetector = createGestureDetector();
    }

    public TappableSimpleDraweeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        gestureDetector = createGestureDetector();
    }

    private GestureDetector createGestureDetector() {
        return new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (tapListener != null) {
                    tapListener.onTap();
                }
                // The tap is reported as handled whether or not a listener is set.
                return true;
            }
        });
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every event, including ACTION_DOWN, keeps the whole gesture coming to
        // this view so the detector sees the matching up event; the superclass touch handling is
        // not called.
        gestureDetector.onTouchEvent(event);
        return true;
    }

    public void setTapListener(OnTapListener tapListener) {
        this.tapListener = tapListener;
    }

    public interface OnTapListener {
        void onTap();
    }
}
