/*
 * Draws up to three trip tag icons in a row, right-aligned inside the view's padding. setTags
 * copies the list and requests a new layout. onMeasure sizes the view to the icons it will show.
 * onDraw loads each icon drawable, sets its enabled state and paints it at its offset.
 */
package belvario.carpool.ride.share.ui.trips;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.ui.tripinfo.model.TripTag;

import java.util.ArrayList;
import java.util.List;

public class TripTagsIconView extends View {

    /**
     * Own copy of the caller's tags; tags past the third are kept but never drawn.
     */
    private final List<TripTag> tags = new ArrayList<>();

    /**
     * Icon size and gap come from dimension resources in init, in pixels.
     */
    private int iconSize;

    private int iconMargin;

    public TripTagsIconView(Context context) {
        super(context);
        init();
    }

    public TripTagsIconView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TripTagsIconView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        Resources resources = getResources();
        iconSize = resources.getDimensionPixelSize(R.dimen.trip_tag_icon_size);
        iconMargin = resources.getDimensionPixelSize(R.dimen.trip_tag_icon_margin);
    }

    public void setTags(List<TripTag> tags) {
        this.tags.clear();
        this.tags.addAll(tags);
        // Redraws for the new icons and re-measures, since the icon count, and with it the width,
        // may change.
        invalidate();
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The measure specs are ignored, so the size depends only on padding and icon count.
        int tags = getTagsCount();
        int width = getPaddingStart() + getPaddingEnd() + measureTagsWidth(tags);
        int height = getPaddingTop() + getPaddingBottom() + iconSize;
        setMeasuredDimension(width, height);
    }

    private int getTagsCount() {
        return Math.min(tags.size(), 3);
    }

    private int measureTagsWidth(int count) {
        // Example: size 24, margin 4 and five tags give a count of 3, so the width is 24*3 + 2*4 =
        // 80. Zero tags give 0, because the gap count is clamped at 0.
        return iconSize * count + Math.max(0, count - 1) * iconMargin;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawTags(canvas);
    }

    private void drawTags(Canvas canvas) {
        final int tagsCount = getTagsCount();
        // Starting at the width minus the icon span and the end padding right-aligns the icons,
        // even if the view was laid out wider than measured.
        int translateX = getMeasuredWidth() - measureTagsWidth(tagsCount) - getPaddingEnd();
        int translateY = getPaddingTop();
        for (int i = 0; i < tagsCount; i++) {
            TripTag tag = tags.get(i);
            // Drawables are fetched on every draw, and bounds and state are set on each before
            // painting.
            Drawable drawable = ContextCompat.getDrawable(getContext(), tag.getIconRes());
            drawable.setBounds(0, 0, iconSize, iconSize);
            drawable.setState(getIconState());
            drawIcon(canvas, drawable, translateX, translateY);
            translateX += iconSize + iconMargin;
        }
    }

    private int[] getIconState() {
        // A negated attribute means not enabled in a state list, so a disabled view shows the
        // drawable's disabled look.
        return new int[]{(isEnabled() ? 1 : -1) * android.R.attr.state_enabled};
    }

    private void drawIcon(Canvas canvas, Drawable drawable, int translateX, int translateY) {
        // The translation moves the icon to its slot while its bounds stay at the origin, and
        // restore undoes the translation before the next icon.
        canvas
                .save();
        canvas
                .translate(translateX, translateY);
        drawable
                .draw(canvas);
        canvas
                .restore();
    }
}
