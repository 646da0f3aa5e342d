/*
 * Shows a row of overlapping viewer avatars aligned to the right edge. setViewers clears the
 * children and inflates one avatar item per viewer in reverse order, giving each a name-based
 * placeholder and the avatar image. onMeasure measures each visible child at its exact layout size
 * and makes the group wide enough for the child shifted furthest left. onLayout then places child
 * i with its right edge i margins to the left of the group's right edge.
 */
package belvario.carpool.ride.share.ui.tripinfo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.util.AvatarBinder;
import belvario.carpool.ride.share.ui.tripinfo.model.ViewerItem;

import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class ViewerAvatarsView extends ViewGroup {

    /**
     * Loaded lazily by getAvatarBg, then the same Drawable instance is passed to the placeholder
     * of every avatar.
     */
    private Drawable avatarBackground;
    /**
     * Pixel step between neighbouring avatars. 0 means not yet read, so a dimension that is really
     * 0 is read again on every call.
     */
    private int itemMargin;

    public ViewerAvatarsView(Context context) {
        super(context);
    }

    public ViewerAvatarsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ViewerAvatarsView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public ViewerAvatarsView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Inflates without attaching (attachToRoot false), so addView adds the item exactly once and
     * keeps the item's own layout params, which onMeasure reads.
     */
    private void addViewer(ViewerItem viewerItem) {
        final LayoutInflater layoutInflater = LayoutInflater.from(getContext());

        final View avatarView = layoutInflater.inflate(R.layout.viewer_avatar_view_item, this, false);

        final SimpleDraweeView avatarIcon = (SimpleDraweeView) avatarView.findViewById(R.id.viewer_avatar_icon);
        AvatarBinder.bindPlaceholder(avatarIcon, getResources(), viewerItem.getName(), getAvatarBg());
        avatarIcon.setImageURI(viewerItem.getAvatarUri());

        addView(avatarView);
    }

    private int getChildMargin() {
        if (itemMargin == 0) {
            itemMargin = getResources().getDimensionPixelSize(R.dimen.viewer_avatar_item_margin);
        }
        return itemMargin;
    }

    public Drawable getAvatarBg() {
        if (avatarBackground == null) {
            avatarBackground = ContextCompat.getDrawable(getContext(), R.drawable.viewer_avatar_background);
        }
        return avatarBackground;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);

            if (child.getVisibility() == GONE)
                continue;

            // Example: measured width 88 and margin 24 give right edges 88, 64 and 40; items 40
            // wide then span 48–88, 24–64 and 0–40, each overlapping its neighbour by 16. GONE
            // children still use up their index, which leaves a gap.
            final int x = (r - l) - (i * getChildMargin());

            child.layout(x - child.getMeasuredWidth(), 0, x, child.getMeasuredHeight());
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, final int heightMeasureSpec) {
        int w = 0;
        int h = 0;

        for (int i = 0; i < getChildCount(); i++) {
            final View child = getChildAt(i);

            if (child.getVisibility() == GONE)
                continue;

            final LayoutParams childLp = child.getLayoutParams();

            int wSpec = MeasureSpec.makeMeasureSpec(childLp.width, MeasureSpec.EXACTLY);
            int hSpec = MeasureSpec.makeMeasureSpec(childLp.height, MeasureSpec.EXACTLY);

            child.measure(wSpec, hSpec);

            // Height ends up as the last visible child's height, not the tallest one.
            h = child.getMeasuredHeight();
            // Width is the furthest extent: three 40-px children with margin 24 give max(40, 64,
            // 88) = 88.
            w = Math.max(w, i * getChildMargin() + child.getMeasuredWidth());
        }

        setMeasuredDimension(w, h);
    }

    /**
     * Children are rebuilt from scratch on each call. An empty list leaves no children and a
     * measured size of 0x0.
     */
    public void setViewers(List<ViewerItem> viewers) {
        removeAllViews();

        // Reversing makes the last viewer child 0, placed rightmost and drawn first. The first
        // viewer becomes the last child, placed leftmost and drawn over the others.
        for (int i = 0; i < viewers.size(); i++) {
            // added from the end of the list
            addViewer(viewers.get(viewers.size() - i - 1));
        }
    }
}
