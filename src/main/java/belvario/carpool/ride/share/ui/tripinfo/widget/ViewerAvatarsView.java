/*
 * Shows trip viewers as a row of avatar items, stepped leftward from the right edge. setViewers
 * rebuilds the children from a list. onMeasure sizes each visible child to the exact size in its
 * layout params and keeps the widest span of child width plus offset. onLayout then shifts child n
 * left by n times the item margin. The background drawable and the margin are both loaded on first
 * use and cached.
 */
package belvario.carpool.ride.share.ui.tripinfo.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.tripinfo.model.TripViewer;
import belvario.carpool.ride.share.util.AvatarBinder;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ViewerAvatarsView extends ViewGroup {

    /**
     * One drawable instance, loaded on first use and passed to every avatar's AvatarBinder call.
     */
    private Drawable avatarBackground;
    /**
     * 0 means not loaded yet, so a resource that resolves to 0 pixels is read again on every call.
     */
    private int childMargin;

    public ViewerAvatarsView(Context context) {
        super(context);
    }

    public ViewerAvatarsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewerAvatarsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @SuppressLint("NewApi")
    public ViewerAvatarsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    private void addAvatar(TripViewer viewer) {
        // Inflated against this view so it gets matching layout params, but not attached; addView
        // at the end attaches it.
        View avatarItem = LayoutInflater.from(getContext())
                .inflate(R.layout.viewer_avatar_view_item, ViewerAvatarsView.this, false);
        SimpleDraweeView avatarDraweeView = (SimpleDraweeView) avatarItem.findViewById(R.id.viewer_avatar_icon);
        AvatarBinder.setAvatar(avatarDraweeView, getResources(), viewer.getGender(), getAvatarBg());
        avatarDraweeView.setImageURI(viewer.getAvatarUrl());
        addView(avatarItem);
    }

    private Drawable getAvatarBg() {
        if (avatarBackground == null) {
            avatarBackground = ContextCompat.getDrawable(getContext(), R.drawable.viewer_avatar_background);
        }
        return avatarBackground;
    }

    private int getChildMargin() {
        if (childMargin == 0) {
            childMargin = getResources().getDimensionPixelSize(R.dimen.viewer_avatar_item_margin);
        }
        return childMargin;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int childIndex = 0; childIndex < getChildCount(); childIndex++) {
            View child = getChildAt(childIndex);
            if (child.getVisibility() != GONE) {
                // The offset uses the child index, GONE children included. With margin 20, width
                // 40 and a view width of 200, child 0 spans 160..200, child 1 spans 140..180 and
                // child 2 spans 120..160.
                int offset = getChildMargin() * childIndex;
                int right = r - l;
                child.layout(right - child.getMeasuredWidth() - offset, 0, right - offset,
                        child.getMeasuredHeight());
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int resultWidth = 0;
        int resultHeight = 0;

        for (int childIndex = 0; childIndex < getChildCount(); childIndex++) {
            View child = getChildAt(childIndex);
            if (child.getVisibility() != GONE) {
                ViewGroup.LayoutParams layoutParams = child.getLayoutParams();
                // Each child gets an exact spec from its own layout params, and the specs this
                // view receives are not consulted.
                int widthSpec = MeasureSpec.makeMeasureSpec(layoutParams.width, MeasureSpec.EXACTLY);
                int heightSpec = MeasureSpec.makeMeasureSpec(layoutParams.height, MeasureSpec.EXACTLY);
                child.measure(widthSpec, heightSpec);
                // The height comes from the last visible child measured, not the tallest one.
                resultHeight = child.getMeasuredHeight();
                int offset = getChildMargin() * childIndex;
                // For three visible 40-pixel children with a margin of 20, the spans are 40, 60
                // and 80, so the measured width is 80.
                resultWidth = Math.max(resultWidth, child.getMeasuredWidth() + offset);
            }
        }

        setMeasuredDimension(resultWidth, resultHeight);
    }

    public void setViewers(List<TripViewer> viewers) {
        // Clears the old avatars, so each call replaces the row instead of adding to it.
        removeAllViews();
        for (int viewerIndex = 0; viewerIndex < viewers.size(); viewerIndex++) {
            // The last viewer becomes child 0 at the right edge. The first viewer is added last,
            // so it sits furthest left and, under the default child drawing order, is drawn above
            // the others.
            addAvatar(viewers.get(viewers.size() - viewerIndex - 1) /* invert order */);
        }
    }
}
