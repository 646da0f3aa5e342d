/*
 * Shows who wrote a review: an avatar, a display name, the rating and a formatted date, all in
 * views inflated from reviewer_info_view. Two date formats are built once in init and reused.
 * formatDate picks between them by comparing the given time's year with the current year.
 */
package belvario.carpool.ride.share.ui.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import belvario.carpool.ride.share.R;
import belvario.carpool.ride.share.domain.LocalizedText;
import belvario.carpool.ride.share.domain.Profile;
import belvario.carpool.ride.share.domain.Review;
import belvario.carpool.ride.share.util.AvatarBinder;
import belvario.carpool.ride.share.util.DateFormatter;

import com.facebook.drawee.view.SimpleDraweeView;

import java.text.DateFormat;
import java.util.Calendar;

public class ReviewerInfoView extends RelativeLayout {
    private SimpleDraweeView reviewerAvatar;
    private TextView reviewerInfoView;
    private TextView ratingLabel;
    private TextView reviewDateView;
    /**
     * Pattern "dd MMM", used for times in the current year.
     */
    private DateFormat shortDateFormat;
    /**
     * Pattern "MMM yy", used for times in any other year.
     */
    private DateFormat yearDateFormat;

    public ReviewerInfoView(Context context) {
        super(context);
        init();
    }

    public ReviewerInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ReviewerInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @SuppressLint("NewApi")
    public ReviewerInfoView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * One Calendar is reused for both steps. The current year is read before setTimeInMillis
     * overwrites the calendar with the given time. A time in this year is shown as day and short
     * month, and any other year as short month and two-digit year.
     */
    private String formatDate(long date) {
        Calendar current = Calendar.getInstance();
        int currentYear = current.get(Calendar.YEAR);
        current.setTimeInMillis(date);
        DateFormat dateFormat = currentYear == current.get(Calendar.YEAR) ? shortDateFormat : yearDateFormat;
        return dateFormat.format(current.getTime());
    }

    private void init() {
        View view = inflate(getContext(), R.layout.reviewer_info_view, this);
        reviewerAvatar = (SimpleDraweeView) view.findViewById(R.id.reviewer_avatar);
        reviewerInfoView = (TextView) view.findViewById(R.id.reviewer_info);
        ratingLabel = (TextView) view.findViewById(R.id.rating_label);
        reviewDateView = (TextView) view.findViewById(R.id.review_date);

        DateFormatter dateFormatter = new DateFormatter();
        shortDateFormat = dateFormatter.getDateFormat("dd MMM");
        yearDateFormat = dateFormatter.getDateFormat("MMM yy");
    }

    public void setInfo(Review review) {
        Profile profile = review.getAuthor();
        LocalizedText strings = profile.getStrings();
        String avatarUrl;
        // A profile with no localized strings leaves the avatar URL null.
        if (strings != null) {
            avatarUrl = strings.firstText();
        } else {
            avatarUrl = null;
        }
        AvatarBinder.setAvatar(reviewerAvatar, getResources(), profile.getGender());
        reviewerAvatar.setImageURI(avatarUrl);
        reviewerInfoView.setText(profile.getDisplayName());
        ratingLabel.setText(String.valueOf(review.getRating()));
        reviewDateView.setText(formatDate(review.getTripId()));
    }
}
