package belvario.carpool.ride.share.ui.widgets;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;

import belvario.carpool.ride.share.R;

/**
 * Rating bar that draws five star drawables, the last filled one possibly in part.
 */

public class CustomRatingBar extends View {

    /**
     * Both stars come from the same drawable and are told apart only by their tint.
     */
    private Drawable emptyStar;
    private Drawable filledStar;

    private double rating = 0;

    public CustomRatingBar(final Context context) {
        this(context, null);
    }

    public CustomRatingBar(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomRatingBar(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public CustomRatingBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Calculates size for rating indicator.
     *
     * @return - size for rating indicator.
     */
    private int getIndicatorSize() {
        return getResources().getDimensionPixelSize(R.dimen.rating_bar_height);
    }

    /**
     * Gets margin value between the star.
     *
     * @return - margin value between the star.
     */
    private int getMargin() {
        return getResources().getDimensionPixelSize(R.dimen.rating_bar_margin);
    }

    /**
     * Draw empty stars for rating.
     *
     * @param canvas - canvas for drawing the rating indicator.
     */
    private void drawEmptyStars(final Canvas canvas) {
        int startPadding = 0;
        for (int i = 0; i < 5; i++) {
            // Bounds use the filled star's intrinsic size, while the step uses the indicator size
            // plus margin.
            emptyStar.setBounds(startPadding,
                    0,
                    startPadding + filledStar.getIntrinsicWidth(),
                    filledStar.getIntrinsicHeight());
            emptyStar.draw(canvas);
            startPadding += getIndicatorSize() + getMargin();
        }
    }

    /**
     * Initiate all drawables and assign colors.
     */
    private void init() {
        // mutate() gives each copy its own state, so tinting one star does not change the other.
        emptyStar = DrawableCompat.wrap(
                VectorDrawableCompat.create(
                        getResources(),
                        R.drawable.ic_rating_small_active,
                        null)
                        .mutate());

        filledStar = DrawableCompat.wrap(
                VectorDrawableCompat.create(
                        getResources(),
                        R.drawable.ic_rating_small_active,
                        null)
                        .mutate());

        DrawableCompat.setTint(emptyStar, ContextCompat.getColor(getContext(), R.color.placeholderGray));
        // Needs filledStar, so it must run after both drawables exist.
        setEnableColor(isEnabled());
    }

    /**
     * Draw filled stars for rating.
     *
     * @param canvas - canvas for drawing the rating indicator.
     */
    private void drawFilledStars(final Canvas canvas) {
        int startPadding = 0;
        for (int i = 1; i <= 5; i++) {
            // For a rating of 3.4, stars 1 to 3 are drawn and startPadding is left at star 4.
            if (i > rating) {
                break;
            }

            filledStar.setBounds(startPadding,
                    0,
                    startPadding + filledStar.getIntrinsicWidth(),
                    filledStar.getIntrinsicHeight());

            filledStar.draw(canvas);

            startPadding += (getIndicatorSize() + getMargin());
        }

        // A rating at or below 0 draws no filled stars. A whole rating leaves no partial star.
        double fraction = rating % 1;

        if (fraction > 0) {
            Drawable clip = new ClipDrawable(filledStar, Gravity.START, ClipDrawable.HORIZONTAL);

            // Maps the fraction onto levels 1700 to 8300 of the 10000 ClipDrawable range. For
            // example, 0.5 gives 5000, half the width.
            int fractionLevel = (int) (6600 * fraction) + 1700;
            clip.setLevel(fractionLevel);
            clip.setBounds(startPadding,
                    0,
                    startPadding + clip.getIntrinsicWidth(),
                    clip.getIntrinsicHeight());
            clip.draw(canvas);
        }
    }

    /**
     * Setup enable and disable color
     *
     * @param enable - boolean value enable or disable color
     */
    private void setEnableColor(final boolean enable) {
        int enabledColor = ContextCompat.getColor(getContext(),
                enable ? R.color.rating_icon_tint_color_enabled
                        : R.color.placeholderGray);
        DrawableCompat.setTint(filledStar, enabledColor);
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        drawEmptyStars(canvas);
        drawFilledStars(canvas);
    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // Need to calculate the size of the the bar depending on the number of stars
        // that we display.
        int size = getIndicatorSize();

        // Five stars with four margins between them.
        int startPadding = size * 5 + getMargin() * 4;

        // Set size for rating bar.
        setMeasuredDimension(startPadding, size);
    }

    @Override
    public void setEnabled(final boolean enable) {
        // Retints before the state changes. No redraw is requested here.
        setEnableColor(enable);
        super.setEnabled(enable);
    }

    /**
     * Setup current rating indicator
     *
     * @param indicatorNumber - current rating
     */
    public void setIndicator(final double indicatorNumber) {

        // Only values above 5 are rejected.
        if (indicatorNumber > 5) {
            throw new IllegalArgumentException();
        }

        this.rating = indicatorNumber;
        invalidate();
    }
}
