// Stand-in for Google Maps (no Play services or map tiles here): the map view, a plain FrameLayout.
package com.google.android.gms.maps;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.Marker;

import java.util.List;

/**
 * It draws the map's markers over a plain background at their projected positions and passes taps, long presses
 * and drags to its GoogleMap.
 */
public class MapView extends FrameLayout {
    private final GoogleMap map = new GoogleMap(this);
    private final Paint markerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private GestureDetector gestures;

    public MapView(Context context) {
        super(context);
        init();
    }

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MapView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        setWillNotDraw(false);
        setBackgroundColor(Color.rgb(0xE8, 0xE6, 0xE0));
        markerPaint.setColor(Color.rgb(0xD3, 0x2F, 0x2F));
        // Only taps, long presses and one-finger drags are handled: no pinch or double-tap zoom,
        // rotation, tilt or fling, unlike Google Maps.
        gestures = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                map.onTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                map.onLongPress(e.getX(), e.getY());
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                map.onScroll(dx, dy);
                return true;
            }
        });
    }

    /** Hands the map to the callback on the main looper. */
    public void getMapAsync(final OnMapReadyCallback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onMapReady(map);
            }
        });
    }

    /**
     * These lifecycle calls do nothing here, while Google Maps' MapView needs them forwarded,
     * onCreate first, to create, show and release the map.
     */
    public void onCreate(Bundle savedInstanceState) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onLowMemory() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    private Drawable icon(Marker marker) {
        BitmapDescriptor d = marker.getIcon();
        if (d == null) return null;
        if (d.getResourceId() != 0) {
            try {
                return getResources().getDrawable(d.getResourceId());
            } catch (RuntimeException e) {
                return null;
            }
        }
        // Only resource-backed icons are drawn; any other descriptor, like a null one, gets a
        // plain red circle rather than the descriptor's image or the default pin.
        return null;
    }

    private int[] markerBox(Marker marker, Drawable icon) {
        Point p = map.getProjection().toScreenLocation(marker.getPosition());
        float dp = getResources().getDisplayMetrics().density;
        int w = icon != null && icon.getIntrinsicWidth() > 0 ? icon.getIntrinsicWidth() : (int) (24 * dp);
        int h = icon != null && icon.getIntrinsicHeight() > 0 ? icon.getIntrinsicHeight() : (int) (24 * dp);
        int left = (int) (p.x - marker.getAnchorU() * w);
        int top = (int) (p.y - marker.getAnchorV() * h);
        return new int[]{left, top, left + w, top + h};
    }

    /** The topmost visible marker whose icon covers the pixel, or null. */
    Marker markerAt(float x, float y) {
        List<Marker> markers = map.getMarkers();
        for (int i = markers.size() - 1; i >= 0; i--) {
            Marker m = markers.get(i);
            int[] b = markerBox(m, icon(m));
            if (x >= b[0] && x <= b[2] && y >= b[1] && y <= b[3]) return m;
        }
        return null;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (Marker m : map.getMarkers()) {
            Drawable icon = icon(m);
            int[] b = markerBox(m, icon);
            if (icon != null) {
                icon.setBounds(b[0], b[1], b[2], b[3]);
                icon.draw(canvas);
            } else {
                canvas.drawCircle((b[0] + b[2]) / 2f, (b[1] + b[3]) / 2f, (b[2] - b[0]) / 3f, markerPaint);
            }
        }
    }
}
