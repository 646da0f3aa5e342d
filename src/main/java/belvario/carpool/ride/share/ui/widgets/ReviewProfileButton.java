/*
 * A review button made of two stacked buttons, solid and transparent, in a FrameLayout, with only
 * one of them visible at a time. A flag records which one is active. Click listeners go to both
 * buttons, and visibility changes reach only the active one. The shorter constructors chain down
 * to the three-argument one, which inflates the buttons.
 */
package belvario.carpool.ride.share.ui.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;

import belvario.carpool.ride.share.R;

public class ReviewProfileButton extends FrameLayout {

    private Button solidButton;
    private Button transparentButton;

    /**
     * Starts false, so the solid button is the one that setVisibility toggles until
     * setReviewButtonTransparent is called.
     */
    private boolean reviewButtonTransparent = false;

    public ReviewProfileButton(Context context) {
        this(context, null);
    }

    public ReviewProfileButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ReviewProfileButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint("NewApi")
    public ReviewProfileButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.review_profile_button, this);
        solidButton = (Button) findViewById(R.id.review_button_solid);
        transparentButton = (Button) findViewById(R.id.review_button_transparent);
    }

    @Override
    public void setOnClickListener(OnClickListener l) {
        // The listener goes to both children and not to the frame, because super is not called. A
        // click works whichever button is showing.
        solidButton.setOnClickListener(l);
        transparentButton.setOnClickListener(l);
    }

    /**
     * The flag is stored first so that later setVisibility calls act on the button made visible
     * here.
     */
    public void setReviewButtonTransparent(boolean rated) {
        reviewButtonTransparent = rated;
        if (rated) {
            solidButton.setVisibility(GONE);
            transparentButton.setVisibility(VISIBLE);
        } else {
            solidButton.setVisibility(VISIBLE);
            transparentButton.setVisibility(GONE);
        }
    }

    @Override
    public void setVisibility(int visibility) {
        // Only the active child follows the new visibility; the inactive child stays as it was,
        // normally GONE.
        super.setVisibility(visibility);
        (reviewButtonTransparent ? transparentButton : solidButton).setVisibility(visibility);
    }
}
