/*
 * Shows a profile's rating, trips and reviews as three text fields in an inflated layout, with an
 * icon that appears only next to a real rating. setProfile is the only public entry. It routes
 * profile values through small setters that choose between a number and a dash placeholder, and it
 * resets each field's text colour to textPrimary each time.
 */
package belvario.carpool.ride.share.ui.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.Profile;

public class ProfileInfoStatistics extends LinearLayout {

    private ImageView ratingIcon;
    private TextView ratingText;
    private TextView tripsText;
    private TextView reviewsText;

    public ProfileInfoStatistics(Context context) {
        super(context);
        init();
    }

    public ProfileInfoStatistics(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ProfileInfoStatistics(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint("NewApi")
    public ProfileInfoStatistics(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        View view = inflate(getContext(), R.layout.profile_info_statistics, this);
        ratingIcon = (ImageView) view.findViewById(R.id.profile_stat_rating_icon);
        ratingText = (TextView) view.findViewById(R.id.profile_stat_rating);
        tripsText = (TextView) view.findViewById(R.id.profile_stat_trips);
        reviewsText = (TextView) view.findViewById(R.id.profile_stat_reviews);
    }

    /**
     * A rating above zero shows the icon and the plain double text, for example 4.5 gives "4.5". A
     * rating of zero or below hides the icon and shows a dash instead.
     */
    private void setRating(double rating) {
        if (rating > 0) {
            ratingIcon.setVisibility(VISIBLE);
            ratingText.setText(String.valueOf(rating));
        } else {
            ratingIcon.setVisibility(GONE);
            ratingText.setText("―");
        }
        ratingText.setTextColor(getResources().getColor(R.color.textPrimary));
    }

    private void setTrips(int trips) {
        // Zero still shows as "0"; only a negative count shows the dash.
        if (trips >= 0) {
            tripsText.setText(String.valueOf(trips));
        } else {
            tripsText.setText("―");
        }
        tripsText.setTextColor(getResources().getColor(R.color.textPrimary));
    }

    public void setProfile(Profile profile) {
        setRating(profile.getRating());
        setTrips(profile.getCarCount());
        reviewsText.setTextColor(getResources().getColor(R.color.textPrimary));
        // This value is written as a number directly and has no dash case.
        reviewsText.setText(String.valueOf(profile.getTripCount()));
    }
}
