/*
 * Horizontal row of tappable star images showing a rating from the first star up to the rated one.
 * Each constructor sets five stars and rating 1, XML attributes can override both, and init then
 * adds the star views and paints them. A tap or setRating repaints the stars, tinting the active
 * ones with a color chosen by the rating; only taps notify the registered listener.
 */
package belvario.carpool.ride.share.ui.review;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import belvario.carpool.ride.share.R;

public class RateBarView extends LinearLayout {
    private int starCount;
    private int rating;
    /**
     * Only used as defaults when reading the XML attributes; minRating is not enforced elsewhere.
     */
    private final int maxRating = 5;
    private final int minRating = 1;
    private OnRatingChangedListener ratingListener;

    interface OnRatingChangedListener {
        void onRatingChanged(int rating);
    }

    public RateBarView(Context context) {
        super(context);
        starCount = 5;
        rating = 1;
        init();
    }

    public RateBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        starCount = 5;
        rating = 1;
        readAttributes(attrs);
        init();
    }

    public RateBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        starCount = 5;
        rating = 1;
        readAttributes(attrs);
        init();
    }

    @SuppressLint("NewApi")
    public RateBarView(Context context, AttributeSet attrs, int defStyleAttr,
            int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        starCount = 5;
        rating = 1;
        readAttributes(attrs);
        init();
    }

    /**
     * Stars with index below rating get the active drawable, the rest the inactive one. Example:
     * rating 3 of 5 paints children 0 to 2 active and 3 to 4 inactive, tinted with the
     * rating-three color. One active drawable is shared; each inactive star gets a fresh one.
     */
    private void updateStarImages() {
        int childCount = getChildCount();
        int color = getColor(rating);
        Drawable active = getActiveDrawable(color);

        for (int i = 0; i < childCount; ++i) {
            ImageView starView = (ImageView) getChildAt(i);
            boolean isActive = i < rating;
            starView.setImageDrawable(isActive ? active : getInactiveDrawable());
        }
    }

    private View createStarView() {
        View starView = LayoutInflater.from(getContext()).inflate(R.layout.star_view, this, false);
        starView.setOnClickListener(createStarClickListener());
        return starView;
    }

    private OnClickListener createStarClickListener() {
        return new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Marks the tapped view as selected before the rating is recomputed.
                v.setSelected(true);
                onStarTapped(v);
            }
        };
    }

    private void onStarTapped(View star) {
        int childCount = getChildCount();
        boolean markActive = false;
        Drawable activeDrawable = null;

        // Walks from the last star down: stars after the tapped one come first and get inactive
        // drawables, the tapped star sets the rating, and every star before it reuses that active
        // drawable. Tapping the third of five: children 4 and 3 inactive, child 2 sets rating 3,
        // children 1 and 0 active.
        for (int child = childCount - 1; child >= 0; --child) {
            ImageView starView = (ImageView) getChildAt(child);
            boolean isTapped = starView.equals(star);

            if (isTapped) {
                markActive = true;
                rating = child + 1;

                int ratingColor = getColor(rating);
                activeDrawable = getActiveDrawable(ratingColor);
                starView.setImageDrawable(activeDrawable);
            }
            else {
                Drawable starDrawable = markActive ? activeDrawable : getInactiveDrawable();
                starView.setImageDrawable(starDrawable);
            }
        }

        if (null != ratingListener) {
            // The listener hears every tap, including one that leaves the rating unchanged.
            ratingListener.onRatingChanged(rating);
        }
    }

    private Drawable getActiveDrawable(int color) {
        // mutate gives this drawable its own state so the tint does not change other drawables
        // loaded from the same resource.
        Drawable drawable = DrawableCompat.wrap(VectorDrawableCompat.create(getResources(),
                R.drawable.ic_rating_big_active, null).mutate());
        DrawableCompat.setTint(drawable, color);
        return drawable;
    }

    private VectorDrawableCompat getInactiveDrawable() {
        return VectorDrawableCompat.create(getResources(),
                R.drawable.ic_rating_big_inactive, null);
    }

    private void init() {
        setOrientation(HORIZONTAL);

        // The rate_bar_view layout is inflated into this view before the stars are appended.
        inflate(getContext(), R.layout.rate_bar_view, this);

        for (int i = 0; i < starCount; ++i) {
            addView(createStarView());
        }

        updateStarImages();
    }

    private void readAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.RateBarView, 0, 0);
        try {
            // Attributes are read by index within the RateBarView styleable; a missing attribute
            // keeps five stars and rating 1.
            starCount = a.getInteger(1, maxRating);
            rating = a.getInteger(0, minRating);
        }
        finally {
             // Recycling in finally releases the TypedArray even if reading throws.
             a.recycle();
        }
    }

    public int getColor(int rating) {
        Resources res = getResources();
        // Ratings 1, 2, 4 and 5 map to their own colors; 3 and any other value, such as 0 or 6,
        // fall through to the rating-three color.
        switch (rating) {
            case 1:
                return res.getColor(R.color.rating_star_one);
            case 2:
                return res.getColor(R.color.rating_star_two);
            case 4:
                return res.getColor(R.color.rating_star_four);
            case 5:
                return res.getColor(R.color.rating_star_five);
            default:
                return res.getColor(R.color.rating_star_three);
        }
    }

    public void setOnRatingChangedListener(OnRatingChangedListener listener) {
        ratingListener = listener;
    }

    public void setRating(int rating) {
        // Values above the number of stars are ignored; zero or negative values are kept and leave
        // every star inactive. The listener is not notified.
        if (rating > getChildCount()) {
            return;
        }
        this.rating = rating;
        updateStarImages();
        invalidate();
    }
}
