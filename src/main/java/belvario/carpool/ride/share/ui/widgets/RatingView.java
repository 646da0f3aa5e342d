/*
 * A horizontal row of a rating bar and a vote count label inflated from rating_view. It hides
 * itself entirely when there are no votes.
 */
package belvario.carpool.ride.share.ui.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import belvario.carpool.ride.share.R;

public class RatingView extends LinearLayout {
    private CustomRatingBar ratingBar;
    private TextView votesCount;

    public RatingView(Context context) {
        super(context);
        init();
    }

    public RatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint("NewApi")
    public RatingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        setOrientation(HORIZONTAL);
        inflate(getContext(), R.layout.rating_view, this);
        ratingBar = (CustomRatingBar) findViewById(R.id.rating_view_rating_bar);
        votesCount = (TextView) findViewById(R.id.votes_count);
    }

    public void setRating(double rating, int votes) {
        // When votes is zero or negative, the whole view is made GONE and the rating bar and label
        // keep their old contents.
        boolean hasRating = votes > 0;
        setVisibility(hasRating ? VISIBLE : GONE);
        if (hasRating) {
            ratingBar.setIndicator(rating);
            // votes is passed both as the plural quantity and as the format argument, so the
            // locale's plural rule picks the wording around the number.
            votesCount.setText(getResources().getQuantityString(R.plurals.driver_votes, votes, votes));
        }
    }

    @Override
    public void setEnabled(boolean enabled) {
        // View.setEnabled does not cascade to children, so the bar and label are enabled or
        // disabled here by hand.
        super.setEnabled(enabled);
        ratingBar.setEnabled(enabled);
        votesCount.setEnabled(enabled);
    }
}
